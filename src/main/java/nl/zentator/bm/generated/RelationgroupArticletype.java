/*
 * Maps a relationgroup_articletype row: a table-generated key, lazy many-to-one links to an
 * Articletype and to a Relationgroup, start and end dates, an inifillsize number, an
 * optimistic-lock version and audit columns. Every setter asks beforeSet first, stores only on
 * approval and then calls afterSet. Both links are kept behind weaved value holders, and the
 * public getters and setters reach them only through the _persistence_ accessors. Moving the row
 * to another group also updates the articletype lists of the old and new Relationgroup. The
 * Articletype link is one-sided.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RelationgroupArticletype (table relationgroup_articletype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationgroupArticletype extends AbstractBean<nl.zentator.bm.RelationgroupArticletype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationgroupArticletype>
{
  /**
   * Keys come one per insert from the "sequence" row named relationgroup_articletypenr, starting
   * at 1.
   */
  @Id
  @GeneratedValue(generator="relationgroup_articletype.relationgroup_articletypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationgroup_articletype.relationgroup_articletypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationgroup_articletypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationgroup_articletypenr", nullable=false)
  protected volatile BigInteger iRelationgroupArticletypenr = null;

  public BigInteger getRelationgroupArticletypenr()
  {
    return iRelationgroupArticletypenr;
  }

  public void setRelationgroupArticletypenr(BigInteger value)
  {
    BigInteger lValue = iRelationgroupArticletypenr;
    // A veto from beforeSet leaves the key unchanged and skips afterSet.
    if (beforeSet(RelationgroupArticletype.class, "relationgroupArticletypenr", lValue, value)) afterSet("relationgroupArticletypenr", lValue, iRelationgroupArticletypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationgroupArticletypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast means a non-BigInteger key fails with a ClassCastException before any check runs.
    setRelationgroupArticletypenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype = null;

  public nl.zentator.bm.Articletype getArticletype()
  {
    // Reading through the holder loads a lazily fetched articletype instead of returning the
    // possibly null field.
    return _persistence_get_iArticletype();
  }

  public void setArticletype(nl.zentator.bm.Articletype value)
  {
    // The old value is taken through the getter so that beforeSet compares against the loaded
    // articletype, not an unloaded null.
    nl.zentator.bm.Articletype lValue = getArticletype();
    if (!beforeSet(RelationgroupArticletype.class, "articletype", lValue, value)) return;
    _persistence_set_iArticletype(value);
    // No collection on Articletype is updated; only this row points at it.
    afterSet("articletype", lValue, value);
  }

  /**
   * Starts null, so a new row has no end date until one is set.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  public java.util.Calendar getEnddate()
  {
    // A copy is returned, so changes to the result do not reach the row.
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(RelationgroupArticletype.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
  }

  /**
   * Nullable number column; its setter places no range on it.
   */
  @Column(name="inifillsize")
  protected volatile BigInteger iInifillsize = null;

  public BigInteger getInifillsize()
  {
    return iInifillsize;
  }

  public void setInifillsize(BigInteger value)
  {
    BigInteger lValue = iInifillsize;
    if (beforeSet(RelationgroupArticletype.class, "inifillsize", lValue, value)) afterSet("inifillsize", lValue, iInifillsize = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relationgroup.class)
  @JoinColumn(name="relationgroupnr")
  protected volatile nl.zentator.bm.Relationgroup iRelationgroup = null;

  public nl.zentator.bm.Relationgroup getRelationgroup()
  {
    return _persistence_get_iRelationgroup();
  }

  public void setRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    // Fetched through the getter so an unloaded previous group can still be unlinked.
    nl.zentator.bm.Relationgroup lValue = getRelationgroup();
    if (!beforeSet(RelationgroupArticletype.class, "relationgroup", lValue, value)) return;
    // Storing the new group before the collections change is what makes the old group's remove
    // keep this link. Its check getRelationgroup() == this is already false, so it only drops the
    // row from its list.
    _persistence_set_iRelationgroup(value);
    // Drops this row from the previous group's articletype list; the list check there makes this a
    // no-op if the row was never listed.
    if (lValue != null) lValue.removeRelationgroupArticletypesWhereIAmRelationgroup((nl.zentator.bm.RelationgroupArticletype)this);
    // The new group's add returns early when the row is already listed. Otherwise it appends the
    // row and calls this setter again.
    if (value != null) value.addRelationgroupArticletypesWhereIAmRelationgroup((nl.zentator.bm.RelationgroupArticletype)this);
    afterSet("relationgroup", lValue, value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="startdate")
  protected volatile java.util.Calendar iStartdate = null;

  public java.util.Calendar getStartdate()
  {
    return (iStartdate==null)?null:(java.util.Calendar)iStartdate.clone();
  }

  /**
   * Start date setter; the Calendar is stored as given, not copied.
   */
  public void setStartdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iStartdate;
    if (beforeSet(RelationgroupArticletype.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticletype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticletype_vh()
  {
    return _persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, true);
  }

  public void _persistence_set_iArticletype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticletype_vh = value;
    // The plain field follows the holder only when the holder is instantiated, and is null
    // otherwise.
    iArticletype = value.isInstantiated() ? (nl.zentator.bm.Articletype)value.getValue() : null;
  }

  public nl.zentator.bm.Articletype _persistence_get_iArticletype()
  {
    // Replaces the holder with the one _persistence_vh returns, and caches that holder's value in
    // the field.
    return iArticletype = (nl.zentator.bm.Articletype)(_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).getValue();
  }

  public void _persistence_set_iArticletype(nl.zentator.bm.Articletype value)
  {
    (_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).setValue(iArticletype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelationgroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelationgroup_vh()
  {
    return _persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, true);
  }

  public void _persistence_set_iRelationgroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelationgroup_vh = value;
    // Likewise for the group: a null field does not prove the row has no group.
    iRelationgroup = value.isInstantiated() ? (nl.zentator.bm.Relationgroup)value.getValue() : null;
  }

  public nl.zentator.bm.Relationgroup _persistence_get_iRelationgroup()
  {
    // All reads of the group, including the old-value read in setRelationgroup, pass through this
    // method.
    return iRelationgroup = (nl.zentator.bm.Relationgroup)(_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).getValue();
  }

  public void _persistence_set_iRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    (_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).setValue(iRelationgroup = value);
  }

  /**
   * Optimistic-lock counter, incremented by JPA on each update; it starts at 0 and has no setter
   * here.
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Defaults to the time the object is created.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Clone on read; null is returned unchanged.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationgroupArticletype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
  }

  @Column(name="dwhby")
  protected volatile BigInteger iDwhby = null;

  public BigInteger getDwhby()
  {
    return iDwhby;
  }

  @Override
  public void setDwhby(BigInteger value)
  {
    BigInteger lValue = iDwhby;
    if (beforeSet(RelationgroupArticletype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
