/*
 * Maps table t_batch for a concrete subclass: a BigInteger key drawn from the sequence table, an
 * optimistic-lock version and the dwhmodified/dwhby audit columns. Setters assign only when
 * beforeSet allows it, then report old and new value to afterSet. getPrimaryKeyValue_ and
 * setPrimaryKeyValue_ route the generic key through the same field and setter.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity TBatch (table t_batch): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class TBatch extends AbstractBean<nl.zentator.bm.TBatch> implements Serializable, Cloneable, Comparable<nl.zentator.bm.TBatch>
{
  /**
   * Keys come from the sequence row whose seq_name is t_batchnr, one number per insert since
   * allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="t_batch.t_batchnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="t_batch.t_batchnr", table="sequence", pkColumnName="seq_name", pkColumnValue="t_batchnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="t_batchnr", nullable=false)
  protected volatile BigInteger iTBatchnr = null;

  public BigInteger getTBatchnr()
  {
    return iTBatchnr;
  }

  public void setTBatchnr(BigInteger value)
  {
    BigInteger lValue = iTBatchnr;
    if (beforeSet(TBatch.class, "tBatchnr", lValue, value)) afterSet("tBatchnr", lValue, iTBatchnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iTBatchnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setTBatchnr((BigInteger)value);
  }

  /**
   * EclipseLink value holders for the lazily loaded article and batchtype relations. They are the
   * same kind of holder that Task2Articlekeyword creates on demand and keeps in step with its
   * relation fields.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  /**
   * Optimistic-lock counter maintained by the persistence provider. It starts at 0, and this class
   * exposes no setter for it.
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
    if (beforeSet(TBatch.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(TBatch.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
