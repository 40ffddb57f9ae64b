/*
 * Persistent base of the Webordersitems entity: a generated number key, a version counter, the
 * dwhmodified and dwhby audit columns, and two protected EclipseLink value-holder fields, one for
 * an article link and one for a web order link. Setters follow one pattern. The old value is read,
 * beforeSet decides whether to proceed, and the new value is assigned as the argument to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Webordersitems (table webordersitems): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Webordersitems extends AbstractBean<nl.zentator.bm.Webordersitems> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Webordersitems>
{
  /**
   * Drawn from the sequence table row named webordersitemsnr, advancing by one per new row.
   */
  @Id
  @GeneratedValue(generator="webordersitems.webordersitemsnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="webordersitems.webordersitemsnr", table="sequence", pkColumnName="seq_name", pkColumnValue="webordersitemsnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="webordersitemsnr", nullable=false)
  protected volatile BigInteger iWebordersitemsnr = null;

  public BigInteger getWebordersitemsnr()
  {
    return iWebordersitemsnr;
  }

  public void setWebordersitemsnr(BigInteger value)
  {
    BigInteger lValue = iWebordersitemsnr;
    if (beforeSet(Webordersitems.class, "webordersitemsnr", lValue, value)) afterSet("webordersitemsnr", lValue, iWebordersitemsnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWebordersitemsnr;
  }

  /**
   * The cast throws ClassCastException for anything but a BigInteger; null passes the cast and
   * reaches the setter.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setWebordersitemsnr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iWeborders_vh;

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Starts as the moment the instance was created, in the default time zone, so a new row has a
   * value even if setDwhmodified is never called.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * A null timestamp stays null; otherwise a clone is returned, so changes the caller makes do not
   * reach the entity.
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
    if (beforeSet(Webordersitems.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Webordersitems.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
