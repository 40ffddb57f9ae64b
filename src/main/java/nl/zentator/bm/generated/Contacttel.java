/*
 * Maps the contacttel table onto a JPA mapped superclass for nl.zentator.bm.Contacttel, with the
 * generated key, the lazylock version counter and the dwhmodified/dwhby audit columns. Setters
 * save the old value, let beforeSet approve or veto the change, and on approval assign the field
 * and pass old and new value to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Contacttel (table contacttel): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Contacttel extends AbstractBean<nl.zentator.bm.Contacttel> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Contacttel>
{
  /**
   * Each new id is the next seq_count of the contacttelnr row in table sequence; allocationSize 1
   * means no ids are held back in memory.
   */
  @Id
  @GeneratedValue(generator="contacttel.contacttelnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="contacttel.contacttelnr", table="sequence", pkColumnName="seq_name", pkColumnValue="contacttelnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="contacttelnr", nullable=false)
  protected volatile BigInteger iContacttelnr = null;

  public BigInteger getContacttelnr()
  {
    return iContacttelnr;
  }

  public void setContacttelnr(BigInteger value)
  {
    BigInteger lValue = iContacttelnr;
    if (beforeSet(Contacttel.class, "contacttelnr", lValue, value)) afterSet("contacttelnr", lValue, iContacttelnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iContacttelnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setContacttelnr((BigInteger)value);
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
    // The clone keeps the stored timestamp from being changed through the returned object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Contacttel.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Contacttel.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
