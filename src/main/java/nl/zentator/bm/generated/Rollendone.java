/*
 * Maps table rollendone onto nl.zentator.bm.Rollendone: a table-generated key, an optimistic lock
 * counter and two audit columns. Each setter captures the old value and calls beforeSet. The field
 * is assigned inside the afterSet call only when beforeSet returns true, so afterSet sees the
 * updated field.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Rollendone (table rollendone): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Rollendone extends AbstractBean<nl.zentator.bm.Rollendone> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Rollendone>
{
  /**
   * The sequence-table row rollendonenr provides keys, starting at 1 and raised by one per insert
   * because allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="rollendone.rollendonenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="rollendone.rollendonenr", table="sequence", pkColumnName="seq_name", pkColumnValue="rollendonenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="rollendonenr", nullable=false)
  protected volatile BigInteger iRollendonenr = null;

  public BigInteger getRollendonenr()
  {
    return iRollendonenr;
  }

  public void setRollendonenr(BigInteger value)
  {
    BigInteger lValue = iRollendonenr;
    if (beforeSet(Rollendone.class, "rollendonenr", lValue, value)) afterSet("rollendonenr", lValue, iRollendonenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRollendonenr;
  }

  /**
   * Casting throws ClassCastException for other key types, and null is passed on to
   * setRollendonenr.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRollendonenr((BigInteger)value);
  }

  /**
   * Optimistic lock counter, starting at 0. There is no setter, so only JPA changes it on update.
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Initialized to the construction time in the default time zone and stored as a timestamp.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * Hands out a clone, whereas setDwhmodified keeps the given Calendar object itself.
   */
  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Rollendone.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Rollendone.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
