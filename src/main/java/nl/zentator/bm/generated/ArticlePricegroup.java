/*
 * Maps a row of article_pricegroup holding a code, an EAN text and a selling price, with a
 * table-generated key, an optimistic-lock version and audit columns, and no references to other
 * entities. Each setter offers the change to beforeSet and assigns only on approval, then reports
 * the old and new value to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity ArticlePricegroup (table article_pricegroup): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ArticlePricegroup extends AbstractBean<nl.zentator.bm.ArticlePricegroup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticlePricegroup>
{
  /**
   * The key counter lives in the sequence table row article_pricegroupnr; allocationSize 1 hands
   * out one value per new entity, from 1 upward.
   */
  @Id
  @GeneratedValue(generator="article_pricegroup.article_pricegroupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article_pricegroup.article_pricegroupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="article_pricegroupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="article_pricegroupnr", nullable=false)
  protected volatile BigInteger iArticlePricegroupnr = null;

  public BigInteger getArticlePricegroupnr()
  {
    return iArticlePricegroupnr;
  }

  public void setArticlePricegroupnr(BigInteger value)
  {
    BigInteger lValue = iArticlePricegroupnr;
    // The property name passed to beforeSet and afterSet is articlePricegroupnr, matching the
    // getter rather than the column article_pricegroupnr.
    if (beforeSet(ArticlePricegroup.class, "articlePricegroupnr", lValue, value)) afterSet("articlePricegroupnr", lValue, iArticlePricegroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticlePricegroupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticlePricegroupnr((BigInteger)value);
  }

  @Column(name="code")
  protected volatile String iCode = null;

  public String getCode()
  {
    return iCode;
  }

  public void setCode(String value)
  {
    // An empty string is turned into null before the check, so setCode("") stores null and
    // beforeSet and afterSet see null as the new value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iCode;
    if (beforeSet(ArticlePricegroup.class, "code", lValue, value)) afterSet("code", lValue, iCode = value);
  }

  @Column(name="ean")
  protected volatile String iEan = null;

  public String getEan()
  {
    return iEan;
  }

  public void setEan(String value)
  {
    // As with code, "" and null both end up stored as null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iEan;
    if (beforeSet(ArticlePricegroup.class, "ean", lValue, value)) afterSet("ean", lValue, iEan = value);
  }

  /**
   * Held as BigDecimal, so the price is kept exactly, without binary floating-point rounding.
   */
  @Column(name="sellingprice")
  protected volatile BigDecimal iSellingprice = null;

  public BigDecimal getSellingprice()
  {
    return iSellingprice;
  }

  public void setSellingprice(BigDecimal value)
  {
    BigDecimal lValue = iSellingprice;
    if (beforeSet(ArticlePricegroup.class, "sellingprice", lValue, value)) afterSet("sellingprice", lValue, iSellingprice = value);
  }

  /**
   * Optimistic-lock version owned by the JPA provider; it starts at 0.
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
    // A copy is returned, so callers cannot alter the stored timestamp in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ArticlePricegroup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ArticlePricegroup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
