/*
 * Maps the eanrange table as a JPA mapped superclass: a sequence-generated key, the two text
 * bounds start and end, an optimistic-lock version and the dwhmodified and dwhby audit columns.
 * Setters send every change through the inherited beforeSet and assign only when it agrees, then
 * pass the old and new value to afterSet. The text setters first turn an empty string into null.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Eanrange (table eanrange): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Eanrange extends AbstractBean<nl.zentator.bm.Eanrange> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Eanrange>
{
  /**
   * Table-generated key: the sequence row with seq_name eanrangenr supplies the next value from
   * seq_count, one value per allocation, starting at 1.
   */
  @Id
  @GeneratedValue(generator="eanrange.eanrangenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="eanrange.eanrangenr", table="sequence", pkColumnName="seq_name", pkColumnValue="eanrangenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="eanrangenr", nullable=false)
  protected volatile BigInteger iEanrangenr = null;

  public BigInteger getEanrangenr()
  {
    return iEanrangenr;
  }

  public void setEanrangenr(BigInteger value)
  {
    BigInteger lValue = iEanrangenr;
    if (beforeSet(Eanrange.class, "eanrangenr", lValue, value)) afterSet("eanrangenr", lValue, iEanrangenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iEanrangenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setEanrangenr((BigInteger)value);
  }

  /**
   * The column name is quoted because END is an SQL keyword; the quotes make the database read it
   * as an identifier.
   */
  @Column(name="\"end\"")
  protected volatile String iEnd = null;

  public String getEnd()
  {
    return iEnd;
  }

  public void setEnd(String value)
  {
    // Empty text is stored as null, so setEnd("") and setEnd(null) both pass null to beforeSet and
    // leave iEnd null; whitespace is not trimmed, so " " is kept.
    if (value != null && value.length() == 0) value = null;
    String lValue = iEnd;
    if (beforeSet(Eanrange.class, "end", lValue, value)) afterSet("end", lValue, iEnd = value);
  }

  @Column(name="start")
  protected volatile String iStart = null;

  public String getStart()
  {
    return iStart;
  }

  public void setStart(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iStart;
    if (beforeSet(Eanrange.class, "start", lValue, value)) afterSet("start", lValue, iStart = value);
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
    // A clone is handed out so callers cannot change the stored timestamp without going through
    // setDwhmodified.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Eanrange.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Eanrange.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
