/*
 * Holds the columns of a relationcat row for a JPA subclass to map as the entity: a key and a
 * description, with lock and audit fields. It also offers a static query that loads every row.
 * Setters go through beforeSet and afterSet, and the description setter first turns an empty
 * string into null.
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
 * Generated layer of entity Relationcat (table relationcat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationcat extends AbstractBean<nl.zentator.bm.Relationcat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationcat>
{
  /**
   * Ids are taken one at a time from the sequence table row named relationcatnr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="relationcat.relationcatnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationcat.relationcatnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationcatnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationcatnr", nullable=false)
  protected volatile BigInteger iRelationcatnr = null;

  public BigInteger getRelationcatnr()
  {
    return iRelationcatnr;
  }

  public void setRelationcatnr(BigInteger value)
  {
    BigInteger lValue = iRelationcatnr;
    if (beforeSet(Relationcat.class, "relationcatnr", lValue, value)) afterSet("relationcatnr", lValue, iRelationcatnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationcatnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationcatnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // Normalising "" to null before beforeSet means "" and null count as the same value, and the
    // column holds NULL rather than an empty text.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Relationcat.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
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
    // A clone, so callers cannot alter the stored timestamp through the returned object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Relationcat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationcat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Relationcat> findAllOrderedBy(String orderedBy)
  {
    // The EntityManager is looked up through EntityManagerFinder rather than passed in.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      // With no EntityManager available, the result is null rather than an empty list, so callers
      // must check.
      return null;
    }
    // orderedBy is appended verbatim after "order by t.", so it names a mapped field as declared.
    // For example, "iDescription desc" gives select t from Relationcat t order by t.iDescription
    // desc. Null adds no order clause and leaves the order to the database.
    return lEntityManager.createQuery("select t from Relationcat t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
