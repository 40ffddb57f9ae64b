/*
 * Maps the contract table onto a JPA mapped superclass for nl.zentator.bm.Contract, holding the
 * generated key, the lazylock version counter and the dwhmodified/dwhby audit columns. Every
 * setter reads the old value, hands class, property name, old and new value to beforeSet, and only
 * when that returns true writes the field and calls afterSet with both values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Contract (table contract): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Contract extends AbstractBean<nl.zentator.bm.Contract> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Contract>
{
  @Id
  @GeneratedValue(generator="contract.contractnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="contract.contractnr", table="sequence", pkColumnName="seq_name", pkColumnValue="contractnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="contractnr", nullable=false)
  protected volatile BigInteger iContractnr = null;

  public BigInteger getContractnr()
  {
    return iContractnr;
  }

  public void setContractnr(BigInteger value)
  {
    BigInteger lValue = iContractnr;
    // A false result from beforeSet leaves the key unchanged and skips afterSet.
    if (beforeSet(Contract.class, "contractnr", lValue, value)) afterSet("contractnr", lValue, iContractnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iContractnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The argument must be a BigInteger or null; any other type throws ClassCastException before
    // the setter runs.
    setContractnr((BigInteger)value);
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
    if (beforeSet(Contract.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Contract.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
