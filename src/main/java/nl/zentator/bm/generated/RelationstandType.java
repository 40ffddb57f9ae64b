/*
 * Holds table relationstand_type for the concrete nl.zentator.bm.RelationstandType entity, limited
 * to its generated key, the optimistic-lock version and the modification columns dwhmodified and
 * dwhby. Each setter reads the old value and lets beforeSet decide. It then assigns the field and
 * calls afterSet with the old and new values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationstandType (table relationstand_type): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationstandType extends AbstractBean<nl.zentator.bm.RelationstandType> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationstandType>
{
  /**
   * Keys come one at a time from row relationstand_typenr of table sequence, starting from
   * initialValue 1.
   */
  @Id
  @GeneratedValue(generator="relationstand_type.relationstand_typenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationstand_type.relationstand_typenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationstand_typenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationstand_typenr", nullable=false)
  protected volatile BigInteger iRelationstandTypenr = null;

  public BigInteger getRelationstandTypenr()
  {
    return iRelationstandTypenr;
  }

  public void setRelationstandTypenr(BigInteger value)
  {
    BigInteger lValue = iRelationstandTypenr;
    // If beforeSet returns false, the key stays as it was and afterSet is not called.
    if (beforeSet(RelationstandType.class, "relationstandTypenr", lValue, value)) afterSet("relationstandTypenr", lValue, iRelationstandTypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationstandTypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationstandTypenr((BigInteger)value);
  }

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Initialized to the current time when the object is built, so a new row carries a value even
   * before setDwhmodified runs.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a copy, while the setter keeps the passed instance without copying it.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationstandType.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationstandType.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
