/*
 * Maps table addresstype with only a generated key, an optimistic-lock counter and two audit
 * columns. Each setter reads the old value, lets beforeSet veto the change, then assigns the field
 * and calls afterSet with old and new value.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Addresstype (table addresstype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Addresstype extends AbstractBean<nl.zentator.bm.Addresstype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Addresstype>
{
  /**
   * Keys come from row "addresstypenr" of the shared "sequence" table, one number per insert.
   */
  @Id
  @GeneratedValue(generator="addresstype.addresstypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="addresstype.addresstypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="addresstypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="addresstypenr", nullable=false)
  protected volatile BigInteger iAddresstypenr = null;

  public BigInteger getAddresstypenr()
  {
    return iAddresstypenr;
  }

  public void setAddresstypenr(BigInteger value)
  {
    BigInteger lValue = iAddresstypenr;
    // When beforeSet returns false, the assignment inside the afterSet call is skipped and the key
    // keeps its old value.
    if (beforeSet(Addresstype.class, "addresstypenr", lValue, value)) afterSet("addresstypenr", lValue, iAddresstypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iAddresstypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setAddresstypenr((BigInteger)value);
  }

  /**
   * Version counter that JPA checks and raises on each update; there is no setter for it.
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
    // Returns a copy, so a caller that changes it leaves the entity untouched.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Addresstype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Addresstype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
