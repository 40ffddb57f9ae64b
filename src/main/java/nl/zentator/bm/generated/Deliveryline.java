/*
 * Maps one delivery line: a generated key, an amount, four lazily loaded references (article,
 * batch type, buy order line, delivery), a version column and audit columns. It also holds the
 * inverse list of batch buy order lines pointing to this line. Lazy references live both in a
 * plain field and in an EclipseLink value holder, and getters and setters use the _persistence_
 * accessors to keep the two in step. setBuyorderline also updates the buy order line's list of
 * delivery lines. rememberAtLoadTimeValues snapshots the amount, and translate looks up texts for
 * this entity class.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Deliveryline (table deliveryline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Deliveryline extends AbstractBean<nl.zentator.bm.Deliveryline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Deliveryline>
{
  /**
   * Keys come from the sequence table row deliverylinenr, starting at 1, with allocationSize 1
   * meaning one update of seq_count per new line.
   */
  @Id
  @GeneratedValue(generator="deliveryline.deliverylinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="deliveryline.deliverylinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="deliverylinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="deliverylinenr", nullable=false)
  protected volatile BigInteger iDeliverylinenr = null;

  public BigInteger getDeliverylinenr()
  {
    return iDeliverylinenr;
  }

  public void setDeliverylinenr(BigInteger value)
  {
    BigInteger lValue = iDeliverylinenr;
    if (beforeSet(Deliveryline.class, "deliverylinenr", lValue, value)) afterSet("deliverylinenr", lValue, iDeliverylinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iDeliverylinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setDeliverylinenr((BigInteger)value);
  }

  /**
   * A whole-number amount that is null until set; rememberAtLoadTimeValues copies it to
   * iAmount_atLoadTime.
   */
  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(Deliveryline.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  /**
   * LAZY: read it through getArticle, because the field can stay null while the holder is
   * unloaded.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // Reading the old value through the getter loads it, so beforeSet and afterSet get the real
    // previous article rather than a null field.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(Deliveryline.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(Deliveryline.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Buyorderline.class)
  @JoinColumn(name="buyorderlinenr")
  protected volatile nl.zentator.bm.Buyorderline iBuyorderline = null;

  public nl.zentator.bm.Buyorderline getBuyorderline()
  {
    return _persistence_get_iBuyorderline();
  }

  public void setBuyorderline(nl.zentator.bm.Buyorderline value)
  {
    // Read through the getter so an unloaded old buy order line is fetched and can be told to drop
    // this line.
    nl.zentator.bm.Buyorderline lValue = getBuyorderline();
    if (!beforeSet(Deliveryline.class, "buyorderline", lValue, value)) return;
    // Stored before the old and new buy order lines are called, so any getBuyorderline during
    // those calls already returns the new value.
    _persistence_set_iBuyorderline(value);
    if (lValue != null) lValue.removeDeliverylinesWhereIAmBuyorderline((nl.zentator.bm.Deliveryline)this);
    if (value != null) value.addDeliverylinesWhereIAmBuyorderline((nl.zentator.bm.Deliveryline)this);
    afterSet("buyorderline", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Delivery.class)
  @JoinColumn(name="deliverynr")
  protected volatile nl.zentator.bm.Delivery iDelivery = null;

  public nl.zentator.bm.Delivery getDelivery()
  {
    return _persistence_get_iDelivery();
  }

  public void setDelivery(nl.zentator.bm.Delivery value)
  {
    nl.zentator.bm.Delivery lValue = getDelivery();
    if (!beforeSet(Deliveryline.class, "delivery", lValue, value)) return;
    // Only this side changes: unlike setBuyorderline, nothing on the Delivery object is called.
    _persistence_set_iDelivery(value);
    afterSet("delivery", lValue, value);
  }

  /**
   * Holder for the article reference, replaced with the result of _persistence_vh on each access.
   * The batch type, buy order line and delivery holders below follow the same pattern.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // An uninstantiated holder leaves iArticle null, deferring the load to the next getValue in
    // _persistence_get_iArticle.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Caches the holder's value in iArticle, so after the first read the field and the holder
    // agree.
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

  protected WeavedAttributeValueHolderInterface _persistence_iBuyorderline_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBuyorderline_vh()
  {
    return _persistence_iBuyorderline_vh = _persistence_vh(_persistence_iBuyorderline_vh, iBuyorderline, true);
  }

  public void _persistence_set_iBuyorderline_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBuyorderline_vh = value;
    // As with the article, an uninstantiated holder forces no load here and leaves the field null.
    iBuyorderline = value.isInstantiated() ? (nl.zentator.bm.Buyorderline)value.getValue() : null;
  }

  public nl.zentator.bm.Buyorderline _persistence_get_iBuyorderline()
  {
    // setBuyorderline calls this for its old value, so any load happens before the beforeSet
    // check.
    return iBuyorderline = (nl.zentator.bm.Buyorderline)(_persistence_iBuyorderline_vh = _persistence_vh(_persistence_iBuyorderline_vh, iBuyorderline, false)).getValue();
  }

  public void _persistence_set_iBuyorderline(nl.zentator.bm.Buyorderline value)
  {
    (_persistence_iBuyorderline_vh = _persistence_vh(_persistence_iBuyorderline_vh, iBuyorderline, false)).setValue(iBuyorderline = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iDelivery_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iDelivery_vh()
  {
    return _persistence_iDelivery_vh = _persistence_vh(_persistence_iDelivery_vh, iDelivery, true);
  }

  public void _persistence_set_iDelivery_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iDelivery_vh = value;
    iDelivery = value.isInstantiated() ? (nl.zentator.bm.Delivery)value.getValue() : null;
  }

  public nl.zentator.bm.Delivery _persistence_get_iDelivery()
  {
    // The delivery is cached in the field the same way, so later direct field reads see it.
    return iDelivery = (nl.zentator.bm.Delivery)(_persistence_iDelivery_vh = _persistence_vh(_persistence_iDelivery_vh, iDelivery, false)).getValue();
  }

  public void _persistence_set_iDelivery(nl.zentator.bm.Delivery value)
  {
    (_persistence_iDelivery_vh = _persistence_vh(_persistence_iDelivery_vh, iDelivery, false)).setValue(iDelivery = value);
  }

  /**
   * Inverse side: stored only through each batch buy order line's deliveryline column, so edit it
   * with add, remove or the line's setDeliveryline.
   */
  @OneToMany(mappedBy="iDeliveryline", targetEntity=nl.zentator.bm.Batchbuyorderline.class)
  protected volatile List<nl.zentator.bm.Batchbuyorderline> iBatchbuyorderlinesWhereIAmDeliveryline = new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>();

  public List<nl.zentator.bm.Batchbuyorderline> getBatchbuyorderlinesWhereIAmDeliveryline()
  {
    return new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>(iBatchbuyorderlinesWhereIAmDeliveryline); // a copy: callers unlink elements while iterating
  }

  public void addBatchbuyorderlinesWhereIAmDeliveryline(nl.zentator.bm.Batchbuyorderline value)
  {
    // If the line is already listed, the call came back from the line's setDeliveryline, so it
    // stops here.
    if (iBatchbuyorderlinesWhereIAmDeliveryline.contains(value)) return;
    iBatchbuyorderlinesWhereIAmDeliveryline.add(value);
    // Added before the line is pointed here, so the callback into this method hits the contains
    // check.
    value.setDeliveryline((nl.zentator.bm.Deliveryline)this);
  }

  public void removeBatchbuyorderlinesWhereIAmDeliveryline(nl.zentator.bm.Batchbuyorderline value)
  {
    // A false remove ends the callback that comes from setDeliveryline(null).
    if (!iBatchbuyorderlinesWhereIAmDeliveryline.remove(value)) return;
    // A line that already points to another delivery line is left alone.
    if (value.getDeliveryline() == this) value.setDeliveryline(null);
  }

  @Transient
  protected transient BigInteger iAmount_atLoadTime = null;

  @Override
  public void rememberAtLoadTimeValues()
  {
    // The superclass snapshot runs first, then the amount is added. getAmount returns the
    // BigInteger itself, which is immutable, so later setAmount calls replace the field but leave
    // the snapshot as loaded.
    super.rememberAtLoadTimeValues();
    iAmount_atLoadTime = getAmount();
  }

  /**
   * Version column for optimistic locking, raised by the provider on each update; no setter is
   * offered.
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
    // A clone, so changes to the result do not reach the stored timestamp.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Deliveryline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Deliveryline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Looks up id for the concrete nl.zentator.bm.Deliveryline class, not this generated one,
    // through the instance returned by Internationalization.get().
    return Internationalization.get().translate(nl.zentator.bm.Deliveryline.class, id);
  }
}
