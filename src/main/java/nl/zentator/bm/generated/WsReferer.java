/*
 * Maps one row of table ws_referer onto an abstract JPA superclass for nl.zentator.bm.WsReferer,
 * with only a generated key, a version and the dwhmodified and dwhby columns. Each setter assigns
 * and calls afterSet only if beforeSet accepts the old and new value.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity WsReferer (table ws_referer): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class WsReferer extends AbstractBean<nl.zentator.bm.WsReferer> implements Serializable, Cloneable, Comparable<nl.zentator.bm.WsReferer>
{
  /**
   * Keys come from row "ws_referernr" of table sequence, one per new referer, starting at 1.
   */
  @Id
  @GeneratedValue(generator="ws_referer.ws_referernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="ws_referer.ws_referernr", table="sequence", pkColumnName="seq_name", pkColumnValue="ws_referernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="ws_referernr", nullable=false)
  protected volatile BigInteger iWsReferernr = null;

  public BigInteger getWsReferernr()
  {
    return iWsReferernr;
  }

  public void setWsReferernr(BigInteger value)
  {
    BigInteger lValue = iWsReferernr;
    // A veto from beforeSet leaves both the key and afterSet untouched.
    if (beforeSet(WsReferer.class, "wsReferernr", lValue, value)) afterSet("wsReferernr", lValue, iWsReferernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWsReferernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The generic key setter casts to BigInteger and reuses the typed setter, so its checks apply.
    setWsReferernr((BigInteger)value);
  }

  /**
   * Version for optimistic locking, starting at 0 and without a setter.
   */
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
    // Returns a clone so callers cannot alter the stored time.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // Stores the given Calendar object itself, not a copy.
    if (beforeSet(WsReferer.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(WsReferer.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
