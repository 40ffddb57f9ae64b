/*
 * Maps one stand version row and keeps its links consistent: a version points to one Stand and,
 * optionally, to the version it was derived from, and it lists the Standassign rows that point
 * back at it. Each setter captures the old value and assigns the field only when beforeSet agrees,
 * then passes the old and new values to afterSet. setStand and the Standassign add and remove
 * methods update both ends of a link, so the in-memory graph matches the join columns. Both
 * references are fetched eagerly and read straight from their fields, with no value holders.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Standversion (table standversion): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Standversion extends AbstractBean<nl.zentator.bm.Standversion> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Standversion>
{
  /**
   * Keys come from the shared table "sequence". Its row with seq_name "standversionnr" holds the
   * counter in seq_count, starting at 1. With allocationSize 1, each new entity reads and advances
   * that row once.
   */
  @Id
  @GeneratedValue(generator="standversion.standversionnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="standversion.standversionnr", table="sequence", pkColumnName="seq_name", pkColumnValue="standversionnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="standversionnr", nullable=false)
  protected volatile BigInteger iStandversionnr = null;

  public BigInteger getStandversionnr()
  {
    return iStandversionnr;
  }

  public void setStandversionnr(BigInteger value)
  {
    BigInteger lValue = iStandversionnr;
    // The assignment is inside the afterSet argument, so it runs only when beforeSet returns true.
    // On false the old key stays and afterSet is not called.
    if (beforeSet(Standversion.class, "standversionnr", lValue, value)) afterSet("standversionnr", lValue, iStandversionnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStandversionnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Routes through the typed setter so key changes also pass beforeSet and afterSet. A value
    // that is not a BigInteger fails here with a ClassCastException.
    setStandversionnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="derrivedfromstandversionnr")
  protected volatile nl.zentator.bm.Standversion iDerrivedfromstandversion = null;

  public nl.zentator.bm.Standversion getDerrivedfromstandversion()
  {
    return iDerrivedfromstandversion;
  }

  public void setDerrivedfromstandversion(nl.zentator.bm.Standversion value)
  {
    nl.zentator.bm.Standversion lValue = getDerrivedfromstandversion();
    if (beforeSet(Standversion.class, "derrivedfromstandversion", lValue, value)) afterSet("derrivedfromstandversion", lValue, iDerrivedfromstandversion = value);
  }

  @Column(name="enforce_unique_ean")
  protected volatile Boolean iEnforceUniqueEan = null;

  public Boolean getEnforceUniqueEan()
  {
    return iEnforceUniqueEan;
  }

  public void setEnforceUniqueEan(Boolean value)
  {
    Boolean lValue = iEnforceUniqueEan;
    if (beforeSet(Standversion.class, "enforceUniqueEan", lValue, value)) afterSet("enforceUniqueEan", lValue, iEnforceUniqueEan = value);
  }

  @Column(name="price_per_unit")
  protected volatile BigDecimal iPricePerUnit = null;

  public BigDecimal getPricePerUnit()
  {
    return iPricePerUnit;
  }

  public void setPricePerUnit(BigDecimal value)
  {
    BigDecimal lValue = iPricePerUnit;
    if (beforeSet(Standversion.class, "pricePerUnit", lValue, value)) afterSet("pricePerUnit", lValue, iPricePerUnit = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="replace_date")
  protected volatile java.util.Calendar iReplaceDate = null;

  public java.util.Calendar getReplaceDate()
  {
    // Returns a clone, so a caller who changes the returned Calendar does not change the entity's
    // field.
    return (iReplaceDate==null)?null:(java.util.Calendar)iReplaceDate.clone();
  }

  public void setReplaceDate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iReplaceDate;
    if (beforeSet(Standversion.class, "replaceDate", lValue, value)) afterSet("replaceDate", lValue, iReplaceDate = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Stand.class)
  @JoinColumn(name="standnr")
  protected volatile nl.zentator.bm.Stand iStand = null;

  public nl.zentator.bm.Stand getStand()
  {
    return iStand;
  }

  public void setStand(nl.zentator.bm.Stand value)
  {
    nl.zentator.bm.Stand lValue = getStand();
    if (!beforeSet(Standversion.class, "stand", lValue, value)) return;
    // The field is assigned before the parent lists are touched. When the new Stand's add method
    // calls back into this setter, getStand already returns that Stand.
    iStand = value;
    // Moving from Stand A to Stand B removes this version from A's list and then adds it to B's.
    // Each step is skipped when that side is null, so setStand(null) only detaches.
    if (lValue != null) lValue.removeStandversionsWhereIAmStand((nl.zentator.bm.Standversion)this);
    if (value != null) value.addStandversionsWhereIAmStand((nl.zentator.bm.Standversion)this);
    afterSet("stand", lValue, value);
  }

  @Column(name="version")
  protected volatile BigInteger iVersion = null;

  public BigInteger getVersion()
  {
    return iVersion;
  }

  public void setVersion(BigInteger value)
  {
    BigInteger lValue = iVersion;
    if (beforeSet(Standversion.class, "version", lValue, value)) afterSet("version", lValue, iVersion = value);
  }

  @OneToMany(mappedBy="iStandversion", targetEntity=nl.zentator.bm.Standassign.class)
  protected volatile List<nl.zentator.bm.Standassign> iStandassignsWhereIAmStandversion = new java.util.ArrayList<nl.zentator.bm.Standassign>();

  public List<nl.zentator.bm.Standassign> getStandassignsWhereIAmStandversion()
  {
    return new java.util.ArrayList<nl.zentator.bm.Standassign>(iStandassignsWhereIAmStandversion); // a copy: callers unlink elements while iterating
  }

  public void addStandassignsWhereIAmStandversion(nl.zentator.bm.Standassign value)
  {
    // contains compares by equals over the ArrayList. Adding a Standassign that is already listed
    // does nothing and does not call its setter again.
    if (iStandassignsWhereIAmStandversion.contains(value)) return;
    iStandassignsWhereIAmStandversion.add(value);
    value.setStandversion((nl.zentator.bm.Standversion)this);
  }

  public void removeStandassignsWhereIAmStandversion(nl.zentator.bm.Standassign value)
  {
    if (!iStandassignsWhereIAmStandversion.remove(value)) return;
    // The back-reference is cleared only while it still points to this version. If it already
    // points elsewhere it is left alone, and only this list loses the entry.
    if (value.getStandversion() == this) value.setStandversion(null);
  }

  /**
   * This is the JPA version column for optimistic locking. The provider increments it on each
   * update and rejects an update whose version no longer matches the row. No setter exists, so
   * only the provider changes it.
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
   * Starts at the time of construction, so a new entity has a modification time before any setter
   * runs. The getter hands out clones, like getReplaceDate.
   */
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
    if (beforeSet(Standversion.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Standversion.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // The lookup is keyed on the concrete nl.zentator.bm.Standversion class, not on this generated
    // base class.
    return Internationalization.get().translate(nl.zentator.bm.Standversion.class, id);
  }
}
