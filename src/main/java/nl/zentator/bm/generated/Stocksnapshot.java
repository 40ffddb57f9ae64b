/*
 * Maps one stock snapshot row: a sequence-generated key, a description, a snapshot timestamp,
 * audit and version columns, and the inverse side of the link from its entries. Field setters
 * store a value only when beforeSet returns true and then report it to afterSet. The add and
 * remove methods change the entry list first and then call the entry's setStocksnapshot, which
 * calls back into them. Their early returns are what end that exchange.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Stocksnapshot (table stocksnapshot): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Stocksnapshot extends AbstractBean<nl.zentator.bm.Stocksnapshot> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Stocksnapshot>
{
  /**
   * Keys are drawn one at a time from the shared sequence table, in the row named stocksnapshotnr.
   */
  @Id
  @GeneratedValue(generator="stocksnapshot.stocksnapshotnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stocksnapshot.stocksnapshotnr", table="sequence", pkColumnName="seq_name", pkColumnValue="stocksnapshotnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stocksnapshotnr", nullable=false)
  protected volatile BigInteger iStocksnapshotnr = null;

  public BigInteger getStocksnapshotnr()
  {
    return iStocksnapshotnr;
  }

  public void setStocksnapshotnr(BigInteger value)
  {
    BigInteger lValue = iStocksnapshotnr;
    if (beforeSet(Stocksnapshot.class, "stocksnapshotnr", lValue, value)) afterSet("stocksnapshotnr", lValue, iStocksnapshotnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStocksnapshotnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setStocksnapshotnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  /**
   * Empty text becomes null before the comparison, so "" and null are stored and reported alike.
   */
  public void setDescription(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Stocksnapshot.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="snapshotdate")
  protected volatile java.util.Calendar iSnapshotdate = null;

  /**
   * Returns a clone or null, so editing the result never changes this snapshot.
   */
  public java.util.Calendar getSnapshotdate()
  {
    return (iSnapshotdate==null)?null:(java.util.Calendar)iSnapshotdate.clone();
  }

  public void setSnapshotdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iSnapshotdate;
    if (beforeSet(Stocksnapshot.class, "snapshotdate", lValue, value)) afterSet("snapshotdate", lValue, iSnapshotdate = value);
  }

  /**
   * Inverse side: the database link lives in each entry's stocksnapshotnr column, so changing only
   * this list does not move an entry when it is saved.
   */
  @OneToMany(mappedBy="iStocksnapshot", targetEntity=nl.zentator.bm.StocksnapshotEntry.class)
  protected volatile List<nl.zentator.bm.StocksnapshotEntry> iStocksnapshotEntriesWhereIAmStocksnapshot = new java.util.ArrayList<nl.zentator.bm.StocksnapshotEntry>();

  /**
   * Adding to or removing from the returned list changes nothing here; use the add and remove
   * methods so both sides stay linked.
   */
  public List<nl.zentator.bm.StocksnapshotEntry> getStocksnapshotEntriesWhereIAmStocksnapshot()
  {
    return new java.util.ArrayList<nl.zentator.bm.StocksnapshotEntry>(iStocksnapshotEntriesWhereIAmStocksnapshot); // a copy: Stocksnapshot.snapshot unlinks entries while iterating
  }

  /**
   * The contains check skips duplicates and ends the loop when the entry's setter calls back here.
   * The list is updated before the entry, so that callback finds the entry already present. The
   * check is linear in the list's size.
   */
  public void addStocksnapshotEntriesWhereIAmStocksnapshot(nl.zentator.bm.StocksnapshotEntry value)
  {
    if (iStocksnapshotEntriesWhereIAmStocksnapshot.contains(value)) return;
    iStocksnapshotEntriesWhereIAmStocksnapshot.add(value);
    value.setStocksnapshot((nl.zentator.bm.Stocksnapshot)this);
  }

  /**
   * Returns at once if the entry was not listed. The back-reference is cleared only while it still
   * points here, so an entry already moved to another snapshot keeps its new link.
   */
  public void removeStocksnapshotEntriesWhereIAmStocksnapshot(nl.zentator.bm.StocksnapshotEntry value)
  {
    if (!iStocksnapshotEntriesWhereIAmStocksnapshot.remove(value)) return;
    if (value.getStocksnapshot() == this) value.setStocksnapshot(null);
  }

  /**
   * Optimistic-lock version, starting at 0 and raised by the provider on each update.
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
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Stocksnapshot.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Stocksnapshot.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
