/*
 * Maps one relationframe_composition row onto a JPA superclass. The row has a table-generated key,
 * lazy many-to-one links to a Relationframe and a StandArea, an optimistic-lock version and two
 * audit columns. Every setter first reads the old value and asks beforeSet whether the change may
 * go ahead; only then does it store the new value and report old and new to afterSet. Both links
 * are read and written through weaved value holders, so the public accessors always go through the
 * _persistence_ methods rather than the plain fields. Changing the Relationframe link also updates
 * that frame's collection of compositions.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RelationframeComposition (table relationframe_composition): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationframeComposition extends AbstractBean<nl.zentator.bm.RelationframeComposition> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationframeComposition>
{
  /**
   * Each new key comes from the shared table "sequence", from the row whose seq_name is
   * relationframe_compositionnr. With allocationSize=1, every insert takes exactly one value from
   * seq_count, starting at 1, instead of reserving a block.
   */
  @Id
  @GeneratedValue(generator="relationframe_composition.relationframe_compositionnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationframe_composition.relationframe_compositionnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationframe_compositionnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationframe_compositionnr", nullable=false)
  protected volatile BigInteger iRelationframeCompositionnr = null;

  public BigInteger getRelationframeCompositionnr()
  {
    return iRelationframeCompositionnr;
  }

  public void setRelationframeCompositionnr(BigInteger value)
  {
    BigInteger lValue = iRelationframeCompositionnr;
    // The assignment sits inside afterSet's argument list. A veto from beforeSet therefore leaves
    // the field untouched, and afterSet is then never called.
    if (beforeSet(RelationframeComposition.class, "relationframeCompositionnr", lValue, value)) afterSet("relationframeCompositionnr", lValue, iRelationframeCompositionnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationframeCompositionnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Routing the untyped key through the typed setter keeps the beforeSet/afterSet checks. A
    // value that is not a BigInteger fails here with a ClassCastException.
    setRelationframeCompositionnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relationframe.class)
  @JoinColumn(name="relationframenr")
  protected volatile nl.zentator.bm.Relationframe iRelationframe = null;

  public nl.zentator.bm.Relationframe getRelationframe()
  {
    // Reads through the value holder rather than the field, because the field can still be null
    // while a lazily fetched frame has not been loaded.
    return _persistence_get_iRelationframe();
  }

  public void setRelationframe(nl.zentator.bm.Relationframe value)
  {
    // The old value comes from the getter, so a frame that is not yet loaded is fetched first and
    // can still be unlinked below.
    nl.zentator.bm.Relationframe lValue = getRelationframe();
    if (!beforeSet(RelationframeComposition.class, "relationframe", lValue, value)) return;
    // The own link is replaced before either collection is touched, so the old frame's removal and
    // the new frame's addition both already see the new value.
    _persistence_set_iRelationframe(value);
    if (lValue != null) lValue.removeRelationframeCompositionsWhereIAmRelationframe((nl.zentator.bm.RelationframeComposition)this);
    if (value != null) value.addRelationframeCompositionsWhereIAmRelationframe((nl.zentator.bm.RelationframeComposition)this);
    afterSet("relationframe", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.StandArea.class)
  @JoinColumn(name="standareanr")
  protected volatile nl.zentator.bm.StandArea iStandarea = null;

  public nl.zentator.bm.StandArea getStandarea()
  {
    return _persistence_get_iStandarea();
  }

  public void setStandarea(nl.zentator.bm.StandArea value)
  {
    nl.zentator.bm.StandArea lValue = getStandarea();
    if (!beforeSet(RelationframeComposition.class, "standarea", lValue, value)) return;
    _persistence_set_iStandarea(value);
    afterSet("standarea", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStandmaterial_vh;

  /**
   * Holder behind iRelationframe. It, not the plain field, decides whether the lazy link has been
   * loaded.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iRelationframe_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelationframe_vh()
  {
    return _persistence_iRelationframe_vh = _persistence_vh(_persistence_iRelationframe_vh, iRelationframe, true);
  }

  public void _persistence_set_iRelationframe_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelationframe_vh = value;
    // The plain field mirrors the holder only once the holder is instantiated. An unloaded holder
    // leaves the field null even when a frame exists in the database.
    iRelationframe = value.isInstantiated() ? (nl.zentator.bm.Relationframe)value.getValue() : null;
  }

  public nl.zentator.bm.Relationframe _persistence_get_iRelationframe()
  {
    // Stores whatever _persistence_vh returns for the current holder and field, then caches that
    // holder's value back into the field. Later direct reads of the field then see the loaded
    // frame.
    return iRelationframe = (nl.zentator.bm.Relationframe)(_persistence_iRelationframe_vh = _persistence_vh(_persistence_iRelationframe_vh, iRelationframe, false)).getValue();
  }

  public void _persistence_set_iRelationframe(nl.zentator.bm.Relationframe value)
  {
    (_persistence_iRelationframe_vh = _persistence_vh(_persistence_iRelationframe_vh, iRelationframe, false)).setValue(iRelationframe = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStandarea_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStandarea_vh()
  {
    return _persistence_iStandarea_vh = _persistence_vh(_persistence_iStandarea_vh, iStandarea, true);
  }

  public void _persistence_set_iStandarea_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStandarea_vh = value;
    // As with the frame link, a null iStandarea can simply mean the holder is not instantiated
    // yet.
    iStandarea = value.isInstantiated() ? (nl.zentator.bm.StandArea)value.getValue() : null;
  }

  public nl.zentator.bm.StandArea _persistence_get_iStandarea()
  {
    return iStandarea = (nl.zentator.bm.StandArea)(_persistence_iStandarea_vh = _persistence_vh(_persistence_iStandarea_vh, iStandarea, false)).getValue();
  }

  public void _persistence_set_iStandarea(nl.zentator.bm.StandArea value)
  {
    (_persistence_iStandarea_vh = _persistence_vh(_persistence_iStandarea_vh, iStandarea, false)).setValue(iStandarea = value);
  }

  /**
   * JPA increments this counter on each update and rejects a write whose version no longer matches
   * the row. It starts at 0, and this class has no setter for it.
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
   * Defaults to the moment the object is constructed, so a new composition carries a timestamp
   * before any setter runs.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a clone, so a caller that changes the returned Calendar cannot alter the stored
    // timestamp. The setter, by contrast, keeps the very Calendar it is given.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationframeComposition.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationframeComposition.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
