/*
 * Holds the columns of a relationframe row for a JPA subclass to map as the entity: a StandType
 * and a start date, plus the inverse side of its RelationframeComposition rows. Scalar setters go
 * through beforeSet and afterSet from AbstractBean. The composition list is kept in step with each
 * composition's own relationframe link through the add and remove methods. A static query loads
 * all frames.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Relationframe (table relationframe): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationframe extends AbstractBean<nl.zentator.bm.Relationframe> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationframe>
{
  /**
   * Keys come from the sequence table row named relationframenr, one per new row, starting at 1.
   */
  @Id
  @GeneratedValue(generator="relationframe.relationframenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationframe.relationframenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationframenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationframenr", nullable=false)
  protected volatile BigInteger iRelationframenr = null;

  public BigInteger getRelationframenr()
  {
    return iRelationframenr;
  }

  public void setRelationframenr(BigInteger value)
  {
    BigInteger lValue = iRelationframenr;
    if (beforeSet(Relationframe.class, "relationframenr", lValue, value)) afterSet("relationframenr", lValue, iRelationframenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationframenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationframenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.StandType.class)
  @JoinColumn(name="standtypenr")
  protected volatile nl.zentator.bm.StandType iStandtype = null;

  public nl.zentator.bm.StandType getStandtype()
  {
    return iStandtype;
  }

  public void setStandtype(nl.zentator.bm.StandType value)
  {
    nl.zentator.bm.StandType lValue = getStandtype();
    // Plain single-sided link to a StandType. No collection on the StandType is updated.
    if (beforeSet(Relationframe.class, "standtype", lValue, value)) afterSet("standtype", lValue, iStandtype = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="startdate")
  protected volatile java.util.Calendar iStartdate = null;

  public java.util.Calendar getStartdate()
  {
    // The clone keeps callers from changing the stored start date through the returned Calendar.
    return (iStartdate==null)?null:(java.util.Calendar)iStartdate.clone();
  }

  public void setStartdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iStartdate;
    if (beforeSet(Relationframe.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
  }

  /**
   * mappedBy makes RelationframeComposition own the foreign key. JPA writes the link from each
   * composition's iRelationframe field and fills this list from it, so adding to the list alone
   * stores nothing.
   */
  @OneToMany(mappedBy="iRelationframe", targetEntity=nl.zentator.bm.RelationframeComposition.class)
  protected volatile List<nl.zentator.bm.RelationframeComposition> iRelationframeCompositionsWhereIAmRelationframe = new java.util.ArrayList<nl.zentator.bm.RelationframeComposition>();

  /**
   * Edits to the returned list do not change the relation; use the add and remove methods instead.
   */
  public List<nl.zentator.bm.RelationframeComposition> getRelationframeCompositionsWhereIAmRelationframe()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationframeComposition>(iRelationframeCompositionsWhereIAmRelationframe); // a copy: callers unlink elements while iterating
  }

  public void addRelationframeCompositionsWhereIAmRelationframe(nl.zentator.bm.RelationframeComposition value)
  {
    // The contains check drops duplicates. If setRelationframe calls back into add, the check also
    // ends that loop, because the element was added first.
    if (iRelationframeCompositionsWhereIAmRelationframe.contains(value)) return;
    iRelationframeCompositionsWhereIAmRelationframe.add(value);
    // After this the composition points back to this frame, so both sides agree.
    value.setRelationframe((nl.zentator.bm.Relationframe)this);
  }

  public void removeRelationframeCompositionsWhereIAmRelationframe(nl.zentator.bm.RelationframeComposition value)
  {
    // remove returns false for an element not held, which ends the call at once.
    if (!iRelationframeCompositionsWhereIAmRelationframe.remove(value)) return;
    // Clears the back link only if it still points here, so a composition already moved to another
    // frame keeps its new frame.
    if (value.getRelationframe() == this) value.setRelationframe(null);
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
    if (beforeSet(Relationframe.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationframe.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Relationframe> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      // Null rather than an empty list when no EntityManager is found, so callers must check.
      return null;
    }
    // orderedBy is appended verbatim after "order by t.". For example, "iStartdate" yields select
    // t from Relationframe t order by t.iStartdate. Null adds no ordering.
    return lEntityManager.createQuery("select t from Relationframe t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
