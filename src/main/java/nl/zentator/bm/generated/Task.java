/*
 * Maps table task for a concrete subclass. It holds a table-generated key, the artwork_inhouse
 * flag, a progress number, a title, lazily loaded relations and the optimistic-lock and audit
 * columns. It also keeps the inverse list of Task2Articlekeyword links. Its add and remove methods
 * cooperate with Task2Articlekeyword.setTask so that the list and each link's task pointer are
 * updated together. Scalar setters use the beforeSet, assign, afterSet order.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Task (table task): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Task extends AbstractBean<nl.zentator.bm.Task> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Task>
{
  /**
   * Keys are drawn from the sequence row named tasknr, one per insert, starting at 1.
   */
  @Id
  @GeneratedValue(generator="task.tasknr", strategy=GenerationType.TABLE)
  @TableGenerator(name="task.tasknr", table="sequence", pkColumnName="seq_name", pkColumnValue="tasknr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="tasknr", nullable=false)
  protected volatile BigInteger iTasknr = null;

  public BigInteger getTasknr()
  {
    return iTasknr;
  }

  public void setTasknr(BigInteger value)
  {
    BigInteger lValue = iTasknr;
    if (beforeSet(Task.class, "tasknr", lValue, value)) afterSet("tasknr", lValue, iTasknr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTasknr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setTasknr((BigInteger)value);
  }

  @Column(name="artwork_inhouse")
  protected volatile Boolean iArtworkInhouse = null;

  public Boolean getArtworkInhouse()
  {
    return iArtworkInhouse;
  }

  public void setArtworkInhouse(Boolean value)
  {
    Boolean lValue = iArtworkInhouse;
    // A null value is stored as null and is not turned into false, so the flag has three states.
    if (beforeSet(Task.class, "artworkInhouse", lValue, value)) afterSet("artworkInhouse", lValue, iArtworkInhouse = value);
  }

  @Column(name="taskprogress")
  protected volatile BigInteger iTaskprogress = null;

  public BigInteger getTaskprogress()
  {
    return iTaskprogress;
  }

  public void setTaskprogress(BigInteger value)
  {
    BigInteger lValue = iTaskprogress;
    if (beforeSet(Task.class, "taskprogress", lValue, value)) afterSet("taskprogress", lValue, iTaskprogress = value);
  }

  @Column(name="title")
  protected volatile String iTitle = null;

  public String getTitle()
  {
    return iTitle;
  }

  public void setTitle(String value)
  {
    // An empty title is stored as null, so "" and an unset title are indistinguishable afterwards.
    if (value != null && value.length() == 0) value = null;
    String lValue = iTitle;
    if (beforeSet(Task.class, "title", lValue, value)) afterSet("title", lValue, iTitle = value);
  }

  /**
   * EclipseLink value holders for the lazily loaded employee, followup, priority, project and
   * status relations. They are of the same kind that Task2Articlekeyword keeps in step with its
   * relation fields.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iAssignedToEmployee_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iTaskfollowup_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iTaskpriority_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iTaskproject_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iTaskstatus_vh;

  /**
   * Inverse side of Task2Articlekeyword.iTask. The tasknr column is written from the link's field,
   * so changing only this list does not change stored rows.
   */
  @OneToMany(mappedBy="iTask", targetEntity=nl.zentator.bm.Task2Articlekeyword.class)
  protected volatile List<nl.zentator.bm.Task2Articlekeyword> iTask2ArticlekeywordsWhereIAmTask = new java.util.ArrayList<nl.zentator.bm.Task2Articlekeyword>();

  public List<nl.zentator.bm.Task2Articlekeyword> getTask2ArticlekeywordsWhereIAmTask()
  {
    return new java.util.ArrayList<nl.zentator.bm.Task2Articlekeyword>(iTask2ArticlekeywordsWhereIAmTask); // a copy: callers unlink elements while iterating
  }

  /**
   * Adds the link once and then points it back at this task through setTask. When beforeSet allows
   * the change, setTask calls this method again, and the contains check ends that round trip.
   * Example: a link L with no task is appended, then L.setTask(this) stores this task and calls
   * add(L), which returns at contains, so L appears once.
   */
  public void addTask2ArticlekeywordsWhereIAmTask(nl.zentator.bm.Task2Articlekeyword value)
  {
    if (iTask2ArticlekeywordsWhereIAmTask.contains(value)) return;
    iTask2ArticlekeywordsWhereIAmTask.add(value);
    value.setTask((nl.zentator.bm.Task)this);
  }

  /**
   * Does nothing unless the link was in the list. The back-pointer is cleared only if it still
   * names this task. Clearing goes through setTask(null), whose call back into this method returns
   * at the failed remove.
   */
  public void removeTask2ArticlekeywordsWhereIAmTask(nl.zentator.bm.Task2Articlekeyword value)
  {
    if (!iTask2ArticlekeywordsWhereIAmTask.remove(value)) return;
    if (value.getTask() == this) value.setTask(null);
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
    if (beforeSet(Task.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Task.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
