/*
 * Maps one row of table license_payment: an amount, a description, a payment date, a timeframe and
 * a to_foreign value, linked to a License and a LicensePaymentType. The class also owns the
 * in-memory list of LicensePaymentDetail rows that point at this payment. The detail list and
 * LicensePaymentDetail.setLicensePayment call each other, and the link they keep is updated from
 * either side. Every setter goes through beforeSet and afterSet, storing the value only when
 * beforeSet allows it. findByPK loads a payment by key through the entity manager that
 * EntityManagerFinder supplies.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity LicensePayment (table license_payment): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicensePayment extends AbstractBean<nl.zentator.bm.LicensePayment> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicensePayment>
{
  @Id
  @GeneratedValue(generator="license_payment.license_paymentnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_payment.license_paymentnr", table="sequence", pkColumnName="seq_name", pkColumnValue="license_paymentnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license_paymentnr", nullable=false)
  protected volatile BigInteger iLicensePaymentnr = null;

  public BigInteger getLicensePaymentnr()
  {
    return iLicensePaymentnr;
  }

  public void setLicensePaymentnr(BigInteger value)
  {
    BigInteger lValue = iLicensePaymentnr;
    if (beforeSet(LicensePayment.class, "licensePaymentnr", lValue, value)) afterSet("licensePaymentnr", lValue, iLicensePaymentnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicensePaymentnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The value is cast to BigInteger, so a key of any other type throws ClassCastException. A
    // null passes the cast and goes on to the setter.
    setLicensePaymentnr((BigInteger)value);
  }

  @Column(name="amount")
  protected volatile BigDecimal iAmount = null;

  public BigDecimal getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigDecimal value)
  {
    BigDecimal lValue = iAmount;
    if (beforeSet(LicensePayment.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty description is turned into null before comparison, so "" and null are stored the
    // same way and this setter never writes an empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(LicensePayment.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.License.class)
  @JoinColumn(name="licensenr")
  protected volatile nl.zentator.bm.License iLicense = null;

  public nl.zentator.bm.License getLicense()
  {
    return iLicense;
  }

  public void setLicense(nl.zentator.bm.License value)
  {
    nl.zentator.bm.License lValue = getLicense();
    if (!beforeSet(LicensePayment.class, "license", lValue, value)) return;
    // The license is stored before the old and new License objects are called, so any callback
    // from their remove or add methods reads the new license through getLicense.
    iLicense = value;
    if (lValue != null) lValue.removeLicensePaymentsWhereIAmLicense((nl.zentator.bm.LicensePayment)this);
    if (value != null) value.addLicensePaymentsWhereIAmLicense((nl.zentator.bm.LicensePayment)this);
    afterSet("license", lValue, value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.LicensePaymentType.class)
  @JoinColumn(name="license_payment_typenr")
  protected volatile nl.zentator.bm.LicensePaymentType iLicensePaymentType = null;

  public nl.zentator.bm.LicensePaymentType getLicensePaymentType()
  {
    return iLicensePaymentType;
  }

  public void setLicensePaymentType(nl.zentator.bm.LicensePaymentType value)
  {
    nl.zentator.bm.LicensePaymentType lValue = getLicensePaymentType();
    // No collection on the LicensePaymentType side is updated; only this reference changes.
    if (beforeSet(LicensePayment.class, "licensePaymentType", lValue, value)) afterSet("licensePaymentType", lValue, iLicensePaymentType = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="payment_date")
  protected volatile java.util.Calendar iPaymentDate = null;

  public java.util.Calendar getPaymentDate()
  {
    // Returns a clone of the Calendar or null. The same pattern guards timeframeStart,
    // timeframeEnd and dwhmodified.
    return (iPaymentDate==null)?null:(java.util.Calendar)iPaymentDate.clone();
  }

  public void setPaymentDate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iPaymentDate;
    if (beforeSet(LicensePayment.class, "paymentDate", lValue, value)) afterSet("paymentDate", lValue, iPaymentDate = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="timeframe_end")
  protected volatile java.util.Calendar iTimeframeEnd = null;

  public java.util.Calendar getTimeframeEnd()
  {
    return (iTimeframeEnd==null)?null:(java.util.Calendar)iTimeframeEnd.clone();
  }

  public void setTimeframeEnd(java.util.Calendar value)
  {
    java.util.Calendar lValue = iTimeframeEnd;
    if (beforeSet(LicensePayment.class, "timeframeEnd", lValue, value)) afterSet("timeframeEnd", lValue, iTimeframeEnd = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="timeframe_start")
  protected volatile java.util.Calendar iTimeframeStart = null;

  public java.util.Calendar getTimeframeStart()
  {
    return (iTimeframeStart==null)?null:(java.util.Calendar)iTimeframeStart.clone();
  }

  public void setTimeframeStart(java.util.Calendar value)
  {
    java.util.Calendar lValue = iTimeframeStart;
    if (beforeSet(LicensePayment.class, "timeframeStart", lValue, value)) afterSet("timeframeStart", lValue, iTimeframeStart = value);
  }

  @Column(name="to_foreign")
  protected volatile BigDecimal iToForeign = null;

  public BigDecimal getToForeign()
  {
    return iToForeign;
  }

  public void setToForeign(BigDecimal value)
  {
    BigDecimal lValue = iToForeign;
    if (beforeSet(LicensePayment.class, "toForeign", lValue, value)) afterSet("toForeign", lValue, iToForeign = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iLicense_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iLicensePaymentType_vh;

  /**
   * This is the inverse side of the relation. The foreign key is the license_paymentnr column
   * owned by LicensePaymentDetail.iLicensePayment, so JPA persists changes made through the
   * detail's field, not through this list. The list starts empty.
   */
  @OneToMany(mappedBy="iLicensePayment", targetEntity=nl.zentator.bm.LicensePaymentDetail.class)
  protected volatile List<nl.zentator.bm.LicensePaymentDetail> iLicensePaymentDetailsWhereIAmLicensePayment = new java.util.ArrayList<nl.zentator.bm.LicensePaymentDetail>();

  public List<nl.zentator.bm.LicensePaymentDetail> getLicensePaymentDetailsWhereIAmLicensePayment()
  {
    // Changes to the returned list do not touch the relation; use the add and remove methods
    // instead.
    return new java.util.ArrayList<nl.zentator.bm.LicensePaymentDetail>(iLicensePaymentDetailsWhereIAmLicensePayment); // a copy: callers unlink elements while iterating
  }

  public void addLicensePaymentDetailsWhereIAmLicensePayment(nl.zentator.bm.LicensePaymentDetail value)
  {
    // The contains check stops duplicates and also ends the mutual calls. When setLicensePayment
    // calls back in with a detail already in the list, this method returns at once.
    if (iLicensePaymentDetailsWhereIAmLicensePayment.contains(value)) return;
    iLicensePaymentDetailsWhereIAmLicensePayment.add(value);
    // Sets the back-reference so that a detail added from this side also points at this payment.
    // The detail's setter then finds the detail already listed.
    value.setLicensePayment((nl.zentator.bm.LicensePayment)this);
  }

  public void removeLicensePaymentDetailsWhereIAmLicensePayment(nl.zentator.bm.LicensePaymentDetail value)
  {
    // Does nothing if the detail was not in the list.
    if (!iLicensePaymentDetailsWhereIAmLicensePayment.remove(value)) return;
    // The back-reference is cleared only if it still points here. Example: when a detail moves
    // from payment P to Q, its field already holds Q when P's remove runs, so the detail keeps Q.
    if (value.getLicensePayment() == this) value.setLicensePayment(null);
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
    if (beforeSet(LicensePayment.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(LicensePayment.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static nl.zentator.bm.LicensePayment findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // When EntityManagerFinder finds no entity manager, the lookup returns null instead of
    // throwing.
    if (lEntityManager==null)
    {
      return null;
    }
    // Under JPA, find returns null when no row has this key.
    nl.zentator.bm.LicensePayment lEntity = lEntityManager.find(nl.zentator.bm.LicensePayment.class, value);
    return lEntity;
  }
}
