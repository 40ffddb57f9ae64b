/*
 * Maps one counted line: an amount of an article, with an optional batch type, storage and storage
 * description, filed under a stock count and under a stock count list. All five references are
 * lazy, and each has its own value holder with the same four accessors, which keep holder and
 * plain field in agreement. Only the stockcount and stockcountlist setters also update the
 * parent's collection, so those two links are two-way. Article, batchtype and storage change on
 * this side only. Each setter passes old and new values through beforeSet and afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity StockcountListitem (table stockcount_listitem): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StockcountListitem extends AbstractBean<nl.zentator.bm.StockcountListitem> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StockcountListitem>
{
  /**
   * Keys come one at a time from the "sequence" row named "stockcount_listitemnr".
   */
  @Id
  @GeneratedValue(generator="stockcount_listitem.stockcount_listitemnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stockcount_listitem.stockcount_listitemnr", table="sequence", pkColumnName="seq_name", pkColumnValue="stockcount_listitemnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stockcount_listitemnr", nullable=false)
  protected volatile BigInteger iStockcountListitemnr = null;

  public BigInteger getStockcountListitemnr()
  {
    return iStockcountListitemnr;
  }

  public void setStockcountListitemnr(BigInteger value)
  {
    BigInteger lValue = iStockcountListitemnr;
    if (beforeSet(StockcountListitem.class, "stockcountListitemnr", lValue, value)) afterSet("stockcountListitemnr", lValue, iStockcountListitemnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStockcountListitemnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts to BigInteger, so other key types throw ClassCastException. The typed setter keeps the
    // beforeSet and afterSet calls in the path.
    setStockcountListitemnr((BigInteger)value);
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
    if (beforeSet(StockcountListitem.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    // Reads through the article's value holder, which loads it on first use.
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // Taking the old article from the getter gives beforeSet and afterSet the loaded object, not a
    // field left null by an unloaded holder.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(StockcountListitem.class, "article", lValue, value)) return;
    // No collection on the Article side is updated; only this item's reference moves.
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
    if (!beforeSet(StockcountListitem.class, "batchtype", lValue, value)) return;
    // Like the article, the batch type is changed on this side only.
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Stockcount.class)
  @JoinColumn(name="stockcountnr")
  protected volatile nl.zentator.bm.Stockcount iStockcount = null;

  public nl.zentator.bm.Stockcount getStockcount()
  {
    return _persistence_get_iStockcount();
  }

  public void setStockcount(nl.zentator.bm.Stockcount value)
  {
    // Loading the old stock count through the getter lets the removal below reach the right
    // parent.
    nl.zentator.bm.Stockcount lValue = getStockcount();
    if (!beforeSet(StockcountListitem.class, "stockcount", lValue, value)) return;
    // The field changes before the parent collections do.
    // Stockcount.addStockcountListitemsWhereIAmStockcount calls back into this setter and finds
    // the new value already set.
    _persistence_set_iStockcount(value);
    // Example: moving the item from count A to count B. A's remove sees the item now names B and
    // keeps it. B's add lists the item, and its callback stops on contains.
    if (lValue != null) lValue.removeStockcountListitemsWhereIAmStockcount((nl.zentator.bm.StockcountListitem)this);
    if (value != null) value.addStockcountListitemsWhereIAmStockcount((nl.zentator.bm.StockcountListitem)this);
    afterSet("stockcount", lValue, value);
  }

  /**
   * With CascadeType.PERSIST, persisting this item also persists a new StockcountList it refers
   * to. No other reference in this class cascades.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.StockcountList.class, cascade=CascadeType.PERSIST) // Stockcount.validate persists only the item of its new list "Ontbrekend"
  @JoinColumn(name="stockcountlistnr")
  protected volatile nl.zentator.bm.StockcountList iStockcountlist = null;

  public nl.zentator.bm.StockcountList getStockcountlist()
  {
    return _persistence_get_iStockcountlist();
  }

  public void setStockcountlist(nl.zentator.bm.StockcountList value)
  {
    nl.zentator.bm.StockcountList lValue = getStockcountlist();
    if (!beforeSet(StockcountListitem.class, "stockcountlist", lValue, value)) return;
    // Assigned before the list collections change, so StockcountList's add method calling back
    // finds the new list already in place.
    _persistence_set_iStockcountlist(value);
    // Moving from list L1 to L2 removes the item from L1, which leaves the link to L2 because the
    // identity check fails. The item is then added to L2, and the repeat add stops on contains.
    if (lValue != null) lValue.removeStockcountListitemsWhereIAmStockcountlist((nl.zentator.bm.StockcountListitem)this);
    if (value != null) value.addStockcountListitemsWhereIAmStockcountlist((nl.zentator.bm.StockcountListitem)this);
    afterSet("stockcountlist", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Storage.class)
  @JoinColumn(name="storagenr")
  protected volatile nl.zentator.bm.Storage iStorage = null;

  public nl.zentator.bm.Storage getStorage()
  {
    return _persistence_get_iStorage();
  }

  public void setStorage(nl.zentator.bm.Storage value)
  {
    nl.zentator.bm.Storage lValue = getStorage();
    if (!beforeSet(StockcountListitem.class, "storage", lValue, value)) return;
    // The storage is changed on this side only; no collection on the Storage side is touched.
    _persistence_set_iStorage(value);
    afterSet("storage", lValue, value);
  }

  @Column(name="storage_description")
  protected volatile String iStorageDescription = null;

  public String getStorageDescription()
  {
    return iStorageDescription;
  }

  public void setStorageDescription(String value)
  {
    // An empty storage description is stored as null, so "" and null both reach beforeSet as null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iStorageDescription;
    if (beforeSet(StockcountListitem.class, "storageDescription", lValue, value)) afterSet("storageDescription", lValue, iStorageDescription = value);
  }

  /**
   * Each of the five holders below pairs with the plain field of the same name. The four accessors
   * per holder keep the two in agreement.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // Passes true to _persistence_vh, where the value accessors pass false. The returned holder
    // replaces the stored one.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // The value is copied only from an instantiated holder, so installing an unloaded holder does
    // not fetch the article.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // getValue loads on demand, and the result is also cached in iArticle.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Writes the field first, then the holder, so both carry the same article.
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
    // As for the article, an unloaded holder leaves iBatchtype null instead of loading it.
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

  protected WeavedAttributeValueHolderInterface _persistence_iStockcount_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStockcount_vh()
  {
    return _persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, true);
  }

  public void _persistence_set_iStockcount_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStockcount_vh = value;
    // The stockcount field is filled only from an instantiated holder, which keeps installation
    // from triggering a load.
    iStockcount = value.isInstantiated() ? (nl.zentator.bm.Stockcount)value.getValue() : null;
  }

  public nl.zentator.bm.Stockcount _persistence_get_iStockcount()
  {
    // This is the read that setStockcount's old-value lookup depends on; it loads and caches the
    // stock count.
    return iStockcount = (nl.zentator.bm.Stockcount)(_persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, false)).getValue();
  }

  public void _persistence_set_iStockcount(nl.zentator.bm.Stockcount value)
  {
    (_persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, false)).setValue(iStockcount = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStockcountlist_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStockcountlist_vh()
  {
    return _persistence_iStockcountlist_vh = _persistence_vh(_persistence_iStockcountlist_vh, iStockcountlist, true);
  }

  public void _persistence_set_iStockcountlist_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStockcountlist_vh = value;
    // An unloaded list holder leaves iStockcountlist null until the next read through
    // _persistence_get_iStockcountlist.
    iStockcountlist = value.isInstantiated() ? (nl.zentator.bm.StockcountList)value.getValue() : null;
  }

  public nl.zentator.bm.StockcountList _persistence_get_iStockcountlist()
  {
    // Loads the list if needed and caches it, so setStockcountlist sees the real previous list.
    return iStockcountlist = (nl.zentator.bm.StockcountList)(_persistence_iStockcountlist_vh = _persistence_vh(_persistence_iStockcountlist_vh, iStockcountlist, false)).getValue();
  }

  public void _persistence_set_iStockcountlist(nl.zentator.bm.StockcountList value)
  {
    (_persistence_iStockcountlist_vh = _persistence_vh(_persistence_iStockcountlist_vh, iStockcountlist, false)).setValue(iStockcountlist = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStorage_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStorage_vh()
  {
    return _persistence_iStorage_vh = _persistence_vh(_persistence_iStorage_vh, iStorage, true);
  }

  public void _persistence_set_iStorage_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStorage_vh = value;
    // The storage field follows the holder only when the holder is instantiated.
    iStorage = value.isInstantiated() ? (nl.zentator.bm.Storage)value.getValue() : null;
  }

  public nl.zentator.bm.Storage _persistence_get_iStorage()
  {
    return iStorage = (nl.zentator.bm.Storage)(_persistence_iStorage_vh = _persistence_vh(_persistence_iStorage_vh, iStorage, false)).getValue();
  }

  /**
   * Field and holder receive the same storage, field first.
   */
  public void _persistence_set_iStorage(nl.zentator.bm.Storage value)
  {
    (_persistence_iStorage_vh = _persistence_vh(_persistence_iStorage_vh, iStorage, false)).setValue(iStorage = value);
  }

  /**
   * Optimistic-lock version handled by the JPA provider. It starts at 0 and has no setter.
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
    if (beforeSet(StockcountListitem.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StockcountListitem.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
