/*
 * Maps table sellorderrange, rows holding a string prefix and two BigInteger bounds, onto a JPA
 * mapped superclass with a table-generated key, an optimistic-lock version and audit columns.
 * Every setter follows one order: remember the old value, ask beforeSet, then assign inside the
 * afterSet call, so a refused change leaves the field untouched. String input is normalised before
 * that check, turning an empty prefix into null.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Sellorderrange (table sellorderrange): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Sellorderrange extends AbstractBean<nl.zentator.bm.Sellorderrange> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Sellorderrange>
{
  /**
   * Numbers come from the sequence table row named sellorderrangenr, one per insert since
   * allocationSize is 1, beginning at 1.
   */
  @Id
  @GeneratedValue(generator="sellorderrange.sellorderrangenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellorderrange.sellorderrangenr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellorderrangenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellorderrangenr", nullable=false)
  protected volatile BigInteger iSellorderrangenr = null;

  public BigInteger getSellorderrangenr()
  {
    return iSellorderrangenr;
  }

  public void setSellorderrangenr(BigInteger value)
  {
    BigInteger lValue = iSellorderrangenr;
    if (beforeSet(Sellorderrange.class, "sellorderrangenr", lValue, value)) afterSet("sellorderrangenr", lValue, iSellorderrangenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellorderrangenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger key throws ClassCastException here; the setter path keeps the change
    // notifications.
    setSellorderrangenr((BigInteger)value);
  }

  /**
   * from and to are SQL reserved words, so the column names are sent quoted to be read as
   * identifiers.
   */
  @Column(name="\"from\"")
  protected volatile BigInteger iFrom = null;

  public BigInteger getFrom()
  {
    return iFrom;
  }

  public void setFrom(BigInteger value)
  {
    BigInteger lValue = iFrom;
    // No check links from to to here; either bound may be null, and from may exceed to.
    if (beforeSet(Sellorderrange.class, "from", lValue, value)) afterSet("from", lValue, iFrom = value);
  }

  @Column(name="prefix")
  protected volatile String iPrefix = null;

  public String getPrefix()
  {
    return iPrefix;
  }

  public void setPrefix(String value)
  {
    // An empty string becomes null, so setPrefix("") and setPrefix(null) leave the same state and
    // beforeSet is asked about null, not the empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iPrefix;
    if (beforeSet(Sellorderrange.class, "prefix", lValue, value)) afterSet("prefix", lValue, iPrefix = value);
  }

  @Column(name="\"to\"")
  protected volatile BigInteger iTo = null;

  public BigInteger getTo()
  {
    return iTo;
  }

  public void setTo(BigInteger value)
  {
    BigInteger lValue = iTo;
    if (beforeSet(Sellorderrange.class, "to", lValue, value)) afterSet("to", lValue, iTo = value);
  }

  /**
   * Version column for JPA optimistic locking, starting at 0 on a new bean and advanced by the
   * provider on each update.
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
    // Returns a clone, so changing the result does not change this bean; a null field gives null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Sellorderrange.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Sellorderrange.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
