/*
 * Maps a delivery row with a generated key, a delivery timestamp, a version column and audit
 * columns. It also holds the inverse side of the batch buy order lines that point to this
 * delivery. JPA loads that list from the lines' iDelivery field, and in memory add and remove keep
 * it in step by calling the line's setDelivery. Each side's early return ends the round trip.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Delivery (table delivery): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Delivery extends AbstractBean<nl.zentator.bm.Delivery> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Delivery>
{
  @Id
  @GeneratedValue(generator="delivery.deliverynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="delivery.deliverynr", table="sequence", pkColumnName="seq_name", pkColumnValue="deliverynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="deliverynr", nullable=false)
  protected volatile BigInteger iDeliverynr = null;

  public BigInteger getDeliverynr()
  {
    return iDeliverynr;
  }

  public void setDeliverynr(BigInteger value)
  {
    BigInteger lValue = iDeliverynr;
    if (beforeSet(Delivery.class, "deliverynr", lValue, value)) afterSet("deliverynr", lValue, iDeliverynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iDeliverynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setDeliverynr((BigInteger)value);
  }

  /**
   * Null until set; unlike dwhmodified, it has no default.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="delivery_date")
  protected volatile java.util.Calendar iDeliveryDate = null;

  public java.util.Calendar getDeliveryDate()
  {
    // Returns a clone, so callers cannot change the stored date through the result.
    // setDeliveryDate keeps the given instance itself.
    return (iDeliveryDate==null)?null:(java.util.Calendar)iDeliveryDate.clone();
  }

  public void setDeliveryDate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDeliveryDate;
    if (beforeSet(Delivery.class, "deliveryDate", lValue, value)) afterSet("deliveryDate", lValue, iDeliveryDate = value);
  }

  /**
   * Inverse side: the relation is stored only through each line's delivery column, so edit it via
   * add, remove or the line's setter.
   */
  @OneToMany(mappedBy="iDelivery", targetEntity=nl.zentator.bm.Batchbuyorderline.class)
  protected volatile List<nl.zentator.bm.Batchbuyorderline> iBatchbuyorderlinesWhereIAmDelivery = new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>();

  public List<nl.zentator.bm.Batchbuyorderline> getBatchbuyorderlinesWhereIAmDelivery()
  {
    return new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>(iBatchbuyorderlinesWhereIAmDelivery); // a copy: callers unlink elements while iterating
  }

  public void addBatchbuyorderlinesWhereIAmDelivery(nl.zentator.bm.Batchbuyorderline value)
  {
    // If the line is already listed, the call came back from the line's setDelivery, so it stops
    // here.
    if (iBatchbuyorderlinesWhereIAmDelivery.contains(value)) return;
    iBatchbuyorderlinesWhereIAmDelivery.add(value);
    // The line is added before it is pointed here, so the callback into this method hits the
    // contains check above.
    value.setDelivery((nl.zentator.bm.Delivery)this);
  }

  public void removeBatchbuyorderlinesWhereIAmDelivery(nl.zentator.bm.Batchbuyorderline value)
  {
    // A false remove means the line was not listed, which also ends the callback from
    // setDelivery(null).
    if (!iBatchbuyorderlinesWhereIAmDelivery.remove(value)) return;
    // The line's delivery is cleared only if it still points here, so a line moved to another
    // delivery keeps its new one.
    if (value.getDelivery() == this) value.setDelivery(null);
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
    if (beforeSet(Delivery.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Delivery.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
