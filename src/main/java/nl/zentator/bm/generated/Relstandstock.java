/*
 * Maps table relstandstock onto nl.zentator.bm.Relstandstock, with a key drawn from the shared
 * sequence table, a lock counter and the dwhmodified and dwhby audit columns. Each setter first
 * calls beforeSet with the class, property name, old value and new value. Only when beforeSet
 * returns true is the new value assigned, inside the afterSet call, which therefore sees the field
 * already changed.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Relstandstock (table relstandstock): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relstandstock extends AbstractBean<nl.zentator.bm.Relstandstock> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relstandstock>
{
  /**
   * The row of table sequence with seq_name relstandstocknr supplies keys. allocationSize 1 means
   * one seq_count increment per inserted row, starting from 1.
   */
  @Id
  @GeneratedValue(generator="relstandstock.relstandstocknr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relstandstock.relstandstocknr", table="sequence", pkColumnName="seq_name", pkColumnValue="relstandstocknr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relstandstocknr", nullable=false)
  protected volatile BigInteger iRelstandstocknr = null;

  public BigInteger getRelstandstocknr()
  {
    return iRelstandstocknr;
  }

  public void setRelstandstocknr(BigInteger value)
  {
    BigInteger lValue = iRelstandstocknr;
    if (beforeSet(Relstandstock.class, "relstandstocknr", lValue, value)) afterSet("relstandstocknr", lValue, iRelstandstocknr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelstandstocknr;
  }

  /**
   * Routes the untyped key through setRelstandstocknr, so it gets the same beforeSet check. A
   * non-BigInteger value fails at the cast.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelstandstocknr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iStandassign_vh;

  /**
   * Starts at 0 and is read through getLazylock. There is no setter, so only JPA's version
   * handling changes it on update.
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
   * Set to the moment of construction in the default time zone and stored as a timestamp with date
   * and time.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  /**
   * Cloning keeps the internal Calendar private to the entity, and a null field gives null.
   */
  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Relstandstock.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relstandstock.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
