/*
 * Maps table stand onto a JPA mapped superclass: scalar columns, a lazily loaded many-to-one
 * Articletype, and two one-to-many lists, Relationstand and Standversion, owned on the other side
 * through their iStand attribute. The Articletype reference lives in two places kept in step, the
 * field iArticletype and an EclipseLink value holder, and the public getter and setter go through
 * the _persistence_ accessors so the holder is resolved first. Adding to or removing from a list
 * also sets or clears the back-reference on the element, keeping both directions consistent in
 * memory.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Stand (table stand): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Stand extends AbstractBean<nl.zentator.bm.Stand> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Stand>
{
  /**
   * Keys come from the sequence table row named standnr, fetched one at a time and starting at 1.
   */
  @Id
  @GeneratedValue(generator="stand.standnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stand.standnr", table="sequence", pkColumnName="seq_name", pkColumnValue="standnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="standnr", nullable=false)
  protected volatile BigInteger iStandnr = null;

  public BigInteger getStandnr()
  {
    return iStandnr;
  }

  public void setStandnr(BigInteger value)
  {
    BigInteger lValue = iStandnr;
    if (beforeSet(Stand.class, "standnr", lValue, value)) afterSet("standnr", lValue, iStandnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStandnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Any non-BigInteger key throws ClassCastException; the setter path keeps the notifications.
    setStandnr((BigInteger)value);
  }

  @Column(name="allow_retour")
  protected volatile Boolean iAllowRetour = null;

  public Boolean getAllowRetour()
  {
    return iAllowRetour;
  }

  public void setAllowRetour(Boolean value)
  {
    Boolean lValue = iAllowRetour;
    if (beforeSet(Stand.class, "allowRetour", lValue, value)) afterSet("allowRetour", lValue, iAllowRetour = value);
  }

  /**
   * Loaded lazily: reading the field directly may give null even when the row has an
   * articletypenr, so code should call getArticletype.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype = null;

  public nl.zentator.bm.Articletype getArticletype()
  {
    return _persistence_get_iArticletype();
  }

  public void setArticletype(nl.zentator.bm.Articletype value)
  {
    // Reading the old value through getArticletype resolves the lazy holder, so beforeSet and
    // afterSet get the real previous Articletype, not a not-yet-loaded null.
    nl.zentator.bm.Articletype lValue = getArticletype();
    // A refusal from beforeSet returns before either the field or the holder changes.
    if (!beforeSet(Stand.class, "articletype", lValue, value)) return;
    _persistence_set_iArticletype(value);
    afterSet("articletype", lValue, value);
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
    if (beforeSet(Stand.class, "inifillsize", lValue, value)) afterSet("inifillsize", lValue, iInifillsize = value);
  }

  @Column(name="lastcall_onlist")
  protected volatile Boolean iLastcallOnlist = null;

  public Boolean getLastcallOnlist()
  {
    return iLastcallOnlist;
  }

  public void setLastcallOnlist(Boolean value)
  {
    Boolean lValue = iLastcallOnlist;
    if (beforeSet(Stand.class, "lastcallOnlist", lValue, value)) afterSet("lastcallOnlist", lValue, iLastcallOnlist = value);
  }

  @Column(name="seqnr")
  protected volatile BigInteger iSeqnr = null;

  public BigInteger getSeqnr()
  {
    return iSeqnr;
  }

  public void setSeqnr(BigInteger value)
  {
    BigInteger lValue = iSeqnr;
    if (beforeSet(Stand.class, "seqnr", lValue, value)) afterSet("seqnr", lValue, iSeqnr = value);
  }

  @Column(name="standid")
  protected volatile String iStandid = null;

  public String getStandid()
  {
    return iStandid;
  }

  public void setStandid(String value)
  {
    // An empty id is stored as null, so "" and null are indistinguishable afterwards.
    if (value != null && value.length() == 0) value = null;
    String lValue = iStandid;
    if (beforeSet(Stand.class, "standid", lValue, value)) afterSet("standid", lValue, iStandid = value);
  }

  /**
   * EclipseLink value-holder slot for the derrivedfromstand attribute; this class has no accessors
   * for it.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iDerrivedfromstand_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iArticletype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticletype_vh()
  {
    // The holder returned by _persistence_vh is stored back so later calls reuse it; this variant
    // passes true, the accessors below pass false.
    return _persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, true);
  }

  public void _persistence_set_iArticletype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticletype_vh = value;
    // The field is filled only from a holder that isInstantiated, so getValue is not called on a
    // holder whose value is not loaded yet; such a holder leaves the field null.
    iArticletype = value.isInstantiated() ? (nl.zentator.bm.Articletype)value.getValue() : null;
  }

  public nl.zentator.bm.Articletype _persistence_get_iArticletype()
  {
    // Resolves the holder, then caches its value in iArticletype, so field and holder agree after
    // every read.
    return iArticletype = (nl.zentator.bm.Articletype)(_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).getValue();
  }

  /**
   * Assigns iArticletype first and passes the same value to the holder's setValue, so both hold
   * the new Articletype.
   */
  public void _persistence_set_iArticletype(nl.zentator.bm.Articletype value)
  {
    (_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).setValue(iArticletype = value);
  }

  /**
   * Inverse side of Relationstand.iStand; JPA writes the foreign key from the Relationstand side,
   * so changing only this list does not alter the database.
   */
  @OneToMany(mappedBy="iStand", targetEntity=nl.zentator.bm.Relationstand.class)
  protected volatile List<nl.zentator.bm.Relationstand> iRelationstandsWhereIAmStand = new java.util.ArrayList<nl.zentator.bm.Relationstand>();

  public List<nl.zentator.bm.Relationstand> getRelationstandsWhereIAmStand()
  {
    // Changes to the returned list do not reach the relation; use add and remove instead.
    return new java.util.ArrayList<nl.zentator.bm.Relationstand>(iRelationstandsWhereIAmStand); // a copy: callers unlink elements while iterating
  }

  public void addRelationstandsWhereIAmStand(nl.zentator.bm.Relationstand value)
  {
    // The contains check makes a repeated add a no-op, so a Relationstand already present, or
    // re-added by a call back from setStand, is never listed twice.
    if (iRelationstandsWhereIAmStand.contains(value)) return;
    iRelationstandsWhereIAmStand.add(value);
    // Sets the owning side too, since that is the side JPA persists.
    value.setStand((nl.zentator.bm.Stand)this);
  }

  public void removeRelationstandsWhereIAmStand(nl.zentator.bm.Relationstand value)
  {
    // Returns early when value was not in the list, leaving its Stand untouched.
    if (!iRelationstandsWhereIAmStand.remove(value)) return;
    // Clears the back-reference only if it still points at this Stand, so a Relationstand already
    // moved to another Stand keeps its new owner.
    if (value.getStand() == this) value.setStand(null);
  }

  @OneToMany(mappedBy="iStand", targetEntity=nl.zentator.bm.Standversion.class)
  protected volatile List<nl.zentator.bm.Standversion> iStandversionsWhereIAmStand = new java.util.ArrayList<nl.zentator.bm.Standversion>();

  public List<nl.zentator.bm.Standversion> getStandversionsWhereIAmStand()
  {
    return new java.util.ArrayList<nl.zentator.bm.Standversion>(iStandversionsWhereIAmStand); // a copy: callers unlink elements while iterating
  }

  /**
   * Installs the given list itself as the live collection: later add and remove calls mutate the
   * caller's list, and no Standversion's stand is set or cleared.
   */
  public void setStandversionsWhereIAmStand(List<nl.zentator.bm.Standversion> value)
  {
    iStandversionsWhereIAmStand = value;
  }

  public void addStandversionsWhereIAmStand(nl.zentator.bm.Standversion value)
  {
    if (iStandversionsWhereIAmStand.contains(value)) return;
    iStandversionsWhereIAmStand.add(value);
    // The cast assumes this object is a nl.zentator.bm.Stand, the concrete subclass; any other
    // subclass would throw ClassCastException.
    value.setStand((nl.zentator.bm.Stand)this);
  }

  public void removeStandversionsWhereIAmStand(nl.zentator.bm.Standversion value)
  {
    if (!iStandversionsWhereIAmStand.remove(value)) return;
    // Same rule as for Relationstand: the Standversion's stand is cleared only while it still
    // refers to this Stand.
    if (value.getStand() == this) value.setStand(null);
  }

  /**
   * Optimistic-lock version, advanced by JPA on update; a new bean starts at 0.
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
    // Returns a copy of the calendar; null when no timestamp is set.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Stand.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Stand.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Looks up the text for id with the concrete nl.zentator.bm.Stand class as its context,
    // through the thread's Internationalization instance.
    return Internationalization.get().translate(nl.zentator.bm.Stand.class, id);
  }
}
