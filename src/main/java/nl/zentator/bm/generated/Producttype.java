/*
 * Holds the persisted columns of a product type as a JPA mapped superclass: a BigInteger key drawn
 * from a table sequence, an optimistic-lock version, a modification timestamp and a modifier
 * number. Each setter reads the old value, asks beforeSet whether the change may go ahead, and
 * only then assigns the field and passes the old and new values to afterSet. The mapping
 * annotations sit on fields, so JPA loads and writes the fields directly and does not go through
 * these setters.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Producttype (table producttype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Producttype extends AbstractBean<nl.zentator.bm.Producttype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Producttype>
{
  /**
   * The key comes from the row whose seq_name is producttypenr in table sequence. With
   * allocationSize 1, every persist takes one increment of seq_count, and the field stays null
   * until then.
   */
  @Id
  @GeneratedValue(generator="producttype.producttypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="producttype.producttypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="producttypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="producttypenr", nullable=false)
  protected volatile BigInteger iProducttypenr = null;

  public BigInteger getProducttypenr()
  {
    return iProducttypenr;
  }

  public void setProducttypenr(BigInteger value)
  {
    BigInteger lValue = iProducttypenr;
    if (beforeSet(Producttype.class, "producttypenr", lValue, value)) afterSet("producttypenr", lValue, iProducttypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iProducttypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setProducttypenr((BigInteger)value);
  }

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
    if (beforeSet(Producttype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Producttype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
