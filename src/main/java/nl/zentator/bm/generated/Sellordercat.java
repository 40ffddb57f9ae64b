/*
 * Entity base for a sell order category, mapped onto table sellordercat. It holds a
 * table-generated key, an optimistic-lock version and a modification stamp. Every setter asks
 * beforeSet first and assigns the value only if the answer is true.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Sellordercat (table sellordercat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Sellordercat extends AbstractBean<nl.zentator.bm.Sellordercat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Sellordercat>
{
  /**
   * The key comes from the "sequence" table row "sellordercatnr", one value per allocation,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="sellordercat.sellordercatnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellordercat.sellordercatnr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellordercatnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellordercatnr", nullable=false)
  protected volatile BigInteger iSellordercatnr = null;

  public BigInteger getSellordercatnr()
  {
    return iSellordercatnr;
  }

  public void setSellordercatnr(BigInteger value)
  {
    BigInteger lValue = iSellordercatnr;
    // If beforeSet returns false, the key keeps its old value and afterSet is not called.
    if (beforeSet(Sellordercat.class, "sellordercatnr", lValue, value)) afterSet("sellordercatnr", lValue, iSellordercatnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellordercatnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setSellordercatnr((BigInteger)value);
  }

  /**
   * This is the JPA version column. There is no setter, and it starts at 0 for a new instance.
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
    // A clone is returned, so changes the caller makes do not reach the entity without going
    // through setDwhmodified.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Sellordercat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Sellordercat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
