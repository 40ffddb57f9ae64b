/*
 * Maps table stand_area onto a JPA mapped superclass with a table-generated key, an
 * optimistic-lock version and audit columns, plus two static finders. Both finders first obtain an
 * EntityManager from EntityManagerFinder and return null when none is found, so callers must tell
 * that null apart from an empty result or a missing row.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity StandArea (table stand_area): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StandArea extends AbstractBean<nl.zentator.bm.StandArea> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StandArea>
{
  /**
   * Keys come from the sequence table row named stand_areanr, one per insert, starting at 1.
   */
  @Id
  @GeneratedValue(generator="stand_area.stand_areanr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stand_area.stand_areanr", table="sequence", pkColumnName="seq_name", pkColumnValue="stand_areanr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stand_areanr", nullable=false)
  protected volatile BigInteger iStandAreanr = null;

  public BigInteger getStandAreanr()
  {
    return iStandAreanr;
  }

  public void setStandAreanr(BigInteger value)
  {
    BigInteger lValue = iStandAreanr;
    if (beforeSet(StandArea.class, "standAreanr", lValue, value)) afterSet("standAreanr", lValue, iStandAreanr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStandAreanr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A key of any other type than BigInteger throws ClassCastException here.
    setStandAreanr((BigInteger)value);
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
    // The clone keeps callers from changing this bean's timestamp in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(StandArea.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StandArea.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.StandArea> findAllOrderedBy(String orderedBy)
  {
    // A null EntityManager ends both finders with null rather than an exception or an empty list.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended as t.<orderedBy>, so it must be a JPQL attribute path; for example
    // "iStandAreanr" gives "select t from StandArea t order by t.iStandAreanr", and null gives the
    // query without an order by clause.
    return lEntityManager.createQuery("select t from StandArea t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  public static nl.zentator.bm.StandArea findByPK(int value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // The int is widened with BigInteger.valueOf to match the key type, so 42 looks up key 42;
    // JPA's find returns null when no row has that key.
    nl.zentator.bm.StandArea lEntity = lEntityManager.find(nl.zentator.bm.StandArea.class, BigInteger.valueOf(value));
    return lEntity;
  }
}
