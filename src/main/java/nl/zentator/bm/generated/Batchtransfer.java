/*
 * Holds the persisted columns of one batch transfer: its key, a confirm number, an embedded flag,
 * a reason, the employee who entered it, an optional sell order, and the list of its transfer
 * lines. Every setter reads the old value, calls beforeSet with old and new, and only when that
 * returns true assigns the field and reports the pair to afterSet. The line list stays in step
 * with each line's own parent field. The add and remove methods here call
 * Batchtransferline.setBatchtransfer, and that setter calls back into them.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchtransfer (table batchtransfer): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchtransfer extends AbstractBean<nl.zentator.bm.Batchtransfer> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchtransfer>
{
  /**
   * Key taken from the row named batchtransfernr in the shared sequence table; with allocationSize
   * 1 each insert takes exactly the next count, starting at 1.
   */
  @Id
  @GeneratedValue(generator="batchtransfer.batchtransfernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchtransfer.batchtransfernr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchtransfernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchtransfernr", nullable=false)
  protected volatile BigInteger iBatchtransfernr = null;

  public BigInteger getBatchtransfernr()
  {
    return iBatchtransfernr;
  }

  public void setBatchtransfernr(BigInteger value)
  {
    // The old value is captured before assignment so beforeSet and afterSet see the change as a
    // pair; when beforeSet returns false the field keeps its value and afterSet is skipped.
    BigInteger lValue = iBatchtransfernr;
    if (beforeSet(Batchtransfer.class, "batchtransfernr", lValue, value)) afterSet("batchtransfernr", lValue, iBatchtransfernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchtransfernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast means a key that is not a BigInteger fails here with ClassCastException rather than
    // being stored.
    setBatchtransfernr((BigInteger)value);
  }

  @Column(name="confirmnr")
  protected volatile BigInteger iConfirmnr = null;

  public BigInteger getConfirmnr()
  {
    return iConfirmnr;
  }

  public void setConfirmnr(BigInteger value)
  {
    BigInteger lValue = iConfirmnr;
    if (beforeSet(Batchtransfer.class, "confirmnr", lValue, value)) afterSet("confirmnr", lValue, iConfirmnr = value);
  }

  @Column(name="embedded")
  protected volatile Boolean iEmbedded = null;

  public Boolean getEmbedded()
  {
    return iEmbedded;
  }

  public void setEmbedded(Boolean value)
  {
    Boolean lValue = iEmbedded;
    if (beforeSet(Batchtransfer.class, "embedded", lValue, value)) afterSet("embedded", lValue, iEmbedded = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Employee.class)
  @JoinColumn(name="enteredby_employeenr")
  protected volatile nl.zentator.bm.Employee iEnteredbyEmployee = null;

  public nl.zentator.bm.Employee getEnteredbyEmployee()
  {
    return iEnteredbyEmployee;
  }

  public void setEnteredbyEmployee(nl.zentator.bm.Employee value)
  {
    nl.zentator.bm.Employee lValue = getEnteredbyEmployee();
    if (beforeSet(Batchtransfer.class, "enteredbyEmployee", lValue, value)) afterSet("enteredbyEmployee", lValue, iEnteredbyEmployee = value);
  }

  @Column(name="reason")
  protected volatile String iReason = null;

  public String getReason()
  {
    return iReason;
  }

  public void setReason(String value)
  {
    // An empty reason is turned into null before the comparison, so this setter never stores an
    // empty string and beforeSet sees null for both cases.
    if (value != null && value.length() == 0) value = null;
    String lValue = iReason;
    if (beforeSet(Batchtransfer.class, "reason", lValue, value)) afterSet("reason", lValue, iReason = value);
  }

  /**
   * Returns this bean as the concrete entity type so calls can be chained; the same object comes
   * back even when beforeSet vetoed the change.
   */
  public nl.zentator.bm.Batchtransfer withReason(String value)
  {
    setReason(value);
    return (nl.zentator.bm.Batchtransfer)this;
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="sellordernr")
  protected volatile nl.zentator.bm.Sellorder iSellorder = null;

  public nl.zentator.bm.Sellorder getSellorder()
  {
    return iSellorder;
  }

  public void setSellorder(nl.zentator.bm.Sellorder value)
  {
    nl.zentator.bm.Sellorder lValue = getSellorder();
    if (beforeSet(Batchtransfer.class, "sellorder", lValue, value)) afterSet("sellorder", lValue, iSellorder = value);
  }

  public nl.zentator.bm.Batchtransfer withSellorder(nl.zentator.bm.Sellorder value)
  {
    setSellorder(value);
    return (nl.zentator.bm.Batchtransfer)this;
  }

  /**
   * Inverse side of the line's batchtransfer column: JPA fills it from lines whose iBatchtransfer
   * points here, but changes to this list alone are not written; the line's field decides the
   * stored parent.
   */
  @OneToMany(mappedBy="iBatchtransfer", targetEntity=nl.zentator.bm.Batchtransferline.class)
  protected volatile List<nl.zentator.bm.Batchtransferline> iBatchtransferlinesWhereIAmBatchtransfer = new java.util.ArrayList<nl.zentator.bm.Batchtransferline>();

  public List<nl.zentator.bm.Batchtransferline> getBatchtransferlinesWhereIAmBatchtransfer()
  {
    return new java.util.ArrayList<nl.zentator.bm.Batchtransferline>(iBatchtransferlinesWhereIAmBatchtransfer); // a copy: callers unlink elements while iterating
  }

  /**
   * Example: line L points at transfer A and is added to B. B lists L, then L.setBatchtransfer(B)
   * drops L from A's list and calls B's add again, which stops at this contains check instead of
   * listing L twice.
   */
  public void addBatchtransferlinesWhereIAmBatchtransfer(nl.zentator.bm.Batchtransferline value)
  {
    if (iBatchtransferlinesWhereIAmBatchtransfer.contains(value)) return;
    iBatchtransferlinesWhereIAmBatchtransfer.add(value);
    value.setBatchtransfer((nl.zentator.bm.Batchtransfer)this);
  }

  public void removeBatchtransferlinesWhereIAmBatchtransfer(nl.zentator.bm.Batchtransferline value)
  {
    // remove returns false for a line not in the list, ending the call. The parent check skips a
    // line that already points elsewhere, which is the case when the line's own setter started the
    // move.
    if (!iBatchtransferlinesWhereIAmBatchtransfer.remove(value)) return;
    if (value.getBatchtransfer() == this) value.setBatchtransfer(null);
  }

  /**
   * Optimistic-lock version maintained by the persistence provider on each update, which is why
   * only a getter is exposed.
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
   * Starts at the time the bean is constructed; the getter hands out a clone so a caller editing
   * the Calendar does not alter this field.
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
    if (beforeSet(Batchtransfer.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchtransfer.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Batchtransfer.class, id);
  }
}
