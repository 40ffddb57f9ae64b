/*
 * Maps one line of a delivery: a generated key, an amount and three lazy many-to-one links. The
 * links point to a batch transfer line, to the delivery and to the production-order output line
 * the line comes from. The delivery and output-line setters keep the matching lists on those
 * parents in step by removing this line from the old parent and adding it to the new one. The
 * batch transfer link is set on this side only. Each lazy link is paired with a value holder that
 * the _persistence_ accessors refresh through _persistence_vh and copy into the field on every
 * read and write. A static translate helper looks up texts for this entity through
 * Internationalization.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity ProductionorderDeliveryline (table productionorder_deliveryline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ProductionorderDeliveryline extends AbstractBean<nl.zentator.bm.ProductionorderDeliveryline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ProductionorderDeliveryline>
{
  /**
   * Keys come one per new entity from the sequence table row productionorder_deliverylinenr,
   * starting at 1; until then the field is null.
   */
  @Id
  @GeneratedValue(generator="productionorder_deliveryline.productionorder_deliverylinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="productionorder_deliveryline.productionorder_deliverylinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="productionorder_deliverylinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="productionorder_deliverylinenr", nullable=false)
  protected volatile BigInteger iProductionorderDeliverylinenr = null;

  public BigInteger getProductionorderDeliverylinenr()
  {
    return iProductionorderDeliverylinenr;
  }

  public void setProductionorderDeliverylinenr(BigInteger value)
  {
    BigInteger lValue = iProductionorderDeliverylinenr;
    if (beforeSet(ProductionorderDeliveryline.class, "productionorderDeliverylinenr", lValue, value)) afterSet("productionorderDeliverylinenr", lValue, iProductionorderDeliverylinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iProductionorderDeliverylinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts without a check, so a key of another type throws ClassCastException; null clears the
    // key through the normal setter.
    setProductionorderDeliverylinenr((BigInteger)value);
  }

  /**
   * No range check is made here: any BigInteger, negative, zero or null, goes to beforeSet as
   * given.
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
    if (beforeSet(ProductionorderDeliveryline.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtransferline.class)
  @JoinColumn(name="batchtransferlinenr")
  protected volatile nl.zentator.bm.Batchtransferline iBatchtransferline = null;

  public nl.zentator.bm.Batchtransferline getBatchtransferline()
  {
    // Reads through the value holder so the lazily fetched batch transfer line is resolved on
    // first access.
    return _persistence_get_iBatchtransferline();
  }

  public void setBatchtransferline(nl.zentator.bm.Batchtransferline value)
  {
    // Only the field and the afterSet notice change; no collection on the batch transfer line is
    // updated, unlike the two links below.
    nl.zentator.bm.Batchtransferline lValue = getBatchtransferline();
    if (!beforeSet(ProductionorderDeliveryline.class, "batchtransferline", lValue, value)) return;
    _persistence_set_iBatchtransferline(value);
    afterSet("batchtransferline", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.ProductionorderDelivery.class)
  @JoinColumn(name="productionorder_deliverynr")
  protected volatile nl.zentator.bm.ProductionorderDelivery iProductionorderDelivery = null;

  public nl.zentator.bm.ProductionorderDelivery getProductionorderDelivery()
  {
    return _persistence_get_iProductionorderDelivery();
  }

  public void setProductionorderDelivery(nl.zentator.bm.ProductionorderDelivery value)
  {
    // The old delivery is fetched through the getter so the lazy link is loaded before comparing;
    // a refusal by beforeSet leaves field and both deliveries' lists untouched.
    nl.zentator.bm.ProductionorderDelivery lValue = getProductionorderDelivery();
    if (!beforeSet(ProductionorderDeliveryline.class, "productionorderDelivery", lValue, value)) return;
    // Assigning before unlinking matters. When a line moves from delivery A to B, the field
    // becomes B first. A's remove then drops the line but leaves its back-reference, because that
    // no longer points at A. Finally B's add puts the line into B's list.
    _persistence_set_iProductionorderDelivery(value);
    if (lValue != null) lValue.removeProductionorderDeliverylinesWhereIAmProductionorderDelivery((nl.zentator.bm.ProductionorderDeliveryline)this);
    if (value != null) value.addProductionorderDeliverylinesWhereIAmProductionorderDelivery((nl.zentator.bm.ProductionorderDeliveryline)this);
    afterSet("productionorderDelivery", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.ProductionorderOutputline.class)
  @JoinColumn(name="productionorder_outputlinenr")
  protected volatile nl.zentator.bm.ProductionorderOutputline iProductionorderOutputline = null;

  public nl.zentator.bm.ProductionorderOutputline getProductionorderOutputline()
  {
    return _persistence_get_iProductionorderOutputline();
  }

  public void setProductionorderOutputline(nl.zentator.bm.ProductionorderOutputline value)
  {
    // Same order of steps as the delivery link: field first, then the old output line's list, then
    // the new one.
    nl.zentator.bm.ProductionorderOutputline lValue = getProductionorderOutputline();
    if (!beforeSet(ProductionorderDeliveryline.class, "productionorderOutputline", lValue, value)) return;
    _persistence_set_iProductionorderOutputline(value);
    if (lValue != null) lValue.removeProductionorderDeliverylinesWhereIAmProductionorderOutputline((nl.zentator.bm.ProductionorderDeliveryline)this);
    if (value != null) value.addProductionorderDeliverylinesWhereIAmProductionorderOutputline((nl.zentator.bm.ProductionorderDeliveryline)this);
    afterSet("productionorderOutputline", lValue, value);
  }

  /**
   * Holder for iBatchtransferline; every accessor below refreshes it through _persistence_vh and
   * writes the result back.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iBatchtransferline_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtransferline_vh()
  {
    // Passes true to _persistence_vh, while the field accessors pass false; the holder returned is
    // stored for later calls.
    return _persistence_iBatchtransferline_vh = _persistence_vh(_persistence_iBatchtransferline_vh, iBatchtransferline, true);
  }

  public void _persistence_set_iBatchtransferline_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtransferline_vh = value;
    // A holder that is not instantiated yet leaves the field null rather than forcing its value.
    iBatchtransferline = value.isInstantiated() ? (nl.zentator.bm.Batchtransferline)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtransferline _persistence_get_iBatchtransferline()
  {
    // Refreshes the holder, takes its value and caches it in the field, so a read also brings the
    // field up to date.
    return iBatchtransferline = (nl.zentator.bm.Batchtransferline)(_persistence_iBatchtransferline_vh = _persistence_vh(_persistence_iBatchtransferline_vh, iBatchtransferline, false)).getValue();
  }

  /**
   * The receiver is evaluated before the argument, so the holder is refreshed with the old field
   * value before both field and holder receive the new one.
   */
  public void _persistence_set_iBatchtransferline(nl.zentator.bm.Batchtransferline value)
  {
    (_persistence_iBatchtransferline_vh = _persistence_vh(_persistence_iBatchtransferline_vh, iBatchtransferline, false)).setValue(iBatchtransferline = value);
  }

  /**
   * Holder for the delivery link, handled exactly like the batch transfer line holder above.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iProductionorderDelivery_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iProductionorderDelivery_vh()
  {
    // As with the other holders, true is passed only from this accessor, and the result is kept.
    return _persistence_iProductionorderDelivery_vh = _persistence_vh(_persistence_iProductionorderDelivery_vh, iProductionorderDelivery, true);
  }

  public void _persistence_set_iProductionorderDelivery_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iProductionorderDelivery_vh = value;
    // Leaves the field null while the holder has not been instantiated.
    iProductionorderDelivery = value.isInstantiated() ? (nl.zentator.bm.ProductionorderDelivery)value.getValue() : null;
  }

  public nl.zentator.bm.ProductionorderDelivery _persistence_get_iProductionorderDelivery()
  {
    // Each read refreshes the holder and copies its value into the field.
    return iProductionorderDelivery = (nl.zentator.bm.ProductionorderDelivery)(_persistence_iProductionorderDelivery_vh = _persistence_vh(_persistence_iProductionorderDelivery_vh, iProductionorderDelivery, false)).getValue();
  }

  /**
   * Holder is refreshed with the old delivery first, then field and holder get the new one.
   */
  public void _persistence_set_iProductionorderDelivery(nl.zentator.bm.ProductionorderDelivery value)
  {
    (_persistence_iProductionorderDelivery_vh = _persistence_vh(_persistence_iProductionorderDelivery_vh, iProductionorderDelivery, false)).setValue(iProductionorderDelivery = value);
  }

  /**
   * Holder for the output-line link, following the same pattern as the two holders above.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iProductionorderOutputline_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iProductionorderOutputline_vh()
  {
    return _persistence_iProductionorderOutputline_vh = _persistence_vh(_persistence_iProductionorderOutputline_vh, iProductionorderOutputline, true);
  }

  public void _persistence_set_iProductionorderOutputline_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iProductionorderOutputline_vh = value;
    // Field stays null until the supplied holder is instantiated.
    iProductionorderOutputline = value.isInstantiated() ? (nl.zentator.bm.ProductionorderOutputline)value.getValue() : null;
  }

  public nl.zentator.bm.ProductionorderOutputline _persistence_get_iProductionorderOutputline()
  {
    // The read goes through the refreshed holder and updates the cached field.
    return iProductionorderOutputline = (nl.zentator.bm.ProductionorderOutputline)(_persistence_iProductionorderOutputline_vh = _persistence_vh(_persistence_iProductionorderOutputline_vh, iProductionorderOutputline, false)).getValue();
  }

  public void _persistence_set_iProductionorderOutputline(nl.zentator.bm.ProductionorderOutputline value)
  {
    (_persistence_iProductionorderOutputline_vh = _persistence_vh(_persistence_iProductionorderOutputline_vh, iProductionorderOutputline, false)).setValue(iProductionorderOutputline = value);
  }

  /**
   * Optimistic-lock version, 0 for a new line; it has no setter here.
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
   * Defaults to the construction time of the instance.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a copy so the stored timestamp cannot be changed through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ProductionorderDeliveryline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ProductionorderDeliveryline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Callable without an instance; the lookup key is the concrete class in nl.zentator.bm together
   * with id, not this generated class.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.ProductionorderDeliveryline.class, id);
  }
}
