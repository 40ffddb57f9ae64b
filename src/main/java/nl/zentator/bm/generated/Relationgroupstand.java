/*
 * Persistent link between a relation group and a stand, keyed by a number taken from a sequence
 * table, that also carries an optimistic-lock version, a last-modified time and a number for who
 * made the change. Every setter shown first reads the old value and asks beforeSet whether the
 * change may go ahead. Only then does it store the new value and pass old and new to afterSet. The
 * two many-to-one links are lazy: their getters and setters go through value-holder accessors that
 * keep the plain field and the holder in step, so reading a link may load it from the database.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Relationgroupstand (table relationgroupstand): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationgroupstand extends AbstractBean<nl.zentator.bm.Relationgroupstand> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationgroupstand>
{
  /**
   * The key comes from the "sequence" table row whose seq_name is relationgroupstandnr. With
   * allocationSize 1 each new key costs one increment of seq_count instead of a reserved block.
   * The key stays null until the provider assigns it on persist.
   */
  @Id
  @GeneratedValue(generator="relationgroupstand.relationgroupstandnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationgroupstand.relationgroupstandnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationgroupstandnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationgroupstandnr", nullable=false)
  protected volatile BigInteger iRelationgroupstandnr = null;

  public BigInteger getRelationgroupstandnr()
  {
    return iRelationgroupstandnr;
  }

  public void setRelationgroupstandnr(BigInteger value)
  {
    BigInteger lValue = iRelationgroupstandnr;
    // The assignment sits inside the afterSet argument, so the field changes only when beforeSet
    // returns true, while lValue keeps the old key for the listener.
    if (beforeSet(Relationgroupstand.class, "relationgroupstandnr", lValue, value)) afterSet("relationgroupstandnr", lValue, iRelationgroupstandnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationgroupstandnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Any value that is not a BigInteger fails here with a ClassCastException before beforeSet is
    // reached.
    setRelationgroupstandnr((BigInteger)value);
  }

  /**
   * Lazy: the group is fetched through the value holder below on first access, and relationgroupnr
   * holds its key.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relationgroup.class)
  @JoinColumn(name="relationgroupnr")
  protected volatile nl.zentator.bm.Relationgroup iRelationgroup = null;

  public nl.zentator.bm.Relationgroup getRelationgroup()
  {
    return _persistence_get_iRelationgroup();
  }

  public void setRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    // The old value is read through the getter rather than the field, so an unloaded group is
    // fetched first and beforeSet and afterSet see the real previous group instead of a null.
    nl.zentator.bm.Relationgroup lValue = getRelationgroup();
    if (!beforeSet(Relationgroupstand.class, "relationgroup", lValue, value)) return;
    _persistence_set_iRelationgroup(value);
    afterSet("relationgroup", lValue, value);
  }

  /**
   * Holder for the lazily loaded group, kept in step with iRelationgroup by the accessors below.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iRelationgroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelationgroup_vh()
  {
    // The holder returned by _persistence_vh is stored back in the field, so later calls reuse the
    // same holder.
    return _persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, true);
  }

  public void _persistence_set_iRelationgroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelationgroup_vh = value;
    // A holder that is not yet instantiated sets the field to null instead of being asked for its
    // value, so installing a holder never forces a load.
    iRelationgroup = value.isInstantiated() ? (nl.zentator.bm.Relationgroup)value.getValue() : null;
  }

  public nl.zentator.bm.Relationgroup _persistence_get_iRelationgroup()
  {
    // The holder's value is written back into iRelationgroup, so after any read the plain field
    // and the holder agree.
    return iRelationgroup = (nl.zentator.bm.Relationgroup)(_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).getValue();
  }

  public void _persistence_set_iRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    (_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).setValue(iRelationgroup = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Stand.class)
  @JoinColumn(name="standnr")
  protected volatile nl.zentator.bm.Stand iStand = null;

  public nl.zentator.bm.Stand getStand()
  {
    return _persistence_get_iStand();
  }

  public void setStand(nl.zentator.bm.Stand value)
  {
    // As with the group, reading through the getter loads the current stand so the listeners get
    // the real old value.
    nl.zentator.bm.Stand lValue = getStand();
    if (!beforeSet(Relationgroupstand.class, "stand", lValue, value)) return;
    _persistence_set_iStand(value);
    afterSet("stand", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStand_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStand_vh()
  {
    return _persistence_iStand_vh = _persistence_vh(_persistence_iStand_vh, iStand, true);
  }

  public void _persistence_set_iStand_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStand_vh = value;
    // Only an instantiated holder's value is copied into the field, so installing the holder does
    // not load the stand.
    iStand = value.isInstantiated() ? (nl.zentator.bm.Stand)value.getValue() : null;
  }

  public nl.zentator.bm.Stand _persistence_get_iStand()
  {
    return iStand = (nl.zentator.bm.Stand)(_persistence_iStand_vh = _persistence_vh(_persistence_iStand_vh, iStand, false)).getValue();
  }

  public void _persistence_set_iStand(nl.zentator.bm.Stand value)
  {
    (_persistence_iStand_vh = _persistence_vh(_persistence_iStand_vh, iStand, false)).setValue(iStand = value);
  }

  /**
   * JPA version column: the provider checks and raises it on each update for optimistic locking.
   * New objects start at 0, and no setter exists here.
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
    // A copy is returned, so a caller changing the Calendar it gets cannot change the entity's
    // state; a null field stays null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Relationgroupstand.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationgroupstand.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
