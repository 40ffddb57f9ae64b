/*
 * Maps table t_sellorder_initialsell for a concrete subclass, keyed by the pair articlenr and
 * sellordernr. Neither part has a generator. getPrimaryKeyValue_ packs the pair into a
 * TSellorderInitialsellPK. The other columns are the optimistic-lock version and the
 * dwhmodified/dwhby audit fields, all set through the beforeSet/afterSet pattern.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity TSellorderInitialsell (table t_sellorder_initialsell): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class TSellorderInitialsell extends AbstractBean<nl.zentator.bm.TSellorderInitialsell> implements Serializable, Cloneable, Comparable<nl.zentator.bm.TSellorderInitialsell>
{
  /**
   * No generator is declared, so the caller must set both key columns before the entity is
   * persisted.
   */
  @Id
  @Column(name="articlenr", nullable=false)
  protected volatile BigInteger iArticlenr = null;

  public BigInteger getArticlenr()
  {
    return iArticlenr;
  }

  public void setArticlenr(BigInteger value)
  {
    BigInteger lValue = iArticlenr;
    if (beforeSet(TSellorderInitialsell.class, "articlenr", lValue, value)) afterSet("articlenr", lValue, iArticlenr = value);
  }
  @Id
  @Column(name="sellordernr", nullable=false)
  protected volatile BigInteger iSellordernr = null;

  public BigInteger getSellordernr()
  {
    return iSellordernr;
  }

  public void setSellordernr(BigInteger value)
  {
    BigInteger lValue = iSellordernr;
    if (beforeSet(TSellorderInitialsell.class, "sellordernr", lValue, value)) afterSet("sellordernr", lValue, iSellordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    // Builds a fresh key object on each call from the current fields, so two calls return equal
    // but distinct objects. For example, articlenr 12 and sellordernr 5 give a key that prints as
    // 12/5.
    return new TSellorderInitialsellPK(iArticlenr, iSellordernr);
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
    if (beforeSet(TSellorderInitialsell.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(TSellorderInitialsell.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
