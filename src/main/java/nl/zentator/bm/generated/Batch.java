/*
 * Maps the batch table: a batch belongs to an Article, a Batchtype and a StorageDomain through
 * three lazy references. Each reference is kept in an EclipseLink value holder beside its plain
 * field. A batch also carries creation and insert timestamps and an amount column that JPA never
 * writes. Setters change a field only when beforeSet returns true, then report to afterSet. Four
 * inverse lists hold the buy and sell order lines, counts and credits that point at this batch,
 * and their add and remove methods also set or clear the line's batch. findAndLockByPK loads a
 * batch and write-locks it.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Batch (table batch): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batch extends AbstractBean<nl.zentator.bm.Batch> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batch>
{
  /**
   * Ids come from the batchnr row of the sequence table, with allocationSize 1, so each new batch
   * reads and raises the counter once.
   */
  @Id
  @GeneratedValue(generator="batch.batchnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batch.batchnr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchnr", nullable=false)
  protected volatile BigInteger iBatchnr = null;

  public BigInteger getBatchnr()
  {
    return iBatchnr;
  }

  public void setBatchnr(BigInteger value)
  {
    BigInteger lValue = iBatchnr;
    if (beforeSet(Batch.class, "batchnr", lValue, value)) afterSet("batchnr", lValue, iBatchnr = value);
  }

  /**
   * Chained form of setBatchnr. A vetoed set still returns this, unchanged.
   */
  public nl.zentator.bm.Batch withBatchnr(BigInteger value)
  {
    setBatchnr(value);
    return (nl.zentator.bm.Batch)this;
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchnr;
  }

  /**
   * The cast throws ClassCastException for a key that is not a BigInteger, and the value still
   * passes through setBatchnr and its beforeSet check.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchnr((BigInteger)value);
  }

  /**
   * insertable=false and updatable=false keep this column out of JPA's INSERT and UPDATE
   * statements, and there is no setter. The value therefore comes from rows read from the
   * database, and a newly built Batch returns null.
   */
  @Column(name="_amount", insertable=false, updatable=false)
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  /**
   * Lazily fetched article, so the field can be null while unloaded; read it through getArticle.
   * The setter keeps no list on the Article side in step.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The old article is read through the getter, which can load it, so beforeSet and afterSet see
    // the real previous value.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(Batch.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  /**
   * The join column is named batchtype, not batchtypenr, and it is fetched lazily like the other
   * references.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtype")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(Batch.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  /**
   * Null until set, unlike dwhmodified, which defaults to the construction time. The getter
   * returns a clone, while the setter stores the caller's Calendar object itself.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="creationdate")
  protected volatile java.util.Calendar iCreationdate = null;

  public java.util.Calendar getCreationdate()
  {
    return (iCreationdate==null)?null:(java.util.Calendar)iCreationdate.clone();
  }

  public void setCreationdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iCreationdate;
    if (beforeSet(Batch.class, "creationdate", lValue, value)) afterSet("creationdate", lValue, iCreationdate = value);
  }

  /**
   * Same handling as creationdate: null by default, cloned on read, stored as given on write.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="inserted")
  protected volatile java.util.Calendar iInserted = null;

  public java.util.Calendar getInserted()
  {
    return (iInserted==null)?null:(java.util.Calendar)iInserted.clone();
  }

  public void setInserted(java.util.Calendar value)
  {
    java.util.Calendar lValue = iInserted;
    if (beforeSet(Batch.class, "inserted", lValue, value)) afterSet("inserted", lValue, iInserted = value);
  }

  /**
   * Lazy reference through storage_domainnr, changed only on this side by setStorageDomain.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.StorageDomain.class)
  @JoinColumn(name="storage_domainnr")
  protected volatile nl.zentator.bm.StorageDomain iStorageDomain = null;

  public nl.zentator.bm.StorageDomain getStorageDomain()
  {
    return _persistence_get_iStorageDomain();
  }

  public void setStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    nl.zentator.bm.StorageDomain lValue = getStorageDomain();
    if (!beforeSet(Batch.class, "storageDomain", lValue, value)) return;
    _persistence_set_iStorageDomain(value);
    afterSet("storageDomain", lValue, value);
  }

  /**
   * Holder for the lazy article reference. Each accessor below passes it through _persistence_vh
   * and writes the result back here.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // The plain field takes the holder's value only when the holder is instantiated and is cleared
    // otherwise.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // getValue on an uninstantiated lazy holder loads the article, and the result is cached in
    // iArticle.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * The field and the holder value are set in one expression, so both hold the same article
   * afterwards.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  /**
   * Holder for the batch type, kept in step with iBatchtype exactly as the article holder is with
   * iArticle.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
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

  /**
   * Holder for the storage domain, kept in step with iStorageDomain in the same way.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iStorageDomain_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStorageDomain_vh()
  {
    return _persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, true);
  }

  public void _persistence_set_iStorageDomain_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStorageDomain_vh = value;
    iStorageDomain = value.isInstantiated() ? (nl.zentator.bm.StorageDomain)value.getValue() : null;
  }

  public nl.zentator.bm.StorageDomain _persistence_get_iStorageDomain()
  {
    return iStorageDomain = (nl.zentator.bm.StorageDomain)(_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).getValue();
  }

  public void _persistence_set_iStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    (_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).setValue(iStorageDomain = value);
  }

  /**
   * Inverse side owned by Batchbuyorderline.iBatch: the foreign key is written from the line, so
   * editing this list alone changes nothing in the database.
   */
  @OneToMany(mappedBy="iBatch", targetEntity=nl.zentator.bm.Batchbuyorderline.class)
  protected volatile List<nl.zentator.bm.Batchbuyorderline> iBatchbuyorderlinesWhereIAmBatch = new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>();

  public List<nl.zentator.bm.Batchbuyorderline> getBatchbuyorderlinesWhereIAmBatch()
  {
    // Changing the returned copy does not change the relation; use the add and remove methods.
    return new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>(iBatchbuyorderlinesWhereIAmBatch); // a copy: callers unlink elements while iterating
  }

  public void addBatchbuyorderlinesWhereIAmBatch(nl.zentator.bm.Batchbuyorderline value)
  {
    // The line is added before its setter is called, so a repeated add of the same line, including
    // one coming back from setBatch, stops at this check.
    if (iBatchbuyorderlinesWhereIAmBatch.contains(value)) return;
    iBatchbuyorderlinesWhereIAmBatch.add(value);
    value.setBatch((nl.zentator.bm.Batch)this);
  }

  public void removeBatchbuyorderlinesWhereIAmBatch(nl.zentator.bm.Batchbuyorderline value)
  {
    // The line's batch is cleared only if the line was in the list and still points at this batch,
    // so a line moved elsewhere keeps its new batch.
    if (!iBatchbuyorderlinesWhereIAmBatch.remove(value)) return;
    if (value.getBatch() == this) value.setBatch(null);
  }

  /**
   * Inverse list owned by Batchcount.iBatch, maintained by the same add-then-set and
   * remove-then-clear steps as the buy order lines.
   */
  @OneToMany(mappedBy="iBatch", targetEntity=nl.zentator.bm.Batchcount.class)
  protected volatile List<nl.zentator.bm.Batchcount> iBatchcountsWhereIAmBatch = new java.util.ArrayList<nl.zentator.bm.Batchcount>();

  public List<nl.zentator.bm.Batchcount> getBatchcountsWhereIAmBatch()
  {
    return new java.util.ArrayList<nl.zentator.bm.Batchcount>(iBatchcountsWhereIAmBatch); // a copy: callers unlink elements while iterating
  }

  public void addBatchcountsWhereIAmBatch(nl.zentator.bm.Batchcount value)
  {
    if (iBatchcountsWhereIAmBatch.contains(value)) return;
    iBatchcountsWhereIAmBatch.add(value);
    value.setBatch((nl.zentator.bm.Batch)this);
  }

  public void removeBatchcountsWhereIAmBatch(nl.zentator.bm.Batchcount value)
  {
    if (!iBatchcountsWhereIAmBatch.remove(value)) return;
    if (value.getBatch() == this) value.setBatch(null);
  }

  /**
   * Inverse list owned by Batchcredit.iBatch, with the same add and remove rules.
   */
  @OneToMany(mappedBy="iBatch", targetEntity=nl.zentator.bm.Batchcredit.class)
  protected volatile List<nl.zentator.bm.Batchcredit> iBatchcreditsWhereIAmBatch = new java.util.ArrayList<nl.zentator.bm.Batchcredit>();

  public List<nl.zentator.bm.Batchcredit> getBatchcreditsWhereIAmBatch()
  {
    return new java.util.ArrayList<nl.zentator.bm.Batchcredit>(iBatchcreditsWhereIAmBatch); // a copy: callers unlink elements while iterating
  }

  public void addBatchcreditsWhereIAmBatch(nl.zentator.bm.Batchcredit value)
  {
    if (iBatchcreditsWhereIAmBatch.contains(value)) return;
    iBatchcreditsWhereIAmBatch.add(value);
    value.setBatch((nl.zentator.bm.Batch)this);
  }

  public void removeBatchcreditsWhereIAmBatch(nl.zentator.bm.Batchcredit value)
  {
    if (!iBatchcreditsWhereIAmBatch.remove(value)) return;
    if (value.getBatch() == this) value.setBatch(null);
  }

  /**
   * Inverse list owned by Batchsellorderline.iBatch, with the same add and remove rules.
   */
  @OneToMany(mappedBy="iBatch", targetEntity=nl.zentator.bm.Batchsellorderline.class)
  protected volatile List<nl.zentator.bm.Batchsellorderline> iBatchsellorderlinesWhereIAmBatch = new java.util.ArrayList<nl.zentator.bm.Batchsellorderline>();

  public List<nl.zentator.bm.Batchsellorderline> getBatchsellorderlinesWhereIAmBatch()
  {
    return new java.util.ArrayList<nl.zentator.bm.Batchsellorderline>(iBatchsellorderlinesWhereIAmBatch); // a copy: callers unlink elements while iterating
  }

  public void addBatchsellorderlinesWhereIAmBatch(nl.zentator.bm.Batchsellorderline value)
  {
    if (iBatchsellorderlinesWhereIAmBatch.contains(value)) return;
    iBatchsellorderlinesWhereIAmBatch.add(value);
    value.setBatch((nl.zentator.bm.Batch)this);
  }

  public void removeBatchsellorderlinesWhereIAmBatch(nl.zentator.bm.Batchsellorderline value)
  {
    if (!iBatchsellorderlinesWhereIAmBatch.remove(value)) return;
    if (value.getBatch() == this) value.setBatch(null);
  }

  /**
   * Optimistic-lock version: the provider checks and raises it on each update, and findAndLockByPK
   * forces it up. It has no setter and starts at 0.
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
   * Construction time by default. The getter returns a clone, while the setter stores the caller's
   * object.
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
    if (beforeSet(Batch.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batch.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Loads the batch and, only if one is found, takes a JPA WRITE lock on it. By JPA rules this
   * forces the version to be incremented even if nothing else changes: a batch read at lazylock 3
   * is written with 4. The lock needs an active transaction, otherwise JPA throws
   * TransactionRequiredException. Returns null when no EntityManager is found or no row has this
   * key.
   */
  public static nl.zentator.bm.Batch findAndLockByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    nl.zentator.bm.Batch lEntity = lEntityManager.find(nl.zentator.bm.Batch.class, value);
    if (lEntity != null)
    {
      lEntityManager.lock(lEntity, LockModeType.WRITE);
    }
    return lEntity;
  }

  /**
   * The key is looked up for the concrete nl.zentator.bm.Batch class rather than for this
   * generated class.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Batch.class, id);
  }
}
