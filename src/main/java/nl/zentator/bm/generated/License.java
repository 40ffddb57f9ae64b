/*
 * Maps one row of the license table: dates, title, royalty and sell-off values, plus two lazy
 * many-to-one links, to a LicenseGroup and to the License this one is prolonged in. Each of those
 * setters keeps the opposite one-to-many list in step, taking this license out of the old owner's
 * list and putting it in the new one's, while the add and remove methods here call back into the
 * element's setter. Lazy links are read and written through EclipseLink
 * WeavedAttributeValueHolderInterface holders by the _persistence_ methods, not through the plain
 * field alone. Scalar setters pass old and new values through beforeSet and afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity License (table license): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class License extends AbstractBean<nl.zentator.bm.License> implements Serializable, Cloneable, Comparable<nl.zentator.bm.License>
{
  @Id
  @GeneratedValue(generator="license.licensenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license.licensenr", table="sequence", pkColumnName="seq_name", pkColumnValue="licensenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="licensenr", nullable=false)
  protected volatile BigInteger iLicensenr = null;

  public BigInteger getLicensenr()
  {
    return iLicensenr;
  }

  public void setLicensenr(BigInteger value)
  {
    BigInteger lValue = iLicensenr;
    // When beforeSet returns false the field is not assigned and afterSet is skipped.
    if (beforeSet(License.class, "licensenr", lValue, value)) afterSet("licensenr", lValue, iLicensenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicensenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Routes generic key access through setLicensenr; any non-BigInteger value throws
    // ClassCastException.
    setLicensenr((BigInteger)value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  public java.util.Calendar getEnddate()
  {
    // Hands out a clone so the caller cannot alter the stored date in place; setEnddate stores the
    // instance it is given.
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(License.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.LicenseGroup.class)
  @JoinColumn(name="licensegroupnr")
  protected volatile nl.zentator.bm.LicenseGroup iLicenseGroup = null;

  public nl.zentator.bm.LicenseGroup getLicenseGroup()
  {
    // Reads through the value holder, because for a loaded entity the plain field stays null until
    // the holder has been instantiated.
    return _persistence_get_iLicenseGroup();
  }

  public void setLicenseGroup(nl.zentator.bm.LicenseGroup value)
  {
    // The old group is read through the holder so a link that is not yet loaded still yields the
    // real previous owner for the list update below.
    nl.zentator.bm.LicenseGroup lValue = getLicenseGroup();
    if (!beforeSet(License.class, "licenseGroup", lValue, value)) return;
    // The link is switched before the lists are touched: when the old group's remove checks
    // getLicenseGroup() == itself, it finds the new group and leaves this license's link alone
    // instead of resetting it to null.
    _persistence_set_iLicenseGroup(value);
    if (lValue != null) lValue.removeLicensesWhereIAmLicenseGroup((nl.zentator.bm.License)this);
    // Moving from group A to B: the field becomes B, A drops this license from its list, B adds it
    // and calls setLicenseGroup(B) back, this time with B as both old and new value.
    if (value != null) value.addLicensesWhereIAmLicenseGroup((nl.zentator.bm.License)this);
    afterSet("licenseGroup", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.License.class)
  @JoinColumn(name="prolonged_in_licensenr")
  protected volatile nl.zentator.bm.License iProlongedInLicense = null;

  public nl.zentator.bm.License getProlongedInLicense()
  {
    return _persistence_get_iProlongedInLicense();
  }

  public void setProlongedInLicense(nl.zentator.bm.License value)
  {
    // Same bookkeeping as setLicenseGroup, but both ends are licenses: the old and new target each
    // update their iLicensesWhereIAmProlongedInLicense list.
    nl.zentator.bm.License lValue = getProlongedInLicense();
    if (!beforeSet(License.class, "prolongedInLicense", lValue, value)) return;
    _persistence_set_iProlongedInLicense(value);
    if (lValue != null) lValue.removeLicensesWhereIAmProlongedInLicense((nl.zentator.bm.License)this);
    if (value != null) value.addLicensesWhereIAmProlongedInLicense((nl.zentator.bm.License)this);
    afterSet("prolongedInLicense", lValue, value);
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
    if (beforeSet(License.class, "royaltyPercentage", lValue, value)) afterSet("royaltyPercentage", lValue, iRoyaltyPercentage = value);
  }

  @Column(name="sell_off")
  protected volatile BigInteger iSellOff = null;

  public BigInteger getSellOff()
  {
    return iSellOff;
  }

  public void setSellOff(BigInteger value)
  {
    BigInteger lValue = iSellOff;
    if (beforeSet(License.class, "sellOff", lValue, value)) afterSet("sellOff", lValue, iSellOff = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="startdate")
  protected volatile java.util.Calendar iStartdate = null;

  public java.util.Calendar getStartdate()
  {
    return (iStartdate==null)?null:(java.util.Calendar)iStartdate.clone();
  }

  public void setStartdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iStartdate;
    if (beforeSet(License.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  @Column(name="title")
  protected volatile String iTitle = null;

  public String getTitle()
  {
    return iTitle;
  }

  public void setTitle(String value)
  {
    // Empty titles are stored as null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iTitle;
    if (beforeSet(License.class, "title", lValue, value)) afterSet("title", lValue, iTitle = value);
  }

  /**
   * Holder for the lazy licenseGroup link; iLicenseGroup mirrors its value once it has been read
   * through _persistence_get_iLicenseGroup.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iLicenseGroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iLicenseGroup_vh()
  {
    return _persistence_iLicenseGroup_vh = _persistence_vh(_persistence_iLicenseGroup_vh, iLicenseGroup, true);
  }

  public void _persistence_set_iLicenseGroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iLicenseGroup_vh = value;
    // A holder that has not loaded its value leaves the field null, so the real group is only
    // available through _persistence_get_iLicenseGroup.
    iLicenseGroup = value.isInstantiated() ? (nl.zentator.bm.LicenseGroup)value.getValue() : null;
  }

  public nl.zentator.bm.LicenseGroup _persistence_get_iLicenseGroup()
  {
    // Obtains the holder from _persistence_vh with the current field, keeps it, unwraps its value
    // and copies that back into the field, so later plain reads of iLicenseGroup agree with the
    // holder.
    return iLicenseGroup = (nl.zentator.bm.LicenseGroup)(_persistence_iLicenseGroup_vh = _persistence_vh(_persistence_iLicenseGroup_vh, iLicenseGroup, false)).getValue();
  }

  /**
   * _persistence_vh is called with the field's old value before the assignment inside setValue
   * runs; afterwards field and holder both hold the new group.
   */
  public void _persistence_set_iLicenseGroup(nl.zentator.bm.LicenseGroup value)
  {
    (_persistence_iLicenseGroup_vh = _persistence_vh(_persistence_iLicenseGroup_vh, iLicenseGroup, false)).setValue(iLicenseGroup = value);
  }

  /**
   * Holder for the lazy prolongedInLicense link, handled exactly like the licenseGroup holder
   * above.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iProlongedInLicense_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iProlongedInLicense_vh()
  {
    return _persistence_iProlongedInLicense_vh = _persistence_vh(_persistence_iProlongedInLicense_vh, iProlongedInLicense, true);
  }

  public void _persistence_set_iProlongedInLicense_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iProlongedInLicense_vh = value;
    // Field stays null until the holder is instantiated.
    iProlongedInLicense = value.isInstantiated() ? (nl.zentator.bm.License)value.getValue() : null;
  }

  public nl.zentator.bm.License _persistence_get_iProlongedInLicense()
  {
    return iProlongedInLicense = (nl.zentator.bm.License)(_persistence_iProlongedInLicense_vh = _persistence_vh(_persistence_iProlongedInLicense_vh, iProlongedInLicense, false)).getValue();
  }

  public void _persistence_set_iProlongedInLicense(nl.zentator.bm.License value)
  {
    (_persistence_iProlongedInLicense_vh = _persistence_vh(_persistence_iProlongedInLicense_vh, iProlongedInLicense, false)).setValue(iProlongedInLicense = value);
  }

  /**
   * Inverse side of License2Country.iLicense; JPA fills it from that mapping, and the add and
   * remove methods below only keep the in-memory list in step.
   */
  @OneToMany(mappedBy="iLicense", targetEntity=nl.zentator.bm.License2Country.class)
  protected volatile List<nl.zentator.bm.License2Country> iLicense2CountriesWhereIAmLicense = new java.util.ArrayList<nl.zentator.bm.License2Country>();

  public List<nl.zentator.bm.License2Country> getLicense2CountriesWhereIAmLicense()
  {
    return new java.util.ArrayList<nl.zentator.bm.License2Country>(iLicense2CountriesWhereIAmLicense); // a copy: callers unlink elements while iterating
  }

  public void addLicense2CountriesWhereIAmLicense(nl.zentator.bm.License2Country value)
  {
    // Ends the mutual calls: when the element's setLicense comes back into this method, the
    // element is already listed and the call returns here.
    if (iLicense2CountriesWhereIAmLicense.contains(value)) return;
    iLicense2CountriesWhereIAmLicense.add(value);
    value.setLicense((nl.zentator.bm.License)this);
  }

  public void removeLicense2CountriesWhereIAmLicense(nl.zentator.bm.License2Country value)
  {
    // A false result from remove ends the recursion, since the element's setLicense(null) calls
    // back here and finds it gone. The == check skips the reset when the element already points at
    // another license, as during a move.
    if (!iLicense2CountriesWhereIAmLicense.remove(value)) return;
    if (value.getLicense() == this) value.setLicense(null);
  }

  /**
   * Inverse side of License2Countrygroup.iLicense, kept in step the same way.
   */
  @OneToMany(mappedBy="iLicense", targetEntity=nl.zentator.bm.License2Countrygroup.class)
  protected volatile List<nl.zentator.bm.License2Countrygroup> iLicense2CountrygroupsWhereIAmLicense = new java.util.ArrayList<nl.zentator.bm.License2Countrygroup>();

  public List<nl.zentator.bm.License2Countrygroup> getLicense2CountrygroupsWhereIAmLicense()
  {
    return new java.util.ArrayList<nl.zentator.bm.License2Countrygroup>(iLicense2CountrygroupsWhereIAmLicense); // a copy: callers unlink elements while iterating
  }

  public void addLicense2CountrygroupsWhereIAmLicense(nl.zentator.bm.License2Countrygroup value)
  {
    if (iLicense2CountrygroupsWhereIAmLicense.contains(value)) return;
    iLicense2CountrygroupsWhereIAmLicense.add(value);
    value.setLicense((nl.zentator.bm.License)this);
  }

  public void removeLicense2CountrygroupsWhereIAmLicense(nl.zentator.bm.License2Countrygroup value)
  {
    if (!iLicense2CountrygroupsWhereIAmLicense.remove(value)) return;
    if (value.getLicense() == this) value.setLicense(null);
  }

  /**
   * Inverse side of LicensePayment.iLicense.
   */
  @OneToMany(mappedBy="iLicense", targetEntity=nl.zentator.bm.LicensePayment.class)
  protected volatile List<nl.zentator.bm.LicensePayment> iLicensePaymentsWhereIAmLicense = new java.util.ArrayList<nl.zentator.bm.LicensePayment>();

  public List<nl.zentator.bm.LicensePayment> getLicensePaymentsWhereIAmLicense()
  {
    return new java.util.ArrayList<nl.zentator.bm.LicensePayment>(iLicensePaymentsWhereIAmLicense); // a copy: callers unlink elements while iterating
  }

  public void addLicensePaymentsWhereIAmLicense(nl.zentator.bm.LicensePayment value)
  {
    if (iLicensePaymentsWhereIAmLicense.contains(value)) return;
    iLicensePaymentsWhereIAmLicense.add(value);
    value.setLicense((nl.zentator.bm.License)this);
  }

  public void removeLicensePaymentsWhereIAmLicense(nl.zentator.bm.LicensePayment value)
  {
    if (!iLicensePaymentsWhereIAmLicense.remove(value)) return;
    if (value.getLicense() == this) value.setLicense(null);
  }

  /**
   * Licenses whose prolongedInLicense is this one; this self-referencing list is updated from
   * setProlongedInLicense on those licenses.
   */
  @OneToMany(mappedBy="iProlongedInLicense", targetEntity=nl.zentator.bm.License.class)
  protected volatile List<nl.zentator.bm.License> iLicensesWhereIAmProlongedInLicense = new java.util.ArrayList<nl.zentator.bm.License>();

  public List<nl.zentator.bm.License> getLicensesWhereIAmProlongedInLicense()
  {
    return new java.util.ArrayList<nl.zentator.bm.License>(iLicensesWhereIAmProlongedInLicense); // a copy: callers unlink elements while iterating
  }

  public void addLicensesWhereIAmProlongedInLicense(nl.zentator.bm.License value)
  {
    // Guards against listing a license twice and stops the call back from its
    // setProlongedInLicense.
    if (iLicensesWhereIAmProlongedInLicense.contains(value)) return;
    iLicensesWhereIAmProlongedInLicense.add(value);
    value.setProlongedInLicense((nl.zentator.bm.License)this);
  }

  public void removeLicensesWhereIAmProlongedInLicense(nl.zentator.bm.License value)
  {
    if (!iLicensesWhereIAmProlongedInLicense.remove(value)) return;
    if (value.getProlongedInLicense() == this) value.setProlongedInLicense(null);
  }

  /**
   * Optimistic-locking version, starting at 0 and without a setter.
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
    // Clone, so the stored timestamp cannot be changed through the returned object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(License.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(License.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Looks up id through Internationalization with the concrete License class as the scope of the
    // translation.
    return Internationalization.get().translate(nl.zentator.bm.License.class, id);
  }
}
