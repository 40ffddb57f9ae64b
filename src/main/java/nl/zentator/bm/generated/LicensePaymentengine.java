/*
 * Maps table license_paymentengine onto the entity layer of nl.zentator.bm.LicensePaymentengine,
 * holding a sequence-generated key plus the lazylock, dwhmodified and dwhby columns. Every setter
 * reports the change to beforeSet first, writes the field only when that call returns true, and
 * then passes old and new values to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity LicensePaymentengine (table license_paymentengine): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicensePaymentengine extends AbstractBean<nl.zentator.bm.LicensePaymentengine> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicensePaymentengine>
{
  /**
   * Keys are drawn one at a time from the sequence table row named license_paymentenginenr.
   */
  @Id
  @GeneratedValue(generator="license_paymentengine.license_paymentenginenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_paymentengine.license_paymentenginenr", table="sequence", pkColumnName="seq_name", pkColumnValue="license_paymentenginenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license_paymentenginenr", nullable=false)
  protected volatile BigInteger iLicensePaymentenginenr = null;

  public BigInteger getLicensePaymentenginenr()
  {
    return iLicensePaymentenginenr;
  }

  public void setLicensePaymentenginenr(BigInteger value)
  {
    BigInteger lValue = iLicensePaymentenginenr;
    if (beforeSet(LicensePaymentengine.class, "licensePaymentenginenr", lValue, value)) afterSet("licensePaymentenginenr", lValue, iLicensePaymentenginenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicensePaymentenginenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setLicensePaymentenginenr((BigInteger)value);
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
    // The given Calendar is stored as passed, while the getter hands out clones of it.
    if (beforeSet(LicensePaymentengine.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(LicensePaymentengine.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
