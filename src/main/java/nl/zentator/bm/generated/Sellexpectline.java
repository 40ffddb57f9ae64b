/*
 * Maps the sellexpectline table for the concrete nl.zentator.bm.Sellexpectline entity. It holds a
 * table-generated key, three lazily fetched many-to-one links (article, batch type, stand
 * version), a version, a modification timestamp and a modifier number. Plain column setters read
 * the old value, let beforeSet veto, then assign and report through afterSet. Link getters and
 * setters never read or write their fields directly; they go through _persistence_get_ and
 * _persistence_set_ methods that keep each field in step with its
 * WeavedAttributeValueHolderInterface holder, so a link is fetched only when first read. The
 * static translate looks up texts for this entity through Internationalization.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Sellexpectline (table sellexpectline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Sellexpectline extends AbstractBean<nl.zentator.bm.Sellexpectline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Sellexpectline>
{
  /**
   * The key comes from the sequence table row named sellexpectlinenr, one increment per new row.
   * It stays null until persist.
   */
  @Id
  @GeneratedValue(generator="sellexpectline.sellexpectlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellexpectline.sellexpectlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellexpectlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellexpectlinenr", nullable=false)
  protected volatile BigInteger iSellexpectlinenr = null;

  public BigInteger getSellexpectlinenr()
  {
    return iSellexpectlinenr;
  }

  public void setSellexpectlinenr(BigInteger value)
  {
    BigInteger lValue = iSellexpectlinenr;
    if (beforeSet(Sellexpectline.class, "sellexpectlinenr", lValue, value)) afterSet("sellexpectlinenr", lValue, iSellexpectlinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellexpectlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setSellexpectlinenr((BigInteger)value);
  }

  /**
   * Lazy link on column articlenr. Reads and writes go through the holder methods further down,
   * never straight through this field.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    // Goes through the holder, so the first call may fetch the article from the database.
    return _persistence_get_iArticle();
  }

  /**
   * Reads the old article through getArticle, which may trigger the lazy fetch. This way beforeSet
   * and afterSet receive the real previous object rather than an unloaded null.
   */
  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    // A veto returns before anything is written, so neither the field nor the holder changes.
    if (!beforeSet(Sellexpectline.class, "article", lValue, value)) return;
    // The field and holder are updated before afterSet runs, so anything afterSet triggers already
    // sees the new article.
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  /**
   * Joined on batchtypenr and handled exactly like the article link, through the iBatchtype holder
   * methods.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(Sellexpectline.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  /**
   * Joined on standversionnr, with the same lazy holder handling as the other two links.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="standversionnr")
  protected volatile nl.zentator.bm.Standversion iStandversion = null;

  public nl.zentator.bm.Standversion getStandversion()
  {
    return _persistence_get_iStandversion();
  }

  public void setStandversion(nl.zentator.bm.Standversion value)
  {
    nl.zentator.bm.Standversion lValue = getStandversion();
    if (!beforeSet(Sellexpectline.class, "standversion", lValue, value)) return;
    _persistence_set_iStandversion(value);
    afterSet("standversion", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iSellexpect_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  /**
   * Stores whatever _persistence_vh yields for the current holder and field, so later calls reuse
   * that holder.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // Copies the value only from an instantiated holder. An uninstantiated one leaves the field
    // null, so installing it does not force a database read.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // getValue on the holder is where a lazy fetch happens. The result is cached back into
    // iArticle so field and holder agree after the first read.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * iArticle is assigned inside the setValue argument, so the field and the holder receive the
   * same object in one statement.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
    // Same rule as for the article holder: only an already loaded batch type is copied into the
    // field.
    iBatchtype = value.isInstantiated() ? (nl.zentator.bm.Batchtype)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtype _persistence_get_iBatchtype()
  {
    return iBatchtype = (nl.zentator.bm.Batchtype)(_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).getValue();
  }

  public void _persistence_set_iBatchtype(nl.zentator.bm.Batchtype value)
  {
    (_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).setValue(iBatchtype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStandversion_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStandversion_vh()
  {
    return _persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, true);
  }

  public void _persistence_set_iStandversion_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStandversion_vh = value;
    // An unloaded stand version holder leaves iStandversion null until
    // _persistence_get_iStandversion reads through it.
    iStandversion = value.isInstantiated() ? (nl.zentator.bm.Standversion)value.getValue() : null;
  }

  public nl.zentator.bm.Standversion _persistence_get_iStandversion()
  {
    return iStandversion = (nl.zentator.bm.Standversion)(_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).getValue();
  }

  public void _persistence_set_iStandversion(nl.zentator.bm.Standversion value)
  {
    (_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).setValue(iStandversion = value);
  }

  /**
   * Version column for optimistic locking. It starts at 0 and is changed by the provider on
   * update, not by code here.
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
    // Returns a copy so the stored timestamp cannot be altered through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Sellexpectline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
  }

  /**
   * Modifier number. It starts null and is set only through setDwhby with the usual veto path.
   */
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
    if (beforeSet(Sellexpectline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Static, so it needs no instance. It passes the concrete nl.zentator.bm.Sellexpectline class,
   * not this generated one, as the lookup scope for id.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Sellexpectline.class, id);
  }
}
