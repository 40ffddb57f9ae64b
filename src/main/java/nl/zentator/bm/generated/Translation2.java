/*
 * Maps table translation2 as a JPA mapped superclass for nl.zentator.bm.Translation2: a generated
 * key, a text id, a lazily loaded many-to-one link to Language, a version counter and the
 * dwhmodified/dwhby columns. getLanguage and setLanguage go through the _persistence_ accessors,
 * which keep iLanguage and its EclipseLink value holder consistent. All setters ask beforeSet
 * first and pass the old and new value to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Translation2 (table translation2): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Translation2 extends AbstractBean<nl.zentator.bm.Translation2> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Translation2>
{
  /**
   * Keys come from the sequence table row with seq_name translation2nr, taken one per insert and
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="translation2.translation2nr", strategy=GenerationType.TABLE)
  @TableGenerator(name="translation2.translation2nr", table="sequence", pkColumnName="seq_name", pkColumnValue="translation2nr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="translation2nr", nullable=false)
  protected volatile BigInteger iTranslation2nr = null;

  public BigInteger getTranslation2nr()
  {
    return iTranslation2nr;
  }

  public void setTranslation2nr(BigInteger value)
  {
    BigInteger lValue = iTranslation2nr;
    if (beforeSet(Translation2.class, "translation2nr", lValue, value)) afterSet("translation2nr", lValue, iTranslation2nr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTranslation2nr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Non-BigInteger values fail the cast with ClassCastException; the setter applies beforeSet to
    // key changes too.
    setTranslation2nr((BigInteger)value);
  }

  @Column(name="id")
  protected volatile String iId = null;

  public String getId()
  {
    return iId;
  }

  public void setId(String value)
  {
    // Empty input is normalised to null. For example, setId("") stores null, so the id is either
    // null or non-empty.
    if (value != null && value.length() == 0) value = null;
    String lValue = iId;
    if (beforeSet(Translation2.class, "id", lValue, value)) afterSet("id", lValue, iId = value);
  }

  /**
   * Lazy many-to-one on column languagenr. The raw field can be null while a language row exists,
   * so read it via getLanguage.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Language.class)
  @JoinColumn(name="languagenr")
  protected volatile nl.zentator.bm.Language iLanguage = null;

  public nl.zentator.bm.Language getLanguage()
  {
    // Reads through the value holder, loading the Language if needed and caching it in iLanguage.
    return _persistence_get_iLanguage();
  }

  public void setLanguage(nl.zentator.bm.Language value)
  {
    // Reads the old value through the getter so beforeSet and afterSet see the loaded previous
    // Language, not an unloaded null.
    nl.zentator.bm.Language lValue = getLanguage();
    // Leaves the field and the holder untouched when beforeSet refuses the change.
    if (!beforeSet(Translation2.class, "language", lValue, value)) return;
    _persistence_set_iLanguage(value);
    afterSet("language", lValue, value);
  }

  /**
   * EclipseLink value holder for the lazy language reference; each accessor below first replaces
   * it with what _persistence_vh returns.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iLanguage_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iLanguage_vh()
  {
    // Calls _persistence_vh with true, whereas the get and set accessors pass false.
    return _persistence_iLanguage_vh = _persistence_vh(_persistence_iLanguage_vh, iLanguage, true);
  }

  public void _persistence_set_iLanguage_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iLanguage_vh = value;
    // The field takes the holder's value only when the holder is instantiated; otherwise it is set
    // to null without loading anything.
    iLanguage = value.isInstantiated() ? (nl.zentator.bm.Language)value.getValue() : null;
  }

  public nl.zentator.bm.Language _persistence_get_iLanguage()
  {
    // Refreshes the holder, reads its value, and stores it in iLanguage so later field reads see
    // the loaded object.
    return iLanguage = (nl.zentator.bm.Language)(_persistence_iLanguage_vh = _persistence_vh(_persistence_iLanguage_vh, iLanguage, false)).getValue();
  }

  /**
   * Assigns the new Language to both the field and the holder in one expression, keeping them
   * equal.
   */
  public void _persistence_set_iLanguage(nl.zentator.bm.Language value)
  {
    (_persistence_iLanguage_vh = _persistence_vh(_persistence_iLanguage_vh, iLanguage, false)).setValue(iLanguage = value);
  }

  /**
   * JPA optimistic-lock version, starting at 0 and exposed only through its getter.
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
    // Cloned on the way out so the stored calendar cannot be changed through the returned
    // reference.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Translation2.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Translation2.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
