/*
 * Holds table relationstand_cat for the concrete nl.zentator.bm.RelationstandCat entity: a
 * generated key, an optional description, and the version and modification columns. Setters pass
 * each change through beforeSet and afterSet from AbstractBean. The static findAllOrderedBy reads
 * every row through the EntityManager returned by EntityManagerFinder.find().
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
 * Generated layer of entity RelationstandCat (table relationstand_cat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationstandCat extends AbstractBean<nl.zentator.bm.RelationstandCat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationstandCat>
{
  /**
   * Each new category takes its key from the relationstand_catnr row of table sequence, one value
   * per entity.
   */
  @Id
  @GeneratedValue(generator="relationstand_cat.relationstand_catnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationstand_cat.relationstand_catnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationstand_catnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationstand_catnr", nullable=false)
  protected volatile BigInteger iRelationstandCatnr = null;

  public BigInteger getRelationstandCatnr()
  {
    return iRelationstandCatnr;
  }

  public void setRelationstandCatnr(BigInteger value)
  {
    BigInteger lValue = iRelationstandCatnr;
    if (beforeSet(RelationstandCat.class, "relationstandCatnr", lValue, value)) afterSet("relationstandCatnr", lValue, iRelationstandCatnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationstandCatnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationstandCatnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty description is stored as null, so "" and null count as the same value and beforeSet
    // compares against null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(RelationstandCat.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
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
    if (beforeSet(RelationstandCat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationstandCat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * The unchecked warning comes from returning the raw result of getResultList as a typed list.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.RelationstandCat> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Without an EntityManager the method returns null, not an empty list, so callers must check
    // for null.
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended as is after "order by t.". For example, "description" yields select t
    // from RelationstandCat t order by t.description. Null adds no order clause, so the row order
    // then depends on the database.
    return lEntityManager.createQuery("select t from RelationstandCat t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
