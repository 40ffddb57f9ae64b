/*
 * Holds one stock count mutation row as a JPA mapped superclass: a sequence-generated key, three
 * amounts, lazy links to an article, a batch type and a stock count, plus audit and version
 * columns. Each plain setter keeps the old value and asks beforeSet. Only when beforeSet returns
 * true does it store the new value and report old and new to afterSet. The three links are kept
 * twice, in a plain field and in an EclipseLink value holder, and the _persistence_ accessors keep
 * the two in step. setStockcount also updates the stock counts' own mutation collections so both
 * sides of that link agree.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity StockcountMutation (table stockcount_mutation): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StockcountMutation extends AbstractBean<nl.zentator.bm.StockcountMutation> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StockcountMutation>
{
  /**
   * Keys come from the shared sequence table, in the row whose seq_name is stockcountmutationnr,
   * with the counter in seq_count. With allocationSize 1, each new key takes one read and update
   * of that row.
   */
  @Id
  @GeneratedValue(generator="stockcount_mutation.stockcountmutationnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stockcount_mutation.stockcountmutationnr", table="sequence", pkColumnName="seq_name", pkColumnValue="stockcountmutationnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stockcountmutationnr", nullable=false)
  protected volatile BigInteger iStockcountmutationnr = null;

  public BigInteger getStockcountmutationnr()
  {
    return iStockcountmutationnr;
  }

  /**
   * The assignment sits inside afterSet's argument. It therefore happens only when beforeSet
   * allows it, and it is done before afterSet runs, so afterSet gets the old value and the value
   * now stored.
   */
  public void setStockcountmutationnr(BigInteger value)
  {
    BigInteger lValue = iStockcountmutationnr;
    if (beforeSet(StockcountMutation.class, "stockcountmutationnr", lValue, value)) afterSet("stockcountmutationnr", lValue, iStockcountmutationnr = value);
  }

  /**
   * Generic key access used through AbstractBean; it is the same field that
   * getStockcountmutationnr returns.
   */
  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStockcountmutationnr;
  }

  /**
   * Goes through the typed setter so beforeSet and afterSet still apply; a non-null value that is
   * not a BigInteger throws ClassCastException.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setStockcountmutationnr((BigInteger)value);
  }

  /**
   * Lazy link: this plain field can still be null while the value holder has not loaded the
   * article, so read it through getArticle, never the field.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  /**
   * The old value is read through getArticle rather than the field, so afterSet gets the real
   * article even if the link was never fetched. When beforeSet returns false, neither the field
   * nor the holder changes.
   */
  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(StockcountMutation.class, "article", lValue, value)) return;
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
    if (!beforeSet(StockcountMutation.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  @Column(name="counted_amount")
  protected volatile BigInteger iCountedAmount = null;

  public BigInteger getCountedAmount()
  {
    return iCountedAmount;
  }

  public void setCountedAmount(BigInteger value)
  {
    BigInteger lValue = iCountedAmount;
    if (beforeSet(StockcountMutation.class, "countedAmount", lValue, value)) afterSet("countedAmount", lValue, iCountedAmount = value);
  }

  @Column(name="mutation_amount")
  protected volatile BigInteger iMutationAmount = null;

  public BigInteger getMutationAmount()
  {
    return iMutationAmount;
  }

  public void setMutationAmount(BigInteger value)
  {
    BigInteger lValue = iMutationAmount;
    if (beforeSet(StockcountMutation.class, "mutationAmount", lValue, value)) afterSet("mutationAmount", lValue, iMutationAmount = value);
  }

  @Column(name="stock_amount")
  protected volatile BigInteger iStockAmount = null;

  public BigInteger getStockAmount()
  {
    return iStockAmount;
  }

  public void setStockAmount(BigInteger value)
  {
    BigInteger lValue = iStockAmount;
    if (beforeSet(StockcountMutation.class, "stockAmount", lValue, value)) afterSet("stockAmount", lValue, iStockAmount = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Stockcount.class)
  @JoinColumn(name="stockcountnr")
  protected volatile nl.zentator.bm.Stockcount iStockcount = null;

  public nl.zentator.bm.Stockcount getStockcount()
  {
    return _persistence_get_iStockcount();
  }

  /**
   * The field is switched before either stock count is touched, so any call they make back into
   * getStockcount already sees the new value. A null value only detaches this mutation from the
   * old stock count. afterSet runs last, after both sides are updated.
   */
  public void setStockcount(nl.zentator.bm.Stockcount value)
  {
    nl.zentator.bm.Stockcount lValue = getStockcount();
    if (!beforeSet(StockcountMutation.class, "stockcount", lValue, value)) return;
    _persistence_set_iStockcount(value);
    if (lValue != null) lValue.removeStockcountMutationsWhereIAmStockcount((nl.zentator.bm.StockcountMutation)this);
    if (value != null) value.addStockcountMutationsWhereIAmStockcount((nl.zentator.bm.StockcountMutation)this);
    afterSet("stockcount", lValue, value);
  }

  /**
   * Value holder behind iArticle; each _persistence_ accessor below stores whatever
   * _persistence_vh returns back into this field.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  /**
   * Replaces the holder outright. The plain field takes the holder's value only if the holder is
   * already instantiated; otherwise it is cleared, so a null iArticle does not mean there is no
   * article.
   */
  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  /**
   * Reads through the holder and caches the result in iArticle, so the plain field matches what
   * the getter returned.
   */
  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Java evaluates the call target before the argument, so the holder is fetched with the old
   * iArticle. Only then are the field and the holder both given the new article.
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
   * Same holder pattern as for the article, applied to the stock count link.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iStockcount_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStockcount_vh()
  {
    return _persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, true);
  }

  public void _persistence_set_iStockcount_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStockcount_vh = value;
    iStockcount = value.isInstantiated() ? (nl.zentator.bm.Stockcount)value.getValue() : null;
  }

  public nl.zentator.bm.Stockcount _persistence_get_iStockcount()
  {
    return iStockcount = (nl.zentator.bm.Stockcount)(_persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, false)).getValue();
  }

  public void _persistence_set_iStockcount(nl.zentator.bm.Stockcount value)
  {
    (_persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, false)).setValue(iStockcount = value);
  }

  /**
   * Version column for JPA optimistic locking: it starts at 0 and has no setter here. The provider
   * raises it on each update and rejects a write made from a stale copy.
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
   * Defaults to the moment the object is constructed.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * Returns a clone so callers cannot alter the stored calendar, while setDwhmodified keeps the
   * caller's own instance.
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
    if (beforeSet(StockcountMutation.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StockcountMutation.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
