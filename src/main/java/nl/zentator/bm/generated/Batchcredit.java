/*
 * Maps the batchcredit table to a generated base holding an amount, a batch, a date and a
 * description, along with a generated key, audit fields and an optimistic-lock version. Setters
 * consult beforeSet and then report to afterSet. Changing the batch also keeps the batch's
 * collection of credits in step, and the with methods chain these setters fluently.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchcredit (table batchcredit): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchcredit extends AbstractBean<nl.zentator.bm.Batchcredit> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchcredit>
{
  /**
   * Each key comes from the "batchcreditnr" row of the shared sequence table, one value at a time
   * because allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="batchcredit.batchcreditnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchcredit.batchcreditnr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchcreditnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchcreditnr", nullable=false)
  protected volatile BigInteger iBatchcreditnr = null;

  public BigInteger getBatchcreditnr()
  {
    return iBatchcreditnr;
  }

  /**
   * The key setter follows the same beforeSet and afterSet guard as every other column, so a veto
   * leaves the key unchanged.
   */
  public void setBatchcreditnr(BigInteger value)
  {
    BigInteger lValue = iBatchcreditnr;
    if (beforeSet(Batchcredit.class, "batchcreditnr", lValue, value)) afterSet("batchcreditnr", lValue, iBatchcreditnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchcreditnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchcreditnr((BigInteger)value);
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
    if (beforeSet(Batchcredit.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  public nl.zentator.bm.Batchcredit withAmount(BigInteger value)
  {
    setAmount(value);
    return (nl.zentator.bm.Batchcredit)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batch.class)
  @JoinColumn(name="batchnr")
  protected volatile nl.zentator.bm.Batch iBatch = null;

  public nl.zentator.bm.Batch getBatch()
  {
    return iBatch;
  }

  /**
   * The credit is removed from the old batch and added to the new one after the field is
   * reassigned. Passing null detaches it from its current batch without attaching it anywhere.
   */
  public void setBatch(nl.zentator.bm.Batch value)
  {
    nl.zentator.bm.Batch lValue = getBatch();
    if (!beforeSet(Batchcredit.class, "batch", lValue, value)) return;
    iBatch = value;
    if (lValue != null) lValue.removeBatchcreditsWhereIAmBatch((nl.zentator.bm.Batchcredit)this);
    if (value != null) value.addBatchcreditsWhereIAmBatch((nl.zentator.bm.Batchcredit)this);
    afterSet("batch", lValue, value);
  }

  public nl.zentator.bm.Batchcredit withBatch(nl.zentator.bm.Batch value)
  {
    setBatch(value);
    return (nl.zentator.bm.Batchcredit)this;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="batchdate")
  protected volatile java.util.Calendar iBatchdate = null;

  /**
   * Copies the stored Calendar so that outside mutation cannot alter it.
   */
  public java.util.Calendar getBatchdate()
  {
    return (iBatchdate==null)?null:(java.util.Calendar)iBatchdate.clone();
  }

  public void setBatchdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iBatchdate;
    if (beforeSet(Batchcredit.class, "batchdate", lValue, value)) afterSet("batchdate", lValue, iBatchdate = value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  /**
   * A blank string is normalised to null, so an empty description is never stored.
   */
  public void setDescription(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Batchcredit.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * The audit timestamp defaults to the creation time of the object.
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
    if (beforeSet(Batchcredit.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchcredit.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * The translation lookup is keyed on the concrete Batchcredit class.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Batchcredit.class, id);
  }
}
