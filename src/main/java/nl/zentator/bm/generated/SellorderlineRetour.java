/*
 * Maps one row of table sellorderline_retour onto a JPA mapped superclass that the concrete
 * nl.zentator.bm.SellorderlineRetour bean extends: a table-generated BigInteger key, an
 * optimistic-lock version and two audit columns. Each setter reads the old value, asks the
 * inherited beforeSet whether to go on, and assigns the field inside the afterSet argument list,
 * so afterSet already sees the new value.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity SellorderlineRetour (table sellorderline_retour): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class SellorderlineRetour extends AbstractBean<nl.zentator.bm.SellorderlineRetour> implements Serializable, Cloneable, Comparable<nl.zentator.bm.SellorderlineRetour>
{
  /**
   * Keys are drawn from the row of table sequence whose seq_name is sellorderline_retournr;
   * allocationSize 1 takes one number per insert, starting at 1.
   */
  @Id
  @GeneratedValue(generator="sellorderline_retour.sellorderline_retournr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellorderline_retour.sellorderline_retournr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellorderline_retournr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellorderline_retournr", nullable=false)
  protected volatile BigInteger iSellorderlineRetournr = null;

  public BigInteger getSellorderlineRetournr()
  {
    return iSellorderlineRetournr;
  }

  public void setSellorderlineRetournr(BigInteger value)
  {
    BigInteger lValue = iSellorderlineRetournr;
    // When beforeSet returns false the field keeps its old value and afterSet is never called.
    if (beforeSet(SellorderlineRetour.class, "sellorderlineRetournr", lValue, value)) afterSet("sellorderlineRetournr", lValue, iSellorderlineRetournr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellorderlineRetournr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast throws ClassCastException for anything but a BigInteger; going through the setter
    // keeps the beforeSet and afterSet calls.
    setSellorderlineRetournr((BigInteger)value);
  }

  /**
   * EclipseLink value-holder slot, typed by the library's WeavedAttributeValueHolderInterface;
   * nothing in this class reads or writes it.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iSellorderline_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iSoldinSellorderline_vh;

  /**
   * JPA increments this version on each update and refuses a write whose version no longer matches
   * the stored one; this class has no setter for it.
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
    // Hands out a clone so callers cannot change the stored calendar, while setDwhmodified keeps
    // the caller's own reference.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(SellorderlineRetour.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(SellorderlineRetour.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
