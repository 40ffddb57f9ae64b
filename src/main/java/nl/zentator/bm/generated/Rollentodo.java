/*
 * Maps table rollentodo onto nl.zentator.bm.Rollentodo: a table-generated key, an optimistic lock
 * counter and two audit columns. Each setter lets beforeSet decide first. When beforeSet returns
 * true, the field is assigned inside the afterSet call. When it returns false, the field keeps its
 * old value and afterSet is not called.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Rollentodo (table rollentodo): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Rollentodo extends AbstractBean<nl.zentator.bm.Rollentodo> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Rollentodo>
{
  /**
   * Keys are taken from the sequence-table row rollentodonr, which rises by one per insert with
   * allocationSize 1, starting at 1.
   */
  @Id
  @GeneratedValue(generator="rollentodo.rollentodonr", strategy=GenerationType.TABLE)
  @TableGenerator(name="rollentodo.rollentodonr", table="sequence", pkColumnName="seq_name", pkColumnValue="rollentodonr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="rollentodonr", nullable=false)
  protected volatile BigInteger iRollentodonr = null;

  public BigInteger getRollentodonr()
  {
    return iRollentodonr;
  }

  public void setRollentodonr(BigInteger value)
  {
    BigInteger lValue = iRollentodonr;
    if (beforeSet(Rollentodo.class, "rollentodonr", lValue, value)) afterSet("rollentodonr", lValue, iRollentodonr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRollentodonr;
  }

  /**
   * Casts to BigInteger, so other types throw ClassCastException, and then goes through the
   * checked setter.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRollentodonr((BigInteger)value);
  }

  /**
   * Version counter for optimistic locking, starting at 0, with no setter in this class.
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
   * Set to the current date and time in the default zone when the object is constructed.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * Returns a clone so the stored Calendar cannot be changed through the getter.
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
    if (beforeSet(Rollentodo.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Rollentodo.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
