/*
 * Maps the rollentodoline table as a JPA mapped superclass for the concrete
 * nl.zentator.bm.Rollentodoline entity. It holds a table-generated numeric key, an optimistic-lock
 * version, a modification timestamp and a modifier number. Each setter reads the old value and
 * passes this class, the property name and the old and new values to beforeSet. Only when
 * beforeSet returns true does the setter assign the field and report old and new to afterSet.
 * Getters return the stored values, except the timestamp, which is cloned.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Rollentodoline (table rollentodoline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Rollentodoline extends AbstractBean<nl.zentator.bm.Rollentodoline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Rollentodoline>
{
  /**
   * The key is drawn from the row of table sequence whose seq_name is rollentodolinenr. With
   * allocationSize 1, every new row costs one update of seq_count. The field stays null until the
   * provider assigns a key on persist.
   */
  @Id
  @GeneratedValue(generator="rollentodoline.rollentodolinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="rollentodoline.rollentodolinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="rollentodolinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="rollentodolinenr", nullable=false)
  protected volatile BigInteger iRollentodolinenr = null;

  public BigInteger getRollentodolinenr()
  {
    return iRollentodolinenr;
  }

  public void setRollentodolinenr(BigInteger value)
  {
    BigInteger lValue = iRollentodolinenr;
    // The assignment sits inside afterSet's argument list, so Java runs it before afterSet:
    // afterSet already sees the new value in the field. When beforeSet returns false, the field is
    // left untouched.
    if (beforeSet(Rollentodoline.class, "rollentodolinenr", lValue, value)) afterSet("rollentodolinenr", lValue, iRollentodolinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRollentodolinenr;
  }

  /**
   * Routes through setRollentodolinenr, so the veto and notification still apply; any value that
   * is not a BigInteger fails the cast with ClassCastException.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRollentodolinenr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iFrombatchtype_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iRollentodo_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iTobatchtype_vh;

  /**
   * JPA version column used for optimistic locking. It is 0 on new objects and has no setter here,
   * so only the persistence provider moves it on update.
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
   * Starts at the moment the object is constructed, so a new row carries a timestamp even if
   * setDwhmodified is never called.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Hands out a clone, so a caller editing the returned Calendar cannot change the stored one;
    // null is returned as null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Rollentodoline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Rollentodoline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
