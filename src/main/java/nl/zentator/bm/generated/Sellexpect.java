/*
 * Maps the sellexpect table for the concrete nl.zentator.bm.Sellexpect entity. It has only
 * bookkeeping columns: a table-generated key, a version, a modification timestamp and a modifier
 * number. Every setter lets beforeSet veto the change before the field is written and afterSet is
 * told of old and new values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Sellexpect (table sellexpect): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Sellexpect extends AbstractBean<nl.zentator.bm.Sellexpect> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Sellexpect>
{
  /**
   * Keys come from the sequence table row named sellexpectnr, one seq_count step per new row; the
   * field is null before persist.
   */
  @Id
  @GeneratedValue(generator="sellexpect.sellexpectnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellexpect.sellexpectnr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellexpectnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellexpectnr", nullable=false)
  protected volatile BigInteger iSellexpectnr = null;

  public BigInteger getSellexpectnr()
  {
    return iSellexpectnr;
  }

  public void setSellexpectnr(BigInteger value)
  {
    BigInteger lValue = iSellexpectnr;
    // If beforeSet returns false, nothing is assigned and afterSet is not called; otherwise the
    // field is updated first, then reported.
    if (beforeSet(Sellexpect.class, "sellexpectnr", lValue, value)) afterSet("sellexpectnr", lValue, iSellexpectnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellexpectnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The generic key setter funnels into setSellexpectnr so the same veto path runs; a
    // non-BigInteger argument throws ClassCastException.
    setSellexpectnr((BigInteger)value);
  }

  /**
   * Optimistic-lock counter, starting at 0, with no setter; the provider increments it when an
   * update is written.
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
    // Callers get a copy, so mutating it leaves the stored timestamp as it was.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Sellexpect.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Sellexpect.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
