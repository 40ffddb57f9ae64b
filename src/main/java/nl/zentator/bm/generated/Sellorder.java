/*
 * Maps the sellorder table for the concrete nl.zentator.bm.Sellorder entity. It holds a
 * table-generated key, text, number, flag and date columns, five lazy many-to-one links and five
 * one-to-many lists of rows pointing back at this order. Column setters read the old value, let
 * beforeSet veto, then assign and report old and new to afterSet; text setters first turn an empty
 * string into null. Link accessors run through _persistence_ methods that keep each field in step
 * with its value holder, and setRelation also moves this order between Relations' lists.
 * rememberAtLoadTimeValues records the state column as loaded.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Sellorder (table sellorder): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Sellorder extends AbstractBean<nl.zentator.bm.Sellorder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Sellorder>
{
  /**
   * New orders take their key from the sequence table row named sellordernr, advancing seq_count
   * by one per row. The field is null until persist.
   */
  @Id
  @GeneratedValue(generator="sellorder.sellordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellorder.sellordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellordernr", nullable=false)
  protected volatile BigInteger iSellordernr = null;

  public BigInteger getSellordernr()
  {
    return iSellordernr;
  }

  public void setSellordernr(BigInteger value)
  {
    BigInteger lValue = iSellordernr;
    // A false from beforeSet leaves the key unchanged. Otherwise the field is written during
    // evaluation of afterSet's arguments, so afterSet observes it already set.
    if (beforeSet(Sellorder.class, "sellordernr", lValue, value)) afterSet("sellordernr", lValue, iSellordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The generic key setter delegates here so the veto path still runs; a non-BigInteger argument
    // throws ClassCastException.
    setSellordernr((BigInteger)value);
  }

  @Column(name="address_billing")
  protected volatile String iAddressBilling = null;

  public String getAddressBilling()
  {
    return iAddressBilling;
  }

  public void setAddressBilling(String value)
  {
    // An empty string becomes null before the old and new values are compared. For example,
    // setAddressBilling("") on a null field reaches beforeSet as null to null, and the column
    // holds NULL rather than an empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressBilling;
    if (beforeSet(Sellorder.class, "addressBilling", lValue, value)) afterSet("addressBilling", lValue, iAddressBilling = value);
  }

  @Column(name="address_delivery")
  protected volatile String iAddressDelivery = null;

  public String getAddressDelivery()
  {
    return iAddressDelivery;
  }

  public void setAddressDelivery(String value)
  {
    // The same empty-to-null rule applies, so "" and null are stored identically for the delivery
    // address text.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressDelivery;
    if (beforeSet(Sellorder.class, "addressDelivery", lValue, value)) afterSet("addressDelivery", lValue, iAddressDelivery = value);
  }

  @Column(name="address_zentator")
  protected volatile String iAddressZentator = null;

  public String getAddressZentator()
  {
    return iAddressZentator;
  }

  public void setAddressZentator(String value)
  {
    // An empty input is normalised to null first; a non-empty string, even one that is only
    // spaces, is kept as given.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressZentator;
    if (beforeSet(Sellorder.class, "addressZentator", lValue, value)) afterSet("addressZentator", lValue, iAddressZentator = value);
  }

  /**
   * Stored exactly as passed: no scale, rounding or range is applied in this class.
   */
  @Column(name="bez")
  protected volatile BigDecimal iBez = null;

  public BigDecimal getBez()
  {
    return iBez;
  }

  public void setBez(BigDecimal value)
  {
    BigDecimal lValue = iBez;
    if (beforeSet(Sellorder.class, "bez", lValue, value)) afterSet("bez", lValue, iBez = value);
  }

  @Column(name="billinfo_zentator")
  protected volatile String iBillinfoZentator = null;

  public String getBillinfoZentator()
  {
    return iBillinfoZentator;
  }

  public void setBillinfoZentator(String value)
  {
    // After normalisation, clearing this text with "" or with null has the same effect.
    if (value != null && value.length() == 0) value = null;
    String lValue = iBillinfoZentator;
    if (beforeSet(Sellorder.class, "billinfoZentator", lValue, value)) afterSet("billinfoZentator", lValue, iBillinfoZentator = value);
  }

  /**
   * Lazy link on billing_addressnr. It shares the Address type with the delivery address but has
   * its own column and holder.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Address.class)
  @JoinColumn(name="billing_addressnr")
  protected volatile nl.zentator.bm.Address iBillingAddress = null;

  public nl.zentator.bm.Address getBillingAddress()
  {
    return _persistence_get_iBillingAddress();
  }

  public void setBillingAddress(nl.zentator.bm.Address value)
  {
    // The old value is read through the getter so a not-yet-loaded address is fetched before
    // beforeSet compares it.
    nl.zentator.bm.Address lValue = getBillingAddress();
    if (!beforeSet(Sellorder.class, "billingAddress", lValue, value)) return;
    _persistence_set_iBillingAddress(value);
    afterSet("billingAddress", lValue, value);
  }

  /**
   * A nullable Boolean with three states: null, TRUE and FALSE. Unboxing getChecked() into a
   * boolean throws NullPointerException when the value is null.
   */
  @Column(name="checked")
  protected volatile Boolean iChecked = null;

  public Boolean getChecked()
  {
    return iChecked;
  }

  public void setChecked(Boolean value)
  {
    Boolean lValue = iChecked;
    if (beforeSet(Sellorder.class, "checked", lValue, value)) afterSet("checked", lValue, iChecked = value);
  }

  /**
   * Lazy link on column currencytablenr. It is set without touching any collection on the Currency
   * side.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Currency.class)
  @JoinColumn(name="currencytablenr")
  protected volatile nl.zentator.bm.Currency iCurrency = null;

  public nl.zentator.bm.Currency getCurrency()
  {
    return _persistence_get_iCurrency();
  }

  public void setCurrency(nl.zentator.bm.Currency value)
  {
    nl.zentator.bm.Currency lValue = getCurrency();
    if (!beforeSet(Sellorder.class, "currency", lValue, value)) return;
    _persistence_set_iCurrency(value);
    afterSet("currency", lValue, value);
  }

  /**
   * Second lazy Address link, on delivery_addressnr. It is independent of the billing address, so
   * both may point at the same Address.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Address.class)
  @JoinColumn(name="delivery_addressnr")
  protected volatile nl.zentator.bm.Address iDeliveryAddress = null;

  public nl.zentator.bm.Address getDeliveryAddress()
  {
    return _persistence_get_iDeliveryAddress();
  }

  public void setDeliveryAddress(nl.zentator.bm.Address value)
  {
    nl.zentator.bm.Address lValue = getDeliveryAddress();
    if (!beforeSet(Sellorder.class, "deliveryAddress", lValue, value)) return;
    _persistence_set_iDeliveryAddress(value);
    afterSet("deliveryAddress", lValue, value);
  }

  /**
   * Unlike dwhmodified, this date starts null, so a new order has no delivery date until one is
   * set.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="delivery_date")
  protected volatile java.util.Calendar iDeliveryDate = null;

  public java.util.Calendar getDeliveryDate()
  {
    // Cloned on the way out, so the caller cannot change the stored date through the result.
    return (iDeliveryDate==null)?null:(java.util.Calendar)iDeliveryDate.clone();
  }

  public void setDeliveryDate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDeliveryDate;
    // Stores the caller's Calendar object itself. Only the getter clones, so later changes to that
    // object also change the held date.
    if (beforeSet(Sellorder.class, "deliveryDate", lValue, value)) afterSet("deliveryDate", lValue, iDeliveryDate = value);
  }

  @Column(name="deliveryinfo")
  protected volatile String iDeliveryinfo = null;

  public String getDeliveryinfo()
  {
    return iDeliveryinfo;
  }

  public void setDeliveryinfo(String value)
  {
    // Empty text is stored as null, after which the change goes through the usual veto.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDeliveryinfo;
    if (beforeSet(Sellorder.class, "deliveryinfo", lValue, value)) afterSet("deliveryinfo", lValue, iDeliveryinfo = value);
  }

  /**
   * Fluent form of setDeliveryinfo. A veto from beforeSet still returns this, so chaining
   * continues with the value unchanged.
   */
  public nl.zentator.bm.Sellorder withDeliveryinfo(String value)
  {
    setDeliveryinfo(value);
    // The cast holds only when this object is the concrete nl.zentator.bm.Sellorder subclass; any
    // other subclass would throw ClassCastException.
    return (nl.zentator.bm.Sellorder)this;
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // The description follows the empty-to-null rule before being offered to beforeSet.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Sellorder.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * A decimal column taken as passed, with no scale or sign check here.
   */
  @Column(name="diskonto")
  protected volatile BigDecimal iDiskonto = null;

  public BigDecimal getDiskonto()
  {
    return iDiskonto;
  }

  public void setDiskonto(BigDecimal value)
  {
    BigDecimal lValue = iDiskonto;
    if (beforeSet(Sellorder.class, "diskonto", lValue, value)) afterSet("diskonto", lValue, iDiskonto = value);
  }

  @Column(name="edifact_desadv_info")
  protected volatile String iEdifactDesadvInfo = null;

  public String getEdifactDesadvInfo()
  {
    return iEdifactDesadvInfo;
  }

  public void setEdifactDesadvInfo(String value)
  {
    // An empty string becomes null, so this column never receives an empty value through this
    // setter.
    if (value != null && value.length() == 0) value = null;
    String lValue = iEdifactDesadvInfo;
    if (beforeSet(Sellorder.class, "edifactDesadvInfo", lValue, value)) afterSet("edifactDesadvInfo", lValue, iEdifactDesadvInfo = value);
  }

  @Column(name="edifact_invoic_info")
  protected volatile String iEdifactInvoicInfo = null;

  public String getEdifactInvoicInfo()
  {
    return iEdifactInvoicInfo;
  }

  public void setEdifactInvoicInfo(String value)
  {
    // Same normalisation; passing "" when the field is already null reaches beforeSet as an
    // unchanged null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iEdifactInvoicInfo;
    if (beforeSet(Sellorder.class, "edifactInvoicInfo", lValue, value)) afterSet("edifactInvoicInfo", lValue, iEdifactInvoicInfo = value);
  }

  /**
   * Nullable flag: code reading it must treat null separately from FALSE.
   */
  @Column(name="edifact_skip")
  protected volatile Boolean iEdifactSkip = null;

  public Boolean getEdifactSkip()
  {
    return iEdifactSkip;
  }

  public void setEdifactSkip(Boolean value)
  {
    Boolean lValue = iEdifactSkip;
    if (beforeSet(Sellorder.class, "edifactSkip", lValue, value)) afterSet("edifactSkip", lValue, iEdifactSkip = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="facture_date")
  protected volatile java.util.Calendar iFactureDate = null;

  /**
   * Returns a copy of the invoice date, or null when none is set.
   */
  public java.util.Calendar getFactureDate()
  {
    return (iFactureDate==null)?null:(java.util.Calendar)iFactureDate.clone();
  }

  public void setFactureDate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iFactureDate;
    if (beforeSet(Sellorder.class, "factureDate", lValue, value)) afterSet("factureDate", lValue, iFactureDate = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="financialdate")
  protected volatile java.util.Calendar iFinancialdate = null;

  public java.util.Calendar getFinancialdate()
  {
    return (iFinancialdate==null)?null:(java.util.Calendar)iFinancialdate.clone();
  }

  /**
   * Stores the given Calendar as is; reads through getFinancialdate return clones.
   */
  public void setFinancialdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iFinancialdate;
    if (beforeSet(Sellorder.class, "financialdate", lValue, value)) afterSet("financialdate", lValue, iFinancialdate = value);
  }

  @Column(name="kilos")
  protected volatile BigDecimal iKilos = null;

  public BigDecimal getKilos()
  {
    return iKilos;
  }

  public void setKilos(BigDecimal value)
  {
    BigDecimal lValue = iKilos;
    if (beforeSet(Sellorder.class, "kilos", lValue, value)) afterSet("kilos", lValue, iKilos = value);
  }

  /**
   * Another three-state Boolean, where null is distinct from both TRUE and FALSE.
   */
  @Column(name="no_delivery")
  protected volatile Boolean iNoDelivery = null;

  public Boolean getNoDelivery()
  {
    return iNoDelivery;
  }

  public void setNoDelivery(Boolean value)
  {
    Boolean lValue = iNoDelivery;
    if (beforeSet(Sellorder.class, "noDelivery", lValue, value)) afterSet("noDelivery", lValue, iNoDelivery = value);
  }

  @Column(name="oldsellordernr")
  protected volatile String iOldsellordernr = null;

  public String getOldsellordernr()
  {
    return iOldsellordernr;
  }

  public void setOldsellordernr(String value)
  {
    // Kept as text, not a number, and normalised from empty to null like the other strings.
    if (value != null && value.length() == 0) value = null;
    String lValue = iOldsellordernr;
    if (beforeSet(Sellorder.class, "oldsellordernr", lValue, value)) afterSet("oldsellordernr", lValue, iOldsellordernr = value);
  }

  @Column(name="oldsellordernr_unique")
  protected volatile String iOldsellordernrUnique = null;

  public String getOldsellordernrUnique()
  {
    return iOldsellordernrUnique;
  }

  public void setOldsellordernrUnique(String value)
  {
    // Also text with empty-to-null normalisation; nothing in this setter checks the value against
    // other rows.
    if (value != null && value.length() == 0) value = null;
    String lValue = iOldsellordernrUnique;
    if (beforeSet(Sellorder.class, "oldsellordernrUnique", lValue, value)) afterSet("oldsellordernrUnique", lValue, iOldsellordernrUnique = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="picked")
  protected volatile java.util.Calendar iPicked = null;

  public java.util.Calendar getPicked()
  {
    return (iPicked==null)?null:(java.util.Calendar)iPicked.clone();
  }

  /**
   * The pick time is held as a timestamp column, and the setter stores the caller's object.
   */
  public void setPicked(java.util.Calendar value)
  {
    java.util.Calendar lValue = iPicked;
    if (beforeSet(Sellorder.class, "picked", lValue, value)) afterSet("picked", lValue, iPicked = value);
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
    if (beforeSet(Sellorder.class, "reduction", lValue, value)) afterSet("reduction", lValue, iReduction = value);
  }

  /**
   * Lazy link on relationnr. Unlike the other links, its setter also keeps the Relation side's
   * list of orders current.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    // The old Relation is loaded through the getter so the right list can be left after the
    // change.
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(Sellorder.class, "relation", lValue, value)) return;
    // The field and holder are written before either list is touched, so any call made during the
    // list updates already sees the new Relation here.
    _persistence_set_iRelation(value);
    // Leave the previous Relation's list first. When old and new are the same object, the
    // following add puts this order back.
    if (lValue != null) lValue.removeSellordersWhereIAmRelation((nl.zentator.bm.Sellorder)this);
    // Joining the new Relation's list happens only for a non-null value; setting null just
    // detaches this order.
    if (value != null) value.addSellordersWhereIAmRelation((nl.zentator.bm.Sellorder)this);
    afterSet("relation", lValue, value);
  }

  /**
   * Chainable wrapper around setRelation, including its list updates on both Relations.
   */
  public nl.zentator.bm.Sellorder withRelation(nl.zentator.bm.Relation value)
  {
    setRelation(value);
    return (nl.zentator.bm.Sellorder)this;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="selldate")
  protected volatile java.util.Calendar iSelldate = null;

  public java.util.Calendar getSelldate()
  {
    return (iSelldate==null)?null:(java.util.Calendar)iSelldate.clone();
  }

  public void setSelldate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iSelldate;
    if (beforeSet(Sellorder.class, "selldate", lValue, value)) afterSet("selldate", lValue, iSelldate = value);
  }

  /**
   * A whole number of days as BigInteger, stored as passed with no range check.
   */
  @Column(name="skontodagen")
  protected volatile BigInteger iSkontodagen = null;

  public BigInteger getSkontodagen()
  {
    return iSkontodagen;
  }

  public void setSkontodagen(BigInteger value)
  {
    BigInteger lValue = iSkontodagen;
    if (beforeSet(Sellorder.class, "skontodagen", lValue, value)) afterSet("skontodagen", lValue, iSkontodagen = value);
  }

  /**
   * State column. Its value as loaded is also kept in iState_atLoadTime, so later code can tell
   * whether it changed since loading.
   */
  @Column(name="state")
  protected volatile BigInteger iState = null;

  public BigInteger getState()
  {
    return iState;
  }

  public void setState(BigInteger value)
  {
    BigInteger lValue = iState;
    if (beforeSet(Sellorder.class, "state", lValue, value)) afterSet("state", lValue, iState = value);
  }

  @Column(name="tax")
  protected volatile BigDecimal iTax = null;

  public BigDecimal getTax()
  {
    return iTax;
  }

  public void setTax(BigDecimal value)
  {
    BigDecimal lValue = iTax;
    if (beforeSet(Sellorder.class, "tax", lValue, value)) afterSet("tax", lValue, iTax = value);
  }

  /**
   * A decimal column stored unchanged; no conversion is performed by this class.
   */
  @Column(name="to_euro")
  protected volatile BigDecimal iToEuro = null;

  public BigDecimal getToEuro()
  {
    return iToEuro;
  }

  public void setToEuro(BigDecimal value)
  {
    BigDecimal lValue = iToEuro;
    if (beforeSet(Sellorder.class, "toEuro", lValue, value)) afterSet("toEuro", lValue, iToEuro = value);
  }

  /**
   * Nullable flag like checked and noDelivery: null is not the same as FALSE.
   */
  @Column(name="wholesale")
  protected volatile Boolean iWholesale = null;

  public Boolean getWholesale()
  {
    return iWholesale;
  }

  public void setWholesale(Boolean value)
  {
    Boolean lValue = iWholesale;
    if (beforeSet(Sellorder.class, "wholesale", lValue, value)) afterSet("wholesale", lValue, iWholesale = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="zentator_relationnr")
  protected volatile nl.zentator.bm.Relation iZentatorRelation = null;

  public nl.zentator.bm.Relation getZentatorRelation()
  {
    return _persistence_get_iZentatorRelation();
  }

  /**
   * Unlike setRelation, this setter updates no list on the Relation side; it only replaces the
   * field, holder and notification.
   */
  public void setZentatorRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getZentatorRelation();
    if (!beforeSet(Sellorder.class, "zentatorRelation", lValue, value)) return;
    _persistence_set_iZentatorRelation(value);
    afterSet("zentatorRelation", lValue, value);
  }

  /**
   * Fluent version of setZentatorRelation that returns this cast to the concrete entity.
   */
  public nl.zentator.bm.Sellorder withZentatorRelation(nl.zentator.bm.Relation value)
  {
    setZentatorRelation(value);
    return (nl.zentator.bm.Sellorder)this;
  }

  protected WeavedAttributeValueHolderInterface _persistence_iContact_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iEnteredbyEmp_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iSendfromAddress_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iBillingAddress_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBillingAddress_vh()
  {
    // Caches the holder returned by _persistence_vh so repeated calls work on the same object.
    return _persistence_iBillingAddress_vh = _persistence_vh(_persistence_iBillingAddress_vh, iBillingAddress, true);
  }

  public void _persistence_set_iBillingAddress_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBillingAddress_vh = value;
    // An uninstantiated holder leaves the field null, so replacing the holder never triggers a
    // fetch by itself.
    iBillingAddress = value.isInstantiated() ? (nl.zentator.bm.Address)value.getValue() : null;
  }

  public nl.zentator.bm.Address _persistence_get_iBillingAddress()
  {
    // The first call may fetch the address through the holder's getValue. The result is written
    // back so the field mirrors the holder.
    return iBillingAddress = (nl.zentator.bm.Address)(_persistence_iBillingAddress_vh = _persistence_vh(_persistence_iBillingAddress_vh, iBillingAddress, false)).getValue();
  }

  public void _persistence_set_iBillingAddress(nl.zentator.bm.Address value)
  {
    (_persistence_iBillingAddress_vh = _persistence_vh(_persistence_iBillingAddress_vh, iBillingAddress, false)).setValue(iBillingAddress = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iCurrency_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCurrency_vh()
  {
    return _persistence_iCurrency_vh = _persistence_vh(_persistence_iCurrency_vh, iCurrency, true);
  }

  public void _persistence_set_iCurrency_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCurrency_vh = value;
    // Only a loaded currency is copied into iCurrency; otherwise the field is cleared until the
    // getter reads through the holder.
    iCurrency = value.isInstantiated() ? (nl.zentator.bm.Currency)value.getValue() : null;
  }

  public nl.zentator.bm.Currency _persistence_get_iCurrency()
  {
    return iCurrency = (nl.zentator.bm.Currency)(_persistence_iCurrency_vh = _persistence_vh(_persistence_iCurrency_vh, iCurrency, false)).getValue();
  }

  public void _persistence_set_iCurrency(nl.zentator.bm.Currency value)
  {
    (_persistence_iCurrency_vh = _persistence_vh(_persistence_iCurrency_vh, iCurrency, false)).setValue(iCurrency = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iDeliveryAddress_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iDeliveryAddress_vh()
  {
    return _persistence_iDeliveryAddress_vh = _persistence_vh(_persistence_iDeliveryAddress_vh, iDeliveryAddress, true);
  }

  public void _persistence_set_iDeliveryAddress_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iDeliveryAddress_vh = value;
    iDeliveryAddress = value.isInstantiated() ? (nl.zentator.bm.Address)value.getValue() : null;
  }

  public nl.zentator.bm.Address _persistence_get_iDeliveryAddress()
  {
    return iDeliveryAddress = (nl.zentator.bm.Address)(_persistence_iDeliveryAddress_vh = _persistence_vh(_persistence_iDeliveryAddress_vh, iDeliveryAddress, false)).getValue();
  }

  public void _persistence_set_iDeliveryAddress(nl.zentator.bm.Address value)
  {
    (_persistence_iDeliveryAddress_vh = _persistence_vh(_persistence_iDeliveryAddress_vh, iDeliveryAddress, false)).setValue(iDeliveryAddress = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    // All reads of the relation pass through here, which is why getRelation can return a loaded
    // object even when iRelation was still null.
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  /**
   * The field assignment is nested in the setValue call, so iRelation and its holder change
   * together.
   */
  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iZentatorRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iZentatorRelation_vh()
  {
    return _persistence_iZentatorRelation_vh = _persistence_vh(_persistence_iZentatorRelation_vh, iZentatorRelation, true);
  }

  public void _persistence_set_iZentatorRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iZentatorRelation_vh = value;
    iZentatorRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iZentatorRelation()
  {
    return iZentatorRelation = (nl.zentator.bm.Relation)(_persistence_iZentatorRelation_vh = _persistence_vh(_persistence_iZentatorRelation_vh, iZentatorRelation, false)).getValue();
  }

  public void _persistence_set_iZentatorRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iZentatorRelation_vh = _persistence_vh(_persistence_iZentatorRelation_vh, iZentatorRelation, false)).setValue(iZentatorRelation = value);
  }

  /**
   * Inverse side of Pdaorder's iSellorder. Under JPA, the child's iSellorder decides what is
   * stored, not this list.
   */
  @OneToMany(mappedBy="iSellorder", targetEntity=nl.zentator.bm.Pdaorder.class)
  protected volatile List<nl.zentator.bm.Pdaorder> iPdaordersWhereIAmSellorder = new java.util.ArrayList<nl.zentator.bm.Pdaorder>();

  public List<nl.zentator.bm.Pdaorder> getPdaordersWhereIAmSellorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.Pdaorder>(iPdaordersWhereIAmSellorder); // a copy: callers unlink elements while iterating
  }

  public void addPdaordersWhereIAmSellorder(nl.zentator.bm.Pdaorder value)
  {
    // The contains guard makes a repeated add a no-op. A call coming back from the child's setter
    // therefore ends here instead of adding a duplicate.
    if (iPdaordersWhereIAmSellorder.contains(value)) return;
    iPdaordersWhereIAmSellorder.add(value);
    // The list entry is added before the child is pointed at this order, so the contains guard
    // already sees it if the child calls back.
    value.setSellorder((nl.zentator.bm.Sellorder)this);
  }

  public void removePdaordersWhereIAmSellorder(nl.zentator.bm.Pdaorder value)
  {
    // remove returns false for a Pdaorder not in the list, and the method then leaves that child
    // alone.
    if (!iPdaordersWhereIAmSellorder.remove(value)) return;
    // Clears the child's link only if it still points at this very object, so a child already
    // moved to another order keeps its new owner.
    if (value.getSellorder() == this) value.setSellorder(null);
  }

  /**
   * Same two-sided pattern for Relstandsale rows, owned by their iSellorder field.
   */
  @OneToMany(mappedBy="iSellorder", targetEntity=nl.zentator.bm.Relstandsale.class)
  protected volatile List<nl.zentator.bm.Relstandsale> iRelstandsalesWhereIAmSellorder = new java.util.ArrayList<nl.zentator.bm.Relstandsale>();

  public List<nl.zentator.bm.Relstandsale> getRelstandsalesWhereIAmSellorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.Relstandsale>(iRelstandsalesWhereIAmSellorder); // a copy: callers unlink elements while iterating
  }

  public void addRelstandsalesWhereIAmSellorder(nl.zentator.bm.Relstandsale value)
  {
    if (iRelstandsalesWhereIAmSellorder.contains(value)) return;
    iRelstandsalesWhereIAmSellorder.add(value);
    value.setSellorder((nl.zentator.bm.Sellorder)this);
  }

  public void removeRelstandsalesWhereIAmSellorder(nl.zentator.bm.Relstandsale value)
  {
    if (!iRelstandsalesWhereIAmSellorder.remove(value)) return;
    if (value.getSellorder() == this) value.setSellorder(null);
  }

  /**
   * Inverse list for Sellorder2Cat rows; add and remove keep each row's sellorder link matching
   * membership here.
   */
  @OneToMany(mappedBy="iSellorder", targetEntity=nl.zentator.bm.Sellorder2Cat.class)
  protected volatile List<nl.zentator.bm.Sellorder2Cat> iSellorder2CatsWhereIAmSellorder = new java.util.ArrayList<nl.zentator.bm.Sellorder2Cat>();

  public List<nl.zentator.bm.Sellorder2Cat> getSellorder2CatsWhereIAmSellorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.Sellorder2Cat>(iSellorder2CatsWhereIAmSellorder); // a copy: callers unlink elements while iterating
  }

  public void addSellorder2CatsWhereIAmSellorder(nl.zentator.bm.Sellorder2Cat value)
  {
    if (iSellorder2CatsWhereIAmSellorder.contains(value)) return;
    iSellorder2CatsWhereIAmSellorder.add(value);
    value.setSellorder((nl.zentator.bm.Sellorder)this);
  }

  public void removeSellorder2CatsWhereIAmSellorder(nl.zentator.bm.Sellorder2Cat value)
  {
    if (!iSellorder2CatsWhereIAmSellorder.remove(value)) return;
    if (value.getSellorder() == this) value.setSellorder(null);
  }

  /**
   * Order lines pointing at this order. The list starts empty for a new order and is kept in step
   * with each line's iSellorder.
   */
  @OneToMany(mappedBy="iSellorder", targetEntity=nl.zentator.bm.Sellorderline.class)
  protected volatile List<nl.zentator.bm.Sellorderline> iSellorderlinesWhereIAmSellorder = new java.util.ArrayList<nl.zentator.bm.Sellorderline>();

  public List<nl.zentator.bm.Sellorderline> getSellorderlinesWhereIAmSellorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.Sellorderline>(iSellorderlinesWhereIAmSellorder); // a copy: callers unlink elements while iterating
  }

  public void addSellorderlinesWhereIAmSellorder(nl.zentator.bm.Sellorderline value)
  {
    // Adding a line already in the list does nothing, which also stops the add and setSellorder
    // pair from looping.
    if (iSellorderlinesWhereIAmSellorder.contains(value)) return;
    iSellorderlinesWhereIAmSellorder.add(value);
    value.setSellorder((nl.zentator.bm.Sellorder)this);
  }

  public void removeSellorderlinesWhereIAmSellorder(nl.zentator.bm.Sellorderline value)
  {
    if (!iSellorderlinesWhereIAmSellorder.remove(value)) return;
    // The identity check means a line reassigned elsewhere in the meantime is only dropped from
    // this list, not detached.
    if (value.getSellorder() == this) value.setSellorder(null);
  }

  /**
   * Inverse list for Weborders rows, following the same add, remove and back-link rules.
   */
  @OneToMany(mappedBy="iSellorder", targetEntity=nl.zentator.bm.Weborders.class)
  protected volatile List<nl.zentator.bm.Weborders> iWebordersWhereIAmSellorder = new java.util.ArrayList<nl.zentator.bm.Weborders>();

  public List<nl.zentator.bm.Weborders> getWebordersWhereIAmSellorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.Weborders>(iWebordersWhereIAmSellorder); // a copy: callers unlink elements while iterating
  }

  public void addWebordersWhereIAmSellorder(nl.zentator.bm.Weborders value)
  {
    if (iWebordersWhereIAmSellorder.contains(value)) return;
    iWebordersWhereIAmSellorder.add(value);
    value.setSellorder((nl.zentator.bm.Sellorder)this);
  }

  public void removeWebordersWhereIAmSellorder(nl.zentator.bm.Weborders value)
  {
    if (!iWebordersWhereIAmSellorder.remove(value)) return;
    if (value.getSellorder() == this) value.setSellorder(null);
  }

  @Transient
  protected transient BigInteger iState_atLoadTime = null;

  @Override
  public void rememberAtLoadTimeValues()
  {
    // The superclass captures its values first; this class then records state as it stands right
    // after loading.
    super.rememberAtLoadTimeValues();
    iState_atLoadTime = getState();
  }

  /**
   * Optimistic-lock version. It starts at 0 and has no setter, so only the provider changes it
   * when an update is written.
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
   * Set to the construction time, so a new order carries a timestamp even if setDwhmodified is
   * never called.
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
    if (beforeSet(Sellorder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Sellorder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Static text lookup, scoped to the concrete nl.zentator.bm.Sellorder class rather than this
   * generated one.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Sellorder.class, id);
  }
}
