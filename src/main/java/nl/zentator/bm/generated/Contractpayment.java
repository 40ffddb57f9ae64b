/*
 * Maps the contractpayment table onto a JPA mapped superclass for nl.zentator.bm.Contractpayment,
 * with the generated key, the lazylock version counter and the dwhmodified/dwhby audit columns.
 * Each setter follows one route: keep the old value, ask beforeSet whether the change may happen,
 * and if so assign the field and report old and new value to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Contractpayment (table contractpayment): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Contractpayment extends AbstractBean<nl.zentator.bm.Contractpayment> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Contractpayment>
{
  /**
   * Ids come from the contractpaymentnr row of table sequence, one seq_count step per new entity
   * because allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="contractpayment.contractpaymentnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="contractpayment.contractpaymentnr", table="sequence", pkColumnName="seq_name", pkColumnValue="contractpaymentnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="contractpaymentnr", nullable=false)
  protected volatile BigInteger iContractpaymentnr = null;

  public BigInteger getContractpaymentnr()
  {
    return iContractpaymentnr;
  }

  public void setContractpaymentnr(BigInteger value)
  {
    BigInteger lValue = iContractpaymentnr;
    if (beforeSet(Contractpayment.class, "contractpaymentnr", lValue, value)) afterSet("contractpaymentnr", lValue, iContractpaymentnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iContractpaymentnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setContractpaymentnr((BigInteger)value);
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
    // The old value is captured before the assignment inside the call, so afterSet receives both
    // the previous and the new moment.
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Contractpayment.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Contractpayment.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
