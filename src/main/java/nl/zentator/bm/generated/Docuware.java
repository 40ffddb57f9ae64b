/*
 * Declares, as a JPA mapped superclass typed to nl.zentator.bm.Docuware, the docuware table's
 * generated key, an optimistic-lock version and two audit columns (dwhmodified, dwhby). Each
 * setter reads the old value and asks the inherited beforeSet whether the change may proceed. Only
 * then does it assign the field and report the old and new value to afterSet; a false answer
 * leaves the field untouched.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Docuware (table docuware): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Docuware extends AbstractBean<nl.zentator.bm.Docuware> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Docuware>
{
  /**
   * Keys come from the shared table named sequence: the row with seq_name docuwarenr holds the
   * counter in seq_count, and allocationSize 1 makes every new key a fresh read and update of that
   * row.
   */
  @Id
  @GeneratedValue(generator="docuware.docuwarenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="docuware.docuwarenr", table="sequence", pkColumnName="seq_name", pkColumnValue="docuwarenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="docuwarenr", nullable=false)
  protected volatile BigInteger iDocuwarenr = null;

  public BigInteger getDocuwarenr()
  {
    return iDocuwarenr;
  }

  public void setDocuwarenr(BigInteger value)
  {
    BigInteger lValue = iDocuwarenr;
    // The assignment sits in afterSet's argument list, so it runs only after beforeSet returns
    // true, and afterSet sees the value just stored.
    if (beforeSet(Docuware.class, "docuwarenr", lValue, value)) afterSet("docuwarenr", lValue, iDocuwarenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iDocuwarenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setDocuwarenr((BigInteger)value);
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
    if (beforeSet(Docuware.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Docuware.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
