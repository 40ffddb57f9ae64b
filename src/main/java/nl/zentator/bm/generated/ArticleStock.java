/*
 * Maps a row of article_stock recording an amount for an article, a batch type and a storage
 * domain, with a table-generated key, an optimistic-lock version and audit columns. Each setter
 * lets beforeSet veto a change and reports accepted changes to afterSet. The with methods wrap the
 * setters so values can be chained. The three references load lazily through _persistence_
 * accessor pairs that keep a plain field and its EclipseLink value holder in step, and none of
 * their setters touches a collection on the other side.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity ArticleStock (table article_stock): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ArticleStock extends AbstractBean<nl.zentator.bm.ArticleStock> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticleStock>
{
  /**
   * Keys come from the sequence table row article_stocknr, one value per insert, starting at 1.
   */
  @Id
  @GeneratedValue(generator="article_stock.article_stocknr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article_stock.article_stocknr", table="sequence", pkColumnName="seq_name", pkColumnValue="article_stocknr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="article_stocknr", nullable=false)
  protected volatile BigInteger iArticleStocknr = null;

  public BigInteger getArticleStocknr()
  {
    return iArticleStocknr;
  }

  public void setArticleStocknr(BigInteger value)
  {
    BigInteger lValue = iArticleStocknr;
    // The nested assignment runs only when beforeSet returns true; otherwise the key and afterSet
    // are left alone.
    if (beforeSet(ArticleStock.class, "articleStocknr", lValue, value)) afterSet("articleStocknr", lValue, iArticleStocknr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticleStocknr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticleStocknr((BigInteger)value);
  }

  /**
   * A BigInteger amount has no fixed upper bound; it starts as null until set.
   */
  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(ArticleStock.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  /**
   * Returns this after calling setAmount even when beforeSet rejected the value, so a chain cannot
   * tell whether the amount changed.
   */
  public nl.zentator.bm.ArticleStock withAmount(BigInteger value)
  {
    setAmount(value);
    // The cast assumes the runtime object is an nl.zentator.bm.ArticleStock; any other subclass of
    // this type would throw ClassCastException here.
    return (nl.zentator.bm.ArticleStock)this;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The getter may load the lazy article, so the real previous value is passed to beforeSet and
    // afterSet.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(ArticleStock.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    // Only this entity's reference changes; no article-side collection is updated.
    afterSet("article", lValue, value);
  }

  public nl.zentator.bm.ArticleStock withArticle(nl.zentator.bm.Article value)
  {
    // Chaining example: stock.withArticle(a).withAmount(n) sets both values through the vetoable
    // setters and returns the same object.
    setArticle(value);
    return (nl.zentator.bm.ArticleStock)this;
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
    if (!beforeSet(ArticleStock.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  public nl.zentator.bm.ArticleStock withBatchtype(nl.zentator.bm.Batchtype value)
  {
    setBatchtype(value);
    return (nl.zentator.bm.ArticleStock)this;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.StorageDomain.class)
  @JoinColumn(name="storage_domainnr")
  protected volatile nl.zentator.bm.StorageDomain iStorageDomain = null;

  public nl.zentator.bm.StorageDomain getStorageDomain()
  {
    return _persistence_get_iStorageDomain();
  }

  public void setStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    nl.zentator.bm.StorageDomain lValue = getStorageDomain();
    if (!beforeSet(ArticleStock.class, "storageDomain", lValue, value)) return;
    _persistence_set_iStorageDomain(value);
    afterSet("storageDomain", lValue, value);
  }

  public nl.zentator.bm.ArticleStock withStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    setStorageDomain(value);
    return (nl.zentator.bm.ArticleStock)this;
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // The returned holder is saved in the field so later calls share it.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // An uninstantiated holder leaves the plain field null rather than being read.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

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
    // Whatever the holder yields is written back into iBatchtype before being returned.
    return iBatchtype = (nl.zentator.bm.Batchtype)(_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).getValue();
  }

  public void _persistence_set_iBatchtype(nl.zentator.bm.Batchtype value)
  {
    (_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).setValue(iBatchtype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStorageDomain_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStorageDomain_vh()
  {
    // As with the other relations, the holder is stored back for reuse.
    return _persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, true);
  }

  public void _persistence_set_iStorageDomain_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStorageDomain_vh = value;
    iStorageDomain = value.isInstantiated() ? (nl.zentator.bm.StorageDomain)value.getValue() : null;
  }

  public nl.zentator.bm.StorageDomain _persistence_get_iStorageDomain()
  {
    return iStorageDomain = (nl.zentator.bm.StorageDomain)(_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).getValue();
  }

  /**
   * The inner assignment gives the plain field and the holder the same storage domain.
   */
  public void _persistence_set_iStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    (_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).setValue(iStorageDomain = value);
  }

  /**
   * Optimistic-lock version handled by JPA: raised on each update, checked on commit, and 0 for a
   * new entity.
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
   * Initialised to the time this object was constructed.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // A clone is returned, so editing it leaves the stored value unchanged.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ArticleStock.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // Follows the vetoable pattern: dwhby changes only when beforeSet agrees, and afterSet then
    // receives the old and new values.
    if (beforeSet(ArticleStock.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
