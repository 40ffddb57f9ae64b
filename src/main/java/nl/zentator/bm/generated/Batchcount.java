/*
 * Maps the batchcount table onto fields inherited by the concrete Batchcount entity: an amount and
 * date for a batch, a batch code, a description, and two batch transfer line references called
 * "from amount" and "to amount". Every change passes through beforeSet and afterSet. Only the
 * batch relation also updates a collection on the other side, namely the batch's counts. The batch
 * code and the two transfer lines are plain one-way references.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchcount (table batchcount): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchcount extends AbstractBean<nl.zentator.bm.Batchcount> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchcount>
{
  @Id
  @GeneratedValue(generator="batchcount.batchcountnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchcount.batchcountnr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchcountnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchcountnr", nullable=false)
  protected volatile BigInteger iBatchcountnr = null;

  public BigInteger getBatchcountnr()
  {
    return iBatchcountnr;
  }

  public void setBatchcountnr(BigInteger value)
  {
    BigInteger lValue = iBatchcountnr;
    if (beforeSet(Batchcount.class, "batchcountnr", lValue, value)) afterSet("batchcountnr", lValue, iBatchcountnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchcountnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchcountnr((BigInteger)value);
  }

  /**
   * The amount is stored as an unbounded BigInteger, so it can be null, negative or zero. Nothing
   * in this class restricts it.
   */
  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(Batchcount.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  public nl.zentator.bm.Batchcount withAmount(BigInteger value)
  {
    setAmount(value);
    return (nl.zentator.bm.Batchcount)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batch.class)
  @JoinColumn(name="batchnr")
  protected volatile nl.zentator.bm.Batch iBatch = null;

  public nl.zentator.bm.Batch getBatch()
  {
    return iBatch;
  }

  /**
   * The field changes first. The count is then removed from the old batch's counts and added to
   * the new batch's counts, with either call skipped when that side is null.
   */
  public void setBatch(nl.zentator.bm.Batch value)
  {
    nl.zentator.bm.Batch lValue = getBatch();
    if (!beforeSet(Batchcount.class, "batch", lValue, value)) return;
    iBatch = value;
    if (lValue != null) lValue.removeBatchcountsWhereIAmBatch((nl.zentator.bm.Batchcount)this);
    if (value != null) value.addBatchcountsWhereIAmBatch((nl.zentator.bm.Batchcount)this);
    afterSet("batch", lValue, value);
  }

  public nl.zentator.bm.Batchcount withBatch(nl.zentator.bm.Batch value)
  {
    setBatch(value);
    return (nl.zentator.bm.Batchcount)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchcode.class)
  @JoinColumn(name="batchcodenr")
  protected volatile nl.zentator.bm.Batchcode iBatchcode = null;

  public nl.zentator.bm.Batchcode getBatchcode()
  {
    return iBatchcode;
  }

  /**
   * One-way link. No collection on Batchcode is touched, so only this count knows about the code.
   */
  public void setBatchcode(nl.zentator.bm.Batchcode value)
  {
    nl.zentator.bm.Batchcode lValue = getBatchcode();
    if (beforeSet(Batchcount.class, "batchcode", lValue, value)) afterSet("batchcode", lValue, iBatchcode = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="batchdate")
  protected volatile java.util.Calendar iBatchdate = null;

  /**
   * Hands out a copy, so changing the returned Calendar has no effect on the entity.
   */
  public java.util.Calendar getBatchdate()
  {
    return (iBatchdate==null)?null:(java.util.Calendar)iBatchdate.clone();
  }

  public void setBatchdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iBatchdate;
    if (beforeSet(Batchcount.class, "batchdate", lValue, value)) afterSet("batchdate", lValue, iBatchdate = value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  /**
   * Empty text is turned into null before the comparison, so clearing the description always
   * stores null.
   */
  public void setDescription(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Batchcount.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * Two separate many-to-one links to Batchtransferline, held in distinct join columns. This lets
   * a count refer to one line for the from amount and another, or the same, line for the to
   * amount.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchtransferline.class)
  @JoinColumn(name="from_amount_batchtransferlinenr")
  protected volatile nl.zentator.bm.Batchtransferline iFromAmountBatchtransferline = null;

  public nl.zentator.bm.Batchtransferline getFromAmountBatchtransferline()
  {
    return iFromAmountBatchtransferline;
  }

  /**
   * Like setBatchcode, this only replaces the reference, and the transfer line keeps no back
   * collection.
   */
  public void setFromAmountBatchtransferline(nl.zentator.bm.Batchtransferline value)
  {
    nl.zentator.bm.Batchtransferline lValue = getFromAmountBatchtransferline();
    if (beforeSet(Batchcount.class, "fromAmountBatchtransferline", lValue, value)) afterSet("fromAmountBatchtransferline", lValue, iFromAmountBatchtransferline = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchtransferline.class)
  @JoinColumn(name="to_amount_batchtransferlinenr")
  protected volatile nl.zentator.bm.Batchtransferline iToAmountBatchtransferline = null;

  public nl.zentator.bm.Batchtransferline getToAmountBatchtransferline()
  {
    return iToAmountBatchtransferline;
  }

  public void setToAmountBatchtransferline(nl.zentator.bm.Batchtransferline value)
  {
    nl.zentator.bm.Batchtransferline lValue = getToAmountBatchtransferline();
    if (beforeSet(Batchcount.class, "toAmountBatchtransferline", lValue, value)) afterSet("toAmountBatchtransferline", lValue, iToAmountBatchtransferline = value);
  }

  /**
   * Optimistic-lock version, managed by JPA on update. It starts at 0.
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
   * Set to the time the object is created, and replaced through setDwhmodified.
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
    if (beforeSet(Batchcount.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchcount.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Resolves id against the translations registered for the concrete Batchcount class.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Batchcount.class, id);
  }
}
