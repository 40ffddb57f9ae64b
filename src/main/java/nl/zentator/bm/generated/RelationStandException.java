/*
 * Holds the columns of a relation_stand_exception row for a JPA subclass to map as the entity: a
 * Relation, an Article, a numeric code, and two Standversion references held in end_standversionnr
 * and start_standversionnr. All setters pass the old and new value to beforeSet, which can veto,
 * and report an accepted change to afterSet. Only setRelation also updates the other side, keeping
 * the Relation's collection of its stand exceptions in step. Article and both Standversion links
 * are plain single-sided references.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationStandException (table relation_stand_exception): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationStandException extends AbstractBean<nl.zentator.bm.RelationStandException> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationStandException>
{
  /**
   * Ids are drawn one at a time from the sequence table row named relation_stand_exceptionnr,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="relation_stand_exception.relation_stand_exceptionnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_stand_exception.relation_stand_exceptionnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_stand_exceptionnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_stand_exceptionnr", nullable=false)
  protected volatile BigInteger iRelationStandExceptionnr = null;

  public BigInteger getRelationStandExceptionnr()
  {
    return iRelationStandExceptionnr;
  }

  public void setRelationStandExceptionnr(BigInteger value)
  {
    BigInteger lValue = iRelationStandExceptionnr;
    if (beforeSet(RelationStandException.class, "relationStandExceptionnr", lValue, value)) afterSet("relationStandExceptionnr", lValue, iRelationStandExceptionnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationStandExceptionnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts to BigInteger. Null passes, and any other type throws ClassCastException.
    setRelationStandExceptionnr((BigInteger)value);
  }

  /**
   * Eager fetch loads the Article together with this row. Setting it touches no collection on the
   * Article.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return iArticle;
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    // The field is assigned inside the afterSet argument, so afterSet already sees the new
    // Article. On a veto neither happens.
    if (beforeSet(RelationStandException.class, "article", lValue, value)) afterSet("article", lValue, iArticle = value);
  }

  @Column(name="code")
  protected volatile BigInteger iCode = null;

  public BigInteger getCode()
  {
    return iCode;
  }

  public void setCode(BigInteger value)
  {
    BigInteger lValue = iCode;
    // code is stored as a bare number; this setter does no range or lookup check of its own.
    if (beforeSet(RelationStandException.class, "code", lValue, value)) afterSet("code", lValue, iCode = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="end_standversionnr")
  protected volatile nl.zentator.bm.Standversion iEndStandversion = null;

  public nl.zentator.bm.Standversion getEndStandversion()
  {
    return iEndStandversion;
  }

  public void setEndStandversion(nl.zentator.bm.Standversion value)
  {
    nl.zentator.bm.Standversion lValue = getEndStandversion();
    // Start and end Standversion are set independently, each with its own beforeSet call, so any
    // check between them must come from beforeSet or afterSet.
    if (beforeSet(RelationStandException.class, "endStandversion", lValue, value)) afterSet("endStandversion", lValue, iEndStandversion = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return iRelation;
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    // A veto leaves both this row and both Relations untouched.
    if (!beforeSet(RelationStandException.class, "relation", lValue, value)) return;
    // Assigned first, so the old and new Relation see the new value if they call getRelation while
    // unlinking or linking.
    iRelation = value;
    if (lValue != null) lValue.removeRelationStandExceptionsWhereIAmRelation((nl.zentator.bm.RelationStandException)this);
    // Example: moving from relation A to null only removes this row from A's collection, while
    // moving from null to B only adds it to B's.
    if (value != null) value.addRelationStandExceptionsWhereIAmRelation((nl.zentator.bm.RelationStandException)this);
    afterSet("relation", lValue, value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="start_standversionnr")
  protected volatile nl.zentator.bm.Standversion iStartStandversion = null;

  public nl.zentator.bm.Standversion getStartStandversion()
  {
    return iStartStandversion;
  }

  public void setStartStandversion(nl.zentator.bm.Standversion value)
  {
    nl.zentator.bm.Standversion lValue = getStartStandversion();
    if (beforeSet(RelationStandException.class, "startStandversion", lValue, value)) afterSet("startStandversion", lValue, iStartStandversion = value);
  }

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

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
    if (beforeSet(RelationStandException.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationStandException.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Translations are keyed by the concrete subclass nl.zentator.bm.RelationStandException.
    return Internationalization.get().translate(nl.zentator.bm.RelationStandException.class, id);
  }
}
