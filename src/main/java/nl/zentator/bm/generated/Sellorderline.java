/*
 * Entity base for one line of a sell order, mapped onto table sellorderline. It holds scalar
 * columns for price, reduction, stock and backorder amounts, and lazy many-to-one links to the
 * article, batch type, sell order and stand version. Relation getters and setters go through
 * _persistence accessors that keep each value holder and its plain field in step. Changing the
 * sell order also updates that order's line collection, and the with* methods chain setters
 * fluently. After loading, rememberAtLoadTimeValues saves the batch type so it can be compared
 * later. The static findByPK and translate methods look up a line or translate text for this
 * entity.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Sellorderline (table sellorderline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Sellorderline extends AbstractBean<nl.zentator.bm.Sellorderline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Sellorderline>
{
  /**
   * Keys come one at a time from the "sequence" table row "sellorderlinenr", starting at 1.
   */
  @Id
  @GeneratedValue(generator="sellorderline.sellorderlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellorderline.sellorderlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellorderlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellorderlinenr", nullable=false)
  protected volatile BigInteger iSellorderlinenr = null;

  public BigInteger getSellorderlinenr()
  {
    return iSellorderlinenr;
  }

  public void setSellorderlinenr(BigInteger value)
  {
    BigInteger lValue = iSellorderlinenr;
    if (beforeSet(Sellorderline.class, "sellorderlinenr", lValue, value)) afterSet("sellorderlinenr", lValue, iSellorderlinenr = value);
  }

  /**
   * This is the fluent form of the setter. The cast assumes that the runtime instance is the
   * concrete nl.zentator.bm.Sellorderline subclass, and the same holds for every with* method.
   */
  public nl.zentator.bm.Sellorderline withSellorderlinenr(BigInteger value)
  {
    setSellorderlinenr(value);
    return (nl.zentator.bm.Sellorderline)this;
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellorderlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setSellorderlinenr((BigInteger)value);
  }

  /**
   * JPA reads this column but never inserts or updates it, and the class offers no setter. Its
   * value comes only from what the database returns on load.
   */
  @Column(name="_amount", insertable=false, updatable=false)
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The old article is read through the getter, which loads it if it has not been fetched yet,
    // so beforeSet compares against the real previous value. Unlike setSellorder, this setter does
    // not update any collection on the article.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(Sellorderline.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  public nl.zentator.bm.Sellorderline withArticle(nl.zentator.bm.Article value)
  {
    setArticle(value);
    return (nl.zentator.bm.Sellorderline)this;
  }

  @Column(name="backorder_amount")
  protected volatile BigInteger iBackorderAmount = null;

  public BigInteger getBackorderAmount()
  {
    return iBackorderAmount;
  }

  public void setBackorderAmount(BigInteger value)
  {
    BigInteger lValue = iBackorderAmount;
    if (beforeSet(Sellorderline.class, "backorderAmount", lValue, value)) afterSet("backorderAmount", lValue, iBackorderAmount = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtype")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(Sellorderline.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  public nl.zentator.bm.Sellorderline withBatchtype(nl.zentator.bm.Batchtype value)
  {
    setBatchtype(value);
    return (nl.zentator.bm.Sellorderline)this;
  }

  @Column(name="force_fill")
  protected volatile String iForceFill = null;

  public String getForceFill()
  {
    return iForceFill;
  }

  public void setForceFill(String value)
  {
    // An empty string is stored as null, so "" and null are one state. For example,
    // setForceFill("") passes null to beforeSet and leaves the field null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iForceFill;
    if (beforeSet(Sellorderline.class, "forceFill", lValue, value)) afterSet("forceFill", lValue, iForceFill = value);
  }

  @Column(name="managestock")
  protected volatile Boolean iManagestock = null;

  public Boolean getManagestock()
  {
    return iManagestock;
  }

  public void setManagestock(Boolean value)
  {
    Boolean lValue = iManagestock;
    if (beforeSet(Sellorderline.class, "managestock", lValue, value)) afterSet("managestock", lValue, iManagestock = value);
  }

  public nl.zentator.bm.Sellorderline withManagestock(Boolean value)
  {
    setManagestock(value);
    return (nl.zentator.bm.Sellorderline)this;
  }

  @Column(name="orderby")
  protected volatile String iOrderby = null;

  public String getOrderby()
  {
    return iOrderby;
  }

  public void setOrderby(String value)
  {
    // The same rule applies here: setOrderby("") behaves exactly like setOrderby(null).
    if (value != null && value.length() == 0) value = null;
    String lValue = iOrderby;
    if (beforeSet(Sellorderline.class, "orderby", lValue, value)) afterSet("orderby", lValue, iOrderby = value);
  }

  @Column(name="price_per_unit")
  protected volatile BigDecimal iPricePerUnit = null;

  public BigDecimal getPricePerUnit()
  {
    return iPricePerUnit;
  }

  public void setPricePerUnit(BigDecimal value)
  {
    BigDecimal lValue = iPricePerUnit;
    if (beforeSet(Sellorderline.class, "pricePerUnit", lValue, value)) afterSet("pricePerUnit", lValue, iPricePerUnit = value);
  }

  @Column(name="reduction")
  protected volatile BigDecimal iReduction = null;

  public BigDecimal getReduction()
  {
    return iReduction;
  }

  public void setReduction(BigDecimal value)
  {
    BigDecimal lValue = iReduction;
    if (beforeSet(Sellorderline.class, "reduction", lValue, value)) afterSet("reduction", lValue, iReduction = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="sellordernr")
  protected volatile nl.zentator.bm.Sellorder iSellorder = null;

  public nl.zentator.bm.Sellorder getSellorder()
  {
    return _persistence_get_iSellorder();
  }

  public void setSellorder(nl.zentator.bm.Sellorder value)
  {
    nl.zentator.bm.Sellorder lValue = getSellorder();
    if (!beforeSet(Sellorderline.class, "sellorder", lValue, value)) return;
    _persistence_set_iSellorder(value);
    // The other side of the relation is kept in step. The line leaves the old order's collection
    // before it joins the new order's collection. Passing null only removes it, and the removal
    // runs only if there was an old order.
    if (lValue != null) lValue.removeSellorderlinesWhereIAmSellorder((nl.zentator.bm.Sellorderline)this);
    if (value != null) value.addSellorderlinesWhereIAmSellorder((nl.zentator.bm.Sellorderline)this);
    afterSet("sellorder", lValue, value);
  }

  public nl.zentator.bm.Sellorderline withSellorder(nl.zentator.bm.Sellorder value)
  {
    setSellorder(value);
    return (nl.zentator.bm.Sellorderline)this;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="standversionnr")
  protected volatile nl.zentator.bm.Standversion iStandversion = null;

  public nl.zentator.bm.Standversion getStandversion()
  {
    return _persistence_get_iStandversion();
  }

  public void setStandversion(nl.zentator.bm.Standversion value)
  {
    nl.zentator.bm.Standversion lValue = getStandversion();
    if (!beforeSet(Sellorderline.class, "standversion", lValue, value)) return;
    _persistence_set_iStandversion(value);
    afterSet("standversion", lValue, value);
  }

  @Column(name="unbookableamount")
  protected volatile BigInteger iUnbookableamount = null;

  public BigInteger getUnbookableamount()
  {
    return iUnbookableamount;
  }

  public void setUnbookableamount(BigInteger value)
  {
    BigInteger lValue = iUnbookableamount;
    if (beforeSet(Sellorderline.class, "unbookableamount", lValue, value)) afterSet("unbookableamount", lValue, iUnbookableamount = value);
  }

  @Column(name="unmanagedamount")
  protected volatile BigInteger iUnmanagedamount = null;

  public BigInteger getUnmanagedamount()
  {
    return iUnmanagedamount;
  }

  public void setUnmanagedamount(BigInteger value)
  {
    BigInteger lValue = iUnmanagedamount;
    if (beforeSet(Sellorderline.class, "unmanagedamount", lValue, value)) afterSet("unmanagedamount", lValue, iUnmanagedamount = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBackordSellline_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // The holder getter passes true to _persistence_vh, while the value accessors pass false. In
    // each case the returned holder is stored back into the field.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // A holder that has not been loaded leaves iArticle null. The later _persistence_get_iArticle
    // call then gets the article from the holder, not from the field.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // The value from the holder is written back into iArticle, so the plain field always matches
    // whatever the getter last returned.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
    iBatchtype = value.isInstantiated() ? (nl.zentator.bm.Batchtype)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtype _persistence_get_iBatchtype()
  {
    return iBatchtype = (nl.zentator.bm.Batchtype)(_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).getValue();
  }

  public void _persistence_set_iBatchtype(nl.zentator.bm.Batchtype value)
  {
    (_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).setValue(iBatchtype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iSellorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iSellorder_vh()
  {
    return _persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, true);
  }

  public void _persistence_set_iSellorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iSellorder_vh = value;
    iSellorder = value.isInstantiated() ? (nl.zentator.bm.Sellorder)value.getValue() : null;
  }

  public nl.zentator.bm.Sellorder _persistence_get_iSellorder()
  {
    return iSellorder = (nl.zentator.bm.Sellorder)(_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).getValue();
  }

  public void _persistence_set_iSellorder(nl.zentator.bm.Sellorder value)
  {
    (_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).setValue(iSellorder = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStandversion_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStandversion_vh()
  {
    return _persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, true);
  }

  public void _persistence_set_iStandversion_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStandversion_vh = value;
    iStandversion = value.isInstantiated() ? (nl.zentator.bm.Standversion)value.getValue() : null;
  }

  public nl.zentator.bm.Standversion _persistence_get_iStandversion()
  {
    return iStandversion = (nl.zentator.bm.Standversion)(_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).getValue();
  }

  public void _persistence_set_iStandversion(nl.zentator.bm.Standversion value)
  {
    (_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).setValue(iStandversion = value);
  }

  /**
   * This field is not persisted. It holds the batch type as it was right after loading, so later
   * code can tell whether it has changed.
   */
  @Transient
  protected transient nl.zentator.bm.Batchtype iBatchtype_atLoadTime = null;

  @Override
  public void rememberAtLoadTimeValues()
  {
    // The superclass snapshot is taken first. getBatchtype then reads through the value holder,
    // which may load the lazy batch type while the snapshot is being taken.
    super.rememberAtLoadTimeValues();
    iBatchtype_atLoadTime = getBatchtype();
  }

  /**
   * This is the optimistic-lock version. It starts at 0 and has no setter.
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
    // The stamp is cloned on the way out, so a caller cannot change the stored Calendar.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Sellorderline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Sellorderline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static nl.zentator.bm.Sellorderline findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      // If EntityManagerFinder supplies no EntityManager, the method returns null without
      // querying. A caller therefore cannot tell this case apart from a missing row.
      return null;
    }
    // EntityManager.find returns null when no row has this key.
    nl.zentator.bm.Sellorderline lEntity = lEntityManager.find(nl.zentator.bm.Sellorderline.class, value);
    return lEntity;
  }

  public static String translate(String id)
  {
    // The concrete subclass is passed as the context, so text ids are looked up for Sellorderline.
    return Internationalization.get().translate(nl.zentator.bm.Sellorderline.class, id);
  }

  /**
   * These accessors go through the public getters instead of reading the fields directly, so a
   * subclass that overrides a getter also changes what they return.
   */
  public BigInteger _persistence_getiAmount()
  {
    return getAmount();
  }

  public BigInteger _persistence_getiBackorderAmount()
  {
    return getBackorderAmount();
  }

  public BigInteger _persistence_getiUnmanagedamount()
  {
    return getUnmanagedamount();
  }
}
