/*
 * Maps one row of the batchbuyorderline table onto fields that a concrete entity subclass
 * inherits, and links that row to a batch, a buy order line, a delivery and a delivery line. Every
 * setter asks beforeSet whether the change may happen and reports the old and new values to
 * afterSet once it has been applied. Setting the batch, buy order line, delivery or delivery line
 * also moves this line between the matching collections on the old and new parent objects, so both
 * sides stay in step in memory. The amount read at load time is kept apart so it can be compared
 * with later edits.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchbuyorderline (table batchbuyorderline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchbuyorderline extends AbstractBean<nl.zentator.bm.Batchbuyorderline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchbuyorderline>
{
  /**
   * The key is drawn from the shared "sequence" table, from the row whose seq_name is
   * "batchbuyorderlinenr". Because allocationSize is 1, each new line reads and bumps seq_count on
   * its own rather than reserving a block of numbers.
   */
  @Id
  @GeneratedValue(generator="batchbuyorderline.batchbuyorderlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchbuyorderline.batchbuyorderlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchbuyorderlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchbuyorderlinenr", nullable=false)
  protected volatile BigInteger iBatchbuyorderlinenr = null;

  public BigInteger getBatchbuyorderlinenr()
  {
    return iBatchbuyorderlinenr;
  }

  /**
   * The old value is captured before anything changes. The new value is only assigned inside the
   * afterSet argument, so the field stays untouched whenever beforeSet returns false.
   */
  public void setBatchbuyorderlinenr(BigInteger value)
  {
    BigInteger lValue = iBatchbuyorderlinenr;
    if (beforeSet(Batchbuyorderline.class, "batchbuyorderlinenr", lValue, value)) afterSet("batchbuyorderlinenr", lValue, iBatchbuyorderlinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchbuyorderlinenr;
  }

  /**
   * Generic key access used through AbstractBean. Any value that is not a BigInteger fails the
   * cast with a ClassCastException, and a valid value still passes through beforeSet like a normal
   * set.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchbuyorderlinenr((BigInteger)value);
  }

  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(Batchbuyorderline.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  /**
   * Fluent form of setAmount. The cast of this holds because the only instances are of the
   * concrete nl.zentator.bm subclass that extends this abstract layer.
   */
  public nl.zentator.bm.Batchbuyorderline withAmount(BigInteger value)
  {
    setAmount(value);
    return (nl.zentator.bm.Batchbuyorderline)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batch.class)
  @JoinColumn(name="batchnr")
  protected volatile nl.zentator.bm.Batch iBatch = null;

  public nl.zentator.bm.Batch getBatch()
  {
    return iBatch;
  }

  /**
   * Keeps both ends of the relation consistent. The field is updated first, then the line is
   * removed from the old batch and added to the new one. For example, moving a line from batch A
   * to batch B sets iBatch to B, calls A.remove, calls B.add, and then calls afterSet(A, B). If
   * either side is null, its collection call is skipped.
   */
  public void setBatch(nl.zentator.bm.Batch value)
  {
    nl.zentator.bm.Batch lValue = getBatch();
    if (!beforeSet(Batchbuyorderline.class, "batch", lValue, value)) return;
    iBatch = value;
    if (lValue != null) lValue.removeBatchbuyorderlinesWhereIAmBatch((nl.zentator.bm.Batchbuyorderline)this);
    if (value != null) value.addBatchbuyorderlinesWhereIAmBatch((nl.zentator.bm.Batchbuyorderline)this);
    afterSet("batch", lValue, value);
  }

  public nl.zentator.bm.Batchbuyorderline withBatch(nl.zentator.bm.Batch value)
  {
    setBatch(value);
    return (nl.zentator.bm.Batchbuyorderline)this;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="batchdate")
  protected volatile java.util.Calendar iBatchdate = null;

  /**
   * Returns a copy, so callers cannot change the stored date by mutating the Calendar they get
   * back.
   */
  public java.util.Calendar getBatchdate()
  {
    return (iBatchdate==null)?null:(java.util.Calendar)iBatchdate.clone();
  }

  /**
   * Stores the caller's Calendar instance itself. Only the getter makes a copy.
   */
  public void setBatchdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iBatchdate;
    if (beforeSet(Batchbuyorderline.class, "batchdate", lValue, value)) afterSet("batchdate", lValue, iBatchdate = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Buyorderline.class)
  @JoinColumn(name="buyorderlinenr")
  protected volatile nl.zentator.bm.Buyorderline iBuyorderline = null;

  public nl.zentator.bm.Buyorderline getBuyorderline()
  {
    return iBuyorderline;
  }

  /**
   * Uses the same pattern as setBatch, applied to the collection on the buy order line side.
   */
  public void setBuyorderline(nl.zentator.bm.Buyorderline value)
  {
    nl.zentator.bm.Buyorderline lValue = getBuyorderline();
    if (!beforeSet(Batchbuyorderline.class, "buyorderline", lValue, value)) return;
    iBuyorderline = value;
    if (lValue != null) lValue.removeBatchbuyorderlinesWhereIAmBuyorderline((nl.zentator.bm.Batchbuyorderline)this);
    if (value != null) value.addBatchbuyorderlinesWhereIAmBuyorderline((nl.zentator.bm.Batchbuyorderline)this);
    afterSet("buyorderline", lValue, value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Delivery.class)
  @JoinColumn(name="deliverynr")
  protected volatile nl.zentator.bm.Delivery iDelivery = null;

  public nl.zentator.bm.Delivery getDelivery()
  {
    return iDelivery;
  }

  public void setDelivery(nl.zentator.bm.Delivery value)
  {
    nl.zentator.bm.Delivery lValue = getDelivery();
    if (!beforeSet(Batchbuyorderline.class, "delivery", lValue, value)) return;
    iDelivery = value;
    if (lValue != null) lValue.removeBatchbuyorderlinesWhereIAmDelivery((nl.zentator.bm.Batchbuyorderline)this);
    if (value != null) value.addBatchbuyorderlinesWhereIAmDelivery((nl.zentator.bm.Batchbuyorderline)this);
    afterSet("delivery", lValue, value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Deliveryline.class)
  @JoinColumn(name="deliverylinenr")
  protected volatile nl.zentator.bm.Deliveryline iDeliveryline = null;

  public nl.zentator.bm.Deliveryline getDeliveryline()
  {
    return iDeliveryline;
  }

  public void setDeliveryline(nl.zentator.bm.Deliveryline value)
  {
    nl.zentator.bm.Deliveryline lValue = getDeliveryline();
    if (!beforeSet(Batchbuyorderline.class, "deliveryline", lValue, value)) return;
    iDeliveryline = value;
    if (lValue != null) lValue.removeBatchbuyorderlinesWhereIAmDeliveryline((nl.zentator.bm.Batchbuyorderline)this);
    if (value != null) value.addBatchbuyorderlinesWhereIAmDeliveryline((nl.zentator.bm.Batchbuyorderline)this);
    afterSet("deliveryline", lValue, value);
  }

  /**
   * Snapshot of amount taken when the entity is loaded. Being transient, it is neither persisted
   * nor serialized, so it starts out null on a fresh or deserialized object until
   * rememberAtLoadTimeValues runs.
   */
  @Transient
  protected transient BigInteger iAmount_atLoadTime = null;

  @Override
  public void rememberAtLoadTimeValues()
  {
    // The superclass snapshot is taken before this class adds its own amount value.
    super.rememberAtLoadTimeValues();
    iAmount_atLoadTime = getAmount();
  }

  /**
   * JPA optimistic-lock counter. The provider raises it on each update and rejects a write whose
   * version no longer matches the row. It starts at 0 and has no setter here.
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
   * Initialised to the construction time, so a new entity already carries a modification timestamp
   * before setDwhmodified is ever called.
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
    if (beforeSet(Batchbuyorderline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchbuyorderline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Looks up the text for id in the translations tied to the concrete entity class, not to this
   * generated layer.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Batchbuyorderline.class, id);
  }
}
