/*
 * Maps table relationversion onto the JPA mapped superclass of nl.zentator.bm.Relationversion,
 * with a table-generated key, an optimistic lock counter and two audit columns. Each setter reads
 * the old value and asks beforeSet whether the change may go ahead. Only when beforeSet returns
 * true is the field assigned, inside the argument list of afterSet, so the field already holds the
 * new value when afterSet runs.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Relationversion (table relationversion): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationversion extends AbstractBean<nl.zentator.bm.Relationversion> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationversion>
{
  /**
   * Keys come from the row of table sequence whose seq_name is relationversionnr. With
   * allocationSize 1, each new row reads seq_count and raises it by one, and the first key handed
   * out is 1.
   */
  @Id
  @GeneratedValue(generator="relationversion.relationversionnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationversion.relationversionnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationversionnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationversionnr", nullable=false)
  protected volatile BigInteger iRelationversionnr = null;

  public BigInteger getRelationversionnr()
  {
    return iRelationversionnr;
  }

  /**
   * If beforeSet returns false, iRelationversionnr keeps its old value and afterSet is not called.
   */
  public void setRelationversionnr(BigInteger value)
  {
    BigInteger lValue = iRelationversionnr;
    if (beforeSet(Relationversion.class, "relationversionnr", lValue, value)) afterSet("relationversionnr", lValue, iRelationversionnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationversionnr;
  }

  /**
   * Casts before delegating, so any value that is not a BigInteger throws ClassCastException,
   * while null passes through to setRelationversionnr.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationversionnr((BigInteger)value);
  }

  /**
   * Optimistic lock counter that starts at 0. No setter exists here, so JPA is what raises it on
   * each update.
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * A new object starts with the current time in the default time zone, and the column keeps both
   * date and time.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * Returns a clone so a caller cannot change the stored Calendar, whereas setDwhmodified stores
   * the Calendar it is given as is.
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
    if (beforeSet(Relationversion.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationversion.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
