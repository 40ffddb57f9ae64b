/*
 * Maps table task_article_status as a JPA mapped superclass for the entity
 * nl.zentator.bm.TaskArticleStatus. Every setter passes the old and new value through beforeSet
 * and afterSet, which it inherits from AbstractBean, and the primary-key accessors go through the
 * same setter. New keys come from a row of the shared sequence table, and the lazylock column
 * carries the JPA version. The static finder loads all rows through the EntityManager that
 * EntityManagerFinder returns.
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
 * Generated layer of entity TaskArticleStatus (table task_article_status): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class TaskArticleStatus extends AbstractBean<nl.zentator.bm.TaskArticleStatus> implements Serializable, Cloneable, Comparable<nl.zentator.bm.TaskArticleStatus>
{
  /**
   * The key comes from the row of table sequence whose seq_name is task_article_statusnr, and
   * seq_count is read and advanced there. With allocationSize 1 each insert takes exactly one
   * value, starting at 1.
   */
  @Id
  @GeneratedValue(generator="task_article_status.task_article_statusnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="task_article_status.task_article_statusnr", table="sequence", pkColumnName="seq_name", pkColumnValue="task_article_statusnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="task_article_statusnr", nullable=false)
  protected volatile BigInteger iTaskArticleStatusnr = null;

  public BigInteger getTaskArticleStatusnr()
  {
    return iTaskArticleStatusnr;
  }

  public void setTaskArticleStatusnr(BigInteger value)
  {
    BigInteger lValue = iTaskArticleStatusnr;
    // The assignment sits inside the afterSet argument, so it runs only when beforeSet returns
    // true. If beforeSet returns false, the field is left unchanged and afterSet is not called.
    // afterSet gets the value read before the write as its old value.
    if (beforeSet(TaskArticleStatus.class, "taskArticleStatusnr", lValue, value)) afterSet("taskArticleStatusnr", lValue, iTaskArticleStatusnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTaskArticleStatusnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast means any argument that is not a BigInteger throws ClassCastException. Routing
    // through the setter keeps the beforeSet/afterSet handling for key changes.
    setTaskArticleStatusnr((BigInteger)value);
  }

  /**
   * JPA optimistic-lock counter; it starts at 0 and this class only reads it, so the persistence
   * provider advances it.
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
   * Defaults to the moment the object is constructed.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a clone so a caller that mutates the result cannot change the stored timestamp;
    // setDwhmodified stores the passed instance itself.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(TaskArticleStatus.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(TaskArticleStatus.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.TaskArticleStatus> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // When no EntityManager is available the result is null, not an empty list, so callers must
    // check for null.
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended verbatim after "order by t." and must name an attribute. For example,
    // "dwhby" gives "select t from TaskArticleStatus t order by t.dwhby", and null leaves the
    // query unordered.
    return lEntityManager.createQuery("select t from TaskArticleStatus t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
