/*
 * Maps table t_sellstandrefill for a concrete subclass. It has a table-generated BigInteger key
 * sellorderlinenr, an optimistic-lock version and the dwhmodified/dwhby audit columns. Setters
 * follow the beforeSet/assign/afterSet order, so a refused change leaves the field untouched. The
 * generic key accessors forward to the typed key.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity TSellstandrefill (table t_sellstandrefill): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class TSellstandrefill extends AbstractBean<nl.zentator.bm.TSellstandrefill> implements Serializable, Cloneable, Comparable<nl.zentator.bm.TSellstandrefill>
{
  /**
   * The counter row is named sellorderlinenr rather than after this table. Any generator naming
   * that row shares its seq_count.
   */
  @Id
  @GeneratedValue(generator="t_sellstandrefill.sellorderlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="t_sellstandrefill.sellorderlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellorderlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellorderlinenr", nullable=false)
  protected volatile BigInteger iSellorderlinenr = null;

  public BigInteger getSellorderlinenr()
  {
    return iSellorderlinenr;
  }

  public void setSellorderlinenr(BigInteger value)
  {
    BigInteger lValue = iSellorderlinenr;
    if (beforeSet(TSellstandrefill.class, "sellorderlinenr", lValue, value)) afterSet("sellorderlinenr", lValue, iSellorderlinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellorderlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Throws ClassCastException unless the value is a BigInteger or null.
    setSellorderlinenr((BigInteger)value);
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

  /**
   * Returns a clone of the timestamp, or null when none is set.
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
    if (beforeSet(TSellstandrefill.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(TSellstandrefill.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
