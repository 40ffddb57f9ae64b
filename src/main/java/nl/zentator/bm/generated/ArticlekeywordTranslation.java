/*
 * Maps the articlekeyword_translation table: one row holds a description for an Articlekeyword in
 * a given Language. Both lazy many-to-one references are kept in EclipseLink value holders beside
 * their plain fields. Every setter passes the old and new value to beforeSet and changes nothing
 * when that returns false. The with methods wrap the setters and return the concrete subclass, so
 * calls can be chained. setArticlekeyword keeps the keyword's translation list in step, while
 * setLanguage updates only this side.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity ArticlekeywordTranslation (table articlekeyword_translation): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ArticlekeywordTranslation extends AbstractBean<nl.zentator.bm.ArticlekeywordTranslation> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticlekeywordTranslation>
{
  /**
   * Ids come from the articlekeyword_translationnr row of the sequence table, one value per new
   * row since allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="articlekeyword_translation.articlekeyword_translationnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="articlekeyword_translation.articlekeyword_translationnr", table="sequence", pkColumnName="seq_name", pkColumnValue="articlekeyword_translationnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="articlekeyword_translationnr", nullable=false)
  protected volatile BigInteger iArticlekeywordTranslationnr = null;

  public BigInteger getArticlekeywordTranslationnr()
  {
    return iArticlekeywordTranslationnr;
  }

  public void setArticlekeywordTranslationnr(BigInteger value)
  {
    BigInteger lValue = iArticlekeywordTranslationnr;
    if (beforeSet(ArticlekeywordTranslation.class, "articlekeywordTranslationnr", lValue, value)) afterSet("articlekeywordTranslationnr", lValue, iArticlekeywordTranslationnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticlekeywordTranslationnr;
  }

  /**
   * The cast throws ClassCastException for a key that is not a BigInteger. The value still passes
   * through setArticlekeywordTranslationnr and its beforeSet check.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticlekeywordTranslationnr((BigInteger)value);
  }

  /**
   * Owning side of Articlekeyword's translation list: the articlekeywordnr column is written from
   * this field, so this side must be set for the link to be saved.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articlekeyword.class)
  @JoinColumn(name="articlekeywordnr")
  protected volatile nl.zentator.bm.Articlekeyword iArticlekeyword = null;

  public nl.zentator.bm.Articlekeyword getArticlekeyword()
  {
    return _persistence_get_iArticlekeyword();
  }

  /**
   * Order matters here. The new keyword is stored before the old keyword's remove runs, so that
   * remove finds getArticlekeyword() no longer equal to the old keyword and does not call back to
   * set null. Only then is this row added to the new keyword's list. For example, moving a
   * translation from keyword A to B takes it out of A's list, puts it in B's, and tells afterSet A
   * to B. A null on either side skips that side's list update.
   */
  public void setArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    nl.zentator.bm.Articlekeyword lValue = getArticlekeyword();
    if (!beforeSet(ArticlekeywordTranslation.class, "articlekeyword", lValue, value)) return;
    _persistence_set_iArticlekeyword(value);
    if (lValue != null) lValue.removeArticlekeywordTranslationsWhereIAmArticlekeyword((nl.zentator.bm.ArticlekeywordTranslation)this);
    if (value != null) value.addArticlekeywordTranslationsWhereIAmArticlekeyword((nl.zentator.bm.ArticlekeywordTranslation)this);
    afterSet("articlekeyword", lValue, value);
  }

  /**
   * A set vetoed by beforeSet still returns this, unchanged.
   */
  public nl.zentator.bm.ArticlekeywordTranslation withArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    setArticlekeyword(value);
    return (nl.zentator.bm.ArticlekeywordTranslation)this;
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty string is stored as null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(ArticlekeywordTranslation.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  public nl.zentator.bm.ArticlekeywordTranslation withDescription(String value)
  {
    setDescription(value);
    return (nl.zentator.bm.ArticlekeywordTranslation)this;
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Language.class)
  @JoinColumn(name="languagenr")
  protected volatile nl.zentator.bm.Language iLanguage = null;

  public nl.zentator.bm.Language getLanguage()
  {
    return _persistence_get_iLanguage();
  }

  public void setLanguage(nl.zentator.bm.Language value)
  {
    // Unlike setArticlekeyword, no list on the Language side is kept in step.
    nl.zentator.bm.Language lValue = getLanguage();
    if (!beforeSet(ArticlekeywordTranslation.class, "language", lValue, value)) return;
    _persistence_set_iLanguage(value);
    afterSet("language", lValue, value);
  }

  public nl.zentator.bm.ArticlekeywordTranslation withLanguage(nl.zentator.bm.Language value)
  {
    setLanguage(value);
    return (nl.zentator.bm.ArticlekeywordTranslation)this;
  }

  /**
   * Holder for the lazy keyword reference. The accessors below route it through _persistence_vh,
   * write the result back here and keep iArticlekeyword equal to the holder's value.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticlekeyword_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticlekeyword_vh()
  {
    return _persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, true);
  }

  public void _persistence_set_iArticlekeyword_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticlekeyword_vh = value;
    // When the holder is not instantiated, the plain field is cleared rather than left with an
    // earlier keyword.
    iArticlekeyword = value.isInstantiated() ? (nl.zentator.bm.Articlekeyword)value.getValue() : null;
  }

  public nl.zentator.bm.Articlekeyword _persistence_get_iArticlekeyword()
  {
    // getValue on an uninstantiated lazy holder loads the keyword, and the result is cached in the
    // plain field.
    return iArticlekeyword = (nl.zentator.bm.Articlekeyword)(_persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, false)).getValue();
  }

  public void _persistence_set_iArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    (_persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, false)).setValue(iArticlekeyword = value);
  }

  /**
   * Holder for the lazy language reference, handled the same way as the keyword holder above.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iLanguage_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iLanguage_vh()
  {
    return _persistence_iLanguage_vh = _persistence_vh(_persistence_iLanguage_vh, iLanguage, true);
  }

  public void _persistence_set_iLanguage_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iLanguage_vh = value;
    iLanguage = value.isInstantiated() ? (nl.zentator.bm.Language)value.getValue() : null;
  }

  public nl.zentator.bm.Language _persistence_get_iLanguage()
  {
    return iLanguage = (nl.zentator.bm.Language)(_persistence_iLanguage_vh = _persistence_vh(_persistence_iLanguage_vh, iLanguage, false)).getValue();
  }

  public void _persistence_set_iLanguage(nl.zentator.bm.Language value)
  {
    (_persistence_iLanguage_vh = _persistence_vh(_persistence_iLanguage_vh, iLanguage, false)).setValue(iLanguage = value);
  }

  /**
   * Optimistic-lock version checked and raised by the provider on update. It has no setter and
   * starts at 0.
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Set to construction time by default. The getter returns a clone, while the setter keeps the
   * passed object itself.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ArticlekeywordTranslation.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ArticlekeywordTranslation.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
