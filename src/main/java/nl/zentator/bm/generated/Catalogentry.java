/*
 * Binds the catalogentry table to a JPA mapped superclass for nl.zentator.bm.Catalogentry, with
 * just the generated key, the lazylock version counter and the dwhmodified/dwhby audit columns.
 * Every setter copies the current value, passes class, property name, old and new value to
 * beforeSet, and only if that returns true assigns the field and calls afterSet with both values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Catalogentry (table catalogentry): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Catalogentry extends AbstractBean<nl.zentator.bm.Catalogentry> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Catalogentry>
{
  /**
   * Keys come one per insert from the catalogentrynr row of table sequence, since allocationSize 1
   * reserves no block of ids.
   */
  @Id
  @GeneratedValue(generator="catalogentry.catalogentrynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="catalogentry.catalogentrynr", table="sequence", pkColumnName="seq_name", pkColumnValue="catalogentrynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="catalogentrynr", nullable=false)
  protected volatile BigInteger iCatalogentrynr = null;

  public BigInteger getCatalogentrynr()
  {
    return iCatalogentrynr;
  }

  public void setCatalogentrynr(BigInteger value)
  {
    BigInteger lValue = iCatalogentrynr;
    if (beforeSet(Catalogentry.class, "catalogentrynr", lValue, value)) afterSet("catalogentrynr", lValue, iCatalogentrynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCatalogentrynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setCatalogentrynr((BigInteger)value);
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
    if (beforeSet(Catalogentry.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Catalogentry.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
