/*
 * Maps the relation_articletype table as a JPA mapped superclass for
 * nl.zentator.bm.RelationArticletype, linking a Relation to an Articletype with a group flag, a
 * validity period and a fill size. Each public setter follows the same handshake: capture the old
 * value, let the inherited beforeSet veto the change, store it, then notify afterSet. The
 * Articletype and Relation links are lazy and reach their fields only through _persistence_
 * accessors that pair each field with a woven value holder. Only setRelation also updates the
 * other side, moving this row between the old and new Relation's collections.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RelationArticletype (table relation_articletype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationArticletype extends AbstractBean<nl.zentator.bm.RelationArticletype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationArticletype>
{
  /**
   * Keys are drawn one at a time from the relation_articletypenr row of table sequence, because
   * allocationSize 1 reserves no block of values.
   */
  @Id
  @GeneratedValue(generator="relation_articletype.relation_articletypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_articletype.relation_articletypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_articletypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_articletypenr", nullable=false)
  protected volatile BigInteger iRelationArticletypenr = null;

  public BigInteger getRelationArticletypenr()
  {
    return iRelationArticletypenr;
  }

  /**
   * The field is assigned inside the afterSet call, so nothing changes unless beforeSet returns
   * true.
   */
  public void setRelationArticletypenr(BigInteger value)
  {
    BigInteger lValue = iRelationArticletypenr;
    if (beforeSet(RelationArticletype.class, "relationArticletypenr", lValue, value)) afterSet("relationArticletypenr", lValue, iRelationArticletypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationArticletypenr;
  }

  /**
   * Lets AbstractBean set the key without knowing its type; any non-BigInteger argument fails the
   * cast with ClassCastException before the setter runs.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationArticletypenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype = null;

  public nl.zentator.bm.Articletype getArticletype()
  {
    return _persistence_get_iArticletype();
  }

  /**
   * getArticletype is called for the old value so afterSet reports the loaded previous link rather
   * than an unfetched field; no inverse collection on Articletype is updated.
   */
  public void setArticletype(nl.zentator.bm.Articletype value)
  {
    nl.zentator.bm.Articletype lValue = getArticletype();
    if (!beforeSet(RelationArticletype.class, "articletype", lValue, value)) return;
    _persistence_set_iArticletype(value);
    afterSet("articletype", lValue, value);
  }

  /**
   * Boxed Boolean, so null stays distinct from false; callers that unbox getAsGroup must handle
   * null.
   */
  @Column(name="as_group")
  protected volatile Boolean iAsGroup = null;

  public Boolean getAsGroup()
  {
    return iAsGroup;
  }

  public void setAsGroup(Boolean value)
  {
    Boolean lValue = iAsGroup;
    if (beforeSet(RelationArticletype.class, "asGroup", lValue, value)) afterSet("asGroup", lValue, iAsGroup = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  /**
   * A clone is handed out so mutating the returned Calendar cannot silently change the stored end
   * date.
   */
  public java.util.Calendar getEnddate()
  {
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(RelationArticletype.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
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
    if (beforeSet(RelationArticletype.class, "inifillsize", lValue, value)) afterSet("inifillsize", lValue, iInifillsize = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  /**
   * The new Relation is written before the collections are adjusted: the old Relation drops this
   * row, the new one gains it, and only then does afterSet run. When beforeSet refuses, the method
   * returns before any of this, and a null on either side skips just that collection call.
   */
  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(RelationArticletype.class, "relation", lValue, value)) return;
    _persistence_set_iRelation(value);
    if (lValue != null) lValue.removeRelationArticletypesWhereIAmRelation((nl.zentator.bm.RelationArticletype)this);
    if (value != null) value.addRelationArticletypesWhereIAmRelation((nl.zentator.bm.RelationArticletype)this);
    afterSet("relation", lValue, value);
  }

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
    if (beforeSet(RelationArticletype.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  /**
   * Woven value holder paired with iArticletype; the accessors below keep it and the field
   * consistent.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticletype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticletype_vh()
  {
    return _persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, true);
  }

  /**
   * Copies the holder's value into iArticletype only if it is already instantiated; otherwise the
   * field is cleared, so installing a holder never triggers a fetch.
   */
  public void _persistence_set_iArticletype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticletype_vh = value;
    iArticletype = value.isInstantiated() ? (nl.zentator.bm.Articletype)value.getValue() : null;
  }

  /**
   * Refreshes the holder through _persistence_vh with false, reads its value and stores it back
   * into iArticletype, so the field always mirrors what the holder returned.
   */
  public nl.zentator.bm.Articletype _persistence_get_iArticletype()
  {
    return iArticletype = (nl.zentator.bm.Articletype)(_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).getValue();
  }

  /**
   * Sets the field and the holder value in one expression so a later read through either gives the
   * same Articletype.
   */
  public void _persistence_set_iArticletype(nl.zentator.bm.Articletype value)
  {
    (_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).setValue(iArticletype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  /**
   * Same pattern as the Articletype holder: the field is filled only from an instantiated holder
   * and set to null otherwise.
   */
  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

  /**
   * Optimistic-lock version managed by the JPA provider; it starts at 0 and is exposed only
   * through the getter.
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
   * Defaults to the moment the bean was constructed, giving new rows a modification time without
   * an explicit call.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationArticletype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationArticletype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
