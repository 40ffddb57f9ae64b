/*
 * Maps table taskproject as a JPA mapped superclass for nl.zentator.bm.Taskproject, holding a
 * generated key, seqnr, a version counter, and the dwhmodified and dwhby columns. Each setter
 * captures the old value, lets beforeSet decide, and assigns inside the afterSet call. The
 * primary-key hooks reuse setTaskprojectnr so key changes follow the same path. The static finder
 * queries all rows via EntityManagerFinder.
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
 * Generated layer of entity Taskproject (table taskproject): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Taskproject extends AbstractBean<nl.zentator.bm.Taskproject> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Taskproject>
{
  /**
   * The key comes from the sequence table row with seq_name taskprojectnr. With allocationSize 1,
   * every insert advances seq_count by one, starting at 1.
   */
  @Id
  @GeneratedValue(generator="taskproject.taskprojectnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="taskproject.taskprojectnr", table="sequence", pkColumnName="seq_name", pkColumnValue="taskprojectnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="taskprojectnr", nullable=false)
  protected volatile BigInteger iTaskprojectnr = null;

  public BigInteger getTaskprojectnr()
  {
    return iTaskprojectnr;
  }

  public void setTaskprojectnr(BigInteger value)
  {
    BigInteger lValue = iTaskprojectnr;
    // The assignment inside the afterSet argument runs only after beforeSet returns true;
    // otherwise nothing changes.
    if (beforeSet(Taskproject.class, "taskprojectnr", lValue, value)) afterSet("taskprojectnr", lValue, iTaskprojectnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTaskprojectnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casting rejects non-BigInteger keys with ClassCastException; delegation keeps the setter's
    // checks.
    setTaskprojectnr((BigInteger)value);
  }

  /**
   * Nullable number column with no constraint here; it can serve as the sort attribute of
   * findAllOrderedBy.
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
    if (beforeSet(Taskproject.class, "seqnr", lValue, value)) afterSet("seqnr", lValue, iSeqnr = value);
  }

  /**
   * JPA version column for optimistic locking, initialised to 0 and exposed read-only.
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
    // The getter returns a clone, so the stored calendar cannot be changed through it; the setter
    // stores its argument directly.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Taskproject.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Taskproject.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Taskproject> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Null is returned when no EntityManager can be found, not an empty list.
    if (lEntityManager==null)
    {
      return null;
    }
    // The order clause is "order by t." followed by orderedBy unchanged. For example, "seqnr"
    // gives "select t from Taskproject t order by t.seqnr"; null means no order clause.
    return lEntityManager.createQuery("select t from Taskproject t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
