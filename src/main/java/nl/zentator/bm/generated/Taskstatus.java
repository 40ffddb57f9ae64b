/*
 * Maps table taskstatus as a JPA mapped superclass for nl.zentator.bm.Taskstatus, with a
 * table-generated key, seqnr, a version counter, and the dwhmodified and dwhby columns. Setters
 * pass the old and new value through beforeSet and afterSet and assign only when beforeSet agrees.
 * Setting the primary key generically goes through the typed key setter. The finder runs one JPQL
 * query over all rows through EntityManagerFinder.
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
 * Generated layer of entity Taskstatus (table taskstatus): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Taskstatus extends AbstractBean<nl.zentator.bm.Taskstatus> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Taskstatus>
{
  /**
   * Keys are drawn one at a time from the sequence table row whose seq_name is taskstatusnr,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="taskstatus.taskstatusnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="taskstatus.taskstatusnr", table="sequence", pkColumnName="seq_name", pkColumnValue="taskstatusnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="taskstatusnr", nullable=false)
  protected volatile BigInteger iTaskstatusnr = null;

  public BigInteger getTaskstatusnr()
  {
    return iTaskstatusnr;
  }

  public void setTaskstatusnr(BigInteger value)
  {
    BigInteger lValue = iTaskstatusnr;
    // A false from beforeSet skips the assignment nested in the afterSet call, so the field and
    // afterSet are both left alone.
    if (beforeSet(Taskstatus.class, "taskstatusnr", lValue, value)) afterSet("taskstatusnr", lValue, iTaskstatusnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTaskstatusnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger value throws ClassCastException at the cast; valid keys pass through the
    // setter's checks.
    setTaskstatusnr((BigInteger)value);
  }

  /**
   * Nullable numeric column; nothing in this class constrains it, and findAllOrderedBy("seqnr")
   * sorts on it.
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
    if (beforeSet(Taskstatus.class, "seqnr", lValue, value)) afterSet("seqnr", lValue, iSeqnr = value);
  }

  /**
   * Optimistic-lock counter starting at 0, readable only, so the JPA provider advances it.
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
    // The getter returns a clone so callers cannot mutate the stored timestamp.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Taskstatus.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Taskstatus.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Taskstatus> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // With no EntityManager the method returns null, not an empty list.
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended unchanged after "order by t.". For example, "seqnr" gives "select t
    // from Taskstatus t order by t.seqnr"; null leaves the result unordered.
    return lEntityManager.createQuery("select t from Taskstatus t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
