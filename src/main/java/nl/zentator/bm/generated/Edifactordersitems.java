/*
 * Holds the mapping of the edifactordersitems table for its entity subclass: a table-generated
 * key, an optimistic-lock version and the audit columns dwhmodified and dwhby. Getters return the
 * fields directly apart from the timestamp, which is cloned. Setters pass through the inherited
 * beforeSet and, on acceptance, assign the field and call afterSet with the old and new value.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Edifactordersitems (table edifactordersitems): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Edifactordersitems extends AbstractBean<nl.zentator.bm.Edifactordersitems> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Edifactordersitems>
{
  @Id
  @GeneratedValue(generator="edifactordersitems.edifactordersitemsnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="edifactordersitems.edifactordersitemsnr", table="sequence", pkColumnName="seq_name", pkColumnValue="edifactordersitemsnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="edifactordersitemsnr", nullable=false)
  protected volatile BigInteger iEdifactordersitemsnr = null;

  public BigInteger getEdifactordersitemsnr()
  {
    return iEdifactordersitemsnr;
  }

  public void setEdifactordersitemsnr(BigInteger value)
  {
    BigInteger lValue = iEdifactordersitemsnr;
    // If beforeSet returns false, the assignment inside the afterSet call is never evaluated, so
    // the key keeps its old value.
    if (beforeSet(Edifactordersitems.class, "edifactordersitemsnr", lValue, value)) afterSet("edifactordersitemsnr", lValue, iEdifactordersitemsnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iEdifactordersitemsnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts the generic key to BigInteger; any other type throws ClassCastException before the
    // setter runs.
    setEdifactordersitemsnr((BigInteger)value);
  }

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Defaults to the moment the object is constructed, in the default time zone, so a new row
   * carries a timestamp unless the setter replaces it.
   */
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
    if (beforeSet(Edifactordersitems.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Edifactordersitems.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
