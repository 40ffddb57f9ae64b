package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity LicenseGroup (table license_group): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicenseGroup extends AbstractBean<nl.zentator.bm.LicenseGroup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicenseGroup>
{
  @Id
  @GeneratedValue(generator="license_group.licensegroupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_group.licensegroupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="licensegroupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="licensegroupnr", nullable=false)
  protected volatile BigInteger iLicensegroupnr = null;

  public BigInteger getLicensegroupnr()
  {
    return iLicensegroupnr;
  }

  public void setLicensegroupnr(BigInteger value)
  {
    BigInteger lValue = iLicensegroupnr;
    // A false beforeSet leaves the key unchanged and skips afterSet.
    if (beforeSet(LicenseGroup.class, "licensegroupnr", lValue, value)) afterSet("licensegroupnr", lValue, iLicensegroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicensegroupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A key that is not a BigInteger throws ClassCastException here.
    setLicensegroupnr((BigInteger)value);
  }

  @Column(name="copyright")
  protected volatile String iCopyright = null;

  public String getCopyright()
  {
    return iCopyright;
  }

  public void setCopyright(String value)
  {
    // Empty strings are stored as null, so "" and null mean the same to beforeSet.
    if (value != null && value.length() == 0) value = null;
    String lValue = iCopyright;
    if (beforeSet(LicenseGroup.class, "copyright", lValue, value)) afterSet("copyright", lValue, iCopyright = value);
  }

  /**
   * EAGER, so the field is filled when the group is loaded and the getter can return it as is,
   * unlike License's lazy links that go through a holder.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Currency.class)
  @JoinColumn(name="currencytablenr")
  protected volatile nl.zentator.bm.Currency iCurrency = null;

  public nl.zentator.bm.Currency getCurrency()
  {
    return iCurrency;
  }

  public void setCurrency(nl.zentator.bm.Currency value)
  {
    nl.zentator.bm.Currency lValue = getCurrency();
    // The field is assigned only after beforeSet returns true; no list on the currency changes.
    if (beforeSet(LicenseGroup.class, "currency", lValue, value)) afterSet("currency", lValue, iCurrency = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.LicensePaymentengine.class)
  @JoinColumn(name="license_paymentenginenr")
  protected volatile nl.zentator.bm.LicensePaymentengine iLicensePaymentengine = null;

  public nl.zentator.bm.LicensePaymentengine getLicensePaymentengine()
  {
    return iLicensePaymentengine;
  }

  public void setLicensePaymentengine(nl.zentator.bm.LicensePaymentengine value)
  {
    nl.zentator.bm.LicensePaymentengine lValue = getLicensePaymentengine();
    // Same veto-then-assign order as setCurrency.
    if (beforeSet(LicenseGroup.class, "licensePaymentengine", lValue, value)) afterSet("licensePaymentengine", lValue, iLicensePaymentengine = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.License.class)
  @JoinColumn(name="remaining_countries_licensenr")
  protected volatile nl.zentator.bm.License iRemainingCountriesLicense = null;

  public nl.zentator.bm.License getRemainingCountriesLicense()
  {
    return iRemainingCountriesLicense;
  }

  public void setRemainingCountriesLicense(nl.zentator.bm.License value)
  {
    nl.zentator.bm.License lValue = getRemainingCountriesLicense();
    // Only this field changes; setRemainingCountriesLicense updates no list on the License.
    if (beforeSet(LicenseGroup.class, "remainingCountriesLicense", lValue, value)) afterSet("remainingCountriesLicense", lValue, iRemainingCountriesLicense = value);
  }

  @Column(name="title")
  protected volatile String iTitle = null;

  public String getTitle()
  {
    return iTitle;
  }

  public void setTitle(String value)
  {
    // An empty title becomes null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iTitle;
    if (beforeSet(LicenseGroup.class, "title", lValue, value)) afterSet("title", lValue, iTitle = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Contact.class)
  @JoinColumn(name="zentator_contactnr")
  protected volatile nl.zentator.bm.Contact iZentatorContact = null;

  public nl.zentator.bm.Contact getZentatorContact()
  {
    return iZentatorContact;
  }

  public void setZentatorContact(nl.zentator.bm.Contact value)
  {
    nl.zentator.bm.Contact lValue = getZentatorContact();
    // Assigns the contact only when beforeSet returns true.
    if (beforeSet(LicenseGroup.class, "zentatorContact", lValue, value)) afterSet("zentatorContact", lValue, iZentatorContact = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="zentator_relationnr")
  protected volatile nl.zentator.bm.Relation iZentatorRelation = null;

  public nl.zentator.bm.Relation getZentatorRelation()
  {
    return iZentatorRelation;
  }

  public void setZentatorRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getZentatorRelation();
    // Assigns the relation only when beforeSet returns true.
    if (beforeSet(LicenseGroup.class, "zentatorRelation", lValue, value)) afterSet("zentatorRelation", lValue, iZentatorRelation = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArtworkContact_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iCurrency_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iLicensePaymentengine_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iRemainingCountriesLicense_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iRoyaltiesContact_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iSalesContact_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iZentatorContact_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iZentatorRelation_vh;

  /**
   * Inverse side of LicenseGroupArticle.iLicenseGroup; JPA fills it from that mapping, and the
   * methods below only keep the in-memory list in step.
   */
  @OneToMany(mappedBy="iLicenseGroup", targetEntity=nl.zentator.bm.LicenseGroupArticle.class)
  protected volatile List<nl.zentator.bm.LicenseGroupArticle> iLicenseGroupArticlesWhereIAmLicenseGroup = new java.util.ArrayList<nl.zentator.bm.LicenseGroupArticle>();

  public List<nl.zentator.bm.LicenseGroupArticle> getLicenseGroupArticlesWhereIAmLicenseGroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.LicenseGroupArticle>(iLicenseGroupArticlesWhereIAmLicenseGroup); // a copy: callers unlink elements while iterating
  }

  public void addLicenseGroupArticlesWhereIAmLicenseGroup(nl.zentator.bm.LicenseGroupArticle value)
  {
    // The contains check keeps an article from being listed twice and ends the call back from its
    // setLicenseGroup.
    if (iLicenseGroupArticlesWhereIAmLicenseGroup.contains(value)) return;
    iLicenseGroupArticlesWhereIAmLicenseGroup.add(value);
    value.setLicenseGroup((nl.zentator.bm.LicenseGroup)this);
  }

  public void removeLicenseGroupArticlesWhereIAmLicenseGroup(nl.zentator.bm.LicenseGroupArticle value)
  {
    // Stops when the article was not listed; the == check leaves an article that already points at
    // another group untouched.
    if (!iLicenseGroupArticlesWhereIAmLicenseGroup.remove(value)) return;
    if (value.getLicenseGroup() == this) value.setLicenseGroup(null);
  }

  /**
   * Inverse side of LicenseGroupToArticletype.iLicenseGroup.
   */
  @OneToMany(mappedBy="iLicenseGroup", targetEntity=nl.zentator.bm.LicenseGroupToArticletype.class)
  protected volatile List<nl.zentator.bm.LicenseGroupToArticletype> iLicenseGroupToArticletypesWhereIAmLicenseGroup = new java.util.ArrayList<nl.zentator.bm.LicenseGroupToArticletype>();

  public List<nl.zentator.bm.LicenseGroupToArticletype> getLicenseGroupToArticletypesWhereIAmLicenseGroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.LicenseGroupToArticletype>(iLicenseGroupToArticletypesWhereIAmLicenseGroup); // a copy: callers unlink elements while iterating
  }

  public void addLicenseGroupToArticletypesWhereIAmLicenseGroup(nl.zentator.bm.LicenseGroupToArticletype value)
  {
    // Already listed means nothing to do, which also stops a call coming back from the element's
    // setter.
    if (iLicenseGroupToArticletypesWhereIAmLicenseGroup.contains(value)) return;
    iLicenseGroupToArticletypesWhereIAmLicenseGroup.add(value);
    value.setLicenseGroup((nl.zentator.bm.LicenseGroup)this);
  }

  public void removeLicenseGroupToArticletypesWhereIAmLicenseGroup(nl.zentator.bm.LicenseGroupToArticletype value)
  {
    // A false remove ends the exchange; the reset happens only while the element still points at
    // this group.
    if (!iLicenseGroupToArticletypesWhereIAmLicenseGroup.remove(value)) return;
    if (value.getLicenseGroup() == this) value.setLicenseGroup(null);
  }

  /**
   * Licenses whose licenseGroup is this group; calling addLicensesWhereIAmLicenseGroup(l) adds l,
   * then l.setLicenseGroup(this) calls back, finds l listed and returns.
   */
  @OneToMany(mappedBy="iLicenseGroup", targetEntity=nl.zentator.bm.License.class)
  protected volatile List<nl.zentator.bm.License> iLicensesWhereIAmLicenseGroup = new java.util.ArrayList<nl.zentator.bm.License>();

  public List<nl.zentator.bm.License> getLicensesWhereIAmLicenseGroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.License>(iLicensesWhereIAmLicenseGroup); // a copy: callers unlink elements while iterating
  }

  public void addLicensesWhereIAmLicenseGroup(nl.zentator.bm.License value)
  {
    // Returning here is what ends the call back from License.setLicenseGroup.
    if (iLicensesWhereIAmLicenseGroup.contains(value)) return;
    iLicensesWhereIAmLicenseGroup.add(value);
    value.setLicenseGroup((nl.zentator.bm.LicenseGroup)this);
  }

  public void removeLicensesWhereIAmLicenseGroup(nl.zentator.bm.License value)
  {
    // When License.setLicenseGroup moves a license away, the license already names its new group,
    // so the == check skips setLicenseGroup(null).
    if (!iLicensesWhereIAmLicenseGroup.remove(value)) return;
    if (value.getLicenseGroup() == this) value.setLicenseGroup(null);
  }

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
    // Cloned, so callers cannot change the stored timestamp through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(LicenseGroup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // Assigns the modifier only when beforeSet returns true, then reports old and new to afterSet.
    if (beforeSet(LicenseGroup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
