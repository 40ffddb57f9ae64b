/*
 * Maps table t_sellstandinifill for a concrete subclass. It has a table-generated BigInteger key,
 * an optimistic-lock version and the dwhmodified/dwhby audit columns. Each setter asks beforeSet
 * first, assigns only on approval and then calls afterSet with old and new value. The generic key
 * accessors forward to the typed key field and setter.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity TSellstandinifill (table t_sellstandinifill): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class TSellstandinifill extends AbstractBean<nl.zentator.bm.TSellstandinifill> implements Serializable, Cloneable, Comparable<nl.zentator.bm.TSellstandinifill>
{
  /**
   * New keys are taken one at a time from the sequence row named t_sellstandinifillnr, beginning
   * at 1.
   */
  @Id
  @GeneratedValue(generator="t_sellstandinifill.t_sellstandinifillnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="t_sellstandinifill.t_sellstandinifillnr", table="sequence", pkColumnName="seq_name", pkColumnValue="t_sellstandinifillnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="t_sellstandinifillnr", nullable=false)
  protected volatile BigInteger iTSellstandinifillnr = null;

  public BigInteger getTSellstandinifillnr()
  {
    return iTSellstandinifillnr;
  }

  public void setTSellstandinifillnr(BigInteger value)
  {
    BigInteger lValue = iTSellstandinifillnr;
    if (beforeSet(TSellstandinifill.class, "tSellstandinifillnr", lValue, value)) afterSet("tSellstandinifillnr", lValue, iTSellstandinifillnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTSellstandinifillnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger argument raises ClassCastException; null clears the key.
    setTSellstandinifillnr((BigInteger)value);
  }

  /**
   * Optimistic-lock version, initialised to 0, with no setter in this class.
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
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(TSellstandinifill.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(TSellstandinifill.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
