/*
 * Maps the relation_articletype_average table as a JPA mapped superclass for
 * nl.zentator.bm.RelationArticletypeAverage, recording buy amount, buy price and base-cost price
 * for a Relation and Articletype over a start-to-end period, plus when the figures were
 * calculated. Each setter runs the inherited beforeSet/afterSet handshake, and each with method
 * wraps a setter and returns the bean so changes can be chained. The Articletype and Relation
 * links are lazy and pass through _persistence_ accessors that keep each field paired with a woven
 * value holder. Unlike the other relation tables, neither link setter touches a collection on the
 * linked bean. clearProperties resets the business fields through the same setters, and translate
 * looks up localised text for this entity.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RelationArticletypeAverage (table relation_articletype_average): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationArticletypeAverage extends AbstractBean<nl.zentator.bm.RelationArticletypeAverage> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationArticletypeAverage>
{
  /**
   * Keys come from the relation_articletype_averagenr row of table sequence, one increment of
   * seq_count per new entity since allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="relation_articletype_average.relation_articletype_averagenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_articletype_average.relation_articletype_averagenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_articletype_averagenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_articletype_averagenr", nullable=false)
  protected volatile BigInteger iRelationArticletypeAveragenr = null;

  public BigInteger getRelationArticletypeAveragenr()
  {
    return iRelationArticletypeAveragenr;
  }

  /**
   * beforeSet decides first; the field is assigned inside the afterSet argument, so a refused
   * change leaves the key as it was.
   */
  public void setRelationArticletypeAveragenr(BigInteger value)
  {
    BigInteger lValue = iRelationArticletypeAveragenr;
    if (beforeSet(RelationArticletypeAverage.class, "relationArticletypeAveragenr", lValue, value)) afterSet("relationArticletypeAveragenr", lValue, iRelationArticletypeAveragenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationArticletypeAveragenr;
  }

  /**
   * Typed bridge for AbstractBean's untyped key; the BigInteger cast fails with ClassCastException
   * for any other type, and the setter's checks still apply.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationArticletypeAveragenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype = null;

  public nl.zentator.bm.Articletype getArticletype()
  {
    return _persistence_get_iArticletype();
  }

  /**
   * The previous link is read through getArticletype, which may load it, so afterSet sees the true
   * old value; no inverse collection is updated.
   */
  public void setArticletype(nl.zentator.bm.Articletype value)
  {
    nl.zentator.bm.Articletype lValue = getArticletype();
    if (!beforeSet(RelationArticletypeAverage.class, "articletype", lValue, value)) return;
    _persistence_set_iArticletype(value);
    afterSet("articletype", lValue, value);
  }

  /**
   * Fluent form of setArticletype; the cast to the concrete subclass succeeds only when this bean
   * is an instance of it, and a veto from beforeSet still returns the unchanged bean.
   */
  public nl.zentator.bm.RelationArticletypeAverage withArticletype(nl.zentator.bm.Articletype value)
  {
    setArticletype(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
  }

  /**
   * Boxed BigInteger, so an unset amount is null rather than 0.
   */
  @Column(name="buy_amount")
  protected volatile BigInteger iBuyAmount = null;

  public BigInteger getBuyAmount()
  {
    return iBuyAmount;
  }

  public void setBuyAmount(BigInteger value)
  {
    BigInteger lValue = iBuyAmount;
    if (beforeSet(RelationArticletypeAverage.class, "buyAmount", lValue, value)) afterSet("buyAmount", lValue, iBuyAmount = value);
  }

  public nl.zentator.bm.RelationArticletypeAverage withBuyAmount(BigInteger value)
  {
    setBuyAmount(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
  }

  /**
   * BigDecimal keeps the price's decimal digits exactly; null means no price has been stored.
   */
  @Column(name="buy_price")
  protected volatile BigDecimal iBuyPrice = null;

  public BigDecimal getBuyPrice()
  {
    return iBuyPrice;
  }

  public void setBuyPrice(BigDecimal value)
  {
    BigDecimal lValue = iBuyPrice;
    if (beforeSet(RelationArticletypeAverage.class, "buyPrice", lValue, value)) afterSet("buyPrice", lValue, iBuyPrice = value);
  }

  /**
   * Returns this bean after setBuyPrice so several figures can be set in one chained expression.
   */
  public nl.zentator.bm.RelationArticletypeAverage withBuyPrice(BigDecimal value)
  {
    setBuyPrice(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
  }

  @Column(name="buy_price_basecost")
  protected volatile BigDecimal iBuyPriceBasecost = null;

  public BigDecimal getBuyPriceBasecost()
  {
    return iBuyPriceBasecost;
  }

  public void setBuyPriceBasecost(BigDecimal value)
  {
    BigDecimal lValue = iBuyPriceBasecost;
    if (beforeSet(RelationArticletypeAverage.class, "buyPriceBasecost", lValue, value)) afterSet("buyPriceBasecost", lValue, iBuyPriceBasecost = value);
  }

  public nl.zentator.bm.RelationArticletypeAverage withBuyPriceBasecost(BigDecimal value)
  {
    setBuyPriceBasecost(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
  }

  /**
   * Timestamp column; the getter below returns a clone so the stored Calendar cannot be changed
   * through it.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="calculated")
  protected volatile java.util.Calendar iCalculated = null;

  public java.util.Calendar getCalculated()
  {
    return (iCalculated==null)?null:(java.util.Calendar)iCalculated.clone();
  }

  public void setCalculated(java.util.Calendar value)
  {
    java.util.Calendar lValue = iCalculated;
    if (beforeSet(RelationArticletypeAverage.class, "calculated", lValue, value)) afterSet("calculated", lValue, iCalculated = value);
  }

  /**
   * Chainable wrapper; like every with method it returns the bean whether or not beforeSet
   * accepted the value.
   */
  public nl.zentator.bm.RelationArticletypeAverage withCalculated(java.util.Calendar value)
  {
    setCalculated(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  /**
   * Each call allocates a new Calendar copy, so two calls return different but equal objects.
   */
  public java.util.Calendar getEnddate()
  {
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(RelationArticletypeAverage.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
  }

  public nl.zentator.bm.RelationArticletypeAverage withEnddate(java.util.Calendar value)
  {
    setEnddate(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  /**
   * Only this side of the link is written: no Relation collection is adjusted, so code that reads
   * averages from a Relation must not rely on this setter to update it.
   */
  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(RelationArticletypeAverage.class, "relation", lValue, value)) return;
    _persistence_set_iRelation(value);
    afterSet("relation", lValue, value);
  }

  public nl.zentator.bm.RelationArticletypeAverage withRelation(nl.zentator.bm.Relation value)
  {
    setRelation(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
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
    if (beforeSet(RelationArticletypeAverage.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  public nl.zentator.bm.RelationArticletypeAverage withStartdate(java.util.Calendar value)
  {
    setStartdate(value);
    return (nl.zentator.bm.RelationArticletypeAverage)this;
  }

  /**
   * Woven value holder paired with iArticletype; the accessors below keep field and holder
   * consistent.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticletype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticletype_vh()
  {
    return _persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, true);
  }

  /**
   * The field takes the holder's value only when it is already instantiated and is null otherwise,
   * so installing a holder never fetches the Articletype.
   */
  public void _persistence_set_iArticletype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticletype_vh = value;
    iArticletype = value.isInstantiated() ? (nl.zentator.bm.Articletype)value.getValue() : null;
  }

  /**
   * Refreshes the holder through _persistence_vh with false, unwraps its value and caches it in
   * iArticletype; getArticletype and setArticletype both go through here.
   */
  public nl.zentator.bm.Articletype _persistence_get_iArticletype()
  {
    return iArticletype = (nl.zentator.bm.Articletype)(_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).getValue();
  }

  /**
   * Assigns field and holder value in one expression so later reads through either agree.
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
   * Same rule as for Articletype: only an instantiated holder fills iRelation, anything else
   * leaves it null.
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
   * Version column used by the JPA provider for optimistic locking; it starts at 0 and has no
   * setter in this class.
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
   * Set to the construction time, so a freshly built average already carries a modification stamp.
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
    if (beforeSet(RelationArticletypeAverage.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationArticletypeAverage.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Nulls all eight business fields through their setters, so each reset still passes
   * beforeSet/afterSet and may be individually refused. The key, lazylock, dwhmodified and dwhby
   * are left untouched, so the bean keeps its identity and audit data.
   */
  public void clearProperties()
  {
    setArticletype(null);
    setBuyAmount(null);
    setBuyPrice(null);
    setBuyPriceBasecost(null);
    setCalculated(null);
    setEnddate(null);
    setRelation(null);
    setStartdate(null);
  }

  /**
   * Delegates to the shared Internationalization instance, keyed on the concrete
   * RelationArticletypeAverage class plus the given id.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.RelationArticletypeAverage.class, id);
  }
}
