/*
 * Maps rows of table license_payment_type onto the entity layer of
 * nl.zentator.bm.LicensePaymentType. Each setter first keeps the old value and asks beforeSet
 * whether the change may happen. Only if it may is the field assigned, inside the afterSet call,
 * so the listener receives both old and new values. The static finders look up the current
 * EntityManager and query every row, sorted or not.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity LicensePaymentType (table license_payment_type): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicensePaymentType extends AbstractBean<nl.zentator.bm.LicensePaymentType> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicensePaymentType>
{
  /**
   * The key is read from the row of table sequence whose seq_name is license_payment_typenr. With
   * allocationSize 1, each new entity takes one seq_count value, starting at 1.
   */
  @Id
  @GeneratedValue(generator="license_payment_type.license_payment_typenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_payment_type.license_payment_typenr", table="sequence", pkColumnName="seq_name", pkColumnValue="license_payment_typenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license_payment_typenr", nullable=false)
  protected volatile BigInteger iLicensePaymentTypenr = null;

  public BigInteger getLicensePaymentTypenr()
  {
    return iLicensePaymentTypenr;
  }

  public void setLicensePaymentTypenr(BigInteger value)
  {
    BigInteger lValue = iLicensePaymentTypenr;
    // The assignment sits inside afterSet's argument list, so the field keeps its old value
    // whenever beforeSet returns false.
    if (beforeSet(LicensePaymentType.class, "licensePaymentTypenr", lValue, value)) afterSet("licensePaymentTypenr", lValue, iLicensePaymentTypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicensePaymentTypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Goes through the typed setter so the beforeSet and afterSet checks still apply; an argument
    // that is not a BigInteger fails with ClassCastException.
    setLicensePaymentTypenr((BigInteger)value);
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
    // Returns a clone, so changing the returned Calendar leaves the stored timestamp untouched;
    // the field starts as the time the object was constructed.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(LicensePaymentType.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(LicensePaymentType.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static List<nl.zentator.bm.LicensePaymentType> findAll()
  {
    return findAllOrderedBy(null);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.LicensePaymentType> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      // With no EntityManager available the caller gets null, not an empty list.
      return null;
    }
    // orderedBy is appended after "t.", e.g. "licensePaymentTypenr desc" yields "select t from
    // LicensePaymentType t order by t.licensePaymentTypenr desc"; null yields the query with no
    // order clause, which is what findAll uses.
    return lEntityManager.createQuery("select t from LicensePaymentType t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
