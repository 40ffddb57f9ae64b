/*
 * Maps one row of table addr2addrtype as a JPA mapped superclass of the bm entity of the same
 * name, holding only its generated key, an optimistic-lock counter and two audit columns. Each
 * setter reads the old value, asks beforeSet whether the change may go ahead and, only when it
 * returns true, assigns the field and hands old and new value to afterSet. The key is also
 * reachable through the generic primary-key accessors that AbstractBean declares.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Addr2Addrtype (table addr2addrtype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Addr2Addrtype extends AbstractBean<nl.zentator.bm.Addr2Addrtype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Addr2Addrtype>
{
  /**
   * Numbers come from the shared table "sequence", row seq_name "addr2addrtypenr"; with
   * allocationSize 1 each insert takes exactly one number from seq_count, starting at 1, and none
   * are reserved ahead.
   */
  @Id
  @GeneratedValue(generator="addr2addrtype.addr2addrtypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="addr2addrtype.addr2addrtypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="addr2addrtypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="addr2addrtypenr", nullable=false)
  protected volatile BigInteger iAddr2addrtypenr = null;

  public BigInteger getAddr2addrtypenr()
  {
    return iAddr2addrtypenr;
  }

  public void setAddr2addrtypenr(BigInteger value)
  {
    BigInteger lValue = iAddr2addrtypenr;
    // The assignment sits inside the afterSet call, so when beforeSet returns false the field
    // keeps its old value and afterSet is not reached.
    if (beforeSet(Addr2Addrtype.class, "addr2addrtypenr", lValue, value)) afterSet("addr2addrtypenr", lValue, iAddr2addrtypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iAddr2addrtypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setAddr2addrtypenr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iAddress_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iCategory_vh;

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
    // Returns a copy, so a caller that changes the returned Calendar does not change the entity.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Addr2Addrtype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Addr2Addrtype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
