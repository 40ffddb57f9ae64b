/*
 * Maps one line of a batch transfer: an article, the transfer it belongs to, a reason, and a from
 * side and a to side, each with an amount, a batch type and a storage domain. Setters follow the
 * read-old, beforeSet, assign, afterSet order. setBatchtransfer also moves the line between the
 * parents' line lists, working with the add and remove methods on Batchtransfer.
 * rememberAtLoadTimeValues copies five of the fields into transient snapshots, which JPA does not
 * store and Java serialization does not write.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchtransferline (table batchtransferline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchtransferline extends AbstractBean<nl.zentator.bm.Batchtransferline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchtransferline>
{
  /**
   * Key drawn one count per insert from the sequence table row named batchtransferlinenr.
   */
  @Id
  @GeneratedValue(generator="batchtransferline.batchtransferlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchtransferline.batchtransferlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchtransferlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchtransferlinenr", nullable=false)
  protected volatile BigInteger iBatchtransferlinenr = null;

  public BigInteger getBatchtransferlinenr()
  {
    return iBatchtransferlinenr;
  }

  public void setBatchtransferlinenr(BigInteger value)
  {
    BigInteger lValue = iBatchtransferlinenr;
    if (beforeSet(Batchtransferline.class, "batchtransferlinenr", lValue, value)) afterSet("batchtransferlinenr", lValue, iBatchtransferlinenr = value);
  }

  /**
   * The with methods return this as the concrete Batchtransferline so a new line can be set up in
   * one chain, for example withArticle(a).withToAmount(n).
   */
  public nl.zentator.bm.Batchtransferline withBatchtransferlinenr(BigInteger value)
  {
    setBatchtransferlinenr(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchtransferlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchtransferlinenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return iArticle;
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    if (beforeSet(Batchtransferline.class, "article", lValue, value)) afterSet("article", lValue, iArticle = value);
  }

  public nl.zentator.bm.Batchtransferline withArticle(nl.zentator.bm.Article value)
  {
    setArticle(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchtransfer.class)
  @JoinColumn(name="batchtransfernr")
  protected volatile nl.zentator.bm.Batchtransfer iBatchtransfer = null;

  public nl.zentator.bm.Batchtransfer getBatchtransfer()
  {
    return iBatchtransfer;
  }

  public void setBatchtransfer(nl.zentator.bm.Batchtransfer value)
  {
    nl.zentator.bm.Batchtransfer lValue = getBatchtransfer();
    // A veto leaves the field and both parents' lists exactly as they were.
    if (!beforeSet(Batchtransferline.class, "batchtransfer", lValue, value)) return;
    // The field is assigned before the old parent is told, so the old parent's remove finds this
    // line no longer pointing at it and does not set it back to null.
    iBatchtransfer = value;
    // Example: moving from A to B removes this line from A's list, then B's add lists it and calls
    // this setter with B; by then the field already holds B.
    if (lValue != null) lValue.removeBatchtransferlinesWhereIAmBatchtransfer((nl.zentator.bm.Batchtransferline)this);
    if (value != null) value.addBatchtransferlinesWhereIAmBatchtransfer((nl.zentator.bm.Batchtransferline)this);
    // afterSet runs last, once the field and both lists reflect the move, and receives the old and
    // the new parent.
    afterSet("batchtransfer", lValue, value);
  }

  public nl.zentator.bm.Batchtransferline withBatchtransfer(nl.zentator.bm.Batchtransfer value)
  {
    setBatchtransfer(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @Column(name="from_amount")
  protected volatile BigInteger iFromAmount = null;

  public BigInteger getFromAmount()
  {
    return iFromAmount;
  }

  public void setFromAmount(BigInteger value)
  {
    BigInteger lValue = iFromAmount;
    if (beforeSet(Batchtransferline.class, "fromAmount", lValue, value)) afterSet("fromAmount", lValue, iFromAmount = value);
  }

  public nl.zentator.bm.Batchtransferline withFromAmount(BigInteger value)
  {
    setFromAmount(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="from_batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iFromBatchtype = null;

  public nl.zentator.bm.Batchtype getFromBatchtype()
  {
    return iFromBatchtype;
  }

  public void setFromBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getFromBatchtype();
    if (beforeSet(Batchtransferline.class, "fromBatchtype", lValue, value)) afterSet("fromBatchtype", lValue, iFromBatchtype = value);
  }

  public nl.zentator.bm.Batchtransferline withFromBatchtype(nl.zentator.bm.Batchtype value)
  {
    setFromBatchtype(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.StorageDomain.class)
  @JoinColumn(name="from_storage_domainnr")
  protected volatile nl.zentator.bm.StorageDomain iFromStorageDomain = null;

  public nl.zentator.bm.StorageDomain getFromStorageDomain()
  {
    return iFromStorageDomain;
  }

  public void setFromStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    nl.zentator.bm.StorageDomain lValue = getFromStorageDomain();
    if (beforeSet(Batchtransferline.class, "fromStorageDomain", lValue, value)) afterSet("fromStorageDomain", lValue, iFromStorageDomain = value);
  }

  public nl.zentator.bm.Batchtransferline withFromStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    setFromStorageDomain(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @Column(name="reason")
  protected volatile String iReason = null;

  public String getReason()
  {
    return iReason;
  }

  public void setReason(String value)
  {
    // Empty reason text is stored as null, as in the other string setters.
    if (value != null && value.length() == 0) value = null;
    String lValue = iReason;
    if (beforeSet(Batchtransferline.class, "reason", lValue, value)) afterSet("reason", lValue, iReason = value);
  }

  @Column(name="to_amount")
  protected volatile BigInteger iToAmount = null;

  public BigInteger getToAmount()
  {
    return iToAmount;
  }

  public void setToAmount(BigInteger value)
  {
    BigInteger lValue = iToAmount;
    if (beforeSet(Batchtransferline.class, "toAmount", lValue, value)) afterSet("toAmount", lValue, iToAmount = value);
  }

  public nl.zentator.bm.Batchtransferline withToAmount(BigInteger value)
  {
    setToAmount(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="to_batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iToBatchtype = null;

  public nl.zentator.bm.Batchtype getToBatchtype()
  {
    return iToBatchtype;
  }

  public void setToBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getToBatchtype();
    if (beforeSet(Batchtransferline.class, "toBatchtype", lValue, value)) afterSet("toBatchtype", lValue, iToBatchtype = value);
  }

  public nl.zentator.bm.Batchtransferline withToBatchtype(nl.zentator.bm.Batchtype value)
  {
    setToBatchtype(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.StorageDomain.class)
  @JoinColumn(name="to_storage_domainnr")
  protected volatile nl.zentator.bm.StorageDomain iToStorageDomain = null;

  public nl.zentator.bm.StorageDomain getToStorageDomain()
  {
    return iToStorageDomain;
  }

  public void setToStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    nl.zentator.bm.StorageDomain lValue = getToStorageDomain();
    if (beforeSet(Batchtransferline.class, "toStorageDomain", lValue, value)) afterSet("toStorageDomain", lValue, iToStorageDomain = value);
  }

  public nl.zentator.bm.Batchtransferline withToStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    setToStorageDomain(value);
    return (nl.zentator.bm.Batchtransferline)this;
  }

  /**
   * Snapshot of the from batch type as last recorded by rememberAtLoadTimeValues; being transient,
   * it is empty again after deserialization until that method runs.
   */
  @Transient
  protected transient nl.zentator.bm.Batchtype iFromBatchtype_atLoadTime = null;

  @Transient
  protected transient nl.zentator.bm.StorageDomain iFromStorageDomain_atLoadTime = null;

  /**
   * Only the to amount gets a snapshot; the from amount has none.
   */
  @Transient
  protected transient BigInteger iToAmount_atLoadTime = null;

  @Transient
  protected transient nl.zentator.bm.Batchtype iToBatchtype_atLoadTime = null;

  @Transient
  protected transient nl.zentator.bm.StorageDomain iToStorageDomain_atLoadTime = null;

  @Override
  public void rememberAtLoadTimeValues()
  {
    // The base class records its own snapshot first. The five values below are read through the
    // getters at call time, and article, batchtransfer, fromAmount and reason are not captured.
    super.rememberAtLoadTimeValues();
    iFromBatchtype_atLoadTime = getFromBatchtype();
    iFromStorageDomain_atLoadTime = getFromStorageDomain();
    iToAmount_atLoadTime = getToAmount();
    iToBatchtype_atLoadTime = getToBatchtype();
    iToStorageDomain_atLoadTime = getToStorageDomain();
  }

  /**
   * Optimistic-lock version kept by the persistence provider; there is no setter.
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
    // A clone is returned so callers cannot change the stored timestamp through the returned
    // object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Batchtransferline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchtransferline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Looks up text for id in the scope of the concrete Batchtransferline class, through the
   * Internationalization instance from get().
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Batchtransferline.class, id);
  }

  /**
   * Both accessors return exactly what getFromStorageDomain and getToStorageDomain return, under
   * names in the persistence accessor form.
   */
  public nl.zentator.bm.StorageDomain _persistence_getiFromStorageDomain()
  {
    return getFromStorageDomain();
  }

  public nl.zentator.bm.StorageDomain _persistence_getiToStorageDomain()
  {
    return getToStorageDomain();
  }
}
