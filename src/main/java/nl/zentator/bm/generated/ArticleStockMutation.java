/*
 * Maps the article_stock_mutation table as a JPA mapped superclass for
 * nl.zentator.bm.ArticleStockMutation, with a table-generated key, plain columns for amount,
 * description and two source fields, lazy many-to-one links to Article, Batchtype and
 * StorageDomain, a version counter and two audit columns. Every setter first reads the old value
 * and asks beforeSet with the old and new value. Only when beforeSet returns true does it store
 * the new value and pass both values to afterSet. The relation getters and setters never touch
 * their fields directly: they go through the _persistence_ accessors, which keep each plain field
 * and its EclipseLink value holder equal. The with methods wrap the setters and return the object
 * for chaining.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity ArticleStockMutation (table article_stock_mutation): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ArticleStockMutation extends AbstractBean<nl.zentator.bm.ArticleStockMutation> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticleStockMutation>
{
  /**
   * Keys are drawn from the row named article_stock_mutationnr in table sequence. With
   * allocationSize 1 the seq_count counter is advanced for every insert instead of reserving a
   * block of keys.
   */
  @Id
  @GeneratedValue(generator="article_stock_mutation.article_stock_mutationnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article_stock_mutation.article_stock_mutationnr", table="sequence", pkColumnName="seq_name", pkColumnValue="article_stock_mutationnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="article_stock_mutationnr", nullable=false)
  protected volatile BigInteger iArticleStockMutationnr = null;

  public BigInteger getArticleStockMutationnr()
  {
    return iArticleStockMutationnr;
  }

  /**
   * The assignment sits inside the afterSet argument. When beforeSet returns false the field keeps
   * its old value and afterSet is not called. Otherwise afterSet receives the captured old value
   * and the newly stored one.
   */
  public void setArticleStockMutationnr(BigInteger value)
  {
    BigInteger lValue = iArticleStockMutationnr;
    if (beforeSet(ArticleStockMutation.class, "articleStockMutationnr", lValue, value)) afterSet("articleStockMutationnr", lValue, iArticleStockMutationnr = value);
  }

  /**
   * Gives AbstractBean generic access to the key; it returns null while iArticleStockMutationnr is
   * still unset.
   */
  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticleStockMutationnr;
  }

  /**
   * The cast throws ClassCastException for anything but a BigInteger or null; the value then goes
   * through the normal setter and its beforeSet check.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticleStockMutationnr((BigInteger)value);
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
    if (beforeSet(ArticleStockMutation.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  /**
   * Returns this cast to the concrete nl.zentator.bm.ArticleStockMutation, so a chain such as
   * withAmount(a).withDescription(d) keeps the subclass type; the cast succeeds only for instances
   * of that subclass.
   */
  public nl.zentator.bm.ArticleStockMutation withAmount(BigInteger value)
  {
    setAmount(value);
    return (nl.zentator.bm.ArticleStockMutation)this;
  }

  /**
   * Only the key in articlenr is stored in this row. The Article object is read and written
   * through the _persistence_ accessors below, so other code should use getArticle and setArticle
   * rather than the field.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The old value comes from getArticle, which reads the value holder and refreshes the field,
    // so beforeSet and afterSet see the holder's content rather than a field that may lag behind
    // it.
    nl.zentator.bm.Article lValue = getArticle();
    // A false from beforeSet ends the call with the field, the holder and afterSet all left
    // untouched.
    if (!beforeSet(ArticleStockMutation.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  public nl.zentator.bm.ArticleStockMutation withArticle(nl.zentator.bm.Article value)
  {
    setArticle(value);
    return (nl.zentator.bm.ArticleStockMutation)this;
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
    // Same order as setArticle: read the old value through the holder, let beforeSet veto, write
    // field and holder, then report.
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(ArticleStockMutation.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  public nl.zentator.bm.ArticleStockMutation withBatchtype(nl.zentator.bm.Batchtype value)
  {
    setBatchtype(value);
    return (nl.zentator.bm.ArticleStockMutation)this;
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty string is turned into null before the check, so "" and null are stored and reported
    // alike; a blank string such as " " is kept as given.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(ArticleStockMutation.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  public nl.zentator.bm.ArticleStockMutation withDescription(String value)
  {
    setDescription(value);
    return (nl.zentator.bm.ArticleStockMutation)this;
  }

  @Column(name="source_fk")
  protected volatile BigInteger iSourceFk = null;

  public BigInteger getSourceFk()
  {
    return iSourceFk;
  }

  public void setSourceFk(BigInteger value)
  {
    BigInteger lValue = iSourceFk;
    if (beforeSet(ArticleStockMutation.class, "sourceFk", lValue, value)) afterSet("sourceFk", lValue, iSourceFk = value);
  }

  public nl.zentator.bm.ArticleStockMutation withSourceFk(BigInteger value)
  {
    setSourceFk(value);
    return (nl.zentator.bm.ArticleStockMutation)this;
  }

  @Column(name="source_id")
  protected volatile String iSourceId = null;

  public String getSourceId()
  {
    return iSourceId;
  }

  public void setSourceId(String value)
  {
    // Same empty-to-null rule as setDescription, so source_id never holds an empty string written
    // through this setter.
    if (value != null && value.length() == 0) value = null;
    String lValue = iSourceId;
    if (beforeSet(ArticleStockMutation.class, "sourceId", lValue, value)) afterSet("sourceId", lValue, iSourceId = value);
  }

  public nl.zentator.bm.ArticleStockMutation withSourceId(String value)
  {
    setSourceId(value);
    return (nl.zentator.bm.ArticleStockMutation)this;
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
    if (!beforeSet(ArticleStockMutation.class, "storageDomain", lValue, value)) return;
    _persistence_set_iStorageDomain(value);
    afterSet("storageDomain", lValue, value);
  }

  public nl.zentator.bm.ArticleStockMutation withStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    setStorageDomain(value);
    return (nl.zentator.bm.ArticleStockMutation)this;
  }

  /**
   * Holds the value holder for iArticle. The holder and the field are two views of one link, and
   * each accessor below writes both of them.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  /**
   * Passes true to _persistence_vh, while the plain getter and setter pass false; whatever holder
   * comes back replaces the stored one.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  /**
   * Installs the given holder and copies its value into iArticle only if isInstantiated, so an
   * unloaded holder leaves the field null instead of being read. A null argument throws
   * NullPointerException.
   */
  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  /**
   * Obtains the holder from _persistence_vh, stores it, and overwrites iArticle with its getValue
   * result, so after every read the field matches the holder.
   */
  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Assigns iArticle first and then passes the same object to the holder's setValue, so both views
   * hold the new Article.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    // Same pattern as the iArticle holder accessors, here for the Batchtype link.
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
    // Only an already instantiated holder's value reaches iBatchtype; otherwise the field is set
    // to null.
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

  protected WeavedAttributeValueHolderInterface _persistence_iStorageDomain_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStorageDomain_vh()
  {
    return _persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, true);
  }

  public void _persistence_set_iStorageDomain_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStorageDomain_vh = value;
    iStorageDomain = value.isInstantiated() ? (nl.zentator.bm.StorageDomain)value.getValue() : null;
  }

  public nl.zentator.bm.StorageDomain _persistence_get_iStorageDomain()
  {
    // Refreshes iStorageDomain from the holder on every call, which is why getStorageDomain never
    // returns the raw field directly.
    return iStorageDomain = (nl.zentator.bm.StorageDomain)(_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).getValue();
  }

  public void _persistence_set_iStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    (_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).setValue(iStorageDomain = value);
  }

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Defaults to the moment the Java object was created; the getter hands out copies while the
   * setter keeps the Calendar it is given.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a clone so that a caller changing the Calendar cannot alter the entity without going
    // through setDwhmodified; a null field yields null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // The Calendar is stored without copying, so later changes to the caller's object also show up
    // in this entity.
    if (beforeSet(ArticleStockMutation.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // Same veto-then-store pattern as the other scalar setters; afterSet gets the previous dwhby
    // and the new one.
    BigInteger lValue = iDwhby;
    if (beforeSet(ArticleStockMutation.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
