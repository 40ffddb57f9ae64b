/*
 * Maps one row linking a country code to a country group. The row has a generated number as key,
 * two eagerly loaded references, an optimistic-lock version and audit columns. Every setter reads
 * the old value and asks beforeSet; only if that returns true does it assign the field and report
 * to afterSet. The group reference is the owning side of the group's list of links, so
 * setCountrygroup and the group's add and remove methods call each other, and each one's early
 * return ends the round trip.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Countrycode2Countrygroup (table countrycode2countrygroup): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Countrycode2Countrygroup extends AbstractBean<nl.zentator.bm.Countrycode2Countrygroup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Countrycode2Countrygroup>
{
  /**
   * Key values come from the table named sequence, row countrycode2countrygroupnr, starting at 1.
   * With allocationSize 1 each new row costs one increment of seq_count. The field stays null
   * until the provider assigns it on persist.
   */
  @Id
  @GeneratedValue(generator="countrycode2countrygroup.countrycode2countrygroupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="countrycode2countrygroup.countrycode2countrygroupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="countrycode2countrygroupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="countrycode2countrygroupnr", nullable=false)
  protected volatile BigInteger iCountrycode2countrygroupnr = null;

  public BigInteger getCountrycode2countrygroupnr()
  {
    return iCountrycode2countrygroupnr;
  }

  public void setCountrycode2countrygroupnr(BigInteger value)
  {
    BigInteger lValue = iCountrycode2countrygroupnr;
    // The assignment sits inside the afterSet argument, so it happens only after beforeSet
    // returned true and before afterSet runs.
    if (beforeSet(Countrycode2Countrygroup.class, "countrycode2countrygroupnr", lValue, value)) afterSet("countrycode2countrygroupnr", lValue, iCountrycode2countrygroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCountrycode2countrygroupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast throws ClassCastException for a key of any other type; null passes through.
    setCountrycode2countrygroupnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Countrycodetable.class)
  @JoinColumn(name="countrycodenr")
  protected volatile nl.zentator.bm.Countrycodetable iCountrycode = null;

  public nl.zentator.bm.Countrycodetable getCountrycode()
  {
    return iCountrycode;
  }

  public void setCountrycode(nl.zentator.bm.Countrycodetable value)
  {
    nl.zentator.bm.Countrycodetable lValue = getCountrycode();
    if (beforeSet(Countrycode2Countrygroup.class, "countrycode", lValue, value)) afterSet("countrycode", lValue, iCountrycode = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Countrygroup.class)
  @JoinColumn(name="countrygroupnr")
  protected volatile nl.zentator.bm.Countrygroup iCountrygroup = null;

  public nl.zentator.bm.Countrygroup getCountrygroup()
  {
    return iCountrygroup;
  }

  public void setCountrygroup(nl.zentator.bm.Countrygroup value)
  {
    nl.zentator.bm.Countrygroup lValue = getCountrygroup();
    if (!beforeSet(Countrycode2Countrygroup.class, "countrygroup", lValue, value)) return;
    // The field is set before the old group is told. The old group's remove then sees
    // getCountrygroup() != this and does not call back with null. The new group's add calls this
    // setter again with the same value, and that loop ends only if beforeSet returns false for an
    // unchanged value.
    iCountrygroup = value;
    if (lValue != null) lValue.removeCountrycode2CountrygroupsWhereIAmCountrygroup((nl.zentator.bm.Countrycode2Countrygroup)this);
    if (value != null) value.addCountrycode2CountrygroupsWhereIAmCountrygroup((nl.zentator.bm.Countrycode2Countrygroup)this);
    afterSet("countrygroup", lValue, value);
  }

  /**
   * JPA version column: the provider raises it on each update and fails the update if the row
   * changed in the meantime. No setter exists for it.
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
    // Returns a clone, so edits to the result do not reach the entity; the setter keeps the
    // caller's own instance.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Countrycode2Countrygroup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Countrycode2Countrygroup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
