/*
 * Maps the contractpaymentline table onto a JPA mapped superclass for
 * nl.zentator.bm.Contractpaymentline, carrying the generated key, the lazylock version counter and
 * the dwhmodified/dwhby audit columns. Setters copy the current value, pass class, property name,
 * old and new value to beforeSet, and only when that returns true assign the field and call
 * afterSet with both values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Contractpaymentline (table contractpaymentline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Contractpaymentline extends AbstractBean<nl.zentator.bm.Contractpaymentline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Contractpaymentline>
{
  /**
   * The key is read from and advanced in the contractpaymentlinenr row of table sequence, one
   * value per insert since allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="contractpaymentline.contractpaymentlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="contractpaymentline.contractpaymentlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="contractpaymentlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="contractpaymentlinenr", nullable=false)
  protected volatile BigInteger iContractpaymentlinenr = null;

  public BigInteger getContractpaymentlinenr()
  {
    return iContractpaymentlinenr;
  }

  public void setContractpaymentlinenr(BigInteger value)
  {
    BigInteger lValue = iContractpaymentlinenr;
    if (beforeSet(Contractpaymentline.class, "contractpaymentlinenr", lValue, value)) afterSet("contractpaymentlinenr", lValue, iContractpaymentlinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iContractpaymentlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Generic key writes reuse setContractpaymentlinenr so the veto applies; a value of another
    // type throws ClassCastException at the cast.
    setContractpaymentlinenr((BigInteger)value);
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
    // Callers get a clone, so changing it leaves the stored timestamp untouched.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // The setter keeps the caller's instance itself, not a copy, unlike the cloning getter.
    if (beforeSet(Contractpaymentline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Contractpaymentline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
