/*
 * Supplies the persistent columns of the edifactorders table to its entity subclass as a JPA
 * mapped superclass: a key drawn from the shared sequence table, a version used for optimistic
 * locking, and the dwhmodified and dwhby audit fields. Changes go through setters that consult the
 * inherited beforeSet first and notify afterSet with the previous and new value only when the
 * change is accepted.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Edifactorders (table edifactorders): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Edifactorders extends AbstractBean<nl.zentator.bm.Edifactorders> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Edifactorders>
{
  /**
   * With allocationSize 1 the provider reads and advances seq_count in the sequence row keyed
   * edifactordersnr for every inserted entity.
   */
  @Id
  @GeneratedValue(generator="edifactorders.edifactordersnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="edifactorders.edifactordersnr", table="sequence", pkColumnName="seq_name", pkColumnValue="edifactordersnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="edifactordersnr", nullable=false)
  protected volatile BigInteger iEdifactordersnr = null;

  public BigInteger getEdifactordersnr()
  {
    return iEdifactordersnr;
  }

  public void setEdifactordersnr(BigInteger value)
  {
    BigInteger lValue = iEdifactordersnr;
    if (beforeSet(Edifactorders.class, "edifactordersnr", lValue, value)) afterSet("edifactordersnr", lValue, iEdifactordersnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iEdifactordersnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setEdifactordersnr((BigInteger)value);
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
    // Null stays null; otherwise a copy is returned, so the stored Calendar can only change via
    // the setter.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Edifactorders.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Edifactorders.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
