/*
 * Maps table task_article for a concrete subclass. It has a table-generated BigInteger key,
 * holders for three lazily loaded relations, an optimistic-lock version and the dwhmodified/dwhby
 * audit columns. Setters call beforeSet, assign only on approval and then pass old and new value
 * to afterSet. The generic key accessors forward to the typed key.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity TaskArticle (table task_article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class TaskArticle extends AbstractBean<nl.zentator.bm.TaskArticle> implements Serializable, Cloneable, Comparable<nl.zentator.bm.TaskArticle>
{
  /**
   * New keys come one at a time from the sequence row named task_articlenr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="task_article.task_articlenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="task_article.task_articlenr", table="sequence", pkColumnName="seq_name", pkColumnValue="task_articlenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="task_articlenr", nullable=false)
  protected volatile BigInteger iTaskArticlenr = null;

  public BigInteger getTaskArticlenr()
  {
    return iTaskArticlenr;
  }

  public void setTaskArticlenr(BigInteger value)
  {
    BigInteger lValue = iTaskArticlenr;
    if (beforeSet(TaskArticle.class, "taskArticlenr", lValue, value)) afterSet("taskArticlenr", lValue, iTaskArticlenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTaskArticlenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setTaskArticlenr((BigInteger)value);
  }

  /**
   * EclipseLink value holders for the lazily loaded article, task and taskarticlestatus relations.
   * They are of the same kind that Task2Articlekeyword keeps in step with its relation fields.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iTask_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iTaskarticlestatus_vh;

  /**
   * Optimistic-lock version, initialised to 0, with no setter in this class.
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
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(TaskArticle.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(TaskArticle.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
