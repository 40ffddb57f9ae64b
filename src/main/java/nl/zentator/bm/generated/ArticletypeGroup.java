/*
 * Maps the articletype_group table with a description, a nullable web flag, an optimistic-lock
 * version and dwh columns. Each setter writes only when beforeSet returns true and then reports to
 * afterSet. Groups keep no list of their article types. Static finders list all groups or load one
 * by key, and return null when EntityManagerFinder.find() yields no EntityManager.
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
 * Generated layer of entity ArticletypeGroup (table articletype_group): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ArticletypeGroup extends AbstractBean<nl.zentator.bm.ArticletypeGroup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticletypeGroup>
{
  /**
   * Ids come from the articletypegroupnr row of the sequence table, one value per new row.
   */
  @Id
  @GeneratedValue(generator="articletype_group.articletypegroupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="articletype_group.articletypegroupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="articletypegroupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="articletypegroupnr", nullable=false)
  protected volatile BigInteger iArticletypegroupnr = null;

  public BigInteger getArticletypegroupnr()
  {
    return iArticletypegroupnr;
  }

  public void setArticletypegroupnr(BigInteger value)
  {
    BigInteger lValue = iArticletypegroupnr;
    if (beforeSet(ArticletypeGroup.class, "articletypegroupnr", lValue, value)) afterSet("articletypegroupnr", lValue, iArticletypegroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticletypegroupnr;
  }

  /**
   * The cast throws ClassCastException for a key that is not a BigInteger, and the set still
   * passes the beforeSet check.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticletypegroupnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty description is stored as null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(ArticletypeGroup.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * Boolean wrapper: null is kept apart from false.
   */
  @Column(name="op_web")
  protected volatile Boolean iOpWeb = null;

  public Boolean getOpWeb()
  {
    return iOpWeb;
  }

  public void setOpWeb(Boolean value)
  {
    Boolean lValue = iOpWeb;
    if (beforeSet(ArticletypeGroup.class, "opWeb", lValue, value)) afterSet("opWeb", lValue, iOpWeb = value);
  }

  /**
   * Version column checked and raised by the provider on update; it has no setter.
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
   * Construction time by default. The getter clones, while the setter keeps the caller's object.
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
    if (beforeSet(ArticletypeGroup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ArticletypeGroup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * orderedBy follows "order by t." verbatim, so "iDescription" orders by description and null
   * leaves the query unordered.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.ArticletypeGroup> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return lEntityManager.createQuery("select t from ArticletypeGroup t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  /**
   * EntityManager.find returns null when no row has this key, and by JPA rules throws
   * IllegalArgumentException for a null key. Unlike Batch.findAndLockByPK, no lock is taken.
   */
  public static nl.zentator.bm.ArticletypeGroup findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    nl.zentator.bm.ArticletypeGroup lEntity = lEntityManager.find(nl.zentator.bm.ArticletypeGroup.class, value);
    return lEntity;
  }
}
