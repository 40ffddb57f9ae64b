/*
 * Maps a batch type with a description and a price rule code, both stored as null instead of an
 * empty string, and offers three static lookups. The lookups go by number through a JPQL query, by
 * primary key through EntityManager.find, and by price rule code. Each lookup returns null when
 * EntityManagerFinder yields no entity manager, so a null result does not by itself mean that no
 * row matches.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchtype (table batchtype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchtype extends AbstractBean<nl.zentator.bm.Batchtype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchtype>
{
  /**
   * Key drawn one count per insert from the sequence table row named batchtypenr.
   */
  @Id
  @GeneratedValue(generator="batchtype.batchtypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchtype.batchtypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchtypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchtypenr", nullable=false)
  protected volatile BigInteger iBatchtypenr = null;

  public BigInteger getBatchtypenr()
  {
    return iBatchtypenr;
  }

  public void setBatchtypenr(BigInteger value)
  {
    BigInteger lValue = iBatchtypenr;
    if (beforeSet(Batchtype.class, "batchtypenr", lValue, value)) afterSet("batchtypenr", lValue, iBatchtypenr = value);
  }

  public nl.zentator.bm.Batchtype withBatchtypenr(BigInteger value)
  {
    setBatchtypenr(value);
    return (nl.zentator.bm.Batchtype)this;
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchtypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchtypenr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // Empty description text becomes null before beforeSet is consulted.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Batchtype.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @Column(name="pricerulecode")
  protected volatile String iPricerulecode = null;

  public String getPricerulecode()
  {
    return iPricerulecode;
  }

  public void setPricerulecode(String value)
  {
    // Same empty-to-null rule, so a code set as an empty string is stored as null and
    // findByPricerulecode has to be given null, not an empty string, to look for it.
    if (value != null && value.length() == 0) value = null;
    String lValue = iPricerulecode;
    if (beforeSet(Batchtype.class, "pricerulecode", lValue, value)) afterSet("pricerulecode", lValue, iPricerulecode = value);
  }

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
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Batchtype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchtype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Filters on the entity attribute iBatchtypenr, the same key findByPK uses, but builds and runs
   * a JPQL query on every call, whereas EntityManager.find may answer from the persistence
   * context.
   */
  public static nl.zentator.bm.Batchtype findByBatchtypenr(BigInteger batchtypenr)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // The query result passes through JpaUtil.getSingleResultOrNull and is cast to the concrete
    // Batchtype.
    return (nl.zentator.bm.Batchtype)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Batchtype t where t.iBatchtypenr = :batchtypenr").setParameter("batchtypenr", batchtypenr));
  }

  public static nl.zentator.bm.Batchtype findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // EntityManager.find returns null when no row has this key, so both a missing manager and a
    // missing row give null.
    nl.zentator.bm.Batchtype lEntity = lEntityManager.find(nl.zentator.bm.Batchtype.class, value);
    return lEntity;
  }

  public static nl.zentator.bm.Batchtype findByPricerulecode(String pricerulecode)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // Matches on the iPricerulecode attribute; what comes back when several types share a code is
    // decided by JpaUtil.getSingleResultOrNull.
    return (nl.zentator.bm.Batchtype)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Batchtype t where t.iPricerulecode = :pricerulecode").setParameter("pricerulecode", pricerulecode));
  }
}
