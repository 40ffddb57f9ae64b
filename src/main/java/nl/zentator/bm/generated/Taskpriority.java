/*
 * Maps table taskpriority as a JPA mapped superclass for nl.zentator.bm.Taskpriority: a generated
 * key, a seqnr column, a version counter, and the dwhmodified and dwhby columns. Setters read the
 * current value, ask beforeSet whether to proceed, and assign inside the afterSet call so both
 * steps happen together or not at all. The primary-key accessors delegate to the key setter.
 * findAllOrderedBy fetches every row through the EntityManager that EntityManagerFinder supplies.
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
 * Generated layer of entity Taskpriority (table taskpriority): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Taskpriority extends AbstractBean<nl.zentator.bm.Taskpriority> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Taskpriority>
{
  /**
   * The key is allocated from the sequence table row named taskprioritynr. allocationSize 1 makes
   * each insert take a single value from seq_count, beginning at 1.
   */
  @Id
  @GeneratedValue(generator="taskpriority.taskprioritynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="taskpriority.taskprioritynr", table="sequence", pkColumnName="seq_name", pkColumnValue="taskprioritynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="taskprioritynr", nullable=false)
  protected volatile BigInteger iTaskprioritynr = null;

  public BigInteger getTaskprioritynr()
  {
    return iTaskprioritynr;
  }

  public void setTaskprioritynr(BigInteger value)
  {
    BigInteger lValue = iTaskprioritynr;
    // When beforeSet returns false, the field keeps its value and afterSet is never reached.
    if (beforeSet(Taskpriority.class, "taskprioritynr", lValue, value)) afterSet("taskprioritynr", lValue, iTaskprioritynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTaskprioritynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Any non-BigInteger argument fails the cast with ClassCastException; the setter path keeps
    // beforeSet/afterSet in effect.
    setTaskprioritynr((BigInteger)value);
  }

  /**
   * Nullable numeric column with no rule enforced here; passing "seqnr" to findAllOrderedBy orders
   * rows by it.
   */
  @Column(name="seqnr")
  protected volatile BigInteger iSeqnr = null;

  public BigInteger getSeqnr()
  {
    return iSeqnr;
  }

  public void setSeqnr(BigInteger value)
  {
    BigInteger lValue = iSeqnr;
    if (beforeSet(Taskpriority.class, "seqnr", lValue, value)) afterSet("seqnr", lValue, iSeqnr = value);
  }

  /**
   * Optimistic-lock version starting at 0; it is exposed read-only, so increments come from the
   * JPA provider on update.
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
    // Cloning protects the stored calendar from changes through the returned reference; the setter
    // keeps whatever instance it receives.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Taskpriority.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Taskpriority.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Taskpriority> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // A missing EntityManager makes the method return null rather than an empty list.
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is concatenated as-is after "order by t.". For example, "seqnr" yields "select t
    // from Taskpriority t order by t.seqnr"; null means no order clause.
    return lEntityManager.createQuery("select t from Taskpriority t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
