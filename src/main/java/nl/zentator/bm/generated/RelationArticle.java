/*
 * Maps the relation_article table as a JPA mapped superclass whose concrete entity is
 * nl.zentator.bm.RelationArticle. It holds a table-generated numeric key, lazy many-to-one links
 * to an Article and a Relation, start and end timestamps, a fill size, a version column and audit
 * columns. Every public setter reads the old value, asks the inherited beforeSet whether the
 * change may go ahead, stores the value and then reports old and new through afterSet. Both links
 * are read and written only through the _persistence_ accessor pairs, which keep each field in
 * step with an EclipseLink woven value holder. Setting the relation also moves this row between
 * the old and new Relation's collections.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RelationArticle (table relation_article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationArticle extends AbstractBean<nl.zentator.bm.RelationArticle> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationArticle>
{
  /**
   * Key values come from the row named relation_articlenr in table sequence; with allocationSize 1
   * every new entity costs one update of seq_count instead of reserving a block of keys.
   */
  @Id
  @GeneratedValue(generator="relation_article.relation_articlenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_article.relation_articlenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_articlenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_articlenr", nullable=false)
  protected volatile BigInteger iRelationArticlenr = null;

  public BigInteger getRelationArticlenr()
  {
    return iRelationArticlenr;
  }

  /**
   * The assignment sits inside the afterSet argument, so the field changes only when beforeSet
   * returns true, and afterSet receives both the previous and the stored value.
   */
  public void setRelationArticlenr(BigInteger value)
  {
    BigInteger lValue = iRelationArticlenr;
    if (beforeSet(RelationArticle.class, "relationArticlenr", lValue, value)) afterSet("relationArticlenr", lValue, iRelationArticlenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationArticlenr;
  }

  /**
   * Generic key hook used through AbstractBean; the cast throws ClassCastException for any
   * non-BigInteger argument, and going through the setter keeps the beforeSet/afterSet checks.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationArticlenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  /**
   * The old article is read through getArticle, which can load the lazy link, so afterSet gets the
   * real previous value; only this side of the link is written, no collection on Article is
   * touched.
   */
  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(RelationArticle.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  /**
   * Returns a clone so a caller changing the Calendar cannot alter the stored date; setEnddate, by
   * contrast, stores the instance it is given.
   */
  public java.util.Calendar getEnddate()
  {
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(RelationArticle.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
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
    if (beforeSet(RelationArticle.class, "inifillsize", lValue, value)) afterSet("inifillsize", lValue, iInifillsize = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  /**
   * Order matters: the new relation is stored first, then this row is removed from the old
   * Relation's collection and added to the new one's, so both sides agree before afterSet fires. A
   * veto from beforeSet leaves the field and both collections unchanged, and a null old or new
   * relation skips its collection step.
   */
  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(RelationArticle.class, "relation", lValue, value)) return;
    _persistence_set_iRelation(value);
    if (lValue != null) lValue.removeRelationArticlesWhereIAmRelation((nl.zentator.bm.RelationArticle)this);
    if (value != null) value.addRelationArticlesWhereIAmRelation((nl.zentator.bm.RelationArticle)this);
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
    if (beforeSet(RelationArticle.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  /**
   * Woven value holder behind iArticle; iArticle caches whatever value the holder last produced.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  /**
   * Installs a holder and copies its value into iArticle only when it is already instantiated, so
   * assigning a holder never forces the article to load.
   */
  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  /**
   * Obtains the holder through _persistence_vh with false, unwraps its value and caches it in
   * iArticle before returning it; getArticle and setArticle both depend on this path.
   */
  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Assigns the field and pushes the same value into the holder in one expression, so the two
   * cannot drift apart.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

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
   * Version column the JPA provider uses for optimistic locking; it starts at 0 and this class
   * offers no setter for it.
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
   * Initialised when the bean is constructed, so a new row carries a modification stamp even if
   * setDwhmodified is never called.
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
    if (beforeSet(RelationArticle.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationArticle.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
