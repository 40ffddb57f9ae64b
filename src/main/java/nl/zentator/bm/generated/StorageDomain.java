/*
 * Maps table storage_domain for a concrete subclass. It holds a table-generated BigInteger key, an
 * optional description, an optimistic-lock version and the dwhmodified/dwhby audit columns. Every
 * setter follows one pattern: it keeps the old value, asks beforeSet whether the change may go
 * ahead, and only then assigns the field and passes old and new value to afterSet. The static
 * findByPK looks a row up by key through the EntityManager that EntityManagerFinder supplies.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity StorageDomain (table storage_domain): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StorageDomain extends AbstractBean<nl.zentator.bm.StorageDomain> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StorageDomain>
{
  /**
   * Each new key is read from the row of table sequence whose seq_name is storage_domainnr. With
   * allocationSize 1, every insert takes one number from seq_count, starting at 1.
   */
  @Id
  @GeneratedValue(generator="storage_domain.storage_domainnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="storage_domain.storage_domainnr", table="sequence", pkColumnName="seq_name", pkColumnValue="storage_domainnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="storage_domainnr", nullable=false)
  protected volatile BigInteger iStorageDomainnr = null;

  public BigInteger getStorageDomainnr()
  {
    return iStorageDomainnr;
  }

  public void setStorageDomainnr(BigInteger value)
  {
    BigInteger lValue = iStorageDomainnr;
    // The field is assigned inside the afterSet argument list. So when beforeSet returns false,
    // the field keeps its old value and afterSet is never called.
    if (beforeSet(StorageDomain.class, "storageDomainnr", lValue, value)) afterSet("storageDomainnr", lValue, iStorageDomainnr = value);
  }

  public nl.zentator.bm.StorageDomain withStorageDomainnr(BigInteger value)
  {
    setStorageDomainnr(value);
    // Returns this instance cast to the concrete subclass so calls can be chained. The cast throws
    // ClassCastException if the object has any other runtime type.
    return (nl.zentator.bm.StorageDomain)this;
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStorageDomainnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A value that is not a BigInteger fails the cast with ClassCastException. Null passes and
    // clears the key through the normal setter.
    setStorageDomainnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty string is stored as null, so a description set to "" reads back the same as one
    // never set.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(StorageDomain.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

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
    // Returns a copy so callers cannot change the stored timestamp. The setter, by contrast, keeps
    // the very instance it is given.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(StorageDomain.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StorageDomain.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static nl.zentator.bm.StorageDomain findByPK(BigInteger value)
  {
    // Returns null both when no EntityManager is available and when no row has the key. A null key
    // makes EntityManager.find throw IllegalArgumentException.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    nl.zentator.bm.StorageDomain lEntity = lEntityManager.find(nl.zentator.bm.StorageDomain.class, value);
    return lEntity;
  }
}
