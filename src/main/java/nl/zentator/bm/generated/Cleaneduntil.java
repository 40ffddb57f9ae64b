/*
 * Maps the _cleaneduntil table onto a JPA mapped superclass for nl.zentator.bm.Cleaneduntil, with
 * the generated key, the lazylock version counter and the dwhmodified/dwhby audit columns. Each
 * setter keeps the old value, calls beforeSet with class, property name, old and new value, and
 * only on a true result writes the field and calls afterSet with both values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Cleaneduntil (table _cleaneduntil): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Cleaneduntil extends AbstractBean<nl.zentator.bm.Cleaneduntil> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Cleaneduntil>
{
  /**
   * The generator is named after the _cleaneduntil table, but the sequence row it reads and
   * increments is keyed cleaneduntilnr; each insert takes one value.
   */
  @Id
  @GeneratedValue(generator="_cleaneduntil.cleaneduntilnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="_cleaneduntil.cleaneduntilnr", table="sequence", pkColumnName="seq_name", pkColumnValue="cleaneduntilnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="cleaneduntilnr", nullable=false)
  protected volatile BigInteger iCleaneduntilnr = null;

  public BigInteger getCleaneduntilnr()
  {
    return iCleaneduntilnr;
  }

  public void setCleaneduntilnr(BigInteger value)
  {
    BigInteger lValue = iCleaneduntilnr;
    if (beforeSet(Cleaneduntil.class, "cleaneduntilnr", lValue, value)) afterSet("cleaneduntilnr", lValue, iCleaneduntilnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCleaneduntilnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setCleaneduntilnr((BigInteger)value);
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
    // The stored timestamp is cloned on the way out, so changes to the result do not reach this
    // bean.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Cleaneduntil.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // If beforeSet returns false, iDwhby keeps its old value and afterSet is skipped.
    if (beforeSet(Cleaneduntil.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
