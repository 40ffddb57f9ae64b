/*
 * Maps a row that ties one License to one Countrycodetable entry, both held as lazy many-to-one
 * links behind EclipseLink value holders. Changing the license also moves this row between the two
 * licenses' License2Country lists; changing the country changes only this row. The with methods
 * wrap the setters and return this row, so a link can be built in one chained expression.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity License2Country (table license2country): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class License2Country extends AbstractBean<nl.zentator.bm.License2Country> implements Serializable, Cloneable, Comparable<nl.zentator.bm.License2Country>
{
  @Id
  @GeneratedValue(generator="license2country.license2countrynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license2country.license2countrynr", table="sequence", pkColumnName="seq_name", pkColumnValue="license2countrynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license2countrynr", nullable=false)
  protected volatile BigInteger iLicense2countrynr = null;

  public BigInteger getLicense2countrynr()
  {
    return iLicense2countrynr;
  }

  public void setLicense2countrynr(BigInteger value)
  {
    BigInteger lValue = iLicense2countrynr;
    // The field is assigned only when beforeSet returns true, and only then is afterSet called
    // with the old and new key.
    if (beforeSet(License2Country.class, "license2countrynr", lValue, value)) afterSet("license2countrynr", lValue, iLicense2countrynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicense2countrynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts to BigInteger, so a key of any other type throws ClassCastException.
    setLicense2countrynr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Countrycodetable.class)
  @JoinColumn(name="countrynr")
  protected volatile nl.zentator.bm.Countrycodetable iCountry = null;

  public nl.zentator.bm.Countrycodetable getCountry()
  {
    // Goes through the holder, since the plain field is null until the lazy link has been loaded.
    return _persistence_get_iCountry();
  }

  public void setCountry(nl.zentator.bm.Countrycodetable value)
  {
    // Reads the old country through the holder so beforeSet and afterSet see the loaded value.
    nl.zentator.bm.Countrycodetable lValue = getCountry();
    if (!beforeSet(License2Country.class, "country", lValue, value)) return;
    // Only this row's field and holder change; no list on the country is updated.
    _persistence_set_iCountry(value);
    afterSet("country", lValue, value);
  }

  public nl.zentator.bm.License2Country withCountry(nl.zentator.bm.Countrycodetable value)
  {
    // Lets a row be built as new License2Country().withLicense(l).withCountry(c), with each step
    // running the full setter.
    setCountry(value);
    // The cast assumes this instance is the concrete nl.zentator.bm.License2Country that this
    // class is parameterized with.
    return (nl.zentator.bm.License2Country)this;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.License.class)
  @JoinColumn(name="licensenr")
  protected volatile nl.zentator.bm.License iLicense = null;

  public nl.zentator.bm.License getLicense()
  {
    return _persistence_get_iLicense();
  }

  public void setLicense(nl.zentator.bm.License value)
  {
    // The old license is read through the holder so a link that is not yet loaded still gives the
    // license whose list must lose this row.
    nl.zentator.bm.License lValue = getLicense();
    if (!beforeSet(License2Country.class, "license", lValue, value)) return;
    // Set before the lists change: the old license's remove then sees getLicense() pointing
    // elsewhere and does not reset this row to null.
    _persistence_set_iLicense(value);
    if (lValue != null) lValue.removeLicense2CountriesWhereIAmLicense((nl.zentator.bm.License2Country)this);
    // The new license lists this row and calls setLicense back, now with the same license as old
    // and new value.
    if (value != null) value.addLicense2CountriesWhereIAmLicense((nl.zentator.bm.License2Country)this);
    afterSet("license", lValue, value);
  }

  public nl.zentator.bm.License2Country withLicense(nl.zentator.bm.License value)
  {
    setLicense(value);
    return (nl.zentator.bm.License2Country)this;
  }

  /**
   * Holder for the lazy country link; iCountry copies its value when read through
   * _persistence_get_iCountry.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iCountry_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCountry_vh()
  {
    return _persistence_iCountry_vh = _persistence_vh(_persistence_iCountry_vh, iCountry, true);
  }

  public void _persistence_set_iCountry_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCountry_vh = value;
    // If the holder has not loaded yet, the field is left null rather than forcing a load.
    iCountry = value.isInstantiated() ? (nl.zentator.bm.Countrycodetable)value.getValue() : null;
  }

  public nl.zentator.bm.Countrycodetable _persistence_get_iCountry()
  {
    // Keeps the holder returned by _persistence_vh, unwraps its value and writes it back into the
    // field before returning it.
    return iCountry = (nl.zentator.bm.Countrycodetable)(_persistence_iCountry_vh = _persistence_vh(_persistence_iCountry_vh, iCountry, false)).getValue();
  }

  /**
   * _persistence_vh receives the old field value, then the assignment inside setValue gives field
   * and holder the new country.
   */
  public void _persistence_set_iCountry(nl.zentator.bm.Countrycodetable value)
  {
    (_persistence_iCountry_vh = _persistence_vh(_persistence_iCountry_vh, iCountry, false)).setValue(iCountry = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iLicense_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iLicense_vh()
  {
    return _persistence_iLicense_vh = _persistence_vh(_persistence_iLicense_vh, iLicense, true);
  }

  public void _persistence_set_iLicense_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iLicense_vh = value;
    // The field is filled only from an instantiated holder, otherwise set to null.
    iLicense = value.isInstantiated() ? (nl.zentator.bm.License)value.getValue() : null;
  }

  public nl.zentator.bm.License _persistence_get_iLicense()
  {
    // Same unwrap and write-back as _persistence_get_iCountry, for the license link.
    return iLicense = (nl.zentator.bm.License)(_persistence_iLicense_vh = _persistence_vh(_persistence_iLicense_vh, iLicense, false)).getValue();
  }

  public void _persistence_set_iLicense(nl.zentator.bm.License value)
  {
    (_persistence_iLicense_vh = _persistence_vh(_persistence_iLicense_vh, iLicense, false)).setValue(iLicense = value);
  }

  /**
   * JPA version column for optimistic locking, 0 for a new row.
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
    // A clone is returned so callers cannot change the stored timestamp.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(License2Country.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(License2Country.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
