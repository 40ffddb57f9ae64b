/*
 * Maps one row of table license_group_article, which ties an Article to a LicenseGroup with a
 * royalty percentage, as a JPA mapped superclass; the casts of this show that each instance is
 * also a nl.zentator.bm.LicenseGroupArticle. Every setter reads the old value and lets beforeSet
 * decide whether the change goes ahead. Only then does it store the new value and pass the old and
 * new values to afterSet. The article and license group setters also move this row from the old
 * parent's collection to the new one's, so both ends of each link agree in memory.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity LicenseGroupArticle (table license_group_article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicenseGroupArticle extends AbstractBean<nl.zentator.bm.LicenseGroupArticle> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicenseGroupArticle>
{
  /**
   * The key comes from table sequence, from the row whose seq_name is license_group_articlenr,
   * with seq_count as the counter. With allocationSize 1, each insert draws exactly one value from
   * that table rather than caching a block.
   */
  @Id
  @GeneratedValue(generator="license_group_article.license_group_articlenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_group_article.license_group_articlenr", table="sequence", pkColumnName="seq_name", pkColumnValue="license_group_articlenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license_group_articlenr", nullable=false)
  protected volatile BigInteger iLicenseGroupArticlenr = null;

  public BigInteger getLicenseGroupArticlenr()
  {
    return iLicenseGroupArticlenr;
  }

  public void setLicenseGroupArticlenr(BigInteger value)
  {
    BigInteger lValue = iLicenseGroupArticlenr;
    // The assignment sits inside afterSet's argument list, so it runs only when beforeSet returns
    // true and is complete before afterSet starts. A vetoed change leaves the field as it was.
    if (beforeSet(LicenseGroupArticle.class, "licenseGroupArticlenr", lValue, value)) afterSet("licenseGroupArticlenr", lValue, iLicenseGroupArticlenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicenseGroupArticlenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setLicenseGroupArticlenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return iArticle;
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(LicenseGroupArticle.class, "article", lValue, value)) return;
    // The field is stored before either Article is told, so callbacks from their remove or add
    // methods already see the new article. Example: moving from A to B stores B, drops this row
    // from A's list, adds it to B's list, then reports A and B to afterSet.
    iArticle = value;
    if (lValue != null) lValue.removeLicenseGroupArticlesWhereIAmArticle((nl.zentator.bm.LicenseGroupArticle)this);
    if (value != null) value.addLicenseGroupArticlesWhereIAmArticle((nl.zentator.bm.LicenseGroupArticle)this);
    afterSet("article", lValue, value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.LicenseGroup.class)
  @JoinColumn(name="licensegroupnr")
  protected volatile nl.zentator.bm.LicenseGroup iLicenseGroup = null;

  public nl.zentator.bm.LicenseGroup getLicenseGroup()
  {
    return iLicenseGroup;
  }

  public void setLicenseGroup(nl.zentator.bm.LicenseGroup value)
  {
    nl.zentator.bm.LicenseGroup lValue = getLicenseGroup();
    if (!beforeSet(LicenseGroupArticle.class, "licenseGroup", lValue, value)) return;
    iLicenseGroup = value;
    if (lValue != null) lValue.removeLicenseGroupArticlesWhereIAmLicenseGroup((nl.zentator.bm.LicenseGroupArticle)this);
    if (value != null) value.addLicenseGroupArticlesWhereIAmLicenseGroup((nl.zentator.bm.LicenseGroupArticle)this);
    afterSet("licenseGroup", lValue, value);
  }

  @Column(name="royalty_percentage")
  protected volatile BigDecimal iRoyaltyPercentage = null;

  public BigDecimal getRoyaltyPercentage()
  {
    return iRoyaltyPercentage;
  }

  public void setRoyaltyPercentage(BigDecimal value)
  {
    BigDecimal lValue = iRoyaltyPercentage;
    if (beforeSet(LicenseGroupArticle.class, "royaltyPercentage", lValue, value)) afterSet("royaltyPercentage", lValue, iRoyaltyPercentage = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iLicenseGroup_vh;

  /**
   * This is the JPA optimistic-lock version column. The provider raises it on each update and
   * checks it when writing, so it has no setter and starts at 0.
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
    // Returns a clone, so a caller who changes the Calendar cannot alter the entity. The setter,
    // by contrast, keeps the caller's own instance.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(LicenseGroupArticle.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(LicenseGroupArticle.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
