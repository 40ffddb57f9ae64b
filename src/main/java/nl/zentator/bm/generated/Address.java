/*
 * Maps table address: a name, street, zip and city, Boolean flags for billing, buy-order, delivery
 * and visiting use with a matching default flag each, a lazy link to a Countrycodetable row and a
 * lazy link to the owning Relation. Every setter follows the same pattern: read the old value, let
 * beforeSet veto, assign, then call afterSet with old and new value; text setters first turn an
 * empty string into null. The two links are read and written through EclipseLink value holders
 * rather than through their fields, and setRelation also moves this address between the old and
 * new relation's address lists. A static finder returns all addresses in an optional order.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Address (table address): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Address extends AbstractBean<nl.zentator.bm.Address> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Address>
{
  /**
   * Keys come from row "addressnr" of the shared "sequence" table, one number per insert because
   * allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="address.addressnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="address.addressnr", table="sequence", pkColumnName="seq_name", pkColumnValue="addressnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="addressnr", nullable=false)
  protected volatile BigInteger iAddressnr = null;

  public BigInteger getAddressnr()
  {
    return iAddressnr;
  }

  public void setAddressnr(BigInteger value)
  {
    BigInteger lValue = iAddressnr;
    if (beforeSet(Address.class, "addressnr", lValue, value)) afterSet("addressnr", lValue, iAddressnr = value);
  }

  /**
   * Lets code that handles any AbstractBean read the key without knowing the type; it is null
   * until the generator fills it when the entity is persisted.
   */
  @Override
  public Object getPrimaryKeyValue_()
  {
    return iAddressnr;
  }

  /**
   * The cast throws ClassCastException for anything but a BigInteger, and going through
   * setAddressnr means beforeSet can still refuse the new key.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setAddressnr((BigInteger)value);
  }

  /**
   * All flags are Boolean wrappers starting as null, a third state besides true and false, so
   * unboxing them without a null check can throw.
   */
  @Column(name="active")
  protected volatile Boolean iActive = null;

  public Boolean getActive()
  {
    return iActive;
  }

  public void setActive(Boolean value)
  {
    Boolean lValue = iActive;
    if (beforeSet(Address.class, "active", lValue, value)) afterSet("active", lValue, iActive = value);
  }

  @Column(name="addressname")
  protected volatile String iAddressname = null;

  public String getAddressname()
  {
    return iAddressname;
  }

  public void setAddressname(String value)
  {
    // An empty string is stored as null, so setAddressname("") leaves iAddressname null and
    // beforeSet sees null as the new value; "" and null end up as the same column value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressname;
    if (beforeSet(Address.class, "addressname", lValue, value)) afterSet("addressname", lValue, iAddressname = value);
  }

  @Column(name="city")
  protected volatile String iCity = null;

  public String getCity()
  {
    return iCity;
  }

  public void setCity(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iCity;
    if (beforeSet(Address.class, "city", lValue, value)) afterSet("city", lValue, iCity = value);
  }

  /**
   * Fetched lazily, so this field can stay null while a country code exists; read it only through
   * getCountrycode.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Countrycodetable.class)
  @JoinColumn(name="countrycodenr")
  protected volatile nl.zentator.bm.Countrycodetable iCountrycode = null;

  public nl.zentator.bm.Countrycodetable getCountrycode()
  {
    // Reads through the value holder, which loads the linked row when needed, and writes the
    // result back into iCountrycode.
    return _persistence_get_iCountrycode();
  }

  public void setCountrycode(nl.zentator.bm.Countrycodetable value)
  {
    // The old value is taken through the getter, so beforeSet and afterSet get the real previous
    // country code instead of an unloaded null.
    nl.zentator.bm.Countrycodetable lValue = getCountrycode();
    if (!beforeSet(Address.class, "countrycode", lValue, value)) return;
    _persistence_set_iCountrycode(value);
    afterSet("countrycode", lValue, value);
  }

  @Column(name="isbilling")
  protected volatile Boolean iIsbilling = null;

  public Boolean getIsbilling()
  {
    return iIsbilling;
  }

  public void setIsbilling(Boolean value)
  {
    Boolean lValue = iIsbilling;
    if (beforeSet(Address.class, "isbilling", lValue, value)) afterSet("isbilling", lValue, iIsbilling = value);
  }

  @Column(name="isbillingdefault")
  protected volatile Boolean iIsbillingdefault = null;

  public Boolean getIsbillingdefault()
  {
    return iIsbillingdefault;
  }

  public void setIsbillingdefault(Boolean value)
  {
    Boolean lValue = iIsbillingdefault;
    if (beforeSet(Address.class, "isbillingdefault", lValue, value)) afterSet("isbillingdefault", lValue, iIsbillingdefault = value);
  }

  @Column(name="isbuyorder")
  protected volatile Boolean iIsbuyorder = null;

  public Boolean getIsbuyorder()
  {
    return iIsbuyorder;
  }

  public void setIsbuyorder(Boolean value)
  {
    Boolean lValue = iIsbuyorder;
    if (beforeSet(Address.class, "isbuyorder", lValue, value)) afterSet("isbuyorder", lValue, iIsbuyorder = value);
  }

  @Column(name="isbuyorderdefault")
  protected volatile Boolean iIsbuyorderdefault = null;

  public Boolean getIsbuyorderdefault()
  {
    return iIsbuyorderdefault;
  }

  public void setIsbuyorderdefault(Boolean value)
  {
    Boolean lValue = iIsbuyorderdefault;
    if (beforeSet(Address.class, "isbuyorderdefault", lValue, value)) afterSet("isbuyorderdefault", lValue, iIsbuyorderdefault = value);
  }

  @Column(name="isdelivery")
  protected volatile Boolean iIsdelivery = null;

  public Boolean getIsdelivery()
  {
    return iIsdelivery;
  }

  public void setIsdelivery(Boolean value)
  {
    Boolean lValue = iIsdelivery;
    if (beforeSet(Address.class, "isdelivery", lValue, value)) afterSet("isdelivery", lValue, iIsdelivery = value);
  }

  @Column(name="isdeliverydefault")
  protected volatile Boolean iIsdeliverydefault = null;

  public Boolean getIsdeliverydefault()
  {
    return iIsdeliverydefault;
  }

  public void setIsdeliverydefault(Boolean value)
  {
    Boolean lValue = iIsdeliverydefault;
    if (beforeSet(Address.class, "isdeliverydefault", lValue, value)) afterSet("isdeliverydefault", lValue, iIsdeliverydefault = value);
  }

  @Column(name="isvisiting")
  protected volatile Boolean iIsvisiting = null;

  public Boolean getIsvisiting()
  {
    return iIsvisiting;
  }

  public void setIsvisiting(Boolean value)
  {
    Boolean lValue = iIsvisiting;
    if (beforeSet(Address.class, "isvisiting", lValue, value)) afterSet("isvisiting", lValue, iIsvisiting = value);
  }

  @Column(name="isvisitingdefault")
  protected volatile Boolean iIsvisitingdefault = null;

  public Boolean getIsvisitingdefault()
  {
    return iIsvisitingdefault;
  }

  public void setIsvisitingdefault(Boolean value)
  {
    Boolean lValue = iIsvisitingdefault;
    if (beforeSet(Address.class, "isvisitingdefault", lValue, value)) afterSet("isvisitingdefault", lValue, iIsvisitingdefault = value);
  }

  /**
   * Owning side of the link, stored in column relationnr; the Relation keeps the inverse list that
   * setRelation updates below.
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
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(Address.class, "relation", lValue, value)) return;
    // The field is set before either list is touched, so by the time the old and new relation
    // update their lists this address already reports the new relation; when beforeSet refuses,
    // neither the field nor any list changes.
    _persistence_set_iRelation(value);
    // Moving from relation A to B removes this address from A's list and adds it to B's; setting
    // null only removes it, and setting the same relation again removes and re-adds it.
    if (lValue != null) lValue.removeAddressesWhereIAmRelation((nl.zentator.bm.Address)this);
    if (value != null) value.addAddressesWhereIAmRelation((nl.zentator.bm.Address)this);
    afterSet("relation", lValue, value);
  }

  @Column(name="street")
  protected volatile String iStreet = null;

  public String getStreet()
  {
    return iStreet;
  }

  public void setStreet(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iStreet;
    if (beforeSet(Address.class, "street", lValue, value)) afterSet("street", lValue, iStreet = value);
  }

  @Column(name="zip")
  protected volatile String iZip = null;

  public String getZip()
  {
    return iZip;
  }

  public void setZip(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iZip;
    if (beforeSet(Address.class, "zip", lValue, value)) afterSet("zip", lValue, iZip = value);
  }

  /**
   * Holder object for the lazy country-code link; together with iCountrycode it is kept in step by
   * the four accessors below.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iCountrycode_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCountrycode_vh()
  {
    // Stores whatever _persistence_vh returns back into the holder field, so later calls reuse the
    // same holder.
    return _persistence_iCountrycode_vh = _persistence_vh(_persistence_iCountrycode_vh, iCountrycode, true);
  }

  public void _persistence_set_iCountrycode_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCountrycode_vh = value;
    // When the holder has not been loaded yet the field is cleared, so the next read goes through
    // the holder instead of keeping an outdated object.
    iCountrycode = value.isInstantiated() ? (nl.zentator.bm.Countrycodetable)value.getValue() : null;
  }

  public nl.zentator.bm.Countrycodetable _persistence_get_iCountrycode()
  {
    // One expression refreshes the holder, reads its value and caches that value in iCountrycode.
    return iCountrycode = (nl.zentator.bm.Countrycodetable)(_persistence_iCountrycode_vh = _persistence_vh(_persistence_iCountrycode_vh, iCountrycode, false)).getValue();
  }

  /**
   * Writes the new value into both the field and the holder so the two never disagree; it calls
   * neither beforeSet nor afterSet, which only the public setter adds.
   */
  public void _persistence_set_iCountrycode(nl.zentator.bm.Countrycodetable value)
  {
    (_persistence_iCountrycode_vh = _persistence_vh(_persistence_iCountrycode_vh, iCountrycode, false)).setValue(iCountrycode = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    // Same rule as for the country code: an unloaded holder leaves iRelation null until
    // _persistence_get_iRelation reads through it.
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  /**
   * Updates field and holder only; the Relation's address lists are kept in step by setRelation,
   * not here.
   */
  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

  /**
   * JPA raises this counter on every update and checks it when writing, starting from 0; no setter
   * exists, so application code never changes it.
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
   * Starts as the time the object was created in memory, until a load or setDwhmodified replaces
   * it.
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
    // The setter keeps the given Calendar itself, so later changes by the caller to that object do
    // show in the entity, unlike changes to what the getter returns.
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Address.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Address.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Returns null, not an empty list, when EntityManagerFinder finds no EntityManager.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Address> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended verbatim after "t.", using the mapped field name: "iCity" gives
    // "select t from Address t order by t.iCity", "iCity desc" sorts downwards and null gives no
    // order clause.
    return lEntityManager.createQuery("select t from Address t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  public static String translate(String id)
  {
    // Looks up the id for the concrete Address class rather than this generated superclass.
    return Internationalization.get().translate(nl.zentator.bm.Address.class, id);
  }
}
