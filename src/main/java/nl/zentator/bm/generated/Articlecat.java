/*
 * Maps the articlecat table as a JPA mapped superclass with key categorynr, a description, a
 * version counter and two audit columns. It also offers two static finders that obtain an
 * EntityManager from EntityManagerFinder. Setters call beforeSet with the old and new value and
 * store the value and call afterSet only when it returns true. Both finders return null when no
 * EntityManager is found, so callers must handle null as well as an empty result.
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
 * Generated layer of entity Articlecat (table articlecat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Articlecat extends AbstractBean<nl.zentator.bm.Articlecat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Articlecat>
{
  /**
   * Keys come from the row named categorynr in table sequence, one counter step per insert.
   */
  @Id
  @GeneratedValue(generator="articlecat.categorynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="articlecat.categorynr", table="sequence", pkColumnName="seq_name", pkColumnValue="categorynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="categorynr", nullable=false)
  protected volatile BigInteger iCategorynr = null;

  public BigInteger getCategorynr()
  {
    return iCategorynr;
  }

  public void setCategorynr(BigInteger value)
  {
    BigInteger lValue = iCategorynr;
    if (beforeSet(Articlecat.class, "categorynr", lValue, value)) afterSet("categorynr", lValue, iCategorynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCategorynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger value makes the cast throw ClassCastException.
    setCategorynr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty description is stored as null, so "" never reaches the column through this setter.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Articlecat.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * Version column for optimistic locking; it starts at 0 and has no setter here.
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
    // Returns a clone or null, so the stored Calendar cannot be changed in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Articlecat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Articlecat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Builds JPQL on the entity name Articlecat and appends orderedBy after "t." exactly as given.
   * For example, "description" gives "select t from Articlecat t order by t.description", while
   * null adds no order clause.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Articlecat> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // getResultList returns a raw List, hence the unchecked annotation on the method.
    return lEntityManager.createQuery("select t from Articlecat t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  /**
   * Looks up one row by key through EntityManager.find. It returns null both when no row has that
   * key and when no EntityManager is found.
   */
  public static nl.zentator.bm.Articlecat findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    nl.zentator.bm.Articlecat lEntity = lEntityManager.find(nl.zentator.bm.Articlecat.class, value);
    return lEntity;
  }
}
