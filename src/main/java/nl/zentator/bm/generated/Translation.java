/*
 * Maps table translation as a JPA mapped superclass for nl.zentator.bm.Translation, with a
 * generated key, a text id, a lazily loaded many-to-one link to Countrycodetable, a version
 * counter and the dwhmodified/dwhby columns. The public countrycode accessors do not touch the
 * field directly; they go through the _persistence_ methods, which keep iCountrycode and the
 * EclipseLink value holder in step. Every setter consults beforeSet before writing and reports the
 * old and new value to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Translation (table translation): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Translation extends AbstractBean<nl.zentator.bm.Translation> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Translation>
{
  /**
   * The key is allocated from the sequence table row named translationnr, one value per insert,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="translation.translationnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="translation.translationnr", table="sequence", pkColumnName="seq_name", pkColumnValue="translationnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="translationnr", nullable=false)
  protected volatile BigInteger iTranslationnr = null;

  public BigInteger getTranslationnr()
  {
    return iTranslationnr;
  }

  public void setTranslationnr(BigInteger value)
  {
    BigInteger lValue = iTranslationnr;
    if (beforeSet(Translation.class, "translationnr", lValue, value)) afterSet("translationnr", lValue, iTranslationnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTranslationnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast throws ClassCastException for non-BigInteger input; routing through the setter
    // applies the beforeSet check.
    setTranslationnr((BigInteger)value);
  }

  /**
   * Lazy many-to-one on column countrycodenr. With lazy loading the field alone can be null while
   * a related row exists, so it must be read through getCountrycode.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Countrycodetable.class)
  @JoinColumn(name="countrycodenr")
  protected volatile nl.zentator.bm.Countrycodetable iCountrycode = null;

  public nl.zentator.bm.Countrycodetable getCountrycode()
  {
    // Goes through the value holder so that an unloaded reference is fetched and written back into
    // iCountrycode.
    return _persistence_get_iCountrycode();
  }

  public void setCountrycode(nl.zentator.bm.Countrycodetable value)
  {
    // The old value is read through the getter, which may load it, so beforeSet and afterSet
    // receive the real previous reference rather than an unloaded null.
    nl.zentator.bm.Countrycodetable lValue = getCountrycode();
    // Returns before any write when beforeSet refuses, so neither the field nor the value holder
    // changes.
    if (!beforeSet(Translation.class, "countrycode", lValue, value)) return;
    _persistence_set_iCountrycode(value);
    afterSet("countrycode", lValue, value);
  }

  @Column(name="id")
  protected volatile String iId = null;

  public String getId()
  {
    return iId;
  }

  public void setId(String value)
  {
    // An empty string is stored as null. For example, setId("") leaves iId null, so this setter
    // never writes an empty id.
    if (value != null && value.length() == 0) value = null;
    String lValue = iId;
    if (beforeSet(Translation.class, "id", lValue, value)) afterSet("id", lValue, iId = value);
  }

  /**
   * EclipseLink holder for the lazy countrycode reference; every accessor below replaces it with
   * the result of _persistence_vh before using it.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iCountrycode_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCountrycode_vh()
  {
    // Unlike the get and set paths, which pass false, this path calls _persistence_vh with true.
    return _persistence_iCountrycode_vh = _persistence_vh(_persistence_iCountrycode_vh, iCountrycode, true);
  }

  public void _persistence_set_iCountrycode_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCountrycode_vh = value;
    // Copies the target into the field only when the holder is already instantiated. An
    // uninstantiated holder sets iCountrycode to null even though a related row may exist.
    iCountrycode = value.isInstantiated() ? (nl.zentator.bm.Countrycodetable)value.getValue() : null;
  }

  public nl.zentator.bm.Countrycodetable _persistence_get_iCountrycode()
  {
    // Refreshes the holder, reads its value, and caches that value in iCountrycode, so later
    // direct field reads see the loaded object.
    return iCountrycode = (nl.zentator.bm.Countrycodetable)(_persistence_iCountrycode_vh = _persistence_vh(_persistence_iCountrycode_vh, iCountrycode, false)).getValue();
  }

  /**
   * Writes the new reference to both the field and the holder in one expression, so the two never
   * disagree after a set.
   */
  public void _persistence_set_iCountrycode(nl.zentator.bm.Countrycodetable value)
  {
    (_persistence_iCountrycode_vh = _persistence_vh(_persistence_iCountrycode_vh, iCountrycode, false)).setValue(iCountrycode = value);
  }

  /**
   * Optimistic-lock version starting at 0, readable only here.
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
    // Returns a clone so callers cannot mutate the stored timestamp.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Translation.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Translation.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
