/*
 * Maps table t_sellmoneycalc for a concrete subclass. Its BigInteger key sellordernr is
 * table-generated, and it carries an optimistic-lock version and the dwhmodified/dwhby audit
 * columns. Setters change a field only when beforeSet agrees and then notify afterSet with old and
 * new value. findByPK fetches one row by key through the EntityManager from EntityManagerFinder.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity TSellmoneycalc (table t_sellmoneycalc): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class TSellmoneycalc extends AbstractBean<nl.zentator.bm.TSellmoneycalc> implements Serializable, Cloneable, Comparable<nl.zentator.bm.TSellmoneycalc>
{
  /**
   * The counter row is named sellordernr, not after this table. Any generator naming the same row
   * draws numbers from the same seq_count.
   */
  @Id
  @GeneratedValue(generator="t_sellmoneycalc.sellordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="t_sellmoneycalc.sellordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellordernr", nullable=false)
  protected volatile BigInteger iSellordernr = null;

  public BigInteger getSellordernr()
  {
    return iSellordernr;
  }

  public void setSellordernr(BigInteger value)
  {
    BigInteger lValue = iSellordernr;
    if (beforeSet(TSellmoneycalc.class, "sellordernr", lValue, value)) afterSet("sellordernr", lValue, iSellordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts the generic key back to BigInteger, so a key of another type throws
    // ClassCastException.
    setSellordernr((BigInteger)value);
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
    // Hands out a clone, so changing the returned Calendar leaves the entity's timestamp as it
    // was.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(TSellmoneycalc.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(TSellmoneycalc.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static nl.zentator.bm.TSellmoneycalc findByPK(BigInteger value)
  {
    // Yields null when no EntityManager can be found, as well as when no row matches the key.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    nl.zentator.bm.TSellmoneycalc lEntity = lEntityManager.find(nl.zentator.bm.TSellmoneycalc.class, value);
    return lEntity;
  }
}
