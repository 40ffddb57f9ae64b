/*
 * Maps a row of article2storage linking an article to a storage, with a table-generated key, two
 * lazy many-to-one references, an optimistic-lock version and audit columns. Each property setter
 * lets beforeSet veto the change before afterSet is told of it. Both reference setters also move
 * this link between the collections on the old and new target. They use _persistence_ accessors
 * that keep plain fields and EclipseLink value holders aligned.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Article2Storage (table article2storage): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Article2Storage extends AbstractBean<nl.zentator.bm.Article2Storage> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Article2Storage>
{
  /**
   * New keys come one at a time from the sequence table row article2storagenr, with the counter in
   * column seq_count and a first value of 1.
   */
  @Id
  @GeneratedValue(generator="article2storage.article2storagenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article2storage.article2storagenr", table="sequence", pkColumnName="seq_name", pkColumnValue="article2storagenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="article2storagenr", nullable=false)
  protected volatile BigInteger iArticle2storagenr = null;

  public BigInteger getArticle2storagenr()
  {
    return iArticle2storagenr;
  }

  public void setArticle2storagenr(BigInteger value)
  {
    BigInteger lValue = iArticle2storagenr;
    // Because the assignment happens inside the afterSet call, a false from beforeSet leaves the
    // field untouched.
    if (beforeSet(Article2Storage.class, "article2storagenr", lValue, value)) afterSet("article2storagenr", lValue, iArticle2storagenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticle2storagenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticle2storagenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // Reading the old value through the getter resolves the lazy reference before it is replaced.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(Article2Storage.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    // With the field already set, the old article loses this link and the new article gains it;
    // null sides are skipped, so setting null only removes.
    if (lValue != null) lValue.removeArticle2StoragesWhereIAmArticle((nl.zentator.bm.Article2Storage)this);
    if (value != null) value.addArticle2StoragesWhereIAmArticle((nl.zentator.bm.Article2Storage)this);
    afterSet("article", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Storage.class)
  @JoinColumn(name="storagenr")
  protected volatile nl.zentator.bm.Storage iStorage = null;

  public nl.zentator.bm.Storage getStorage()
  {
    return _persistence_get_iStorage();
  }

  public void setStorage(nl.zentator.bm.Storage value)
  {
    nl.zentator.bm.Storage lValue = getStorage();
    if (!beforeSet(Article2Storage.class, "storage", lValue, value)) return;
    _persistence_set_iStorage(value);
    // Same bookkeeping on the storage side: removal from the previous storage comes first, then
    // addition to the new one.
    if (lValue != null) lValue.removeArticle2StoragesWhereIAmStorage((nl.zentator.bm.Article2Storage)this);
    if (value != null) value.addArticle2StoragesWhereIAmStorage((nl.zentator.bm.Article2Storage)this);
    afterSet("storage", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // The holder is stored back so later calls work on the same instance.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // Only an instantiated holder supplies the plain field's value; any other holder leaves the
    // field null.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStorage_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStorage_vh()
  {
    return _persistence_iStorage_vh = _persistence_vh(_persistence_iStorage_vh, iStorage, true);
  }

  public void _persistence_set_iStorage_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStorage_vh = value;
    iStorage = value.isInstantiated() ? (nl.zentator.bm.Storage)value.getValue() : null;
  }

  public nl.zentator.bm.Storage _persistence_get_iStorage()
  {
    // Caches the resolved storage in the plain field alongside the holder.
    return iStorage = (nl.zentator.bm.Storage)(_persistence_iStorage_vh = _persistence_vh(_persistence_iStorage_vh, iStorage, false)).getValue();
  }

  /**
   * The inner assignment puts the same storage in both the plain field and the holder.
   */
  public void _persistence_set_iStorage(nl.zentator.bm.Storage value)
  {
    (_persistence_iStorage_vh = _persistence_vh(_persistence_iStorage_vh, iStorage, false)).setValue(iStorage = value);
  }

  /**
   * Optimistic-lock version maintained by JPA, starting at 0 for a new entity and rising with each
   * update.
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
    // Hands out a clone, so changing the returned calendar does not alter the stored one.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Article2Storage.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // Same vetoable pattern: the field takes the new value only when beforeSet agrees.
    BigInteger lValue = iDwhby;
    if (beforeSet(Article2Storage.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
