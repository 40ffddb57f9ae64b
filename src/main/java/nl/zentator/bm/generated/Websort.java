/*
 * Persistent base of the Websort entity, with a generated number key, a version counter and the
 * dwhmodified and dwhby audit columns. Each setter passes the old and new value to beforeSet,
 * assigns only if it agrees, and then reports to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Websort (table websort): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Websort extends AbstractBean<nl.zentator.bm.Websort> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Websort>
{
  /**
   * Taken from the sequence table row named websortnr, one number per new row.
   */
  @Id
  @GeneratedValue(generator="websort.websortnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="websort.websortnr", table="sequence", pkColumnName="seq_name", pkColumnValue="websortnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="websortnr", nullable=false)
  protected volatile BigInteger iWebsortnr = null;

  public BigInteger getWebsortnr()
  {
    return iWebsortnr;
  }

  /**
   * The field is assigned inside the afterSet argument list, so afterSet runs only after the
   * change has landed.
   */
  public void setWebsortnr(BigInteger value)
  {
    BigInteger lValue = iWebsortnr;
    if (beforeSet(Websort.class, "websortnr", lValue, value)) afterSet("websortnr", lValue, iWebsortnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWebsortnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setWebsortnr((BigInteger)value);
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

  /**
   * Stores the caller's Calendar itself, so later changes the caller makes to that object show up
   * here, even though the getter hands out clones.
   */
  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Websort.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Websort.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
