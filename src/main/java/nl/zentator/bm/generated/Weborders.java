/*
 * Persistent base of the Weborders entity: a generated number key, a lazily loaded link to a
 * Sellorder, a version counter and audit columns. The Sellorder link lives both in the field
 * iSellorder and in an EclipseLink value holder, and every read or write of the link goes through
 * the _persistence_ accessors so the two stay in step. Changing the link also updates the
 * Sellorder's own collection of web orders, on both the old and the new side.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Weborders (table weborders): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Weborders extends AbstractBean<nl.zentator.bm.Weborders> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Weborders>
{
  /**
   * Taken from the sequence table row named webordersnr, one number per new row.
   */
  @Id
  @GeneratedValue(generator="weborders.webordersnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="weborders.webordersnr", table="sequence", pkColumnName="seq_name", pkColumnValue="webordersnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="webordersnr", nullable=false)
  protected volatile BigInteger iWebordersnr = null;

  public BigInteger getWebordersnr()
  {
    return iWebordersnr;
  }

  public void setWebordersnr(BigInteger value)
  {
    BigInteger lValue = iWebordersnr;
    if (beforeSet(Weborders.class, "webordersnr", lValue, value)) afterSet("webordersnr", lValue, iWebordersnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWebordersnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setWebordersnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="sellordernr")
  protected volatile nl.zentator.bm.Sellorder iSellorder = null;

  public nl.zentator.bm.Sellorder getSellorder()
  {
    return _persistence_get_iSellorder();
  }

  /**
   * Reads the old order through the getter, and so through the holder, so the removal below
   * reaches the order that was really linked. If beforeSet refuses, nothing changes. Otherwise the
   * link is set first, then this object leaves the old order's collection and joins the new one,
   * and afterSet runs last. A null on either side skips that side's collection call.
   */
  public void setSellorder(nl.zentator.bm.Sellorder value)
  {
    nl.zentator.bm.Sellorder lValue = getSellorder();
    if (!beforeSet(Weborders.class, "sellorder", lValue, value)) return;
    _persistence_set_iSellorder(value);
    if (lValue != null) lValue.removeWebordersWhereIAmSellorder((nl.zentator.bm.Weborders)this);
    if (value != null) value.addWebordersWhereIAmSellorder((nl.zentator.bm.Weborders)this);
    afterSet("sellorder", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iSellorder_vh;

  /**
   * Unlike the plain getter, this passes true to _persistence_vh; the holder it returns is also
   * kept in the field.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_iSellorder_vh()
  {
    return _persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, true);
  }

  /**
   * The argument must not be null, since isInstantiated is called on it. A holder that is not yet
   * instantiated sets iSellorder to null instead of reading its value.
   */
  public void _persistence_set_iSellorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iSellorder_vh = value;
    iSellorder = value.isInstantiated() ? (nl.zentator.bm.Sellorder)value.getValue() : null;
  }

  /**
   * Fetches the holder, stores it, and copies its value back into iSellorder, so the field
   * reflects whatever the holder yields.
   */
  public nl.zentator.bm.Sellorder _persistence_get_iSellorder()
  {
    return iSellorder = (nl.zentator.bm.Sellorder)(_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).getValue();
  }

  /**
   * The holder is obtained with the old field value before iSellorder is overwritten, because Java
   * evaluates the call target before the argument; setValue then receives the new order.
   */
  public void _persistence_set_iSellorder(nl.zentator.bm.Sellorder value)
  {
    (_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).setValue(iSellorder = value);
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
    if (beforeSet(Weborders.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Weborders.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
