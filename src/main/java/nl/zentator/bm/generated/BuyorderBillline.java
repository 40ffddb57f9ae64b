/*
 * Maps a row of table buyorder_billline onto fields of a JPA mapped superclass for the concrete
 * nl.zentator.bm.BuyorderBillline. Changes to the key and audit columns all follow one pattern:
 * take the current value, call the inherited beforeSet, and only on true assign the field and
 * report old and new values to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity BuyorderBillline (table buyorder_billline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class BuyorderBillline extends AbstractBean<nl.zentator.bm.BuyorderBillline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.BuyorderBillline>
{
  /**
   * The key is drawn from table sequence under seq_name buyorder_billlinenr, one value per insert
   * beginning at 1; until persist the field is null.
   */
  @Id
  @GeneratedValue(generator="buyorder_billline.buyorder_billlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="buyorder_billline.buyorder_billlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="buyorder_billlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="buyorder_billlinenr", nullable=false)
  protected volatile BigInteger iBuyorderBilllinenr = null;

  public BigInteger getBuyorderBilllinenr()
  {
    return iBuyorderBilllinenr;
  }

  public void setBuyorderBilllinenr(BigInteger value)
  {
    BigInteger lValue = iBuyorderBilllinenr;
    // When beforeSet answers false nothing changes: the field assignment is an argument to
    // afterSet and is skipped with it.
    if (beforeSet(BuyorderBillline.class, "buyorderBilllinenr", lValue, value)) afterSet("buyorderBilllinenr", lValue, iBuyorderBilllinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBuyorderBilllinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts and delegates to setBuyorderBilllinenr, so a key set through the generic AbstractBean
    // method passes the same checks as a direct call.
    setBuyorderBilllinenr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBuyorderBill_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iDeliveryline_vh;

  /**
   * Version column for JPA optimistic locking, starting at 0; no setter exists, so the provider
   * alone advances it on updates.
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
    // Hands out a clone so callers cannot alter the stored Calendar; null passes through as null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(BuyorderBillline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(BuyorderBillline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
