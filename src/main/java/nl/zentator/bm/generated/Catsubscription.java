/*
 * Maps the catsubscription table onto a JPA mapped superclass for nl.zentator.bm.Catsubscription,
 * carrying the generated key, the lazylock version counter and the dwhmodified/dwhby audit
 * columns. Setters all take the same route: remember the old value, ask beforeSet whether the
 * change may happen, and if so assign the field and pass old and new value to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Catsubscription (table catsubscription): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Catsubscription extends AbstractBean<nl.zentator.bm.Catsubscription> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Catsubscription>
{
  /**
   * The id is read from and advanced in the catsubscriptionnr row of table sequence, one value per
   * new entity because allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="catsubscription.catsubscriptionnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="catsubscription.catsubscriptionnr", table="sequence", pkColumnName="seq_name", pkColumnValue="catsubscriptionnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="catsubscriptionnr", nullable=false)
  protected volatile BigInteger iCatsubscriptionnr = null;

  public BigInteger getCatsubscriptionnr()
  {
    return iCatsubscriptionnr;
  }

  public void setCatsubscriptionnr(BigInteger value)
  {
    BigInteger lValue = iCatsubscriptionnr;
    if (beforeSet(Catsubscription.class, "catsubscriptionnr", lValue, value)) afterSet("catsubscriptionnr", lValue, iCatsubscriptionnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCatsubscriptionnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Generic key writes go through setCatsubscriptionnr so the veto and notification still apply;
    // an argument of another type throws ClassCastException at the cast.
    setCatsubscriptionnr((BigInteger)value);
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
    // A clone is returned so the caller cannot change the stored timestamp in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Catsubscription.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Catsubscription.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
