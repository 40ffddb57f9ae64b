/*
 * Maps one row of table ws_orderitem onto an abstract JPA superclass, used through
 * nl.zentator.bm.WsOrderitem as its casts of this require. It holds an order line's amount,
 * article id, price, return amount and exclude flag. Every setter keeps the old value and assigns
 * and calls afterSet only if beforeSet agrees. The lazy link to the owning order runs through a
 * value holder that the _persistence_ methods keep in step with the field. Changing it also moves
 * the item between the orders' item collections.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity WsOrderitem (table ws_orderitem): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class WsOrderitem extends AbstractBean<nl.zentator.bm.WsOrderitem> implements Serializable, Cloneable, Comparable<nl.zentator.bm.WsOrderitem>
{
  /**
   * Ids come one at a time from row "ws_orderitemnr" of table sequence, starting at 1.
   */
  @Id
  @GeneratedValue(generator="ws_orderitem.ws_orderitemnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="ws_orderitem.ws_orderitemnr", table="sequence", pkColumnName="seq_name", pkColumnValue="ws_orderitemnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="ws_orderitemnr", nullable=false)
  protected volatile BigInteger iWsOrderitemnr = null;

  public BigInteger getWsOrderitemnr()
  {
    return iWsOrderitemnr;
  }

  public void setWsOrderitemnr(BigInteger value)
  {
    BigInteger lValue = iWsOrderitemnr;
    // When beforeSet returns false, neither the field nor afterSet is touched.
    if (beforeSet(WsOrderitem.class, "wsOrderitemnr", lValue, value)) afterSet("wsOrderitemnr", lValue, iWsOrderitemnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWsOrderitemnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casting to BigInteger means any other key type throws ClassCastException before beforeSet is
    // asked.
    setWsOrderitemnr((BigInteger)value);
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
    if (beforeSet(WsOrderitem.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  @Column(name="article_id")
  protected volatile BigInteger iArticleId = null;

  public BigInteger getArticleId()
  {
    return iArticleId;
  }

  public void setArticleId(BigInteger value)
  {
    BigInteger lValue = iArticleId;
    if (beforeSet(WsOrderitem.class, "articleId", lValue, value)) afterSet("articleId", lValue, iArticleId = value);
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
    if (beforeSet(WsOrderitem.class, "exclude", lValue, value)) afterSet("exclude", lValue, iExclude = value);
  }

  /**
   * Read this lazy link through getOrderId, since the field can be null while the order is not yet
   * loaded.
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
    // Loading the old order first is needed so that its item collection can be told to drop this
    // item.
    nl.zentator.bm.WsOrder lValue = getOrderId();
    if (!beforeSet(WsOrderitem.class, "orderId", lValue, value)) return;
    _persistence_set_iOrderId(value);
    // The removal comes before the addition, and both come after the field is set. A move from
    // order A to B leaves the item only in B's collection.
    if (lValue != null) lValue.removeWsOrderitemsWhereIAmWsOrder((nl.zentator.bm.WsOrderitem)this);
    if (value != null) value.addWsOrderitemsWhereIAmWsOrder((nl.zentator.bm.WsOrderitem)this);
    afterSet("orderId", lValue, value);
  }

  @Column(name="price")
  protected volatile BigInteger iPrice = null;

  public BigInteger getPrice()
  {
    return iPrice;
  }

  public void setPrice(BigInteger value)
  {
    BigInteger lValue = iPrice;
    if (beforeSet(WsOrderitem.class, "price", lValue, value)) afterSet("price", lValue, iPrice = value);
  }

  @Column(name="return_amount")
  protected volatile BigInteger iReturnAmount = null;

  public BigInteger getReturnAmount()
  {
    return iReturnAmount;
  }

  public void setReturnAmount(BigInteger value)
  {
    BigInteger lValue = iReturnAmount;
    if (beforeSet(WsOrderitem.class, "returnAmount", lValue, value)) afterSet("returnAmount", lValue, iReturnAmount = value);
  }

  /**
   * Value holder for the lazy order. It and iOrderId are updated together by the methods below.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iOrderId_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iOrderId_vh()
  {
    return _persistence_iOrderId_vh = _persistence_vh(_persistence_iOrderId_vh, iOrderId, true);
  }

  public void _persistence_set_iOrderId_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iOrderId_vh = value;
    // An uninstantiated holder leaves the field null until _persistence_get_iOrderId reads it.
    iOrderId = value.isInstantiated() ? (nl.zentator.bm.WsOrder)value.getValue() : null;
  }

  public nl.zentator.bm.WsOrder _persistence_get_iOrderId()
  {
    // Refreshes iOrderId from the holder on every read.
    return iOrderId = (nl.zentator.bm.WsOrder)(_persistence_iOrderId_vh = _persistence_vh(_persistence_iOrderId_vh, iOrderId, false)).getValue();
  }

  /**
   * Setting the field inside setValue's argument keeps the field and the holder equal.
   */
  public void _persistence_set_iOrderId(nl.zentator.bm.WsOrder value)
  {
    (_persistence_iOrderId_vh = _persistence_vh(_persistence_iOrderId_vh, iOrderId, false)).setValue(iOrderId = value);
  }

  /**
   * Optimistic-lock version, starting at 0. Only the getter is offered here.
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
    // The copy protects the stored timestamp from changes by the caller.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // Unlike the getter, the setter keeps the caller's own Calendar object.
    if (beforeSet(WsOrderitem.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(WsOrderitem.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
