/*
 * Maps a production-order output line: a generated key, an amount, lazy links to an article, a
 * batch type and a production order, and the list of delivery lines that draw from it. Setting the
 * production order moves this line between the orders' collections. The article and batch type are
 * set on this side only. Lazy links go through value holders that the _persistence_ accessors keep
 * in step with their fields. Delivery lines are linked from both ends: add and remove here call
 * the line's setter, which calls back into this list. The contains and remove checks stop that
 * call back from changing the list twice.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity ProductionorderOutputline (table productionorder_outputline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ProductionorderOutputline extends AbstractBean<nl.zentator.bm.ProductionorderOutputline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ProductionorderOutputline>
{
  /**
   * Keys are taken one per new entity from the sequence table row productionorder_outputlinenr,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="productionorder_outputline.productionorder_outputlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="productionorder_outputline.productionorder_outputlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="productionorder_outputlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="productionorder_outputlinenr", nullable=false)
  protected volatile BigInteger iProductionorderOutputlinenr = null;

  public BigInteger getProductionorderOutputlinenr()
  {
    return iProductionorderOutputlinenr;
  }

  public void setProductionorderOutputlinenr(BigInteger value)
  {
    BigInteger lValue = iProductionorderOutputlinenr;
    if (beforeSet(ProductionorderOutputline.class, "productionorderOutputlinenr", lValue, value)) afterSet("productionorderOutputlinenr", lValue, iProductionorderOutputlinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iProductionorderOutputlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger value throws ClassCastException here; null passes through to the setter.
    setProductionorderOutputlinenr((BigInteger)value);
  }

  /**
   * Not range-checked: any BigInteger, including zero, negative or null, is handed to beforeSet.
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
    if (beforeSet(ProductionorderOutputline.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    // Resolves the lazy article through its value holder before returning it.
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // One-sided link: only the field and afterSet are involved; the article keeps no list of
    // output lines here.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(ProductionorderOutputline.class, "article", lValue, value)) return;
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
    // Same one-sided pattern as the article: old value via the getter, veto by beforeSet, then
    // field and afterSet.
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(ProductionorderOutputline.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Productionorder.class)
  @JoinColumn(name="productionordernr")
  protected volatile nl.zentator.bm.Productionorder iProductionorder = null;

  public nl.zentator.bm.Productionorder getProductionorder()
  {
    return _persistence_get_iProductionorder();
  }

  public void setProductionorder(nl.zentator.bm.Productionorder value)
  {
    // The old order comes through the getter so the lazy link is loaded; a refusal from beforeSet
    // leaves every collection as it was.
    nl.zentator.bm.Productionorder lValue = getProductionorder();
    if (!beforeSet(ProductionorderOutputline.class, "productionorder", lValue, value)) return;
    // The field is assigned before the old order is asked to remove this line, so the old order
    // already sees the line linked to the new one.
    _persistence_set_iProductionorder(value);
    if (lValue != null) lValue.removeProductionorderOutputlinesWhereIAmProductionorder((nl.zentator.bm.ProductionorderOutputline)this);
    if (value != null) value.addProductionorderOutputlinesWhereIAmProductionorder((nl.zentator.bm.ProductionorderOutputline)this);
    afterSet("productionorder", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtransferline_vh;

  /**
   * Holder for iArticle; each accessor below passes it through _persistence_vh and keeps the
   * result.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // This accessor passes true, while the field accessors pass false; the returned holder is
    // stored.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // A holder that is not instantiated leaves the field null.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Refreshes the holder and caches its value in the field on every read.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * The receiver expression runs first, so the holder is refreshed with the old article before
   * field and holder get the new one.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  /**
   * Holder for the batch type link, handled like the article holder.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
    // The field is filled only from an instantiated holder, otherwise it is set to null.
    iBatchtype = value.isInstantiated() ? (nl.zentator.bm.Batchtype)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtype _persistence_get_iBatchtype()
  {
    // A read refreshes the holder and updates the cached field.
    return iBatchtype = (nl.zentator.bm.Batchtype)(_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).getValue();
  }

  public void _persistence_set_iBatchtype(nl.zentator.bm.Batchtype value)
  {
    (_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).setValue(iBatchtype = value);
  }

  /**
   * Holder for the production order link, following the same pattern.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iProductionorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iProductionorder_vh()
  {
    // Passes true, and the holder returned is kept for later calls.
    return _persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, true);
  }

  public void _persistence_set_iProductionorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iProductionorder_vh = value;
    iProductionorder = value.isInstantiated() ? (nl.zentator.bm.Productionorder)value.getValue() : null;
  }

  public nl.zentator.bm.Productionorder _persistence_get_iProductionorder()
  {
    // Reading the order also refreshes the holder and the cached field.
    return iProductionorder = (nl.zentator.bm.Productionorder)(_persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, false)).getValue();
  }

  public void _persistence_set_iProductionorder(nl.zentator.bm.Productionorder value)
  {
    (_persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, false)).setValue(iProductionorder = value);
  }

  /**
   * Inverse side: mappedBy names the delivery line's field, whose join column
   * productionorder_outputlinenr carries the link, so this list adds no column.
   */
  @OneToMany(mappedBy="iProductionorderOutputline", targetEntity=nl.zentator.bm.ProductionorderDeliveryline.class)
  protected volatile List<nl.zentator.bm.ProductionorderDeliveryline> iProductionorderDeliverylinesWhereIAmProductionorderOutputline = new java.util.ArrayList<nl.zentator.bm.ProductionorderDeliveryline>();

  public List<nl.zentator.bm.ProductionorderDeliveryline> getProductionorderDeliverylinesWhereIAmProductionorderOutputline()
  {
    return new java.util.ArrayList<nl.zentator.bm.ProductionorderDeliveryline>(iProductionorderDeliverylinesWhereIAmProductionorderOutputline); // a copy: callers unlink elements while iterating
  }

  public void addProductionorderDeliverylinesWhereIAmProductionorderOutputline(nl.zentator.bm.ProductionorderDeliveryline value)
  {
    // A line already present is skipped, so the call back from the line's setter into this method
    // cannot add it twice.
    if (iProductionorderDeliverylinesWhereIAmProductionorderOutputline.contains(value)) return;
    iProductionorderDeliverylinesWhereIAmProductionorderOutputline.add(value);
    value.setProductionorderOutputline((nl.zentator.bm.ProductionorderOutputline)this);
  }

  public void removeProductionorderDeliverylinesWhereIAmProductionorderOutputline(nl.zentator.bm.ProductionorderDeliveryline value)
  {
    // Only a line that was in the list goes on. Its back-reference is cleared only while it still
    // points here. For a line moved from output line A to B, the field is already B when A's
    // remove runs, so A drops it from its list and leaves the new link alone.
    if (!iProductionorderDeliverylinesWhereIAmProductionorderOutputline.remove(value)) return;
    if (value.getProductionorderOutputline() == this) value.setProductionorderOutputline(null);
  }

  /**
   * Optimistic-lock version, 0 for a new instance; it has no setter here.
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
   * Initialised to the construction time, so a new output line has a modification stamp from the
   * start.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Hands out a clone, so the stored timestamp cannot be changed through the returned object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ProductionorderOutputline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ProductionorderOutputline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
