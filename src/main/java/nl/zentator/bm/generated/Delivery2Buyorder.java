/*
 * Maps a row linking a delivery to a buy order, with a generated key, two lazily loaded
 * references, a version column and audit columns. Each reference is held twice: in the plain field
 * and in an EclipseLink value holder. The _persistence_ accessors keep the two in step, so getters
 * and setters go through them rather than the field. setBuyorder also keeps the buy order's list
 * of these links current, while setDelivery changes only this side.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Delivery2Buyorder (table delivery2buyorder): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Delivery2Buyorder extends AbstractBean<nl.zentator.bm.Delivery2Buyorder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Delivery2Buyorder>
{
  /**
   * Keys come from the sequence table row delivery2buyordernr, one increment per new row.
   */
  @Id
  @GeneratedValue(generator="delivery2buyorder.delivery2buyordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="delivery2buyorder.delivery2buyordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="delivery2buyordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="delivery2buyordernr", nullable=false)
  protected volatile BigInteger iDelivery2buyordernr = null;

  public BigInteger getDelivery2buyordernr()
  {
    return iDelivery2buyordernr;
  }

  public void setDelivery2buyordernr(BigInteger value)
  {
    BigInteger lValue = iDelivery2buyordernr;
    if (beforeSet(Delivery2Buyorder.class, "delivery2buyordernr", lValue, value)) afterSet("delivery2buyordernr", lValue, iDelivery2buyordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iDelivery2buyordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setDelivery2buyordernr((BigInteger)value);
  }

  /**
   * LAZY: after loading, iBuyorder can be null while the holder still carries the reference, so
   * read it through getBuyorder.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Buyorder.class)
  @JoinColumn(name="buyordernr")
  protected volatile nl.zentator.bm.Buyorder iBuyorder = null;

  public nl.zentator.bm.Buyorder getBuyorder()
  {
    return _persistence_get_iBuyorder();
  }

  public void setBuyorder(nl.zentator.bm.Buyorder value)
  {
    // The old value is read through the getter, not the field, so a buy order not yet loaded is
    // fetched and can be told to drop this link below.
    nl.zentator.bm.Buyorder lValue = getBuyorder();
    if (!beforeSet(Delivery2Buyorder.class, "buyorder", lValue, value)) return;
    // Field and holder get the new value before the old and new buy orders are told, so
    // getBuyorder already returns it during those calls.
    _persistence_set_iBuyorder(value);
    if (lValue != null) lValue.removeDelivery2BuyordersWhereIAmBuyorder((nl.zentator.bm.Delivery2Buyorder)this);
    if (value != null) value.addDelivery2BuyordersWhereIAmBuyorder((nl.zentator.bm.Delivery2Buyorder)this);
    afterSet("buyorder", lValue, value);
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
    if (!beforeSet(Delivery2Buyorder.class, "delivery", lValue, value)) return;
    // Unlike setBuyorder, nothing on the Delivery object is called.
    _persistence_set_iDelivery(value);
    afterSet("delivery", lValue, value);
  }

  /**
   * Value holder for iBuyorder. It starts null and is reassigned from _persistence_vh by every
   * accessor below.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iBuyorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBuyorder_vh()
  {
    return _persistence_iBuyorder_vh = _persistence_vh(_persistence_iBuyorder_vh, iBuyorder, true);
  }

  public void _persistence_set_iBuyorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBuyorder_vh = value;
    // An uninstantiated holder leaves the field null instead of forcing a load; the value is
    // fetched later through getValue in _persistence_get_iBuyorder.
    iBuyorder = value.isInstantiated() ? (nl.zentator.bm.Buyorder)value.getValue() : null;
  }

  public nl.zentator.bm.Buyorder _persistence_get_iBuyorder()
  {
    // Refreshes the holder, reads its value and caches it in iBuyorder, so from then on field and
    // holder agree.
    return iBuyorder = (nl.zentator.bm.Buyorder)(_persistence_iBuyorder_vh = _persistence_vh(_persistence_iBuyorder_vh, iBuyorder, false)).getValue();
  }

  /**
   * The field is assigned inside the setValue argument, so field and holder take the same value in
   * one expression.
   */
  public void _persistence_set_iBuyorder(nl.zentator.bm.Buyorder value)
  {
    (_persistence_iBuyorder_vh = _persistence_vh(_persistence_iBuyorder_vh, iBuyorder, false)).setValue(iBuyorder = value);
  }

  /**
   * Same holder pattern as for the buy order: the field is a cache, and the holder is what
   * getDelivery reads.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iDelivery_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iDelivery_vh()
  {
    return _persistence_iDelivery_vh = _persistence_vh(_persistence_iDelivery_vh, iDelivery, true);
  }

  public void _persistence_set_iDelivery_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iDelivery_vh = value;
    // A delivery not yet loaded stays null in the field until _persistence_get_iDelivery reads the
    // holder.
    iDelivery = value.isInstantiated() ? (nl.zentator.bm.Delivery)value.getValue() : null;
  }

  public nl.zentator.bm.Delivery _persistence_get_iDelivery()
  {
    return iDelivery = (nl.zentator.bm.Delivery)(_persistence_iDelivery_vh = _persistence_vh(_persistence_iDelivery_vh, iDelivery, false)).getValue();
  }

  public void _persistence_set_iDelivery(nl.zentator.bm.Delivery value)
  {
    (_persistence_iDelivery_vh = _persistence_vh(_persistence_iDelivery_vh, iDelivery, false)).setValue(iDelivery = value);
  }

  /**
   * Version column for optimistic locking, raised by the provider on each update.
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
    // A clone, so callers cannot alter the stored timestamp through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Delivery2Buyorder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Delivery2Buyorder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
