/*
 * Maps table rollendoneline onto nl.zentator.bm.Rollendoneline, with a key drawn from the shared
 * sequence table, a version counter and the dwhmodified and dwhby audit columns. Setters pass the
 * class, property name, old value and new value to beforeSet. Only when it returns true is the
 * field assigned, within the afterSet call, so afterSet runs with the field already changed.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Rollendoneline (table rollendoneline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Rollendoneline extends AbstractBean<nl.zentator.bm.Rollendoneline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Rollendoneline>
{
  /**
   * Keys come from the sequence row rollendonelinenr, one seq_count increment per new row, first
   * value 1.
   */
  @Id
  @GeneratedValue(generator="rollendoneline.rollendonelinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="rollendoneline.rollendonelinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="rollendonelinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="rollendonelinenr", nullable=false)
  protected volatile BigInteger iRollendonelinenr = null;

  public BigInteger getRollendonelinenr()
  {
    return iRollendonelinenr;
  }

  /**
   * A false answer from beforeSet leaves the key unchanged and skips afterSet.
   */
  public void setRollendonelinenr(BigInteger value)
  {
    BigInteger lValue = iRollendonelinenr;
    if (beforeSet(Rollendoneline.class, "rollendonelinenr", lValue, value)) afterSet("rollendonelinenr", lValue, iRollendonelinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRollendonelinenr;
  }

  /**
   * The BigInteger cast fails for other types, and null is accepted and passed to the setter.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRollendonelinenr((BigInteger)value);
  }

  /**
   * JPA uses this column to detect concurrent updates. It starts at 0 and no setter exists here.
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
   * A new object carries its creation time, in the default time zone, until set otherwise.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * A copy is returned, or null when unset, so callers cannot change the entity's timestamp.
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
    if (beforeSet(Rollendoneline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Rollendoneline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
