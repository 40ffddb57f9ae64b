/*
 * Maps table ovs_international, keyed by the pair countrycodenr and ovsnr, onto the entity layer
 * of nl.zentator.bm.OvsInternational. Both key columns carry @Id and are matched by
 * OvsInternationalPK, which getPrimaryKeyValue_ builds from them. The other columns follow the
 * shared pattern: a beforeSet veto, then assignment and afterSet with the old and new values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity OvsInternational (table ovs_international): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class OvsInternational extends AbstractBean<nl.zentator.bm.OvsInternational> implements Serializable, Cloneable, Comparable<nl.zentator.bm.OvsInternational>
{
  /**
   * First half of the composite key; neither half is generated, so both must be set before the row
   * is persisted.
   */
  @Id
  @Column(name="countrycodenr", nullable=false)
  protected volatile BigInteger iCountrycodenr = null;

  public BigInteger getCountrycodenr()
  {
    return iCountrycodenr;
  }

  public void setCountrycodenr(BigInteger value)
  {
    BigInteger lValue = iCountrycodenr;
    if (beforeSet(OvsInternational.class, "countrycodenr", lValue, value)) afterSet("countrycodenr", lValue, iCountrycodenr = value);
  }
  @Id
  @Column(name="ovsnr", nullable=false)
  protected volatile BigInteger iOvsnr = null;

  public BigInteger getOvsnr()
  {
    return iOvsnr;
  }

  public void setOvsnr(BigInteger value)
  {
    BigInteger lValue = iOvsnr;
    if (beforeSet(OvsInternational.class, "ovsnr", lValue, value)) afterSet("ovsnr", lValue, iOvsnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    // Builds a fresh key object from the current field values on every call, so two calls give
    // equal but distinct objects, and a key taken before a setter call does not follow later
    // changes.
    return new OvsInternationalPK(iCountrycodenr, iOvsnr);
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
    if (beforeSet(OvsInternational.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(OvsInternational.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
