/*
 * Maps one row of table license_payment_printed as a JPA mapped superclass that holds only a
 * generated key, a version field and the dwhmodified and dwhby columns. Every setter asks
 * beforeSet first and, when it is allowed, stores the value and reports the old and new values to
 * afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity LicensePaymentPrinted (table license_payment_printed): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicensePaymentPrinted extends AbstractBean<nl.zentator.bm.LicensePaymentPrinted> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicensePaymentPrinted>
{
  /**
   * The key is drawn one value at a time from the license_payment_printednr row of table sequence,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="license_payment_printed.license_payment_printednr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_payment_printed.license_payment_printednr", table="sequence", pkColumnName="seq_name", pkColumnValue="license_payment_printednr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license_payment_printednr", nullable=false)
  protected volatile BigInteger iLicensePaymentPrintednr = null;

  public BigInteger getLicensePaymentPrintednr()
  {
    return iLicensePaymentPrintednr;
  }

  public void setLicensePaymentPrintednr(BigInteger value)
  {
    BigInteger lValue = iLicensePaymentPrintednr;
    if (beforeSet(LicensePaymentPrinted.class, "licensePaymentPrintednr", lValue, value)) afterSet("licensePaymentPrintednr", lValue, iLicensePaymentPrintednr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicensePaymentPrintednr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Non-BigInteger keys fail the cast with ClassCastException.
    setLicensePaymentPrintednr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iBuyorderline_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iLicensePayment_vh;

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * A new instance is stamped with the current time in the default time zone when it is
   * constructed, and the column holds a full timestamp.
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
    if (beforeSet(LicensePaymentPrinted.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(LicensePaymentPrinted.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
