/*
 * Holds only the key, version and modification columns of table relationstand_to_cat for the
 * concrete nl.zentator.bm.RelationstandToCat entity. Setters check each change with beforeSet and
 * report it with afterSet. The key can also be read and written generically through the
 * primary-key methods.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationstandToCat (table relationstand_to_cat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationstandToCat extends AbstractBean<nl.zentator.bm.RelationstandToCat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationstandToCat>
{
  /**
   * The key value comes from row relationstand_to_catnr in table sequence; with allocationSize=1
   * no block of ids is reserved ahead.
   */
  @Id
  @GeneratedValue(generator="relationstand_to_cat.relationstand_to_catnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationstand_to_cat.relationstand_to_catnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationstand_to_catnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationstand_to_catnr", nullable=false)
  protected volatile BigInteger iRelationstandToCatnr = null;

  public BigInteger getRelationstandToCatnr()
  {
    return iRelationstandToCatnr;
  }

  public void setRelationstandToCatnr(BigInteger value)
  {
    BigInteger lValue = iRelationstandToCatnr;
    if (beforeSet(RelationstandToCat.class, "relationstandToCatnr", lValue, value)) afterSet("relationstandToCatnr", lValue, iRelationstandToCatnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationstandToCatnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Delegates to the typed setter, so a generic key change passes the same beforeSet check; an
    // argument that is not a BigInteger fails the cast.
    setRelationstandToCatnr((BigInteger)value);
  }

  /**
   * Version column for optimistic locking; JPA updates it and no setter is offered.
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
    // Null stays null; otherwise a clone is returned, so the stored date cannot be altered through
    // the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationstandToCat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationstandToCat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
