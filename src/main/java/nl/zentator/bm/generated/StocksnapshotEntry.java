/*
 * Maps one stock snapshot entry: a sequence-generated key, an amount, a stock type text, lazy
 * links to an article, a batch type and its snapshot, plus audit and version columns. Setters keep
 * the old value and ask beforeSet, and they store and report through afterSet only on approval.
 * Each link is held twice, in a plain field and in an EclipseLink value holder, and the
 * _persistence_ accessors keep the two in step. setStocksnapshot writes the stocksnapshotnr column
 * and also updates the entry lists kept by the old and new snapshot.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity StocksnapshotEntry (table stocksnapshot_entry): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StocksnapshotEntry extends AbstractBean<nl.zentator.bm.StocksnapshotEntry> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StocksnapshotEntry>
{
  /**
   * Keys come one at a time from the shared sequence table, in the row named
   * stocksnapshot_entrynr, with the counter in seq_count.
   */
  @Id
  @GeneratedValue(generator="stocksnapshot_entry.stocksnapshot_entrynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stocksnapshot_entry.stocksnapshot_entrynr", table="sequence", pkColumnName="seq_name", pkColumnValue="stocksnapshot_entrynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stocksnapshot_entrynr", nullable=false)
  protected volatile BigInteger iStocksnapshotEntrynr = null;

  public BigInteger getStocksnapshotEntrynr()
  {
    return iStocksnapshotEntrynr;
  }

  public void setStocksnapshotEntrynr(BigInteger value)
  {
    BigInteger lValue = iStocksnapshotEntrynr;
    if (beforeSet(StocksnapshotEntry.class, "stocksnapshotEntrynr", lValue, value)) afterSet("stocksnapshotEntrynr", lValue, iStocksnapshotEntrynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStocksnapshotEntrynr;
  }

  /**
   * Routes through the typed setter so the change hooks still fire; a non-null value of another
   * type throws ClassCastException.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setStocksnapshotEntrynr((BigInteger)value);
  }

  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(StocksnapshotEntry.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  /**
   * Lazy link: the plain field may still be null before the holder loads, so read through
   * getArticle.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  /**
   * The old value comes through getArticle rather than the field, so afterSet receives the loaded
   * article even for a link not yet fetched. When beforeSet refuses, nothing changes.
   */
  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(StocksnapshotEntry.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(StocksnapshotEntry.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  /**
   * Owning side of the snapshot link: its stocksnapshotnr column is what gets saved, and the
   * snapshot's list only mirrors it.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Stocksnapshot.class)
  @JoinColumn(name="stocksnapshotnr")
  protected volatile nl.zentator.bm.Stocksnapshot iStocksnapshot = null;

  public nl.zentator.bm.Stocksnapshot getStocksnapshot()
  {
    return _persistence_get_iStocksnapshot();
  }

  /**
   * Example, moving entry E from snapshot A to snapshot B. The field becomes B first.
   * A.removeStocksnapshotEntriesWhereIAmStocksnapshot drops E but leaves E's link alone, since E
   * no longer points at A. B.addStocksnapshotEntriesWhereIAmStocksnapshot then lists E and calls
   * back here with B as both old and new value, so the exchange ends only if beforeSet declines
   * that call. A null value only detaches E from A.
   */
  public void setStocksnapshot(nl.zentator.bm.Stocksnapshot value)
  {
    nl.zentator.bm.Stocksnapshot lValue = getStocksnapshot();
    if (!beforeSet(StocksnapshotEntry.class, "stocksnapshot", lValue, value)) return;
    _persistence_set_iStocksnapshot(value);
    if (lValue != null) lValue.removeStocksnapshotEntriesWhereIAmStocksnapshot((nl.zentator.bm.StocksnapshotEntry)this);
    if (value != null) value.addStocksnapshotEntriesWhereIAmStocksnapshot((nl.zentator.bm.StocksnapshotEntry)this);
    afterSet("stocksnapshot", lValue, value);
  }

  @Column(name="stocktype")
  protected volatile String iStocktype = null;

  public String getStocktype()
  {
    return iStocktype;
  }

  /**
   * Empty text is turned into null before the comparison, so "" and null are treated as the same
   * stock type.
   */
  public void setStocktype(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iStocktype;
    if (beforeSet(StocksnapshotEntry.class, "stocktype", lValue, value)) afterSet("stocktype", lValue, iStocktype = value);
  }

  /**
   * Value holder behind iArticle; each accessor below stores the holder that _persistence_vh
   * returns back into this field.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  /**
   * Replaces the holder. The plain field takes its value only if the holder is instantiated and is
   * otherwise cleared, so a null field can hide a real article.
   */
  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  /**
   * Reads through the holder and writes the result into iArticle, keeping the plain field equal to
   * what callers get.
   */
  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * The call target is evaluated before the argument, so the holder is obtained with the old
   * iArticle. Both the field and the holder then receive the new article.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
    iBatchtype = value.isInstantiated() ? (nl.zentator.bm.Batchtype)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtype _persistence_get_iBatchtype()
  {
    return iBatchtype = (nl.zentator.bm.Batchtype)(_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).getValue();
  }

  public void _persistence_set_iBatchtype(nl.zentator.bm.Batchtype value)
  {
    (_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).setValue(iBatchtype = value);
  }

  /**
   * Same holder pattern for the snapshot link; setStocksnapshot and getStocksnapshot go only
   * through these accessors.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iStocksnapshot_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStocksnapshot_vh()
  {
    return _persistence_iStocksnapshot_vh = _persistence_vh(_persistence_iStocksnapshot_vh, iStocksnapshot, true);
  }

  /**
   * As with the article holder, an uninstantiated holder leaves iStocksnapshot null even when a
   * snapshot is linked in the database.
   */
  public void _persistence_set_iStocksnapshot_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStocksnapshot_vh = value;
    iStocksnapshot = value.isInstantiated() ? (nl.zentator.bm.Stocksnapshot)value.getValue() : null;
  }

  public nl.zentator.bm.Stocksnapshot _persistence_get_iStocksnapshot()
  {
    return iStocksnapshot = (nl.zentator.bm.Stocksnapshot)(_persistence_iStocksnapshot_vh = _persistence_vh(_persistence_iStocksnapshot_vh, iStocksnapshot, false)).getValue();
  }

  public void _persistence_set_iStocksnapshot(nl.zentator.bm.Stocksnapshot value)
  {
    (_persistence_iStocksnapshot_vh = _persistence_vh(_persistence_iStocksnapshot_vh, iStocksnapshot, false)).setValue(iStocksnapshot = value);
  }

  /**
   * Version column for optimistic locking; it starts at 0 and is raised by the provider on each
   * update.
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Defaults to the time the object is constructed.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * Hands out a clone, while setDwhmodified stores the caller's calendar itself.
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
    if (beforeSet(StocksnapshotEntry.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StocksnapshotEntry.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
