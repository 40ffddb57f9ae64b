/*
 * Maps the va_stockinfo_domain table as a JPA mapped superclass keyed by a BigInteger id. It has
 * read-only batchamount, buyordernr and orderedamount columns and three lazily loaded many-to-one
 * links: article, batch type and storage domain. Only the key has a setter, routed through the
 * inherited beforeSet and afterSet hooks. Each link pairs an entity field with an EclipseLink
 * value holder. The public getter calls its _persistence_get method, which reassigns the holder
 * from _persistence_vh and copies the holder's value into the field, so field and holder agree
 * after every read.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity VaStockinfoDomain (table va_stockinfo_domain): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VaStockinfoDomain extends AbstractBean<nl.zentator.bm.VaStockinfoDomain> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VaStockinfoDomain>
{
  @Id
  @Column(name="va_stockinfo_domainnr", nullable=false)
  protected volatile BigInteger iVaStockinfoDomainnr = null;

  public BigInteger getVaStockinfoDomainnr()
  {
    return iVaStockinfoDomainnr;
  }

  public void setVaStockinfoDomainnr(BigInteger value)
  {
    BigInteger lValue = iVaStockinfoDomainnr;
    // beforeSet receives the class, the property name and both the old and new values; only on
    // true is the field set and afterSet told of the change.
    if (beforeSet(VaStockinfoDomain.class, "vaStockinfoDomainnr", lValue, value)) afterSet("vaStockinfoDomainnr", lValue, iVaStockinfoDomainnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iVaStockinfoDomainnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A value of another type throws ClassCastException here, before any hook runs.
    setVaStockinfoDomainnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  /**
   * A BigDecimal, unlike orderedamount, which is a BigInteger, so the two columns are not
   * interchangeable without conversion.
   */
  @Column(name="batchamount")
  protected volatile BigDecimal iBatchamount = null;

  public BigDecimal getBatchamount()
  {
    return iBatchamount;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  /**
   * Kept as a String even though the name ends in nr like the BigInteger columns.
   */
  @Column(name="buyordernr")
  protected volatile String iBuyordernr = null;

  public String getBuyordernr()
  {
    return iBuyordernr;
  }

  @Column(name="orderedamount")
  protected volatile BigInteger iOrderedamount = null;

  public BigInteger getOrderedamount()
  {
    return iOrderedamount;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.StorageDomain.class)
  @JoinColumn(name="storage_domainnr")
  protected volatile nl.zentator.bm.StorageDomain iStorageDomain = null;

  public nl.zentator.bm.StorageDomain getStorageDomain()
  {
    return _persistence_get_iStorageDomain();
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // Only the holder accessors pass true as the last argument to _persistence_vh; the getters and
    // setters below pass false.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // The holder must not be null; its value is copied into iArticle only if it is instantiated,
    // otherwise iArticle becomes null.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Assigns the field inside setValue's argument, so the field and the holder receive the same
   * article.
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
    // Same read path as the article link, for the batchtypenr column.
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
    // Same read path as the article link, for the storage_domainnr column; the cast fails if the
    // holder holds another type.
    return iStorageDomain = (nl.zentator.bm.StorageDomain)(_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).getValue();
  }

  public void _persistence_set_iStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    (_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).setValue(iStorageDomain = value);
  }
}
