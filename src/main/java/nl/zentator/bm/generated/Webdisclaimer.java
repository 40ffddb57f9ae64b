/*
 * Maps the webdisclaimer table as a JPA mapped superclass with a composite key of contactnr and
 * disclaimernr, whose key object is built as a WebdisclaimerPK. Besides the key it carries a
 * lazylock @Version column and dwhmodified and dwhby columns. All of these except lazylock are
 * settable through the inherited beforeSet and afterSet hooks.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Webdisclaimer (table webdisclaimer): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Webdisclaimer extends AbstractBean<nl.zentator.bm.Webdisclaimer> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Webdisclaimer>
{
  @Id
  @Column(name="contactnr", nullable=false)
  protected volatile BigInteger iContactnr = null;

  public BigInteger getContactnr()
  {
    return iContactnr;
  }

  public void setContactnr(BigInteger value)
  {
    BigInteger lValue = iContactnr;
    if (beforeSet(Webdisclaimer.class, "contactnr", lValue, value)) afterSet("contactnr", lValue, iContactnr = value);
  }
  @Id
  @Column(name="disclaimernr", nullable=false)
  protected volatile BigInteger iDisclaimernr = null;

  public BigInteger getDisclaimernr()
  {
    return iDisclaimernr;
  }

  public void setDisclaimernr(BigInteger value)
  {
    BigInteger lValue = iDisclaimernr;
    if (beforeSet(Webdisclaimer.class, "disclaimernr", lValue, value)) afterSet("disclaimernr", lValue, iDisclaimernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    // Builds a new key object on each call, so callers must compare keys with equals; a null part
    // appears as null in the key.
    return new WebdisclaimerPK(iContactnr, iDisclaimernr);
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
   * Defaults to the time the object is created, so a new row has a dwhmodified value even if the
   * setter is never called.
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
    if (beforeSet(Webdisclaimer.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Webdisclaimer.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
