/*
 * Maps table retour onto nl.zentator.bm.Retour, with a table-generated key, a lazily loaded
 * Relation and the list of RetourLine rows that point at this retour, plus a lock counter and
 * audit columns. The Relation is read and written through value-holder accessors, and setRelation
 * changes only this side. The line list is the inverse side of RetourLine.iRetour. Its add and
 * remove methods call RetourLine.setRetour so that the line's reference and this list change
 * together.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Retour (table retour): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Retour extends AbstractBean<nl.zentator.bm.Retour> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Retour>
{
  /**
   * The key comes from the sequence row retournr, one seq_count step per new row with
   * allocationSize 1.
   */
  @Id
  @GeneratedValue(generator="retour.retournr", strategy=GenerationType.TABLE)
  @TableGenerator(name="retour.retournr", table="sequence", pkColumnName="seq_name", pkColumnValue="retournr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="retournr", nullable=false)
  protected volatile BigInteger iRetournr = null;

  public BigInteger getRetournr()
  {
    return iRetournr;
  }

  public void setRetournr(BigInteger value)
  {
    BigInteger lValue = iRetournr;
    if (beforeSet(Retour.class, "retournr", lValue, value)) afterSet("retournr", lValue, iRetournr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRetournr;
  }

  /**
   * The cast throws ClassCastException for a value of any other type, and null reaches setRetournr
   * unchanged.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRetournr((BigInteger)value);
  }

  /**
   * Loaded lazily through _persistence_iRelation_vh, so getRelation, not the raw field, gives the
   * loaded value.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  /**
   * Reads the old value through getRelation, which may trigger loading, before beforeSet can
   * refuse. Only this reference changes, and no collection on the Relation is touched.
   */
  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(Retour.class, "relation", lValue, value)) return;
    _persistence_set_iRelation(value);
    afterSet("relation", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iSellorder_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  /**
   * Returns the holder from _persistence_vh, called with true, and keeps it in
   * _persistence_iRelation_vh.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  /**
   * Fills iRelation from the new holder only if it is already instantiated, and otherwise leaves
   * the field null until the first read.
   */
  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  /**
   * Reads through the holder, obtained with false, and caches the result in iRelation.
   */
  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  /**
   * Writes the field and the holder together so both give the same Relation.
   */
  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

  /**
   * Inverse side mapped by RetourLine.iRetour, which holds the retournr foreign key. Changing this
   * list alone does not change the stored link.
   */
  @OneToMany(mappedBy="iRetour", targetEntity=nl.zentator.bm.RetourLine.class)
  protected volatile List<nl.zentator.bm.RetourLine> iRetourLinesWhereIAmRetour = new java.util.ArrayList<nl.zentator.bm.RetourLine>();

  public List<nl.zentator.bm.RetourLine> getRetourLinesWhereIAmRetour()
  {
    return new java.util.ArrayList<nl.zentator.bm.RetourLine>(iRetourLinesWhereIAmRetour); // a copy: callers unlink elements while iterating
  }

  /**
   * Adding a line already in the list returns at once, so duplicates are not added.
   */
  public void addRetourLinesWhereIAmRetour(nl.zentator.bm.RetourLine value)
  {
    if (iRetourLinesWhereIAmRetour.contains(value)) return;
    // The line is added before setRetour is called, so a call back into this method from setRetour
    // finds it present and stops.
    iRetourLinesWhereIAmRetour.add(value);
    value.setRetour((nl.zentator.bm.Retour)this);
  }

  /**
   * Returns at once when the line is not in the list, so removing twice does nothing the second
   * time.
   */
  public void removeRetourLinesWhereIAmRetour(nl.zentator.bm.RetourLine value)
  {
    if (!iRetourLinesWhereIAmRetour.remove(value)) return;
    // The line's retour is cleared only if it still points here, so a line already moved to
    // another Retour keeps its new owner.
    if (value.getRetour() == this) value.setRetour(null);
  }

  /**
   * Optimistic lock counter, starting at 0, with no setter in this class.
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

  /**
   * Returns a copy, or null, so callers cannot change the stored timestamp.
   */
  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Retour.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Retour.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
