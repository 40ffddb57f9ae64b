/*
 * Persistent base of the Webmessage entity, holding its generated number key, a version counter
 * and two audit columns, dwhmodified and dwhby. Each setter reads the old value and asks beforeSet
 * whether the change may go ahead. Only then does it assign the field, inside the afterSet call,
 * so afterSet always sees the old and new value after the field has changed.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Webmessage (table webmessage): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Webmessage extends AbstractBean<nl.zentator.bm.Webmessage> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Webmessage>
{
  /**
   * Numbers come from the row of table sequence whose seq_name is webmessagenr; allocationSize 1
   * advances that row once for every single id.
   */
  @Id
  @GeneratedValue(generator="webmessage.webmessagenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="webmessage.webmessagenr", table="sequence", pkColumnName="seq_name", pkColumnValue="webmessagenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="webmessagenr", nullable=false)
  protected volatile BigInteger iWebmessagenr = null;

  public BigInteger getWebmessagenr()
  {
    return iWebmessagenr;
  }

  public void setWebmessagenr(BigInteger value)
  {
    BigInteger lValue = iWebmessagenr;
    if (beforeSet(Webmessage.class, "webmessagenr", lValue, value)) afterSet("webmessagenr", lValue, iWebmessagenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWebmessagenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setWebmessagenr((BigInteger)value);
  }

  /**
   * JPA version column for optimistic locking. There is no setter here; the persistence provider
   * raises it on update.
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

  /**
   * Returns a clone so callers cannot change the stored timestamp, while the setter keeps the
   * caller's own Calendar object.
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
    if (beforeSet(Webmessage.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Webmessage.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
