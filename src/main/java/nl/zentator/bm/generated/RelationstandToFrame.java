/*
 * Holds table relationstand_to_frame for the concrete nl.zentator.bm.RelationstandToFrame entity:
 * from and to code strings, an allcodes flag, and eager links to a Relationframe and a
 * Relationstand. It is the owning side of the link to Relationstand and stores it in the
 * relationstandnr column. setRelationstand keeps the Relationstand's list of these rows in step,
 * while setRelationframe only sets its own field. Text setters turn empty strings into null before
 * the change check.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationstandToFrame (table relationstand_to_frame): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationstandToFrame extends AbstractBean<nl.zentator.bm.RelationstandToFrame> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationstandToFrame>
{
  @Id
  @GeneratedValue(generator="relationstand_to_frame.relationstand_to_framenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationstand_to_frame.relationstand_to_framenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationstand_to_framenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationstand_to_framenr", nullable=false)
  protected volatile BigInteger iRelationstandToFramenr = null;

  public BigInteger getRelationstandToFramenr()
  {
    return iRelationstandToFramenr;
  }

  public void setRelationstandToFramenr(BigInteger value)
  {
    BigInteger lValue = iRelationstandToFramenr;
    if (beforeSet(RelationstandToFrame.class, "relationstandToFramenr", lValue, value)) afterSet("relationstandToFramenr", lValue, iRelationstandToFramenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationstandToFramenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationstandToFramenr((BigInteger)value);
  }

  /**
   * Stored as a Boolean object, so it may be null as well as true or false.
   */
  @Column(name="allcodes")
  protected volatile Boolean iAllcodes = null;

  public Boolean getAllcodes()
  {
    return iAllcodes;
  }

  public void setAllcodes(Boolean value)
  {
    Boolean lValue = iAllcodes;
    if (beforeSet(RelationstandToFrame.class, "allcodes", lValue, value)) afterSet("allcodes", lValue, iAllcodes = value);
  }

  @Column(name="fromcode")
  protected volatile String iFromcode = null;

  public String getFromcode()
  {
    return iFromcode;
  }

  public void setFromcode(String value)
  {
    // Storing "" as null means an empty from code and an absent one look the same to beforeSet and
    // to the database.
    if (value != null && value.length() == 0) value = null;
    String lValue = iFromcode;
    if (beforeSet(RelationstandToFrame.class, "fromcode", lValue, value)) afterSet("fromcode", lValue, iFromcode = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relationframe.class)
  @JoinColumn(name="relationframenr")
  protected volatile nl.zentator.bm.Relationframe iRelationframe = null;

  public nl.zentator.bm.Relationframe getRelationframe()
  {
    return iRelationframe;
  }

  public void setRelationframe(nl.zentator.bm.Relationframe value)
  {
    nl.zentator.bm.Relationframe lValue = getRelationframe();
    // Only this side changes; no collection on Relationframe is updated.
    if (beforeSet(RelationstandToFrame.class, "relationframe", lValue, value)) afterSet("relationframe", lValue, iRelationframe = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relationstand.class)
  @JoinColumn(name="relationstandnr")
  protected volatile nl.zentator.bm.Relationstand iRelationstand = null;

  public nl.zentator.bm.Relationstand getRelationstand()
  {
    return iRelationstand;
  }

  public void setRelationstand(nl.zentator.bm.Relationstand value)
  {
    nl.zentator.bm.Relationstand lValue = getRelationstand();
    // A veto from beforeSet returns before the field or either list changes.
    if (!beforeSet(RelationstandToFrame.class, "relationstand", lValue, value)) return;
    // The field is set first. When the old Relationstand then removes this row, its remove sees
    // that getRelationstand no longer returns the old Relationstand, so it does not reset the link
    // to null.
    iRelationstand = value;
    if (lValue != null) lValue.removeRelationstandToFramesWhereIAmRelationstand((nl.zentator.bm.RelationstandToFrame)this);
    // The new Relationstand adds this row only if its list lacks it, and in that case calls back
    // into this setter with the same value.
    if (value != null) value.addRelationstandToFramesWhereIAmRelationstand((nl.zentator.bm.RelationstandToFrame)this);
    // afterSet gets the old value captured before any of these calls.
    afterSet("relationstand", lValue, value);
  }

  @Column(name="tocode")
  protected volatile String iTocode = null;

  public String getTocode()
  {
    return iTocode;
  }

  public void setTocode(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iTocode;
    if (beforeSet(RelationstandToFrame.class, "tocode", lValue, value)) afterSet("tocode", lValue, iTocode = value);
  }

  /**
   * Version for optimistic locking, starting at 0 on new objects.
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
   * New objects start with their construction time.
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
    if (beforeSet(RelationstandToFrame.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationstandToFrame.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
