/*
 * Maps a buy order: three address texts, approval and release by employees with their times, a buy
 * date, contact, currency, a delivered flag, several address and relation links, a stage, a toeuro
 * BigDecimal, and two one-to-many lists of order lines and delivery links. Every to-one link is
 * fetched lazily: its field is paired with a value holder, and the public getter and setter go
 * through _persistence_get_ and _persistence_set_ methods that keep field and holder in step.
 * Setters follow the read-old, beforeSet, assign, afterSet order, and clone fills a new Buyorder
 * through those same setters.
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
 * Generated layer of entity Buyorder (table buyorder): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Buyorder extends AbstractBean<nl.zentator.bm.Buyorder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Buyorder>
{
  /**
   * Key drawn one count per insert from the sequence table row named buyordernr.
   */
  @Id
  @GeneratedValue(generator="buyorder.buyordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="buyorder.buyordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="buyordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="buyordernr", nullable=false)
  protected volatile BigInteger iBuyordernr = null;

  public BigInteger getBuyordernr()
  {
    return iBuyordernr;
  }

  public void setBuyordernr(BigInteger value)
  {
    BigInteger lValue = iBuyordernr;
    if (beforeSet(Buyorder.class, "buyordernr", lValue, value)) afterSet("buyordernr", lValue, iBuyordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBuyordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBuyordernr((BigInteger)value);
  }

  @Column(name="address_delivery")
  protected volatile String iAddressDelivery = null;

  public String getAddressDelivery()
  {
    return iAddressDelivery;
  }

  public void setAddressDelivery(String value)
  {
    // Address text, like every string column of this order, is stored as null rather than an empty
    // string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressDelivery;
    if (beforeSet(Buyorder.class, "addressDelivery", lValue, value)) afterSet("addressDelivery", lValue, iAddressDelivery = value);
  }

  @Column(name="address_order")
  protected volatile String iAddressOrder = null;

  public String getAddressOrder()
  {
    return iAddressOrder;
  }

  public void setAddressOrder(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressOrder;
    if (beforeSet(Buyorder.class, "addressOrder", lValue, value)) afterSet("addressOrder", lValue, iAddressOrder = value);
  }

  @Column(name="address_zentator")
  protected volatile String iAddressZentator = null;

  public String getAddressZentator()
  {
    return iAddressZentator;
  }

  public void setAddressZentator(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressZentator;
    if (beforeSet(Buyorder.class, "addressZentator", lValue, value)) afterSet("addressZentator", lValue, iAddressZentator = value);
  }

  /**
   * Fetched lazily, so this field can be null while the value holder still refers to an employee;
   * read the link through getApprovedByEmployee, not the field.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Employee.class)
  @JoinColumn(name="approved_by_employeenr")
  protected volatile nl.zentator.bm.Employee iApprovedByEmployee = null;

  public nl.zentator.bm.Employee getApprovedByEmployee()
  {
    // Goes through the holder accessor, which writes the holder's value back into the field before
    // returning it.
    return _persistence_get_iApprovedByEmployee();
  }

  public void setApprovedByEmployee(nl.zentator.bm.Employee value)
  {
    // The old value is read through the getter, so setting an unread link first fetches the
    // current employee, and beforeSet compares against that rather than a possibly empty field.
    nl.zentator.bm.Employee lValue = getApprovedByEmployee();
    if (!beforeSet(Buyorder.class, "approvedByEmployee", lValue, value)) return;
    // The getter reads from the holder, not the field, which is why the new value is written
    // through _persistence_set_ instead of a plain field assignment.
    _persistence_set_iApprovedByEmployee(value);
    afterSet("approvedByEmployee", lValue, value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="approved_on")
  protected volatile java.util.Calendar iApprovedOn = null;

  public java.util.Calendar getApprovedOn()
  {
    // A clone is returned so a caller editing the Calendar does not change the stored approval
    // time.
    return (iApprovedOn==null)?null:(java.util.Calendar)iApprovedOn.clone();
  }

  public void setApprovedOn(java.util.Calendar value)
  {
    java.util.Calendar lValue = iApprovedOn;
    if (beforeSet(Buyorder.class, "approvedOn", lValue, value)) afterSet("approvedOn", lValue, iApprovedOn = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="buydate")
  protected volatile java.util.Calendar iBuydate = null;

  public java.util.Calendar getBuydate()
  {
    return (iBuydate==null)?null:(java.util.Calendar)iBuydate.clone();
  }

  public void setBuydate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iBuydate;
    if (beforeSet(Buyorder.class, "buydate", lValue, value)) afterSet("buydate", lValue, iBuydate = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Contact.class)
  @JoinColumn(name="contactnr")
  protected volatile nl.zentator.bm.Contact iContact = null;

  public nl.zentator.bm.Contact getContact()
  {
    // Same holder-backed read as for the approving employee; the first call after loading is where
    // the contact is obtained from its holder.
    return _persistence_get_iContact();
  }

  public void setContact(nl.zentator.bm.Contact value)
  {
    nl.zentator.bm.Contact lValue = getContact();
    if (!beforeSet(Buyorder.class, "contact", lValue, value)) return;
    // Replaces the contact in both field and holder; the veto above returns before either is
    // touched.
    _persistence_set_iContact(value);
    afterSet("contact", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Currency.class)
  @JoinColumn(name="currencytablenr")
  protected volatile nl.zentator.bm.Currency iCurrency = null;

  public nl.zentator.bm.Currency getCurrency()
  {
    // Currency is another lazy link read through its value holder.
    return _persistence_get_iCurrency();
  }

  public void setCurrency(nl.zentator.bm.Currency value)
  {
    nl.zentator.bm.Currency lValue = getCurrency();
    if (!beforeSet(Buyorder.class, "currency", lValue, value)) return;
    _persistence_set_iCurrency(value);
    afterSet("currency", lValue, value);
  }

  @Column(name="delivered")
  protected volatile Boolean iDelivered = null;

  public Boolean getDelivered()
  {
    return iDelivered;
  }

  public void setDelivered(Boolean value)
  {
    Boolean lValue = iDelivered;
    if (beforeSet(Buyorder.class, "delivered", lValue, value)) afterSet("delivered", lValue, iDelivered = value);
  }

  /**
   * Null-tolerant view of the flag: a null delivered value, as on a new order, reads as false,
   * while getDelivered still returns null.
   */
  public boolean isDelivered()
  {
    return iDelivered != null && iDelivered.booleanValue();
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Address.class)
  @JoinColumn(name="delivery_addressnr")
  protected volatile nl.zentator.bm.Address iDeliveryAddress = null;

  public nl.zentator.bm.Address getDeliveryAddress()
  {
    return _persistence_get_iDeliveryAddress();
  }

  public void setDeliveryAddress(nl.zentator.bm.Address value)
  {
    // Reading the old delivery address through the getter lets beforeSet compare real objects even
    // when the link had not been read yet.
    nl.zentator.bm.Address lValue = getDeliveryAddress();
    if (!beforeSet(Buyorder.class, "deliveryAddress", lValue, value)) return;
    _persistence_set_iDeliveryAddress(value);
    afterSet("deliveryAddress", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="delivery_relationnr")
  protected volatile nl.zentator.bm.Relation iDeliveryRelation = null;

  public nl.zentator.bm.Relation getDeliveryRelation()
  {
    return _persistence_get_iDeliveryRelation();
  }

  public void setDeliveryRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getDeliveryRelation();
    if (!beforeSet(Buyorder.class, "deliveryRelation", lValue, value)) return;
    _persistence_set_iDeliveryRelation(value);
    afterSet("deliveryRelation", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Employee.class)
  @JoinColumn(name="enteredby_empnr")
  protected volatile nl.zentator.bm.Employee iEnteredbyEmp = null;

  public nl.zentator.bm.Employee getEnteredbyEmp()
  {
    return _persistence_get_iEnteredbyEmp();
  }

  public void setEnteredbyEmp(nl.zentator.bm.Employee value)
  {
    nl.zentator.bm.Employee lValue = getEnteredbyEmp();
    if (!beforeSet(Buyorder.class, "enteredbyEmp", lValue, value)) return;
    _persistence_set_iEnteredbyEmp(value);
    afterSet("enteredbyEmp", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Address.class)
  @JoinColumn(name="order_addressnr")
  protected volatile nl.zentator.bm.Address iOrderAddress = null;

  public nl.zentator.bm.Address getOrderAddress()
  {
    return _persistence_get_iOrderAddress();
  }

  public void setOrderAddress(nl.zentator.bm.Address value)
  {
    nl.zentator.bm.Address lValue = getOrderAddress();
    if (!beforeSet(Buyorder.class, "orderAddress", lValue, value)) return;
    _persistence_set_iOrderAddress(value);
    afterSet("orderAddress", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Address.class)
  @JoinColumn(name="pickup_addressnr")
  protected volatile nl.zentator.bm.Address iPickupAddress = null;

  public nl.zentator.bm.Address getPickupAddress()
  {
    return _persistence_get_iPickupAddress();
  }

  public void setPickupAddress(nl.zentator.bm.Address value)
  {
    nl.zentator.bm.Address lValue = getPickupAddress();
    if (!beforeSet(Buyorder.class, "pickupAddress", lValue, value)) return;
    _persistence_set_iPickupAddress(value);
    afterSet("pickupAddress", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    // Like the other link setters, a veto from beforeSet returns before the holder or field
    // changes, and afterSet is then not called.
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(Buyorder.class, "relation", lValue, value)) return;
    _persistence_set_iRelation(value);
    afterSet("relation", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Employee.class)
  @JoinColumn(name="released_by_employeenr")
  protected volatile nl.zentator.bm.Employee iReleasedByEmployee = null;

  public nl.zentator.bm.Employee getReleasedByEmployee()
  {
    return _persistence_get_iReleasedByEmployee();
  }

  public void setReleasedByEmployee(nl.zentator.bm.Employee value)
  {
    nl.zentator.bm.Employee lValue = getReleasedByEmployee();
    if (!beforeSet(Buyorder.class, "releasedByEmployee", lValue, value)) return;
    _persistence_set_iReleasedByEmployee(value);
    afterSet("releasedByEmployee", lValue, value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="released_on")
  protected volatile java.util.Calendar iReleasedOn = null;

  public java.util.Calendar getReleasedOn()
  {
    return (iReleasedOn==null)?null:(java.util.Calendar)iReleasedOn.clone();
  }

  public void setReleasedOn(java.util.Calendar value)
  {
    java.util.Calendar lValue = iReleasedOn;
    if (beforeSet(Buyorder.class, "releasedOn", lValue, value)) afterSet("releasedOn", lValue, iReleasedOn = value);
  }

  @Column(name="stage")
  protected volatile String iStage = null;

  public String getStage()
  {
    return iStage;
  }

  public void setStage(String value)
  {
    // Stage text is normalized to null when empty, so comparisons on it need only check for null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iStage;
    if (beforeSet(Buyorder.class, "stage", lValue, value)) afterSet("stage", lValue, iStage = value);
  }

  @Column(name="toeuro")
  protected volatile BigDecimal iToeuro = null;

  public BigDecimal getToeuro()
  {
    return iToeuro;
  }

  public void setToeuro(BigDecimal value)
  {
    BigDecimal lValue = iToeuro;
    if (beforeSet(Buyorder.class, "toeuro", lValue, value)) afterSet("toeuro", lValue, iToeuro = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="zentator_relationnr")
  protected volatile nl.zentator.bm.Relation iZentatorRelation = null;

  public nl.zentator.bm.Relation getZentatorRelation()
  {
    return _persistence_get_iZentatorRelation();
  }

  public void setZentatorRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getZentatorRelation();
    if (!beforeSet(Buyorder.class, "zentatorRelation", lValue, value)) return;
    _persistence_set_iZentatorRelation(value);
    afterSet("zentatorRelation", lValue, value);
  }

  /**
   * Value holder behind iApprovedByEmployee; this holder, not the field, is what the public getter
   * returns a value from.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iApprovedByEmployee_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iApprovedByEmployee_vh()
  {
    // Obtains the holder through _persistence_vh with the flag true and caches it in the field, so
    // later calls start from that same holder.
    return _persistence_iApprovedByEmployee_vh = _persistence_vh(_persistence_iApprovedByEmployee_vh, iApprovedByEmployee, true);
  }

  public void _persistence_set_iApprovedByEmployee_vh(WeavedAttributeValueHolderInterface value)
  {
    // Stores the holder handed in and copies its value into the field only when isInstantiated is
    // true, so an unread holder is not read here and the field stays null until a getter asks.
    _persistence_iApprovedByEmployee_vh = value;
    iApprovedByEmployee = value.isInstantiated() ? (nl.zentator.bm.Employee)value.getValue() : null;
  }

  public nl.zentator.bm.Employee _persistence_get_iApprovedByEmployee()
  {
    // Obtains the holder with the flag false, reads its value, and writes it both back into the
    // holder field and into iApprovedByEmployee, so after each read the plain field matches the
    // holder.
    return iApprovedByEmployee = (nl.zentator.bm.Employee)(_persistence_iApprovedByEmployee_vh = _persistence_vh(_persistence_iApprovedByEmployee_vh, iApprovedByEmployee, false)).getValue();
  }

  /**
   * The new value is assigned to the field first and then passed to setValue on the holder, so
   * both carry it; passing null clears both.
   */
  public void _persistence_set_iApprovedByEmployee(nl.zentator.bm.Employee value)
  {
    (_persistence_iApprovedByEmployee_vh = _persistence_vh(_persistence_iApprovedByEmployee_vh, iApprovedByEmployee, false)).setValue(iApprovedByEmployee = value);
  }

  /**
   * Holder for the contact link, handled by the same four methods as the approving employee's
   * holder.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iContact_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iContact_vh()
  {
    return _persistence_iContact_vh = _persistence_vh(_persistence_iContact_vh, iContact, true);
  }

  public void _persistence_set_iContact_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iContact_vh = value;
    // Example: the provider sets an unread holder, so iContact is null; the first getContact then
    // calls getValue and stores the returned contact in iContact.
    iContact = value.isInstantiated() ? (nl.zentator.bm.Contact)value.getValue() : null;
  }

  public nl.zentator.bm.Contact _persistence_get_iContact()
  {
    return iContact = (nl.zentator.bm.Contact)(_persistence_iContact_vh = _persistence_vh(_persistence_iContact_vh, iContact, false)).getValue();
  }

  public void _persistence_set_iContact(nl.zentator.bm.Contact value)
  {
    (_persistence_iContact_vh = _persistence_vh(_persistence_iContact_vh, iContact, false)).setValue(iContact = value);
  }

  /**
   * Holder for the currency link; setCurrency writes through _persistence_set_iCurrency so this
   * holder stays current.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iCurrency_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCurrency_vh()
  {
    return _persistence_iCurrency_vh = _persistence_vh(_persistence_iCurrency_vh, iCurrency, true);
  }

  public void _persistence_set_iCurrency_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCurrency_vh = value;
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

  /**
   * Holder for the delivery address link; getDeliveryAddress and setDeliveryAddress go only
   * through the accessors below.
   */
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

  /**
   * Holder for the delivery relation link, kept in step with iDeliveryRelation in the same way.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iDeliveryRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iDeliveryRelation_vh()
  {
    return _persistence_iDeliveryRelation_vh = _persistence_vh(_persistence_iDeliveryRelation_vh, iDeliveryRelation, true);
  }

  public void _persistence_set_iDeliveryRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iDeliveryRelation_vh = value;
    iDeliveryRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iDeliveryRelation()
  {
    return iDeliveryRelation = (nl.zentator.bm.Relation)(_persistence_iDeliveryRelation_vh = _persistence_vh(_persistence_iDeliveryRelation_vh, iDeliveryRelation, false)).getValue();
  }

  public void _persistence_set_iDeliveryRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iDeliveryRelation_vh = _persistence_vh(_persistence_iDeliveryRelation_vh, iDeliveryRelation, false)).setValue(iDeliveryRelation = value);
  }

  /**
   * Holder for the entering employee link; as with the others, a missing holder is produced by
   * _persistence_vh from the current field value.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iEnteredbyEmp_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iEnteredbyEmp_vh()
  {
    return _persistence_iEnteredbyEmp_vh = _persistence_vh(_persistence_iEnteredbyEmp_vh, iEnteredbyEmp, true);
  }

  public void _persistence_set_iEnteredbyEmp_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iEnteredbyEmp_vh = value;
    iEnteredbyEmp = value.isInstantiated() ? (nl.zentator.bm.Employee)value.getValue() : null;
  }

  public nl.zentator.bm.Employee _persistence_get_iEnteredbyEmp()
  {
    return iEnteredbyEmp = (nl.zentator.bm.Employee)(_persistence_iEnteredbyEmp_vh = _persistence_vh(_persistence_iEnteredbyEmp_vh, iEnteredbyEmp, false)).getValue();
  }

  public void _persistence_set_iEnteredbyEmp(nl.zentator.bm.Employee value)
  {
    (_persistence_iEnteredbyEmp_vh = _persistence_vh(_persistence_iEnteredbyEmp_vh, iEnteredbyEmp, false)).setValue(iEnteredbyEmp = value);
  }

  /**
   * Holder for the order address link.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iOrderAddress_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iOrderAddress_vh()
  {
    return _persistence_iOrderAddress_vh = _persistence_vh(_persistence_iOrderAddress_vh, iOrderAddress, true);
  }

  public void _persistence_set_iOrderAddress_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iOrderAddress_vh = value;
    iOrderAddress = value.isInstantiated() ? (nl.zentator.bm.Address)value.getValue() : null;
  }

  public nl.zentator.bm.Address _persistence_get_iOrderAddress()
  {
    return iOrderAddress = (nl.zentator.bm.Address)(_persistence_iOrderAddress_vh = _persistence_vh(_persistence_iOrderAddress_vh, iOrderAddress, false)).getValue();
  }

  public void _persistence_set_iOrderAddress(nl.zentator.bm.Address value)
  {
    (_persistence_iOrderAddress_vh = _persistence_vh(_persistence_iOrderAddress_vh, iOrderAddress, false)).setValue(iOrderAddress = value);
  }

  /**
   * Holder for the pickup address link.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iPickupAddress_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iPickupAddress_vh()
  {
    return _persistence_iPickupAddress_vh = _persistence_vh(_persistence_iPickupAddress_vh, iPickupAddress, true);
  }

  public void _persistence_set_iPickupAddress_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iPickupAddress_vh = value;
    iPickupAddress = value.isInstantiated() ? (nl.zentator.bm.Address)value.getValue() : null;
  }

  public nl.zentator.bm.Address _persistence_get_iPickupAddress()
  {
    return iPickupAddress = (nl.zentator.bm.Address)(_persistence_iPickupAddress_vh = _persistence_vh(_persistence_iPickupAddress_vh, iPickupAddress, false)).getValue();
  }

  public void _persistence_set_iPickupAddress(nl.zentator.bm.Address value)
  {
    (_persistence_iPickupAddress_vh = _persistence_vh(_persistence_iPickupAddress_vh, iPickupAddress, false)).setValue(iPickupAddress = value);
  }

  /**
   * Holder for the relation link read by getRelation.
   */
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
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

  /**
   * Holder for the releasing employee, which rememberAtLoadTimeValues reads through
   * getReleasedByEmployee.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iReleasedByEmployee_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iReleasedByEmployee_vh()
  {
    return _persistence_iReleasedByEmployee_vh = _persistence_vh(_persistence_iReleasedByEmployee_vh, iReleasedByEmployee, true);
  }

  public void _persistence_set_iReleasedByEmployee_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iReleasedByEmployee_vh = value;
    iReleasedByEmployee = value.isInstantiated() ? (nl.zentator.bm.Employee)value.getValue() : null;
  }

  public nl.zentator.bm.Employee _persistence_get_iReleasedByEmployee()
  {
    return iReleasedByEmployee = (nl.zentator.bm.Employee)(_persistence_iReleasedByEmployee_vh = _persistence_vh(_persistence_iReleasedByEmployee_vh, iReleasedByEmployee, false)).getValue();
  }

  public void _persistence_set_iReleasedByEmployee(nl.zentator.bm.Employee value)
  {
    (_persistence_iReleasedByEmployee_vh = _persistence_vh(_persistence_iReleasedByEmployee_vh, iReleasedByEmployee, false)).setValue(iReleasedByEmployee = value);
  }

  /**
   * Holder for the last relation link, read by getZentatorRelation.
   */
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
   * Inverse side of the line's iBuyorder field: JPA fills it from lines pointing at this order,
   * while in memory it changes only through the add and remove methods below.
   */
  @OneToMany(mappedBy="iBuyorder", targetEntity=nl.zentator.bm.Buyorderline.class)
  protected volatile List<nl.zentator.bm.Buyorderline> iBuyorderlinesWhereIAmBuyorder = new java.util.ArrayList<nl.zentator.bm.Buyorderline>();

  public List<nl.zentator.bm.Buyorderline> getBuyorderlinesWhereIAmBuyorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.Buyorderline>(iBuyorderlinesWhereIAmBuyorder); // a copy: callers unlink elements while iterating
  }

  public void addBuyorderlinesWhereIAmBuyorder(nl.zentator.bm.Buyorderline value)
  {
    // The contains check makes adding a line that is already listed a no-op, so its setBuyorder is
    // not called a second time.
    if (iBuyorderlinesWhereIAmBuyorder.contains(value)) return;
    iBuyorderlinesWhereIAmBuyorder.add(value);
    // Sets the line's parent after listing it, so the line points at this order as well.
    value.setBuyorder((nl.zentator.bm.Buyorder)this);
  }

  public void removeBuyorderlinesWhereIAmBuyorder(nl.zentator.bm.Buyorderline value)
  {
    if (!iBuyorderlinesWhereIAmBuyorder.remove(value)) return;
    // The line's parent is cleared only while it still points at this order, so a line already
    // moved elsewhere keeps its new parent.
    if (value.getBuyorder() == this) value.setBuyorder(null);
  }

  /**
   * Delivery links pointing at this order; kept by the same add and remove pattern as the order
   * lines.
   */
  @OneToMany(mappedBy="iBuyorder", targetEntity=nl.zentator.bm.Delivery2Buyorder.class)
  protected volatile List<nl.zentator.bm.Delivery2Buyorder> iDelivery2BuyordersWhereIAmBuyorder = new java.util.ArrayList<nl.zentator.bm.Delivery2Buyorder>();

  public List<nl.zentator.bm.Delivery2Buyorder> getDelivery2BuyordersWhereIAmBuyorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.Delivery2Buyorder>(iDelivery2BuyordersWhereIAmBuyorder); // a copy: callers unlink elements while iterating
  }

  public void addDelivery2BuyordersWhereIAmBuyorder(nl.zentator.bm.Delivery2Buyorder value)
  {
    if (iDelivery2BuyordersWhereIAmBuyorder.contains(value)) return;
    iDelivery2BuyordersWhereIAmBuyorder.add(value);
    value.setBuyorder((nl.zentator.bm.Buyorder)this);
  }

  public void removeDelivery2BuyordersWhereIAmBuyorder(nl.zentator.bm.Delivery2Buyorder value)
  {
    if (!iDelivery2BuyordersWhereIAmBuyorder.remove(value)) return;
    if (value.getBuyorder() == this) value.setBuyorder(null);
  }

  @Transient
  protected transient nl.zentator.bm.Employee iApprovedByEmployee_atLoadTime = null;

  /**
   * Defaults to FALSE rather than null, unlike the other snapshots, until rememberAtLoadTimeValues
   * replaces it with getDelivered, which can be null.
   */
  @Transient
  protected transient Boolean iDelivered_atLoadTime = Boolean.FALSE;

  @Transient
  protected transient nl.zentator.bm.Employee iReleasedByEmployee_atLoadTime = null;

  @Override
  public void rememberAtLoadTimeValues()
  {
    // The base class records its snapshot first; the two employee snapshots then go through the
    // getters, which read their value holders at this point.
    super.rememberAtLoadTimeValues();
    iApprovedByEmployee_atLoadTime = getApprovedByEmployee();
    iDelivered_atLoadTime = getDelivered();
    iReleasedByEmployee_atLoadTime = getReleasedByEmployee();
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
    if (beforeSet(Buyorder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Buyorder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Buyorder.class, id);
  }

  @Override
  public Object clone()
  {
    // A fresh Buyorder is filled by shallowCopy. The key, version, dwh columns and both child
    // lists are not copied, so those keep the values a new Buyorder starts with: a null key and
    // version 0.
    nl.zentator.bm.Buyorder lNew = new nl.zentator.bm.Buyorder();
    shallowCopy((nl.zentator.bm.Buyorder)this, lNew);
    return lNew;
  }

  /**
   * Copies 20 properties through the copy's setters, so each goes through beforeSet and afterSet
   * on the copy, and a vetoed property keeps its initial value. Links are shared, not duplicated:
   * both orders then refer to the same contact, currency, employees, addresses and relations.
   */
  public static void shallowCopy(nl.zentator.bm.Buyorder original, nl.zentator.bm.Buyorder copy)
  {
    copy.setAddressDelivery(original.getAddressDelivery());
    copy.setAddressOrder(original.getAddressOrder());
    copy.setAddressZentator(original.getAddressZentator());
    // Link getters read the original's value holders, so the copy receives the linked objects
    // themselves rather than the holders.
    copy.setApprovedByEmployee(original.getApprovedByEmployee());
    // The Calendar getters return clones, so the copy holds its own Calendar instances for
    // approvedOn, buydate and releasedOn.
    copy.setApprovedOn(original.getApprovedOn());
    copy.setBuydate(original.getBuydate());
    copy.setContact(original.getContact());
    copy.setCurrency(original.getCurrency());
    copy.setDelivered(original.getDelivered());
    copy.setDeliveryAddress(original.getDeliveryAddress());
    copy.setDeliveryRelation(original.getDeliveryRelation());
    copy.setEnteredbyEmp(original.getEnteredbyEmp());
    copy.setOrderAddress(original.getOrderAddress());
    copy.setPickupAddress(original.getPickupAddress());
    copy.setRelation(original.getRelation());
    copy.setReleasedByEmployee(original.getReleasedByEmployee());
    copy.setReleasedOn(original.getReleasedOn());
    copy.setStage(original.getStage());
    copy.setToeuro(original.getToeuro());
    copy.setZentatorRelation(original.getZentatorRelation());
  }
}
