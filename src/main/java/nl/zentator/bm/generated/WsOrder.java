/*
 * Persistent base of the WsOrder entity: billing and send address text, client contact data,
 * facture and return dates, prices, status numbers, tracking data, two lazily loaded Sellorder
 * links, and two child lists of coupons and order items. Plain columns use the shared setter
 * pattern: read the old value, let beforeSet veto, and assign inside the afterSet call. The
 * Sellorder links are kept in both a field and an EclipseLink value holder and go only through the
 * _persistence_ accessors. The child lists keep each child's orderId reference in step on add and
 * remove.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity WsOrder (table ws_order): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class WsOrder extends AbstractBean<nl.zentator.bm.WsOrder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.WsOrder>
{
  /**
   * The key column is order_id. Numbers come from the sequence table row of that name, and
   * allocationSize 1 advances that row for each id.
   */
  @Id
  @GeneratedValue(generator="ws_order.order_id", strategy=GenerationType.TABLE)
  @TableGenerator(name="ws_order.order_id", table="sequence", pkColumnName="seq_name", pkColumnValue="order_id", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="order_id", nullable=false)
  protected volatile BigInteger iOrderId = null;

  public BigInteger getOrderId()
  {
    return iOrderId;
  }

  /**
   * Goes through beforeSet like every column, so a veto leaves the key unchanged.
   */
  public void setOrderId(BigInteger value)
  {
    BigInteger lValue = iOrderId;
    if (beforeSet(WsOrder.class, "orderId", lValue, value)) afterSet("orderId", lValue, iOrderId = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iOrderId;
  }

  /**
   * Any value that is not a BigInteger throws ClassCastException here; null passes the cast and is
   * handed to setOrderId.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setOrderId((BigInteger)value);
  }

  @Column(name="bill_address")
  protected volatile String iBillAddress = null;

  public String getBillAddress()
  {
    return iBillAddress;
  }

  public void setBillAddress(String value)
  {
    // Blank input is normalised: "" becomes null before the comparison, so setting "" on a null
    // field gives beforeSet two nulls.
    if (value != null && value.length() == 0) value = null;
    String lValue = iBillAddress;
    if (beforeSet(WsOrder.class, "billAddress", lValue, value)) afterSet("billAddress", lValue, iBillAddress = value);
  }

  @Column(name="bill_city")
  protected volatile String iBillCity = null;

  public String getBillCity()
  {
    return iBillCity;
  }

  public void setBillCity(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iBillCity;
    if (beforeSet(WsOrder.class, "billCity", lValue, value)) afterSet("billCity", lValue, iBillCity = value);
  }

  @Column(name="bill_country")
  protected volatile String iBillCountry = null;

  public String getBillCountry()
  {
    return iBillCountry;
  }

  public void setBillCountry(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iBillCountry;
    if (beforeSet(WsOrder.class, "billCountry", lValue, value)) afterSet("billCountry", lValue, iBillCountry = value);
  }

  @Column(name="bill_zipcode")
  protected volatile String iBillZipcode = null;

  public String getBillZipcode()
  {
    return iBillZipcode;
  }

  public void setBillZipcode(String value)
  {
    // Only the empty string is turned into null; a value such as " " is stored exactly as given.
    if (value != null && value.length() == 0) value = null;
    String lValue = iBillZipcode;
    if (beforeSet(WsOrder.class, "billZipcode", lValue, value)) afterSet("billZipcode", lValue, iBillZipcode = value);
  }

  @Column(name="client_email")
  protected volatile String iClientEmail = null;

  public String getClientEmail()
  {
    return iClientEmail;
  }

  public void setClientEmail(String value)
  {
    // The e-mail text is stored as given apart from the empty-string rule; no format check happens
    // in this class.
    if (value != null && value.length() == 0) value = null;
    String lValue = iClientEmail;
    if (beforeSet(WsOrder.class, "clientEmail", lValue, value)) afterSet("clientEmail", lValue, iClientEmail = value);
  }

  @Column(name="client_name")
  protected volatile String iClientName = null;

  public String getClientName()
  {
    return iClientName;
  }

  public void setClientName(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iClientName;
    if (beforeSet(WsOrder.class, "clientName", lValue, value)) afterSet("clientName", lValue, iClientName = value);
  }

  /**
   * Unlike dwhmodified, this date starts as null and stays null until the setter fills it.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="facture_date")
  protected volatile java.util.Calendar iFactureDate = null;

  public java.util.Calendar getFactureDate()
  {
    // Returns a clone, so the caller may change the result freely; null stays null.
    return (iFactureDate==null)?null:(java.util.Calendar)iFactureDate.clone();
  }

  /**
   * Keeps a reference to the caller's Calendar, not a copy, so changes made to it afterwards are
   * visible through the getter.
   */
  public void setFactureDate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iFactureDate;
    if (beforeSet(WsOrder.class, "factureDate", lValue, value)) afterSet("factureDate", lValue, iFactureDate = value);
  }

  @Column(name="lang")
  protected volatile String iLang = null;

  public String getLang()
  {
    return iLang;
  }

  public void setLang(String value)
  {
    // Stored as plain text; nothing here parses it into a Locale.
    if (value != null && value.length() == 0) value = null;
    String lValue = iLang;
    if (beforeSet(WsOrder.class, "lang", lValue, value)) afterSet("lang", lValue, iLang = value);
  }

  /**
   * Holds whole numbers only, being a BigInteger; the setter applies no range or sign check.
   */
  @Column(name="paymentprice")
  protected volatile BigInteger iPaymentprice = null;

  public BigInteger getPaymentprice()
  {
    return iPaymentprice;
  }

  public void setPaymentprice(BigInteger value)
  {
    BigInteger lValue = iPaymentprice;
    if (beforeSet(WsOrder.class, "paymentprice", lValue, value)) afterSet("paymentprice", lValue, iPaymentprice = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="return_facture_date")
  protected volatile java.util.Calendar iReturnFactureDate = null;

  public java.util.Calendar getReturnFactureDate()
  {
    return (iReturnFactureDate==null)?null:(java.util.Calendar)iReturnFactureDate.clone();
  }

  public void setReturnFactureDate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iReturnFactureDate;
    if (beforeSet(WsOrder.class, "returnFactureDate", lValue, value)) afterSet("returnFactureDate", lValue, iReturnFactureDate = value);
  }

  /**
   * A second Sellorder link, through column return_sellordernr. It has its own field and holder,
   * separate from iSellorder, so the two may name different orders or the same one.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="return_sellordernr")
  protected volatile nl.zentator.bm.Sellorder iReturnSellorder = null;

  public nl.zentator.bm.Sellorder getReturnSellorder()
  {
    return _persistence_get_iReturnSellorder();
  }

  /**
   * The old value is read through the getter, so a link not yet loaded is fetched before beforeSet
   * sees it. No inverse collection on Sellorder is touched, unlike Weborders.setSellorder.
   */
  public void setReturnSellorder(nl.zentator.bm.Sellorder value)
  {
    nl.zentator.bm.Sellorder lValue = getReturnSellorder();
    if (!beforeSet(WsOrder.class, "returnSellorder", lValue, value)) return;
    _persistence_set_iReturnSellorder(value);
    afterSet("returnSellorder", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="sellordernr")
  protected volatile nl.zentator.bm.Sellorder iSellorder = null;

  public nl.zentator.bm.Sellorder getSellorder()
  {
    return _persistence_get_iSellorder();
  }

  /**
   * Same steps as setReturnSellorder, but on iSellorder and its holder; a veto returns before
   * either the holder or the field changes.
   */
  public void setSellorder(nl.zentator.bm.Sellorder value)
  {
    nl.zentator.bm.Sellorder lValue = getSellorder();
    if (!beforeSet(WsOrder.class, "sellorder", lValue, value)) return;
    _persistence_set_iSellorder(value);
    afterSet("sellorder", lValue, value);
  }

  @Column(name="sellorder_billnr")
  protected volatile String iSellorderBillnr = null;

  public String getSellorderBillnr()
  {
    return iSellorderBillnr;
  }

  /**
   * Empty strings become null here too; this class does not derive the bill number from the linked
   * Sellorder.
   */
  public void setSellorderBillnr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iSellorderBillnr;
    if (beforeSet(WsOrder.class, "sellorderBillnr", lValue, value)) afterSet("sellorderBillnr", lValue, iSellorderBillnr = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="sellorder_finisheddate")
  protected volatile java.util.Calendar iSellorderFinisheddate = null;

  public java.util.Calendar getSellorderFinisheddate()
  {
    return (iSellorderFinisheddate==null)?null:(java.util.Calendar)iSellorderFinisheddate.clone();
  }

  /**
   * No ordering against sellorderReturndate or factureDate is enforced.
   */
  public void setSellorderFinisheddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iSellorderFinisheddate;
    if (beforeSet(WsOrder.class, "sellorderFinisheddate", lValue, value)) afterSet("sellorderFinisheddate", lValue, iSellorderFinisheddate = value);
  }

  @Column(name="sellorder_return_billnr")
  protected volatile String iSellorderReturnBillnr = null;

  public String getSellorderReturnBillnr()
  {
    return iSellorderReturnBillnr;
  }

  public void setSellorderReturnBillnr(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iSellorderReturnBillnr;
    if (beforeSet(WsOrder.class, "sellorderReturnBillnr", lValue, value)) afterSet("sellorderReturnBillnr", lValue, iSellorderReturnBillnr = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="sellorder_returndate")
  protected volatile java.util.Calendar iSellorderReturndate = null;

  public java.util.Calendar getSellorderReturndate()
  {
    return (iSellorderReturndate==null)?null:(java.util.Calendar)iSellorderReturndate.clone();
  }

  public void setSellorderReturndate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iSellorderReturndate;
    if (beforeSet(WsOrder.class, "sellorderReturndate", lValue, value)) afterSet("sellorderReturndate", lValue, iSellorderReturndate = value);
  }

  /**
   * A separate numeric column from statusId; the two are set independently and neither setter
   * touches the other.
   */
  @Column(name="sellorder_status")
  protected volatile BigInteger iSellorderStatus = null;

  public BigInteger getSellorderStatus()
  {
    return iSellorderStatus;
  }

  public void setSellorderStatus(BigInteger value)
  {
    BigInteger lValue = iSellorderStatus;
    if (beforeSet(WsOrder.class, "sellorderStatus", lValue, value)) afterSet("sellorderStatus", lValue, iSellorderStatus = value);
  }

  @Column(name="send_address")
  protected volatile String iSendAddress = null;

  public String getSendAddress()
  {
    return iSendAddress;
  }

  /**
   * The send_ columns mirror the bill_ columns: each stores text with "" turned into null,
   * independently of its bill_ counterpart.
   */
  public void setSendAddress(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iSendAddress;
    if (beforeSet(WsOrder.class, "sendAddress", lValue, value)) afterSet("sendAddress", lValue, iSendAddress = value);
  }

  @Column(name="send_city")
  protected volatile String iSendCity = null;

  public String getSendCity()
  {
    return iSendCity;
  }

  public void setSendCity(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iSendCity;
    if (beforeSet(WsOrder.class, "sendCity", lValue, value)) afterSet("sendCity", lValue, iSendCity = value);
  }

  @Column(name="send_country")
  protected volatile String iSendCountry = null;

  public String getSendCountry()
  {
    return iSendCountry;
  }

  public void setSendCountry(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iSendCountry;
    if (beforeSet(WsOrder.class, "sendCountry", lValue, value)) afterSet("sendCountry", lValue, iSendCountry = value);
  }

  @Column(name="send_name")
  protected volatile String iSendName = null;

  public String getSendName()
  {
    return iSendName;
  }

  public void setSendName(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iSendName;
    if (beforeSet(WsOrder.class, "sendName", lValue, value)) afterSet("sendName", lValue, iSendName = value);
  }

  @Column(name="send_zipcode")
  protected volatile String iSendZipcode = null;

  public String getSendZipcode()
  {
    return iSendZipcode;
  }

  public void setSendZipcode(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iSendZipcode;
    if (beforeSet(WsOrder.class, "sendZipcode", lValue, value)) afterSet("sendZipcode", lValue, iSendZipcode = value);
  }

  @Column(name="shipmentprice")
  protected volatile BigInteger iShipmentprice = null;

  public BigInteger getShipmentprice()
  {
    return iShipmentprice;
  }

  /**
   * Stored as given; nothing here adds it to paymentprice or to any total.
   */
  public void setShipmentprice(BigInteger value)
  {
    BigInteger lValue = iShipmentprice;
    if (beforeSet(WsOrder.class, "shipmentprice", lValue, value)) afterSet("shipmentprice", lValue, iShipmentprice = value);
  }

  @Column(name="status_id")
  protected volatile BigInteger iStatusId = null;

  public BigInteger getStatusId()
  {
    return iStatusId;
  }

  /**
   * Passed through beforeSet with the old value, as every column setter here does; null is
   * allowed.
   */
  public void setStatusId(BigInteger value)
  {
    BigInteger lValue = iStatusId;
    if (beforeSet(WsOrder.class, "statusId", lValue, value)) afterSet("statusId", lValue, iStatusId = value);
  }

  @Column(name="trackcode")
  protected volatile String iTrackcode = null;

  public String getTrackcode()
  {
    return iTrackcode;
  }

  /**
   * Track code and track URL are independent columns; setting one never changes the other.
   */
  public void setTrackcode(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iTrackcode;
    if (beforeSet(WsOrder.class, "trackcode", lValue, value)) afterSet("trackcode", lValue, iTrackcode = value);
  }

  @Column(name="trackurl")
  protected volatile String iTrackurl = null;

  public String getTrackurl()
  {
    return iTrackurl;
  }

  /**
   * The URL is kept as text; the empty-string rule is the only change made to it.
   */
  public void setTrackurl(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iTrackurl;
    if (beforeSet(WsOrder.class, "trackurl", lValue, value)) afterSet("trackurl", lValue, iTrackurl = value);
  }

  /**
   * Holder for the return Sellorder link. The field iReturnSellorder mirrors its value, and the
   * accessors below update both together.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iReturnSellorder_vh;

  /**
   * Passes true to _persistence_vh, unlike the other accessors of this link; the returned holder
   * is also stored in the field.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_iReturnSellorder_vh()
  {
    return _persistence_iReturnSellorder_vh = _persistence_vh(_persistence_iReturnSellorder_vh, iReturnSellorder, true);
  }

  /**
   * The argument must not be null. If it is not yet instantiated, iReturnSellorder is set to null
   * instead of reading its value.
   */
  public void _persistence_set_iReturnSellorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iReturnSellorder_vh = value;
    iReturnSellorder = value.isInstantiated() ? (nl.zentator.bm.Sellorder)value.getValue() : null;
  }

  /**
   * Refreshes both the holder field and iReturnSellorder from the holder's value on every call.
   */
  public nl.zentator.bm.Sellorder _persistence_get_iReturnSellorder()
  {
    return iReturnSellorder = (nl.zentator.bm.Sellorder)(_persistence_iReturnSellorder_vh = _persistence_vh(_persistence_iReturnSellorder_vh, iReturnSellorder, false)).getValue();
  }

  /**
   * Java evaluates the holder expression first, so _persistence_vh still sees the old
   * iReturnSellorder. The field is then overwritten, and the holder receives the same new value.
   */
  public void _persistence_set_iReturnSellorder(nl.zentator.bm.Sellorder value)
  {
    (_persistence_iReturnSellorder_vh = _persistence_vh(_persistence_iReturnSellorder_vh, iReturnSellorder, false)).setValue(iReturnSellorder = value);
  }

  /**
   * Same holder arrangement as for the return link, here for iSellorder and column sellordernr.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iSellorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iSellorder_vh()
  {
    return _persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, true);
  }

  /**
   * A holder that is not instantiated clears iSellorder; a null argument fails on isInstantiated.
   */
  public void _persistence_set_iSellorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iSellorder_vh = value;
    iSellorder = value.isInstantiated() ? (nl.zentator.bm.Sellorder)value.getValue() : null;
  }

  public nl.zentator.bm.Sellorder _persistence_get_iSellorder()
  {
    return iSellorder = (nl.zentator.bm.Sellorder)(_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).getValue();
  }

  /**
   * The old field value goes to _persistence_vh, and the new value goes to both the field and
   * setValue, in that order.
   */
  public void _persistence_set_iSellorder(nl.zentator.bm.Sellorder value)
  {
    (_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).setValue(iSellorder = value);
  }

  /**
   * mappedBy points at iOrderId on WsOrderCoupon, so that side's reference is what JPA stores and
   * this list follows it.
   */
  @OneToMany(mappedBy="iOrderId", targetEntity=nl.zentator.bm.WsOrderCoupon.class)
  protected volatile List<nl.zentator.bm.WsOrderCoupon> iWsOrderCouponsWhereIAmOrderId = new java.util.ArrayList<nl.zentator.bm.WsOrderCoupon>();

  public List<nl.zentator.bm.WsOrderCoupon> getWsOrderCouponsWhereIAmOrderId()
  {
    return new java.util.ArrayList<nl.zentator.bm.WsOrderCoupon>(iWsOrderCouponsWhereIAmOrderId); // a copy: callers unlink elements while iterating
  }

  /**
   * Duplicates, judged by equals, are skipped. The coupon enters the list before setOrderId is
   * called, so a call back from setOrderId finds it already present and returns.
   */
  public void addWsOrderCouponsWhereIAmOrderId(nl.zentator.bm.WsOrderCoupon value)
  {
    if (iWsOrderCouponsWhereIAmOrderId.contains(value)) return;
    iWsOrderCouponsWhereIAmOrderId.add(value);
    value.setOrderId((nl.zentator.bm.WsOrder)this);
  }

  /**
   * Only acts when the coupon was in the list. The back-reference is cleared only if it still
   * points at this same object, which leaves a coupon already moved to another order alone.
   */
  public void removeWsOrderCouponsWhereIAmOrderId(nl.zentator.bm.WsOrderCoupon value)
  {
    if (!iWsOrderCouponsWhereIAmOrderId.remove(value)) return;
    if (value.getOrderId() == this) value.setOrderId(null);
  }

  /**
   * Also mapped by iOrderId, this time on WsOrderitem; items and coupons are separate lists with
   * separate add and remove methods.
   */
  @OneToMany(mappedBy="iOrderId", targetEntity=nl.zentator.bm.WsOrderitem.class)
  protected volatile List<nl.zentator.bm.WsOrderitem> iWsOrderitemsWhereIAmWsOrder = new java.util.ArrayList<nl.zentator.bm.WsOrderitem>();

  public List<nl.zentator.bm.WsOrderitem> getWsOrderitemsWhereIAmWsOrder()
  {
    return new java.util.ArrayList<nl.zentator.bm.WsOrderitem>(iWsOrderitemsWhereIAmWsOrder); // a copy: callers unlink elements while iterating
  }

  /**
   * Same order of steps as for coupons: duplicate check, list add, then setOrderId on the item.
   */
  public void addWsOrderitemsWhereIAmWsOrder(nl.zentator.bm.WsOrderitem value)
  {
    if (iWsOrderitemsWhereIAmWsOrder.contains(value)) return;
    iWsOrderitemsWhereIAmWsOrder.add(value);
    value.setOrderId((nl.zentator.bm.WsOrder)this);
  }

  /**
   * An item that is not in the list is ignored; an item whose orderId already points elsewhere
   * keeps it.
   */
  public void removeWsOrderitemsWhereIAmWsOrder(nl.zentator.bm.WsOrderitem value)
  {
    if (!iWsOrderitemsWhereIAmWsOrder.remove(value)) return;
    if (value.getOrderId() == this) value.setOrderId(null);
  }

  /**
   * Optimistic-lock version column starting at 0; only a getter exists here.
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
   * Defaults to the creation time of the instance, since GregorianCalendar() uses the current time
   * in the default time zone and locale.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  /**
   * Stores the given Calendar, or null, as is; the getter clones on read.
   */
  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(WsOrder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
  }

  @Column(name="dwhby")
  protected volatile BigInteger iDwhby = null;

  public BigInteger getDwhby()
  {
    return iDwhby;
  }

  /**
   * Overrides the base-class setter; null clears the column.
   */
  @Override
  public void setDwhby(BigInteger value)
  {
    BigInteger lValue = iDwhby;
    if (beforeSet(WsOrder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Resolves the id against the concrete WsOrder class, without a locale argument.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.WsOrder.class, id);
  }

  /**
   * Same lookup, with the locale passed straight through to Internationalization.
   */
  public static String translate(String id, Locale locale)
  {
    return Internationalization.get().translate(nl.zentator.bm.WsOrder.class, id, locale);
  }
}
