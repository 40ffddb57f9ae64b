/*
 * Maps the batchsellorderline table onto fields inherited by the concrete subclass: an amount and
 * date for a batch, the batch itself, and a sell order line. Each setter passes through the
 * beforeSet and afterSet hooks. Changing the batch also moves this line between the batches'
 * collections, while the sell order line is held as a plain one-way reference.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchsellorderline (table batchsellorderline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchsellorderline extends AbstractBean<nl.zentator.bm.Batchsellorderline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchsellorderline>
{
  /**
   * The key column is batchselllinenr, and it draws values from the "batchselllinenr" row of the
   * shared sequence table.
   */
  @Id
  @GeneratedValue(generator="batchsellorderline.batchselllinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchsellorderline.batchselllinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchselllinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchselllinenr", nullable=false)
  protected volatile BigInteger iBatchselllinenr = null;

  public BigInteger getBatchselllinenr()
  {
    return iBatchselllinenr;
  }

  public void setBatchselllinenr(BigInteger value)
  {
    BigInteger lValue = iBatchselllinenr;
    if (beforeSet(Batchsellorderline.class, "batchselllinenr", lValue, value)) afterSet("batchselllinenr", lValue, iBatchselllinenr = value);
  }

  /**
   * Exposes the batchselllinenr key as the generic primary key value for AbstractBean.
   */
  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchselllinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchselllinenr((BigInteger)value);
  }

  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(Batchsellorderline.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  public nl.zentator.bm.Batchsellorderline withAmount(BigInteger value)
  {
    setAmount(value);
    return (nl.zentator.bm.Batchsellorderline)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batch.class)
  @JoinColumn(name="batchnr")
  protected volatile nl.zentator.bm.Batch iBatch = null;

  public nl.zentator.bm.Batch getBatch()
  {
    return iBatch;
  }

  /**
   * Reassigns the field first, then removes the line from the old batch and adds it to the new
   * one. Null on either side skips that side's call.
   */
  public void setBatch(nl.zentator.bm.Batch value)
  {
    nl.zentator.bm.Batch lValue = getBatch();
    if (!beforeSet(Batchsellorderline.class, "batch", lValue, value)) return;
    iBatch = value;
    if (lValue != null) lValue.removeBatchsellorderlinesWhereIAmBatch((nl.zentator.bm.Batchsellorderline)this);
    if (value != null) value.addBatchsellorderlinesWhereIAmBatch((nl.zentator.bm.Batchsellorderline)this);
    afterSet("batch", lValue, value);
  }

  public nl.zentator.bm.Batchsellorderline withBatch(nl.zentator.bm.Batch value)
  {
    setBatch(value);
    return (nl.zentator.bm.Batchsellorderline)this;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="batchdate")
  protected volatile java.util.Calendar iBatchdate = null;

  /**
   * The returned Calendar is a clone, so edits made by the caller stay outside the entity.
   */
  public java.util.Calendar getBatchdate()
  {
    return (iBatchdate==null)?null:(java.util.Calendar)iBatchdate.clone();
  }

  public void setBatchdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iBatchdate;
    if (beforeSet(Batchsellorderline.class, "batchdate", lValue, value)) afterSet("batchdate", lValue, iBatchdate = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Sellorderline.class)
  @JoinColumn(name="sellorderlinenr")
  protected volatile nl.zentator.bm.Sellorderline iSellorderline = null;

  public nl.zentator.bm.Sellorderline getSellorderline()
  {
    return iSellorderline;
  }

  /**
   * Only the reference changes here. Nothing is added to or removed from any collection on
   * Sellorderline.
   */
  public void setSellorderline(nl.zentator.bm.Sellorderline value)
  {
    nl.zentator.bm.Sellorderline lValue = getSellorderline();
    if (beforeSet(Batchsellorderline.class, "sellorderline", lValue, value)) afterSet("sellorderline", lValue, iSellorderline = value);
  }

  /**
   * The JPA version counter for optimistic locking. It starts at 0 and is raised by the provider.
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
   * Starts out as the time the object was constructed.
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
    if (beforeSet(Batchsellorderline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchsellorderline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
