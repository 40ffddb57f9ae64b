/*
 * Maps table sleeves_type onto a JPA mapped superclass holding only a table-generated BigInteger
 * key, an optimistic-lock version and two audit columns. Setters store the new value only after
 * the inherited beforeSet agrees, then report old and new values to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity SleevesType (table sleeves_type): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class SleevesType extends AbstractBean<nl.zentator.bm.SleevesType> implements Serializable, Cloneable, Comparable<nl.zentator.bm.SleevesType>
{
  /**
   * The key comes from the sequence table row named sleeves_typenr, one value per insert, the
   * first being 1.
   */
  @Id
  @GeneratedValue(generator="sleeves_type.sleeves_typenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sleeves_type.sleeves_typenr", table="sequence", pkColumnName="seq_name", pkColumnValue="sleeves_typenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sleeves_typenr", nullable=false)
  protected volatile BigInteger iSleevesTypenr = null;

  public BigInteger getSleevesTypenr()
  {
    return iSleevesTypenr;
  }

  public void setSleevesTypenr(BigInteger value)
  {
    BigInteger lValue = iSleevesTypenr;
    if (beforeSet(SleevesType.class, "sleevesTypenr", lValue, value)) afterSet("sleevesTypenr", lValue, iSleevesTypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSleevesTypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast fails with ClassCastException for any other key type; the call runs through
    // setSleevesTypenr so beforeSet and afterSet still apply.
    setSleevesTypenr((BigInteger)value);
  }

  /**
   * JPA uses this counter to detect a concurrent update, incrementing it on write; a new bean
   * starts at 0.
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
    // Cloning keeps callers from altering the stored calendar; null stays null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(SleevesType.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(SleevesType.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
