/*
 * Maps table reservation onto nl.zentator.bm.Reservation: a table-generated key, an optimistic
 * lock counter and two audit columns. Each setter captures the old value and lets beforeSet
 * decide. If beforeSet returns true, the field is assigned inside the afterSet call, so afterSet
 * sees the change already made. If it returns false, neither the field nor afterSet is touched.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Reservation (table reservation): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Reservation extends AbstractBean<nl.zentator.bm.Reservation> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Reservation>
{
  /**
   * Keys are drawn from the sequence table row reservationnr. Because allocationSize is 1, every
   * insert costs one increment of seq_count, and numbering starts at 1.
   */
  @Id
  @GeneratedValue(generator="reservation.reservationnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="reservation.reservationnr", table="sequence", pkColumnName="seq_name", pkColumnValue="reservationnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="reservationnr", nullable=false)
  protected volatile BigInteger iReservationnr = null;

  public BigInteger getReservationnr()
  {
    return iReservationnr;
  }

  public void setReservationnr(BigInteger value)
  {
    BigInteger lValue = iReservationnr;
    if (beforeSet(Reservation.class, "reservationnr", lValue, value)) afterSet("reservationnr", lValue, iReservationnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iReservationnr;
  }

  /**
   * Casts to BigInteger and then uses the checked setter, so ClassCastException results for other
   * types and null is accepted.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setReservationnr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchsellline_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iBuyorderline_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iSellorderline_vh;

  /**
   * JPA compares and raises this counter on updates to catch concurrent changes. It starts at 0
   * and has no setter.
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
   * New reservations start with the current date and time in the default zone.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * Returns a clone rather than the field, while setDwhmodified keeps the caller's own Calendar
   * object.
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
    if (beforeSet(Reservation.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Reservation.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
