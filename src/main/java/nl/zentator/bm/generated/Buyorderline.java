/*
 * Maps a row of table buyorderline onto fields of a JPA mapped superclass for the concrete
 * nl.zentator.bm.Buyorderline, linking the line to its article, batch type and buy order and
 * listing the batch buy order lines and delivery lines that point back at it. Plain setters run
 * the inherited beforeSet first and assign plus call afterSet only when it returns true. The two
 * child lists and the buy order link are kept consistent in both directions by add/remove methods
 * that call the child's or parent's own setters, with guards that stop the calls from repeating
 * forever.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Buyorderline (table buyorderline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Buyorderline extends AbstractBean<nl.zentator.bm.Buyorderline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Buyorderline>
{
  @Id
  @GeneratedValue(generator="buyorderline.buyorderlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="buyorderline.buyorderlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="buyorderlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="buyorderlinenr", nullable=false)
  protected volatile BigInteger iBuyorderlinenr = null;

  public BigInteger getBuyorderlinenr()
  {
    return iBuyorderlinenr;
  }

  public void setBuyorderlinenr(BigInteger value)
  {
    BigInteger lValue = iBuyorderlinenr;
    // Same guarded pattern as every plain setter here: on a false beforeSet the field and afterSet
    // are both skipped.
    if (beforeSet(Buyorderline.class, "buyorderlinenr", lValue, value)) afterSet("buyorderlinenr", lValue, iBuyorderlinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBuyorderlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBuyorderlinenr((BigInteger)value);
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
    if (beforeSet(Buyorderline.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  @Column(name="amount_delivered")
  protected volatile BigInteger iAmountDelivered = null;

  public BigInteger getAmountDelivered()
  {
    return iAmountDelivered;
  }

  public void setAmountDelivered(BigInteger value)
  {
    BigInteger lValue = iAmountDelivered;
    if (beforeSet(Buyorderline.class, "amountDelivered", lValue, value)) afterSet("amountDelivered", lValue, iAmountDelivered = value);
  }

  /**
   * Eagerly loaded, so reading a line also fetches its article through the articlenr join column.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return iArticle;
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The old value is read through getArticle() rather than the field, so a subclass override of
    // the getter decides what beforeSet and afterSet see as the previous article.
    nl.zentator.bm.Article lValue = getArticle();
    if (beforeSet(Buyorderline.class, "article", lValue, value)) afterSet("article", lValue, iArticle = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return iBatchtype;
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (beforeSet(Buyorderline.class, "batchtype", lValue, value)) afterSet("batchtype", lValue, iBatchtype = value);
  }

  @Column(name="buy_price")
  protected volatile BigDecimal iBuyPrice = null;

  public BigDecimal getBuyPrice()
  {
    return iBuyPrice;
  }

  public void setBuyPrice(BigDecimal value)
  {
    BigDecimal lValue = iBuyPrice;
    if (beforeSet(Buyorderline.class, "buyPrice", lValue, value)) afterSet("buyPrice", lValue, iBuyPrice = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Buyorder.class)
  @JoinColumn(name="buyordernr")
  protected volatile nl.zentator.bm.Buyorder iBuyorder = null;

  public nl.zentator.bm.Buyorder getBuyorder()
  {
    return iBuyorder;
  }

  public void setBuyorder(nl.zentator.bm.Buyorder value)
  {
    nl.zentator.bm.Buyorder lValue = getBuyorder();
    // A refused change returns before any state or either buy order's line list is touched.
    if (!beforeSet(Buyorderline.class, "buyorder", lValue, value)) return;
    // The field is updated before the old and new buy order are told, so the link already points
    // at the new order while they adjust their lists; moving a line from order A to B removes it
    // from A's list and then adds it to B's.
    iBuyorder = value;
    if (lValue != null) lValue.removeBuyorderlinesWhereIAmBuyorder((nl.zentator.bm.Buyorderline)this);
    if (value != null) value.addBuyorderlinesWhereIAmBuyorder((nl.zentator.bm.Buyorderline)this);
    // afterSet runs last, after both sides of the relation have been updated.
    afterSet("buyorder", lValue, value);
  }

  @Column(name="delivered")
  protected volatile Boolean iDelivered = Boolean.FALSE;

  public Boolean getDelivered()
  {
    return iDelivered;
  }

  public void setDelivered(Boolean value)
  {
    Boolean lValue = iDelivered;
    if (beforeSet(Buyorderline.class, "delivered", lValue, value)) afterSet("delivered", lValue, iDelivered = value);
  }

  public boolean isDelivered()
  {
    // Null counts as not delivered, so this never throws, unlike unboxing getDelivered().
    return iDelivered != null && iDelivered.booleanValue();
  }

  @Column(name="seqnr")
  protected volatile BigInteger iSeqnr = null;

  public BigInteger getSeqnr()
  {
    return iSeqnr;
  }

  public void setSeqnr(BigInteger value)
  {
    BigInteger lValue = iSeqnr;
    if (beforeSet(Buyorderline.class, "seqnr", lValue, value)) afterSet("seqnr", lValue, iSeqnr = value);
  }

  /**
   * Inverse side of the relation: JPA writes the foreign key from each Batchbuyorderline's
   * iBuyorderline, so this list must be kept in step through the add/remove methods below.
   */
  @OneToMany(mappedBy="iBuyorderline", targetEntity=nl.zentator.bm.Batchbuyorderline.class)
  protected volatile List<nl.zentator.bm.Batchbuyorderline> iBatchbuyorderlinesWhereIAmBuyorderline = new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>();

  /**
   * Changes to the returned copy do not change the relation; callers use add/remove instead.
   */
  public List<nl.zentator.bm.Batchbuyorderline> getBatchbuyorderlinesWhereIAmBuyorderline()
  {
    return new java.util.ArrayList<nl.zentator.bm.Batchbuyorderline>(iBatchbuyorderlinesWhereIAmBuyorderline); // a copy: callers unlink elements while iterating
  }

  public void addBatchbuyorderlinesWhereIAmBuyorderline(nl.zentator.bm.Batchbuyorderline value)
  {
    // The contains check makes a repeated add a no-op, which also ends the round trip if the
    // child's setter calls back into this method; the cast assumes this is a
    // nl.zentator.bm.Buyorderline.
    if (iBatchbuyorderlinesWhereIAmBuyorderline.contains(value)) return;
    iBatchbuyorderlinesWhereIAmBuyorderline.add(value);
    value.setBuyorderline((nl.zentator.bm.Buyorderline)this);
  }

  public void removeBatchbuyorderlinesWhereIAmBuyorderline(nl.zentator.bm.Batchbuyorderline value)
  {
    if (!iBatchbuyorderlinesWhereIAmBuyorderline.remove(value)) return;
    // The child's back-link is cleared only if it still points here, so a child already moved to
    // another line keeps its new owner; a value not in the list returns at once.
    if (value.getBuyorderline() == this) value.setBuyorderline(null);
  }

  /**
   * Inverse side as well; each Deliveryline's iBuyorderline owns the column.
   */
  @OneToMany(mappedBy="iBuyorderline", targetEntity=nl.zentator.bm.Deliveryline.class)
  protected volatile List<nl.zentator.bm.Deliveryline> iDeliverylinesWhereIAmBuyorderline = new java.util.ArrayList<nl.zentator.bm.Deliveryline>();

  public List<nl.zentator.bm.Deliveryline> getDeliverylinesWhereIAmBuyorderline()
  {
    return new java.util.ArrayList<nl.zentator.bm.Deliveryline>(iDeliverylinesWhereIAmBuyorderline); // a copy: callers unlink elements while iterating
  }

  public void addDeliverylinesWhereIAmBuyorderline(nl.zentator.bm.Deliveryline value)
  {
    if (iDeliverylinesWhereIAmBuyorderline.contains(value)) return;
    iDeliverylinesWhereIAmBuyorderline.add(value);
    value.setBuyorderline((nl.zentator.bm.Buyorderline)this);
  }

  public void removeDeliverylinesWhereIAmBuyorderline(nl.zentator.bm.Deliveryline value)
  {
    if (!iDeliverylinesWhereIAmBuyorderline.remove(value)) return;
    if (value.getBuyorderline() == this) value.setBuyorderline(null);
  }

  /**
   * Optimistic-lock version starting at 0, advanced by the JPA provider; there is no setter.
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
    // Returns a copy so the stored timestamp cannot be changed through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Buyorderline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Buyorderline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Looks up id through the shared Internationalization instance, using the concrete
    // Buyorderline class as the lookup context.
    return Internationalization.get().translate(nl.zentator.bm.Buyorderline.class, id);
  }
}
