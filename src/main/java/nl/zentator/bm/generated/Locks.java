/*
 * Maps table _locks, whose key is a plain String id rather than a generated number, onto the
 * entity layer of nl.zentator.bm.Locks. Setters guard every change with beforeSet and then notify
 * afterSet with the old and new value.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Locks (table _locks): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Locks extends AbstractBean<nl.zentator.bm.Locks> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Locks>
{
  @Id
  @Column(name="id", nullable=false)
  protected volatile String iId = null;

  public String getId()
  {
    return iId;
  }

  public void setId(String value)
  {
    String lValue = iId;
    if (beforeSet(Locks.class, "id", lValue, value)) afterSet("id", lValue, iId = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iId;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A value that is not a String throws ClassCastException; a String passes through setId and
    // its beforeSet check.
    setId((String)value);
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
    if (beforeSet(Locks.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // When beforeSet refuses, afterSet is not called and iDwhby keeps its previous value.
    if (beforeSet(Locks.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
