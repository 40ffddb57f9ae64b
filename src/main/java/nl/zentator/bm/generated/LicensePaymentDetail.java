/*
 * Maps one row of table license_payment_detail: an amount sold, a percentage and a price per unit,
 * linked to an Article, a Sellorderline and a LicensePayment. Of these links, only the one to
 * LicensePayment is kept on both sides. Its setter calls into the payment's add and remove
 * methods, and the payment calls back into the setter. Every other setter stores its value only
 * when beforeSet allows it and then reports to afterSet. _persistence_setiLicensePayment writes
 * the payment field directly, skipping all of that.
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
 * Generated layer of entity LicensePaymentDetail (table license_payment_detail): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicensePaymentDetail extends AbstractBean<nl.zentator.bm.LicensePaymentDetail> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicensePaymentDetail>
{
  /**
   * Each new detail draws one value from the license_payment_detailnr row of table sequence.
   */
  @Id
  @GeneratedValue(generator="license_payment_detail.license_payment_detailnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_payment_detail.license_payment_detailnr", table="sequence", pkColumnName="seq_name", pkColumnValue="license_payment_detailnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license_payment_detailnr", nullable=false)
  protected volatile BigInteger iLicensePaymentDetailnr = null;

  public BigInteger getLicensePaymentDetailnr()
  {
    return iLicensePaymentDetailnr;
  }

  public void setLicensePaymentDetailnr(BigInteger value)
  {
    BigInteger lValue = iLicensePaymentDetailnr;
    if (beforeSet(LicensePaymentDetail.class, "licensePaymentDetailnr", lValue, value)) afterSet("licensePaymentDetailnr", lValue, iLicensePaymentDetailnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicensePaymentDetailnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setLicensePaymentDetailnr((BigInteger)value);
  }

  @Column(name="amount_sold")
  protected volatile BigInteger iAmountSold = null;

  public BigInteger getAmountSold()
  {
    return iAmountSold;
  }

  public void setAmountSold(BigInteger value)
  {
    BigInteger lValue = iAmountSold;
    if (beforeSet(LicensePaymentDetail.class, "amountSold", lValue, value)) afterSet("amountSold", lValue, iAmountSold = value);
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
    // This is a one-sided link. No Article collection is updated, just as in setSellorderline.
    if (beforeSet(LicensePaymentDetail.class, "article", lValue, value)) afterSet("article", lValue, iArticle = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.LicensePayment.class)
  @JoinColumn(name="license_paymentnr")
  protected volatile nl.zentator.bm.LicensePayment iLicensePayment = null;

  public nl.zentator.bm.LicensePayment getLicensePayment()
  {
    return iLicensePayment;
  }

  public void setLicensePayment(nl.zentator.bm.LicensePayment value)
  {
    nl.zentator.bm.LicensePayment lValue = getLicensePayment();
    if (!beforeSet(LicensePaymentDetail.class, "licensePayment", lValue, value)) return;
    // Storing the new payment before calling remove is what lets the old payment see that this
    // detail has moved. Example: moving from P to Q sets the field to Q, P removes this detail but
    // leaves the field at Q, then Q adds this detail and calls back with Q.
    iLicensePayment = value;
    if (lValue != null) lValue.removeLicensePaymentDetailsWhereIAmLicensePayment((nl.zentator.bm.LicensePaymentDetail)this);
    if (value != null) value.addLicensePaymentDetailsWhereIAmLicensePayment((nl.zentator.bm.LicensePaymentDetail)this);
    afterSet("licensePayment", lValue, value);
  }

  @Column(name="percentage")
  protected volatile BigDecimal iPercentage = null;

  public BigDecimal getPercentage()
  {
    return iPercentage;
  }

  public void setPercentage(BigDecimal value)
  {
    BigDecimal lValue = iPercentage;
    if (beforeSet(LicensePaymentDetail.class, "percentage", lValue, value)) afterSet("percentage", lValue, iPercentage = value);
  }

  @Column(name="price_per_unit")
  protected volatile BigDecimal iPricePerUnit = null;

  public BigDecimal getPricePerUnit()
  {
    return iPricePerUnit;
  }

  public void setPricePerUnit(BigDecimal value)
  {
    BigDecimal lValue = iPricePerUnit;
    if (beforeSet(LicensePaymentDetail.class, "pricePerUnit", lValue, value)) afterSet("pricePerUnit", lValue, iPricePerUnit = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Sellorderline.class)
  @JoinColumn(name="sellorderlinenr")
  protected volatile nl.zentator.bm.Sellorderline iSellorderline = null;

  public nl.zentator.bm.Sellorderline getSellorderline()
  {
    return iSellorderline;
  }

  public void setSellorderline(nl.zentator.bm.Sellorderline value)
  {
    nl.zentator.bm.Sellorderline lValue = getSellorderline();
    if (beforeSet(LicensePaymentDetail.class, "sellorderline", lValue, value)) afterSet("sellorderline", lValue, iSellorderline = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iLicensePayment_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iSellorderline_vh;

  /**
   * This is the JPA version field used for optimistic locking. It starts at 0 and has no setter.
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
    // Gives callers a copy, so changing it leaves the entity unchanged.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // The caller's Calendar instance itself is stored, so later changes to it show through this
    // entity.
    if (beforeSet(LicensePaymentDetail.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(LicensePaymentDetail.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public void _persistence_setiLicensePayment(nl.zentator.bm.LicensePayment value)
  {
    // Assigns the field directly, without beforeSet, afterSet or any update to a LicensePayment's
    // detail list.
    iLicensePayment = value;
  }
}
