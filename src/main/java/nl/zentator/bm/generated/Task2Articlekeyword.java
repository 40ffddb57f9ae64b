/*
 * Maps the link table task2articlekeyword, which joins one task to one article keyword through two
 * lazily loaded many-to-one relations. Each relation keeps its value twice, in the entity field
 * and in an EclipseLink value holder. The _persistence_ accessors keep the two in step: the public
 * getters read through the holder and the public setters write through it. setTask also tells the
 * old and the new task to update their lists of links, so both sides of the task relation are
 * changed in one call.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Task2Articlekeyword (table task2articlekeyword): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Task2Articlekeyword extends AbstractBean<nl.zentator.bm.Task2Articlekeyword> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Task2Articlekeyword>
{
  /**
   * Keys are taken one per insert from the sequence row named task2articlekeywordnr, starting at
   * 1.
   */
  @Id
  @GeneratedValue(generator="task2articlekeyword.task2articlekeywordnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="task2articlekeyword.task2articlekeywordnr", table="sequence", pkColumnName="seq_name", pkColumnValue="task2articlekeywordnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="task2articlekeywordnr", nullable=false)
  protected volatile BigInteger iTask2articlekeywordnr = null;

  public BigInteger getTask2articlekeywordnr()
  {
    return iTask2articlekeywordnr;
  }

  public void setTask2articlekeywordnr(BigInteger value)
  {
    BigInteger lValue = iTask2articlekeywordnr;
    if (beforeSet(Task2Articlekeyword.class, "task2articlekeywordnr", lValue, value)) afterSet("task2articlekeywordnr", lValue, iTask2articlekeywordnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTask2articlekeywordnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setTask2articlekeywordnr((BigInteger)value);
  }

  /**
   * Lazy many-to-one relation stored in the articlekeywordnr join column.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articlekeyword.class)
  @JoinColumn(name="articlekeywordnr")
  protected volatile nl.zentator.bm.Articlekeyword iArticlekeyword = null;

  /**
   * Reads through the value holder, which may load the keyword on first use. The bare field can
   * still be null while the holder is unloaded.
   */
  public nl.zentator.bm.Articlekeyword getArticlekeyword()
  {
    return _persistence_get_iArticlekeyword();
  }

  public void setArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    // The old value is read through the getter, so a keyword not yet loaded is fetched before
    // beforeSet sees it. A refusal returns before field or holder change. No inverse list is
    // updated for this relation.
    nl.zentator.bm.Articlekeyword lValue = getArticlekeyword();
    if (!beforeSet(Task2Articlekeyword.class, "articlekeyword", lValue, value)) return;
    _persistence_set_iArticlekeyword(value);
    afterSet("articlekeyword", lValue, value);
  }

  /**
   * Owning side of Task's link list: the tasknr column is written from this field.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Task.class)
  @JoinColumn(name="tasknr")
  protected volatile nl.zentator.bm.Task iTask = null;

  public nl.zentator.bm.Task getTask()
  {
    return _persistence_get_iTask();
  }

  public void setTask(nl.zentator.bm.Task value)
  {
    nl.zentator.bm.Task lValue = getTask();
    if (!beforeSet(Task2Articlekeyword.class, "task", lValue, value)) return;
    _persistence_set_iTask(value);
    // Tells the old task to drop this link and the new task to add it. Both of those methods call
    // setTask back, so their early returns must stay in place when either side is changed.
    if (lValue != null) lValue.removeTask2ArticlekeywordsWhereIAmTask((nl.zentator.bm.Task2Articlekeyword)this);
    if (value != null) value.addTask2ArticlekeywordsWhereIAmTask((nl.zentator.bm.Task2Articlekeyword)this);
    afterSet("task", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticlekeyword_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticlekeyword_vh()
  {
    // Stores and returns the holder that _persistence_vh yields for the current holder and field
    // value.
    return _persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, true);
  }

  public void _persistence_set_iArticlekeyword_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticlekeyword_vh = value;
    // Copies the value into the field only if the holder is already instantiated. Calling getValue
    // on an unloaded holder would load it, so an unloaded holder leaves the field null.
    iArticlekeyword = value.isInstantiated() ? (nl.zentator.bm.Articlekeyword)value.getValue() : null;
  }

  public nl.zentator.bm.Articlekeyword _persistence_get_iArticlekeyword()
  {
    // Reads via the holder and writes the result back into the field, so after a read the field
    // and holder agree.
    return iArticlekeyword = (nl.zentator.bm.Articlekeyword)(_persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, false)).getValue();
  }

  /**
   * Assigns the field and puts the same object into the holder in one expression, so a later read
   * through the holder returns it.
   */
  public void _persistence_set_iArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    (_persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, false)).setValue(iArticlekeyword = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iTask_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iTask_vh()
  {
    return _persistence_iTask_vh = _persistence_vh(_persistence_iTask_vh, iTask, true);
  }

  public void _persistence_set_iTask_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iTask_vh = value;
    // Same rule as for the keyword holder: an unloaded task holder leaves iTask null instead of
    // loading it.
    iTask = value.isInstantiated() ? (nl.zentator.bm.Task)value.getValue() : null;
  }

  public nl.zentator.bm.Task _persistence_get_iTask()
  {
    // Loads the task through its holder if needed and caches it in iTask.
    return iTask = (nl.zentator.bm.Task)(_persistence_iTask_vh = _persistence_vh(_persistence_iTask_vh, iTask, false)).getValue();
  }

  /**
   * Keeps iTask and its holder pointing at the same task; setTask relies on this before it updates
   * the task lists.
   */
  public void _persistence_set_iTask(nl.zentator.bm.Task value)
  {
    (_persistence_iTask_vh = _persistence_vh(_persistence_iTask_vh, iTask, false)).setValue(iTask = value);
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
    if (beforeSet(Task2Articlekeyword.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Task2Articlekeyword.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
