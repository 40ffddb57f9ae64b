/*
 * Maps one relation_pricerule row: a Relation, a sequence number, a validity window, a percentage,
 * a price and a price delta, plus a set of string expression columns about article, batch type,
 * stand and sold amount. Every expression setter turns an empty string into null, and every setter
 * goes through beforeSet and afterSet. setRelation keeps Relation's list of price rules in step
 * with the field. The static finders read all rules through the EntityManager that
 * EntityManagerFinder supplies, optionally sorted by a caller-given attribute.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationPricerule (table relation_pricerule): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationPricerule extends AbstractBean<nl.zentator.bm.RelationPricerule> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationPricerule>
{
  /**
   * Ids come one at a time from the relation_pricerulenr row of the shared sequence table,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="relation_pricerule.relation_pricerulenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_pricerule.relation_pricerulenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_pricerulenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_pricerulenr", nullable=false)
  protected volatile BigInteger iRelationPricerulenr = null;

  public BigInteger getRelationPricerulenr()
  {
    return iRelationPricerulenr;
  }

  public void setRelationPricerulenr(BigInteger value)
  {
    BigInteger lValue = iRelationPricerulenr;
    if (beforeSet(RelationPricerule.class, "relationPricerulenr", lValue, value)) afterSet("relationPricerulenr", lValue, iRelationPricerulenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationPricerulenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Any key that is not a BigInteger fails with ClassCastException; valid keys pass the named
    // setter's checks.
    setRelationPricerulenr((BigInteger)value);
  }

  @Column(name="article_isreinders_expr")
  protected volatile String iArticleIsreindersExpr = null;

  public String getArticleIsreindersExpr()
  {
    return iArticleIsreindersExpr;
  }

  public void setArticleIsreindersExpr(String value)
  {
    // Empty text becomes null, so "" and null are stored alike. Every *Expr setter below applies
    // the same rule, and beforeSet sees the normalised value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iArticleIsreindersExpr;
    if (beforeSet(RelationPricerule.class, "articleIsreindersExpr", lValue, value)) afterSet("articleIsreindersExpr", lValue, iArticleIsreindersExpr = value);
  }

  @Column(name="article_length_expr")
  protected volatile String iArticleLengthExpr = null;

  public String getArticleLengthExpr()
  {
    return iArticleLengthExpr;
  }

  public void setArticleLengthExpr(String value)
  {
    // Same empty-to-null rule: setArticleLengthExpr("") stores null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iArticleLengthExpr;
    if (beforeSet(RelationPricerule.class, "articleLengthExpr", lValue, value)) afterSet("articleLengthExpr", lValue, iArticleLengthExpr = value);
  }

  @Column(name="article_nr_expr")
  protected volatile String iArticleNrExpr = null;

  public String getArticleNrExpr()
  {
    return iArticleNrExpr;
  }

  public void setArticleNrExpr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iArticleNrExpr;
    if (beforeSet(RelationPricerule.class, "articleNrExpr", lValue, value)) afterSet("articleNrExpr", lValue, iArticleNrExpr = value);
  }

  @Column(name="article_supplier_expr")
  protected volatile String iArticleSupplierExpr = null;

  public String getArticleSupplierExpr()
  {
    return iArticleSupplierExpr;
  }

  public void setArticleSupplierExpr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iArticleSupplierExpr;
    if (beforeSet(RelationPricerule.class, "articleSupplierExpr", lValue, value)) afterSet("articleSupplierExpr", lValue, iArticleSupplierExpr = value);
  }

  @Column(name="article_type_expr")
  protected volatile String iArticleTypeExpr = null;

  public String getArticleTypeExpr()
  {
    return iArticleTypeExpr;
  }

  public void setArticleTypeExpr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iArticleTypeExpr;
    if (beforeSet(RelationPricerule.class, "articleTypeExpr", lValue, value)) afterSet("articleTypeExpr", lValue, iArticleTypeExpr = value);
  }

  @Column(name="article_width_expr")
  protected volatile String iArticleWidthExpr = null;

  public String getArticleWidthExpr()
  {
    return iArticleWidthExpr;
  }

  public void setArticleWidthExpr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iArticleWidthExpr;
    if (beforeSet(RelationPricerule.class, "articleWidthExpr", lValue, value)) afterSet("articleWidthExpr", lValue, iArticleWidthExpr = value);
  }

  @Column(name="batch_type_expr")
  protected volatile String iBatchTypeExpr = null;

  public String getBatchTypeExpr()
  {
    return iBatchTypeExpr;
  }

  public void setBatchTypeExpr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iBatchTypeExpr;
    if (beforeSet(RelationPricerule.class, "batchTypeExpr", lValue, value)) afterSet("batchTypeExpr", lValue, iBatchTypeExpr = value);
  }

  /**
   * Decimal columns are stored as given: no scale or rounding is applied by the setter, and null
   * is accepted.
   */
  @Column(name="percentage")
  protected volatile BigDecimal iPercentage = null;

  public BigDecimal getPercentage()
  {
    return iPercentage;
  }

  public void setPercentage(BigDecimal value)
  {
    BigDecimal lValue = iPercentage;
    // Like every setter here, the value is assigned only when beforeSet returns true, and afterSet
    // gets old and new values.
    if (beforeSet(RelationPricerule.class, "percentage", lValue, value)) afterSet("percentage", lValue, iPercentage = value);
  }

  @Column(name="price")
  protected volatile BigDecimal iPrice = null;

  public BigDecimal getPrice()
  {
    return iPrice;
  }

  public void setPrice(BigDecimal value)
  {
    BigDecimal lValue = iPrice;
    if (beforeSet(RelationPricerule.class, "price", lValue, value)) afterSet("price", lValue, iPrice = value);
  }

  @Column(name="price_delta")
  protected volatile BigDecimal iPriceDelta = null;

  public BigDecimal getPriceDelta()
  {
    return iPriceDelta;
  }

  public void setPriceDelta(BigDecimal value)
  {
    BigDecimal lValue = iPriceDelta;
    if (beforeSet(RelationPricerule.class, "priceDelta", lValue, value)) afterSet("priceDelta", lValue, iPriceDelta = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    // Fetched eagerly, so the field is returned directly without a value holder.
    return iRelation;
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(RelationPricerule.class, "relation", lValue, value)) return;
    // Storing the field before calling the old relation's remove lets that relation see that this
    // rule already points elsewhere. Example: moving from A to B leaves the field at B and hands
    // the rule to B's add.
    iRelation = value;
    if (lValue != null) lValue.removeRelationPricerulesWhereIAmRelation((nl.zentator.bm.RelationPricerule)this);
    // Registers this rule in the new relation's list; a null relation leaves it in no list.
    if (value != null) value.addRelationPricerulesWhereIAmRelation((nl.zentator.bm.RelationPricerule)this);
    afterSet("relation", lValue, value);
  }

  /**
   * Stored as given, with no range check or uniqueness test in this setter.
   */
  @Column(name="seqnr")
  protected volatile BigInteger iSeqnr = null;

  public BigInteger getSeqnr()
  {
    return iSeqnr;
  }

  public void setSeqnr(BigInteger value)
  {
    BigInteger lValue = iSeqnr;
    if (beforeSet(RelationPricerule.class, "seqnr", lValue, value)) afterSet("seqnr", lValue, iSeqnr = value);
  }

  @Column(name="sold_amount_expr")
  protected volatile String iSoldAmountExpr = null;

  public String getSoldAmountExpr()
  {
    return iSoldAmountExpr;
  }

  public void setSoldAmountExpr(String value)
  {
    // Empty string becomes null, as for the other expression columns.
    if (value != null && value.length() == 0) value = null;
    String lValue = iSoldAmountExpr;
    if (beforeSet(RelationPricerule.class, "soldAmountExpr", lValue, value)) afterSet("soldAmountExpr", lValue, iSoldAmountExpr = value);
  }

  @Column(name="stand_code_expr")
  protected volatile String iStandCodeExpr = null;

  public String getStandCodeExpr()
  {
    return iStandCodeExpr;
  }

  public void setStandCodeExpr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iStandCodeExpr;
    if (beforeSet(RelationPricerule.class, "standCodeExpr", lValue, value)) afterSet("standCodeExpr", lValue, iStandCodeExpr = value);
  }

  @Column(name="stand_id_expr")
  protected volatile String iStandIdExpr = null;

  public String getStandIdExpr()
  {
    return iStandIdExpr;
  }

  public void setStandIdExpr(String value)
  {
    // Empty string becomes null before beforeSet runs.
    if (value != null && value.length() == 0) value = null;
    String lValue = iStandIdExpr;
    if (beforeSet(RelationPricerule.class, "standIdExpr", lValue, value)) afterSet("standIdExpr", lValue, iStandIdExpr = value);
  }

  @Column(name="stand_version_expr")
  protected volatile String iStandVersionExpr = null;

  public String getStandVersionExpr()
  {
    return iStandVersionExpr;
  }

  public void setStandVersionExpr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iStandVersionExpr;
    if (beforeSet(RelationPricerule.class, "standVersionExpr", lValue, value)) afterSet("standVersionExpr", lValue, iStandVersionExpr = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="valid_from")
  protected volatile java.util.Calendar iValidFrom = null;

  public java.util.Calendar getValidFrom()
  {
    // Returns a clone, so changing the result leaves validFrom as it is; the setter keeps the
    // caller's instance without copying.
    return (iValidFrom==null)?null:(java.util.Calendar)iValidFrom.clone();
  }

  public void setValidFrom(java.util.Calendar value)
  {
    java.util.Calendar lValue = iValidFrom;
    // No check against validUntil is made here; a start after the end is stored as given.
    if (beforeSet(RelationPricerule.class, "validFrom", lValue, value)) afterSet("validFrom", lValue, iValidFrom = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="valid_until")
  protected volatile java.util.Calendar iValidUntil = null;

  public java.util.Calendar getValidUntil()
  {
    // Clone returned for the same reason as getValidFrom; null means no end is stored.
    return (iValidUntil==null)?null:(java.util.Calendar)iValidUntil.clone();
  }

  public void setValidUntil(java.util.Calendar value)
  {
    java.util.Calendar lValue = iValidUntil;
    if (beforeSet(RelationPricerule.class, "validUntil", lValue, value)) afterSet("validUntil", lValue, iValidUntil = value);
  }

  /**
   * JPA optimistic-lock version, maintained by the provider and 0 for a new rule.
   */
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
    if (beforeSet(RelationPricerule.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // Stored only if beforeSet allows it, like every other column.
    if (beforeSet(RelationPricerule.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static List<nl.zentator.bm.RelationPricerule> findAll()
  {
    // A null order adds no order by clause, so the rows come back in whatever order the database
    // returns them.
    return findAllOrderedBy(null);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.RelationPricerule> findAllOrderedBy(String orderedBy)
  {
    // With no EntityManager available the method returns null rather than an empty list, so
    // callers must check for null.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended after "order by t." with no checks. Example:
    // findAllOrderedBy("iSeqnr") runs "select t from RelationPricerule t order by t.iSeqnr"; a
    // name that is not an attribute makes the query fail when it is created.
    return lEntityManager.createQuery("select t from RelationPricerule t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  public static String translate(String id)
  {
    // The concrete nl.zentator.bm class, not this generated one, is passed as the lookup context.
    return Internationalization.get().translate(nl.zentator.bm.RelationPricerule.class, id);
  }
}
