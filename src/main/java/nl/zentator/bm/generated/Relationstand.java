/*
 * Holds the columns and links of table relationstand for the concrete nl.zentator.bm.Relationstand
 * entity: start and end dates, start and end standversion links, an initial fill size, a
 * percentage, and eager links to a Relation and a Stand. Every setter routes its change through
 * the inherited beforeSet and afterSet, which see the old and new value. The relation and stand
 * setters also update the other side's collection. The list of RelationstandToFrame rows is kept
 * in step with RelationstandToFrame.setRelationstand through the add and remove methods. Calendar
 * getters hand out clones, so callers cannot change stored dates in place.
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
 * Generated layer of entity Relationstand (table relationstand): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationstand extends AbstractBean<nl.zentator.bm.Relationstand> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationstand>
{
  @Id
  @GeneratedValue(generator="relationstand.relationstandnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationstand.relationstandnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationstandnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationstandnr", nullable=false)
  protected volatile BigInteger iRelationstandnr = null;

  public BigInteger getRelationstandnr()
  {
    return iRelationstandnr;
  }

  public void setRelationstandnr(BigInteger value)
  {
    BigInteger lValue = iRelationstandnr;
    if (beforeSet(Relationstand.class, "relationstandnr", lValue, value)) afterSet("relationstandnr", lValue, iRelationstandnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationstandnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationstandnr((BigInteger)value);
  }

  /**
   * Eager fetch: loading a Relationstand also loads the referenced Standversion, whose key is held
   * in end_standversionnr.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="end_standversionnr")
  protected volatile nl.zentator.bm.Standversion iEndStandversion = null;

  public nl.zentator.bm.Standversion getEndStandversion()
  {
    return iEndStandversion;
  }

  public void setEndStandversion(nl.zentator.bm.Standversion value)
  {
    nl.zentator.bm.Standversion lValue = getEndStandversion();
    if (beforeSet(Relationstand.class, "endStandversion", lValue, value)) afterSet("endStandversion", lValue, iEndStandversion = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  public java.util.Calendar getEnddate()
  {
    // Changing the returned clone leaves iEnddate untouched. The setter, by contrast, stores the
    // caller's instance itself, so later changes to that object show through.
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(Relationstand.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
  }

  @Column(name="inifillsize")
  protected volatile BigInteger iInifillsize = null;

  public BigInteger getInifillsize()
  {
    return iInifillsize;
  }

  public void setInifillsize(BigInteger value)
  {
    BigInteger lValue = iInifillsize;
    if (beforeSet(Relationstand.class, "inifillsize", lValue, value)) afterSet("inifillsize", lValue, iInifillsize = value);
  }

  @Column(name="percentage")
  protected volatile BigDecimal iPercentage = null;

  public BigDecimal getPercentage()
  {
    return iPercentage;
  }

  public void setPercentage(BigDecimal value)
  {
    BigDecimal lValue = iPercentage;
    if (beforeSet(Relationstand.class, "percentage", lValue, value)) afterSet("percentage", lValue, iPercentage = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return iRelation;
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    // A veto returns before anything is touched, so neither the field nor either Relation's
    // collection changes.
    if (!beforeSet(Relationstand.class, "relation", lValue, value)) return;
    // The field is assigned before the old and new Relation are told, so a callback that reads
    // getRelation during those calls already sees the new value.
    iRelation = value;
    if (lValue != null) lValue.removeRelationstandsWhereIAmRelation((nl.zentator.bm.Relationstand)this);
    if (value != null) value.addRelationstandsWhereIAmRelation((nl.zentator.bm.Relationstand)this);
    // afterSet runs last, after both collections are updated, and receives as the old value the
    // one captured at the start.
    afterSet("relation", lValue, value);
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
    if (!beforeSet(Relationstand.class, "stand", lValue, value)) return;
    // Same order as setRelation: this object's own field first, then the old Stand drops this
    // object, then the new Stand adds it.
    iStand = value;
    if (lValue != null) lValue.removeRelationstandsWhereIAmStand((nl.zentator.bm.Relationstand)this);
    if (value != null) value.addRelationstandsWhereIAmStand((nl.zentator.bm.Relationstand)this);
    afterSet("stand", lValue, value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="start_standversionnr")
  protected volatile nl.zentator.bm.Standversion iStartStandversion = null;

  public nl.zentator.bm.Standversion getStartStandversion()
  {
    return iStartStandversion;
  }

  public void setStartStandversion(nl.zentator.bm.Standversion value)
  {
    nl.zentator.bm.Standversion lValue = getStartStandversion();
    if (beforeSet(Relationstand.class, "startStandversion", lValue, value)) afterSet("startStandversion", lValue, iStartStandversion = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="startdate")
  protected volatile java.util.Calendar iStartdate = null;

  public java.util.Calendar getStartdate()
  {
    return (iStartdate==null)?null:(java.util.Calendar)iStartdate.clone();
  }

  public void setStartdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iStartdate;
    if (beforeSet(Relationstand.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  /**
   * Inverse side: mappedBy names RelationstandToFrame.iRelationstand, so the stored link is the
   * relationstandnr column of relationstand_to_frame. Changing only this list writes nothing to
   * the database.
   */
  @OneToMany(mappedBy="iRelationstand", targetEntity=nl.zentator.bm.RelationstandToFrame.class)
  protected volatile List<nl.zentator.bm.RelationstandToFrame> iRelationstandToFramesWhereIAmRelationstand = new java.util.ArrayList<nl.zentator.bm.RelationstandToFrame>();

  public List<nl.zentator.bm.RelationstandToFrame> getRelationstandToFramesWhereIAmRelationstand()
  {
    // Edits to the returned list never reach the stored list; use the add and remove methods to
    // change the link.
    return new java.util.ArrayList<nl.zentator.bm.RelationstandToFrame>(iRelationstandToFramesWhereIAmRelationstand); // a copy: callers unlink elements while iterating
  }

  public void addRelationstandToFramesWhereIAmRelationstand(nl.zentator.bm.RelationstandToFrame value)
  {
    // The contains check turns a second add of the same row into a no-op, so the list holds no
    // duplicates by equals.
    if (iRelationstandToFramesWhereIAmRelationstand.contains(value)) return;
    iRelationstandToFramesWhereIAmRelationstand.add(value);
    // Points the row back at this object so both sides agree and the owning field that JPA stores
    // is set.
    value.setRelationstand((nl.zentator.bm.Relationstand)this);
  }

  public void removeRelationstandToFramesWhereIAmRelationstand(nl.zentator.bm.RelationstandToFrame value)
  {
    // Nothing else happens when the row was not in the list.
    if (!iRelationstandToFramesWhereIAmRelationstand.remove(value)) return;
    // The back reference is cleared only while it still points here. Example: a frame row moving
    // from A to B has its field set to B before A's remove runs. A therefore drops the row from
    // its list but leaves the link to B intact.
    if (value.getRelationstand() == this) value.setRelationstand(null);
  }

  /**
   * Optimistic-lock version managed by JPA; it starts at 0 and has no setter.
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
   * Defaults to the time the object is constructed, through new GregorianCalendar().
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
    if (beforeSet(Relationstand.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationstand.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Looks up id in the Internationalization instance, keyed by the concrete Relationstand class.
    return Internationalization.get().translate(nl.zentator.bm.Relationstand.class, id);
  }
}
