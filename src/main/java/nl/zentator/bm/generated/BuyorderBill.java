/*
 * Maps a row of table buyorder_bill onto fields of a JPA mapped superclass for the concrete
 * nl.zentator.bm.BuyorderBill. Each setter reads the old value, asks the inherited beforeSet
 * whether the change may happen, and only then assigns the field and hands the old and new values
 * to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity BuyorderBill (table buyorder_bill): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class BuyorderBill extends AbstractBean<nl.zentator.bm.BuyorderBill> implements Serializable, Cloneable, Comparable<nl.zentator.bm.BuyorderBill>
{
  /**
   * Ids come from the row of table sequence whose seq_name is buyorder_billnr, one number per new
   * bill starting at 1, so this stays null until the bill is persisted.
   */
  @Id
  @GeneratedValue(generator="buyorder_bill.buyorder_billnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="buyorder_bill.buyorder_billnr", table="sequence", pkColumnName="seq_name", pkColumnValue="buyorder_billnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="buyorder_billnr", nullable=false)
  protected volatile BigInteger iBuyorderBillnr = null;

  public BigInteger getBuyorderBillnr()
  {
    return iBuyorderBillnr;
  }

  public void setBuyorderBillnr(BigInteger value)
  {
    BigInteger lValue = iBuyorderBillnr;
    // The assignment sits inside afterSet's argument list, so when beforeSet returns false the
    // field keeps its old value and afterSet is not called.
    if (beforeSet(BuyorderBill.class, "buyorderBillnr", lValue, value)) afterSet("buyorderBillnr", lValue, iBuyorderBillnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBuyorderBillnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Goes through the setter so the beforeSet/afterSet handling still applies; a non-BigInteger
    // argument throws ClassCastException.
    setBuyorderBillnr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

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
    // A clone is returned so editing the result cannot change the stored timestamp, while
    // setDwhmodified keeps the very instance it is given.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(BuyorderBill.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(BuyorderBill.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
