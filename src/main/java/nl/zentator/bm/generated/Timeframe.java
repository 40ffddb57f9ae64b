/*
 * Maps table timeframe as a JPA mapped superclass for nl.zentator.bm.Timeframe, carrying a
 * generated key, a lazylock version counter, and the dwhmodified and dwhby columns. Each setter
 * reads the old value and assigns only when beforeSet from AbstractBean returns true, then passes
 * both values to afterSet. The generic primary-key accessors delegate to the typed key setter.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Timeframe (table timeframe): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Timeframe extends AbstractBean<nl.zentator.bm.Timeframe> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Timeframe>
{
  /**
   * The key comes from the sequence table row with seq_name timeframenr. allocationSize 1 means
   * each insert takes one value from seq_count, beginning at 1.
   */
  @Id
  @GeneratedValue(generator="timeframe.timeframenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="timeframe.timeframenr", table="sequence", pkColumnName="seq_name", pkColumnValue="timeframenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="timeframenr", nullable=false)
  protected volatile BigInteger iTimeframenr = null;

  public BigInteger getTimeframenr()
  {
    return iTimeframenr;
  }

  public void setTimeframenr(BigInteger value)
  {
    BigInteger lValue = iTimeframenr;
    // The write is nested in the afterSet argument, so a false from beforeSet leaves the field
    // unchanged and afterSet uncalled.
    if (beforeSet(Timeframe.class, "timeframenr", lValue, value)) afterSet("timeframenr", lValue, iTimeframenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTimeframenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast throws ClassCastException for non-BigInteger keys; valid keys go through the
    // setter's beforeSet/afterSet handling.
    setTimeframenr((BigInteger)value);
  }

  /**
   * JPA optimistic-lock version, starting at 0 and exposed only for reading.
   */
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
    // Returns a clone so the stored calendar cannot be modified through the getter; the setter
    // stores the passed instance unchanged.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Timeframe.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Timeframe.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
