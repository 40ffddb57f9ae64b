/*
 * Maps table taskfollowup as a JPA mapped superclass for nl.zentator.bm.Taskfollowup, with a
 * table-generated key, a seqnr column, a version counter and the dwhmodified/dwhby columns. Each
 * setter reads the old value and assigns only when beforeSet allows it, then passes both values to
 * afterSet. The primary-key accessors reuse the key setter. The static finder queries all rows
 * through EntityManagerFinder.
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
 * Generated layer of entity Taskfollowup (table taskfollowup): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Taskfollowup extends AbstractBean<nl.zentator.bm.Taskfollowup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Taskfollowup>
{
  /**
   * The key is taken from the sequence table row whose seq_name is taskfollowupnr, incrementing
   * seq_count. With allocationSize 1, every insert consumes one number, starting at 1.
   */
  @Id
  @GeneratedValue(generator="taskfollowup.taskfollowupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="taskfollowup.taskfollowupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="taskfollowupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="taskfollowupnr", nullable=false)
  protected volatile BigInteger iTaskfollowupnr = null;

  public BigInteger getTaskfollowupnr()
  {
    return iTaskfollowupnr;
  }

  public void setTaskfollowupnr(BigInteger value)
  {
    BigInteger lValue = iTaskfollowupnr;
    // Because the write happens inside the afterSet call, a false result from beforeSet skips both
    // the assignment and afterSet.
    if (beforeSet(Taskfollowup.class, "taskfollowupnr", lValue, value)) afterSet("taskfollowupnr", lValue, iTaskfollowupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTaskfollowupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casting to BigInteger throws ClassCastException for any other key type; going through the
    // setter applies the same beforeSet check as a direct key change.
    setTaskfollowupnr((BigInteger)value);
  }

  /**
   * Plain nullable column; findAllOrderedBy("seqnr") is one way to sort rows on it.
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
    if (beforeSet(Taskfollowup.class, "seqnr", lValue, value)) afterSet("seqnr", lValue, iSeqnr = value);
  }

  /**
   * JPA version column used for optimistic locking; it starts at 0 and has only a getter here, so
   * the provider maintains it.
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
    // A clone is handed out so callers cannot alter the stored calendar in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Taskfollowup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Taskfollowup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Taskfollowup> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      // A missing EntityManager yields null instead of an empty list.
      return null;
    }
    // The order clause is the raw orderedBy text prefixed with "t.". For example, "seqnr" produces
    // "select t from Taskfollowup t order by t.seqnr", and null skips ordering.
    return lEntityManager.createQuery("select t from Taskfollowup t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
