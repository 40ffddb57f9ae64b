/*
 * Entity base for a row that places one sell order inside another, mapped onto table
 * sellorder_in_sellorder. It holds a table-generated key, an optimistic-lock version and a
 * modification stamp. Each setter guards its change with beforeSet and reports it to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity SellorderInSellorder (table sellorder_in_sellorder): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class SellorderInSellorder extends AbstractBean<nl.zentator.bm.SellorderInSellorder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.SellorderInSellorder>
{
  /**
   * Keys are drawn one at a time from the "sequence" table, in the row keyed
   * "sellorder_in_sellordernr", starting at 1. This is the same table the other entities use, each
   * with its own row.
   */
  @Id
  @GeneratedValue(generator="sellorder_in_sellorder.sellorder_in_sellordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellorder_in_sellorder.sellorder_in_sellordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellorder_in_sellordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellorder_in_sellordernr", nullable=false)
  protected volatile BigInteger iSellorderInSellordernr = null;

  public BigInteger getSellorderInSellordernr()
  {
    return iSellorderInSellordernr;
  }

  public void setSellorderInSellordernr(BigInteger value)
  {
    BigInteger lValue = iSellorderInSellordernr;
    // The assignment is inside the afterSet call, so it happens only after beforeSet has allowed
    // it.
    if (beforeSet(SellorderInSellorder.class, "sellorderInSellordernr", lValue, value)) afterSet("sellorderInSellordernr", lValue, iSellorderInSellordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellorderInSellordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Anything other than a BigInteger or null fails the cast with ClassCastException.
    setSellorderInSellordernr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iChildSellorder_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iMasterSellorder_vh;

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * The default is a GregorianCalendar taken when the object is built, so a new row holds its
   * creation time until the setter replaces it.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // A null stamp stays null; any other value is returned as a clone, so the caller cannot change
    // the entity's own Calendar.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(SellorderInSellorder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(SellorderInSellorder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
