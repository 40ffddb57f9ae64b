/*
 * Maps a row that ties one License to one Countrygroup, both as lazy many-to-one links read and
 * written through EclipseLink value holders. Setting the license also moves this row from the old
 * license's License2Countrygroup list to the new one's; setting the country group touches only
 * this row. The with methods return this row so calls can be chained while still running each
 * setter.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity License2Countrygroup (table license2countrygroup): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class License2Countrygroup extends AbstractBean<nl.zentator.bm.License2Countrygroup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.License2Countrygroup>
{
  @Id
  @GeneratedValue(generator="license2countrygroup.license2countrygroupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license2countrygroup.license2countrygroupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="license2countrygroupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license2countrygroupnr", nullable=false)
  protected volatile BigInteger iLicense2countrygroupnr = null;

  public BigInteger getLicense2countrygroupnr()
  {
    return iLicense2countrygroupnr;
  }

  public void setLicense2countrygroupnr(BigInteger value)
  {
    BigInteger lValue = iLicense2countrygroupnr;
    // Nothing is assigned or reported to afterSet when beforeSet returns false.
    if (beforeSet(License2Countrygroup.class, "license2countrygroupnr", lValue, value)) afterSet("license2countrygroupnr", lValue, iLicense2countrygroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicense2countrygroupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Any key that is not a BigInteger fails the cast with ClassCastException.
    setLicense2countrygroupnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Countrygroup.class)
  @JoinColumn(name="countrygroupnr")
  protected volatile nl.zentator.bm.Countrygroup iCountrygroup = null;

  public nl.zentator.bm.Countrygroup getCountrygroup()
  {
    // The plain field may be null while the link is unloaded, so the getter reads the holder.
    return _persistence_get_iCountrygroup();
  }

  public void setCountrygroup(nl.zentator.bm.Countrygroup value)
  {
    // The old country group comes from the holder so beforeSet and afterSet compare against the
    // loaded value.
    nl.zentator.bm.Countrygroup lValue = getCountrygroup();
    if (!beforeSet(License2Countrygroup.class, "countrygroup", lValue, value)) return;
    // No list on the country group is updated; only this row's link changes.
    _persistence_set_iCountrygroup(value);
    afterSet("countrygroup", lValue, value);
  }

  public nl.zentator.bm.License2Countrygroup withCountrygroup(nl.zentator.bm.Countrygroup value)
  {
    // Runs the full setter, veto included, then returns this row for chaining.
    setCountrygroup(value);
    // The cast relies on this instance being the concrete nl.zentator.bm.License2Countrygroup.
    return (nl.zentator.bm.License2Countrygroup)this;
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
    // Read through the holder so the license that must drop this row is known even if the link was
    // never loaded.
    nl.zentator.bm.License lValue = getLicense();
    if (!beforeSet(License2Countrygroup.class, "license", lValue, value)) return;
    // Assigned before the lists change, because the old license's remove calls setLicense(null)
    // only when getLicense() still returns that license.
    _persistence_set_iLicense(value);
    // Moving from license A to B: A removes this row and, seeing B in the link, leaves it; B then
    // adds the row and calls setLicense(B) back with B as old and new value.
    if (lValue != null) lValue.removeLicense2CountrygroupsWhereIAmLicense((nl.zentator.bm.License2Countrygroup)this);
    if (value != null) value.addLicense2CountrygroupsWhereIAmLicense((nl.zentator.bm.License2Countrygroup)this);
    afterSet("license", lValue, value);
  }

  /**
   * Chained form of setLicense.
   */
  public nl.zentator.bm.License2Countrygroup withLicense(nl.zentator.bm.License value)
  {
    setLicense(value);
    return (nl.zentator.bm.License2Countrygroup)this;
  }

  /**
   * Holder for the lazy countrygroup link; iCountrygroup is refreshed from it whenever it is read
   * through _persistence_get_iCountrygroup.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iCountrygroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCountrygroup_vh()
  {
    return _persistence_iCountrygroup_vh = _persistence_vh(_persistence_iCountrygroup_vh, iCountrygroup, true);
  }

  public void _persistence_set_iCountrygroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCountrygroup_vh = value;
    // An uninstantiated holder leaves the field null.
    iCountrygroup = value.isInstantiated() ? (nl.zentator.bm.Countrygroup)value.getValue() : null;
  }

  public nl.zentator.bm.Countrygroup _persistence_get_iCountrygroup()
  {
    // Stores the holder from _persistence_vh, takes its value and writes it into the field before
    // returning it.
    return iCountrygroup = (nl.zentator.bm.Countrygroup)(_persistence_iCountrygroup_vh = _persistence_vh(_persistence_iCountrygroup_vh, iCountrygroup, false)).getValue();
  }

  /**
   * _persistence_vh is given the old field value first; the assignment inside setValue then
   * updates field and holder together.
   */
  public void _persistence_set_iCountrygroup(nl.zentator.bm.Countrygroup value)
  {
    (_persistence_iCountrygroup_vh = _persistence_vh(_persistence_iCountrygroup_vh, iCountrygroup, false)).setValue(iCountrygroup = value);
  }

  /**
   * Holder for the lazy license link, handled like the country group holder.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iLicense_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iLicense_vh()
  {
    return _persistence_iLicense_vh = _persistence_vh(_persistence_iLicense_vh, iLicense, true);
  }

  public void _persistence_set_iLicense_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iLicense_vh = value;
    iLicense = value.isInstantiated() ? (nl.zentator.bm.License)value.getValue() : null;
  }

  public nl.zentator.bm.License _persistence_get_iLicense()
  {
    // Unwraps the holder and writes the loaded license back into the field.
    return iLicense = (nl.zentator.bm.License)(_persistence_iLicense_vh = _persistence_vh(_persistence_iLicense_vh, iLicense, false)).getValue();
  }

  public void _persistence_set_iLicense(nl.zentator.bm.License value)
  {
    (_persistence_iLicense_vh = _persistence_vh(_persistence_iLicense_vh, iLicense, false)).setValue(iLicense = value);
  }

  /**
   * Optimistic-locking version, 0 for a new row, with no setter.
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
    // Returns a clone, so the stored timestamp cannot be changed through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(License2Countrygroup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(License2Countrygroup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
