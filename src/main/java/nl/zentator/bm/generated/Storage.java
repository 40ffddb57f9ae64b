/*
 * Maps one storage row: a sequence-generated key, a description, a lazy batch type link, audit and
 * version columns, and the inverse list of article-to-storage rows. Setters assign only after
 * beforeSet approves and then report through afterSet. The batch type is read and written through
 * an EclipseLink value holder that the _persistence_ accessors keep in step with the plain field.
 * The static finder loads every storage through the EntityManager supplied by EntityManagerFinder,
 * sorted when asked.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Storage (table storage): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Storage extends AbstractBean<nl.zentator.bm.Storage> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Storage>
{
  /**
   * Keys are drawn one at a time from the shared sequence table, in the row named storagenr.
   */
  @Id
  @GeneratedValue(generator="storage.storagenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="storage.storagenr", table="sequence", pkColumnName="seq_name", pkColumnValue="storagenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="storagenr", nullable=false)
  protected volatile BigInteger iStoragenr = null;

  public BigInteger getStoragenr()
  {
    return iStoragenr;
  }

  public void setStoragenr(BigInteger value)
  {
    BigInteger lValue = iStoragenr;
    if (beforeSet(Storage.class, "storagenr", lValue, value)) afterSet("storagenr", lValue, iStoragenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStoragenr;
  }

  /**
   * Uses the typed setter so beforeSet and afterSet apply; a non-null value that is not a
   * BigInteger throws ClassCastException.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setStoragenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  /**
   * The old value is read through getBatchtype, not the field, so afterSet sees the loaded batch
   * type even if it had not been fetched yet.
   */
  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(Storage.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  /**
   * Empty text is turned into null before the comparison, so "" and null count as the same
   * description.
   */
  public void setDescription(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Storage.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  /**
   * Replaces the holder. iBatchtype takes the holder's value only if it is instantiated and is
   * otherwise set to null, so a null field does not prove there is no batch type.
   */
  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
    iBatchtype = value.isInstantiated() ? (nl.zentator.bm.Batchtype)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtype _persistence_get_iBatchtype()
  {
    return iBatchtype = (nl.zentator.bm.Batchtype)(_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).getValue();
  }

  /**
   * The holder is fetched with the old iBatchtype before the field and the holder both get the new
   * value.
   */
  public void _persistence_set_iBatchtype(nl.zentator.bm.Batchtype value)
  {
    (_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).setValue(iBatchtype = value);
  }

  /**
   * Inverse side: the link is stored in each Article2Storage's own storage column, so changing
   * this list alone is not saved.
   */
  @OneToMany(mappedBy="iStorage", targetEntity=nl.zentator.bm.Article2Storage.class)
  protected volatile List<nl.zentator.bm.Article2Storage> iArticle2StoragesWhereIAmStorage = new java.util.ArrayList<nl.zentator.bm.Article2Storage>();

  public List<nl.zentator.bm.Article2Storage> getArticle2StoragesWhereIAmStorage()
  {
    return new java.util.ArrayList<nl.zentator.bm.Article2Storage>(iArticle2StoragesWhereIAmStorage); // a copy: callers unlink elements while iterating
  }

  /**
   * The contains check skips duplicates and stops the call back from Article2Storage.setStorage
   * from adding twice. The list is updated before that call, so the callback finds the element
   * present.
   */
  public void addArticle2StoragesWhereIAmStorage(nl.zentator.bm.Article2Storage value)
  {
    if (iArticle2StoragesWhereIAmStorage.contains(value)) return;
    iArticle2StoragesWhereIAmStorage.add(value);
    value.setStorage((nl.zentator.bm.Storage)this);
  }

  /**
   * Returns at once if the element was not listed. The back-reference is cleared only if it still
   * points here, so an element already moved to another storage keeps that link.
   */
  public void removeArticle2StoragesWhereIAmStorage(nl.zentator.bm.Article2Storage value)
  {
    if (!iArticle2StoragesWhereIAmStorage.remove(value)) return;
    if (value.getStorage() == this) value.setStorage(null);
  }

  /**
   * Optimistic-lock version, starting at 0 and raised by the provider on each update.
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

  /**
   * Returns a clone so callers cannot change the stored timestamp.
   */
  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Storage.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Storage.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Returns null, not an empty list, when EntityManagerFinder gives no EntityManager. orderedBy is
   * appended after "order by t." unchanged and must name an attribute as JPQL knows it, which here
   * is the field name. For example, "iDescription" gives "select t from Storage t order by
   * t.iDescription". With null, no order clause is added, so the row order is whatever the
   * database returns. The warning suppression covers the raw List from getResultList.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Storage> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return lEntityManager.createQuery("select t from Storage t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
