/*
 * Maps a relationgroup_article row: a table-generated key, lazy many-to-one links to an Article
 * and to a Relationgroup, start and end dates, an inifillsize number, an optimistic-lock version
 * and audit columns. Every setter consults beforeSet before storing and reports to afterSet
 * afterwards. The two links go through weaved value holders, so lazy loading happens when they are
 * accessed. Setting the Relationgroup moves this row between groups' article lists, together with
 * Relationgroup's add and remove methods. The Article link has no such counterpart and changes
 * only this row.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RelationgroupArticle (table relationgroup_article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationgroupArticle extends AbstractBean<nl.zentator.bm.RelationgroupArticle> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationgroupArticle>
{
  /**
   * Keys come one at a time from the "sequence" row named relationgroup_articlenr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="relationgroup_article.relationgroup_articlenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationgroup_article.relationgroup_articlenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationgroup_articlenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationgroup_articlenr", nullable=false)
  protected volatile BigInteger iRelationgroupArticlenr = null;

  public BigInteger getRelationgroupArticlenr()
  {
    return iRelationgroupArticlenr;
  }

  public void setRelationgroupArticlenr(BigInteger value)
  {
    BigInteger lValue = iRelationgroupArticlenr;
    if (beforeSet(RelationgroupArticle.class, "relationgroupArticlenr", lValue, value)) afterSet("relationgroupArticlenr", lValue, iRelationgroupArticlenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationgroupArticlenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationgroupArticlenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    // Goes through the holder, so a lazily fetched article is loaded on first access instead of
    // returning the possibly null field.
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(RelationgroupArticle.class, "article", lValue, value)) return;
    // Only this row's link changes; the Article is not asked to keep any list in step.
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  /**
   * Unlike dwhmodified, this date starts null, so a new row has no end date until one is set.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  public java.util.Calendar getEnddate()
  {
    // Returns a copy, so changing the returned Calendar has no effect on the row; null stays null.
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(RelationgroupArticle.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
  }

  @Column(name="inifillsize")
  protected volatile BigInteger iInifillsize = null;

  public BigInteger getInifillsize()
  {
    return iInifillsize;
  }

  public void setInifillsize(BigInteger value)
  {
    BigInteger lValue = iInifillsize;
    if (beforeSet(RelationgroupArticle.class, "inifillsize", lValue, value)) afterSet("inifillsize", lValue, iInifillsize = value);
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
    // Fetched through the getter, so a previous group that is not yet loaded can still be told to
    // drop this row.
    nl.zentator.bm.Relationgroup lValue = getRelationgroup();
    if (!beforeSet(RelationgroupArticle.class, "relationgroup", lValue, value)) return;
    // Storing the new group first matters. Relationgroup's remove resets this row to null only
    // when getRelationgroup() still returns that old group, which is no longer true here. For
    // example, moving from group A to group B sets the field to B; A then drops the row from its
    // list but leaves the link to B intact.
    _persistence_set_iRelationgroup(value);
    if (lValue != null) lValue.removeRelationgroupArticlesWhereIAmRelationgroup((nl.zentator.bm.RelationgroupArticle)this);
    // The new group's add returns at once if the row is already in its list. Otherwise it appends
    // the row and calls this setter again with the same group.
    if (value != null) value.addRelationgroupArticlesWhereIAmRelationgroup((nl.zentator.bm.RelationgroupArticle)this);
    afterSet("relationgroup", lValue, value);
  }

  /**
   * Start date column, null until set, with the same copy-on-read getter as the end date.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="startdate")
  protected volatile java.util.Calendar iStartdate = null;

  public java.util.Calendar getStartdate()
  {
    return (iStartdate==null)?null:(java.util.Calendar)iStartdate.clone();
  }

  public void setStartdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iStartdate;
    if (beforeSet(RelationgroupArticle.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // The field mirrors the holder only when the holder is instantiated; otherwise the field stays
    // null even if an article exists.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Obtains the holder from _persistence_vh, stores it, and caches its value in the field so
    // later direct reads see it.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelationgroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelationgroup_vh()
  {
    return _persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, true);
  }

  public void _persistence_set_iRelationgroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelationgroup_vh = value;
    // Same rule for the group link: a null field can simply mean not yet loaded.
    iRelationgroup = value.isInstantiated() ? (nl.zentator.bm.Relationgroup)value.getValue() : null;
  }

  public nl.zentator.bm.Relationgroup _persistence_get_iRelationgroup()
  {
    // Every group read goes through here, including the old-value read in setRelationgroup.
    return iRelationgroup = (nl.zentator.bm.Relationgroup)(_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).getValue();
  }

  public void _persistence_set_iRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    (_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).setValue(iRelationgroup = value);
  }

  /**
   * JPA increments this on each update and rejects stale writes; it starts at 0, and the class has
   * no setter for it.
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
   * Initialised to the construction time of the object.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Clone on read; the setter stores the caller's Calendar itself.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationgroupArticle.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationgroupArticle.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
