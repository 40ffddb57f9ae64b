/*
 * Maps one row of table ws_order_coupon onto an abstract JPA superclass whose type argument and
 * casts of this require every instance to be an nl.zentator.bm.WsOrderCoupon. Each setter keeps
 * the old value, asks beforeSet with the class, property name, old and new value, and assigns and
 * calls afterSet only when it agrees. The link to the order is lazy: reads and writes go through a
 * value holder that four _persistence_ methods keep in step with the plain field. The holder's
 * getters and setters are not wrapped in the beforeSet and afterSet check. lazylock is the
 * optimistic-lock version, and dwhmodified and dwhby are stored like other columns.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity WsOrderCoupon (table ws_order_coupon): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class WsOrderCoupon extends AbstractBean<nl.zentator.bm.WsOrderCoupon> implements Serializable, Cloneable, Comparable<nl.zentator.bm.WsOrderCoupon>
{
  /**
   * Keys come from the row "ws_order_couponnr" of table sequence, counted in seq_count from 1.
   * With allocationSize 1, each new coupon takes one value from that table.
   */
  @Id
  @GeneratedValue(generator="ws_order_coupon.ws_order_couponnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="ws_order_coupon.ws_order_couponnr", table="sequence", pkColumnName="seq_name", pkColumnValue="ws_order_couponnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="ws_order_couponnr", nullable=false)
  protected volatile BigInteger iWsOrderCouponnr = null;

  public BigInteger getWsOrderCouponnr()
  {
    return iWsOrderCouponnr;
  }

  public void setWsOrderCouponnr(BigInteger value)
  {
    BigInteger lValue = iWsOrderCouponnr;
    // The assignment sits inside afterSet's argument, so a veto from beforeSet leaves the field
    // unchanged and skips afterSet. For example, a set from 5 to 7 passes 5 and 7 to both calls.
    if (beforeSet(WsOrderCoupon.class, "wsOrderCouponnr", lValue, value)) afterSet("wsOrderCouponnr", lValue, iWsOrderCouponnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWsOrderCouponnr;
  }

  /**
   * Goes through the typed setter so the beforeSet check also applies here. A non-BigInteger value
   * fails with ClassCastException.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setWsOrderCouponnr((BigInteger)value);
  }

  @Column(name="coupon_code")
  protected volatile String iCouponCode = null;

  public String getCouponCode()
  {
    return iCouponCode;
  }

  public void setCouponCode(String value)
  {
    // An empty code is stored as null, so setCouponCode("") and setCouponCode(null) both reach
    // beforeSet with null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iCouponCode;
    if (beforeSet(WsOrderCoupon.class, "couponCode", lValue, value)) afterSet("couponCode", lValue, iCouponCode = value);
  }

  @Column(name="coupon_percentage")
  protected volatile BigInteger iCouponPercentage = null;

  public BigInteger getCouponPercentage()
  {
    return iCouponPercentage;
  }

  public void setCouponPercentage(BigInteger value)
  {
    BigInteger lValue = iCouponPercentage;
    if (beforeSet(WsOrderCoupon.class, "couponPercentage", lValue, value)) afterSet("couponPercentage", lValue, iCouponPercentage = value);
  }

  @Column(name="coupon_price")
  protected volatile BigInteger iCouponPrice = null;

  public BigInteger getCouponPrice()
  {
    return iCouponPrice;
  }

  public void setCouponPrice(BigInteger value)
  {
    BigInteger lValue = iCouponPrice;
    if (beforeSet(WsOrderCoupon.class, "couponPrice", lValue, value)) afterSet("couponPrice", lValue, iCouponPrice = value);
  }

  @Column(name="exclude")
  protected volatile Boolean iExclude = null;

  public Boolean getExclude()
  {
    return iExclude;
  }

  public void setExclude(Boolean value)
  {
    Boolean lValue = iExclude;
    if (beforeSet(WsOrderCoupon.class, "exclude", lValue, value)) afterSet("exclude", lValue, iExclude = value);
  }

  /**
   * LAZY means the order is read only when first reached through the value holder. Code should use
   * getOrderId rather than this field, which may still be null.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.WsOrder.class)
  @JoinColumn(name="order_id")
  protected volatile nl.zentator.bm.WsOrder iOrderId = null;

  public nl.zentator.bm.WsOrder getOrderId()
  {
    return _persistence_get_iOrderId();
  }

  public void setOrderId(nl.zentator.bm.WsOrder value)
  {
    // The old order is read through the getter so that a not yet loaded link is loaded before it
    // is compared and detached.
    nl.zentator.bm.WsOrder lValue = getOrderId();
    if (!beforeSet(WsOrderCoupon.class, "orderId", lValue, value)) return;
    _persistence_set_iOrderId(value);
    // The old order drops this coupon from its collection and the new one adds it, so both sides
    // agree. When value is the old order itself, both calls run on that same order.
    if (lValue != null) lValue.removeWsOrderCouponsWhereIAmOrderId((nl.zentator.bm.WsOrderCoupon)this);
    if (value != null) value.addWsOrderCouponsWhereIAmOrderId((nl.zentator.bm.WsOrderCoupon)this);
    // afterSet runs only after the field and both collections are updated.
    afterSet("orderId", lValue, value);
  }

  @Column(name="order_price")
  protected volatile BigInteger iOrderPrice = null;

  public BigInteger getOrderPrice()
  {
    return iOrderPrice;
  }

  public void setOrderPrice(BigInteger value)
  {
    BigInteger lValue = iOrderPrice;
    if (beforeSet(WsOrderCoupon.class, "orderPrice", lValue, value)) afterSet("orderPrice", lValue, iOrderPrice = value);
  }

  @Column(name="return_order_price")
  protected volatile BigInteger iReturnOrderPrice = null;

  public BigInteger getReturnOrderPrice()
  {
    return iReturnOrderPrice;
  }

  public void setReturnOrderPrice(BigInteger value)
  {
    BigInteger lValue = iReturnOrderPrice;
    if (beforeSet(WsOrderCoupon.class, "returnOrderPrice", lValue, value)) afterSet("returnOrderPrice", lValue, iReturnOrderPrice = value);
  }

  /**
   * Holder for the lazy order link. The methods below store every change in both this holder and
   * iOrderId.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iOrderId_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iOrderId_vh()
  {
    // Unlike the get and set pair below, this passes true to _persistence_vh. The result replaces
    // the stored holder.
    return _persistence_iOrderId_vh = _persistence_vh(_persistence_iOrderId_vh, iOrderId, true);
  }

  public void _persistence_set_iOrderId_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iOrderId_vh = value;
    // The field takes the holder's value only if the holder is already instantiated, otherwise
    // null. A null holder throws NullPointerException.
    iOrderId = value.isInstantiated() ? (nl.zentator.bm.WsOrder)value.getValue() : null;
  }

  public nl.zentator.bm.WsOrder _persistence_get_iOrderId()
  {
    // Copies what the holder returns back into iOrderId, so a later direct read of the field sees
    // the loaded order.
    return iOrderId = (nl.zentator.bm.WsOrder)(_persistence_iOrderId_vh = _persistence_vh(_persistence_iOrderId_vh, iOrderId, false)).getValue();
  }

  /**
   * Writes the field and the holder's value in one expression, so both hold the same order.
   */
  public void _persistence_set_iOrderId(nl.zentator.bm.WsOrder value)
  {
    (_persistence_iOrderId_vh = _persistence_vh(_persistence_iOrderId_vh, iOrderId, false)).setValue(iOrderId = value);
  }

  /**
   * Version column for optimistic locking, starting at 0. This class has no setter for it.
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
    // Returns a copy, so a caller changing the returned Calendar does not alter the entity. A null
    // field returns null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // The given Calendar is stored by reference, so later changes made by the caller to it reach
    // this entity.
    if (beforeSet(WsOrderCoupon.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(WsOrderCoupon.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
