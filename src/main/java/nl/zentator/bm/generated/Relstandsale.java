/*
 * Maps table relstandsale onto nl.zentator.bm.Relstandsale: a table-generated key, a lazily loaded
 * many-to-one link to a Sellorder, an optimistic lock counter and two audit columns. Scalar
 * setters ask beforeSet first and assign the field inside the afterSet call only when it agrees.
 * The Sellorder link is read and written through value-holder accessors. setSellorder also calls
 * the old and new order so that the order's collection of these rows follows the change.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Relstandsale (table relstandsale): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relstandsale extends AbstractBean<nl.zentator.bm.Relstandsale> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relstandsale>
{
  /**
   * Takes its key from the sequence-table row named relstandsalenr, one number per insert because
   * allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="relstandsale.relstandsalenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relstandsale.relstandsalenr", table="sequence", pkColumnName="seq_name", pkColumnValue="relstandsalenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relstandsalenr", nullable=false)
  protected volatile BigInteger iRelstandsalenr = null;

  public BigInteger getRelstandsalenr()
  {
    return iRelstandsalenr;
  }

  public void setRelstandsalenr(BigInteger value)
  {
    BigInteger lValue = iRelstandsalenr;
    if (beforeSet(Relstandsale.class, "relstandsalenr", lValue, value)) afterSet("relstandsalenr", lValue, iRelstandsalenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelstandsalenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast throws ClassCastException for a value of any other type, and null is passed on
    // unchanged.
    setRelstandsalenr((BigInteger)value);
  }

  /**
   * Fetched lazily through _persistence_iSellorder_vh, so code should read it with getSellorder;
   * the raw field may still be null before the order has been loaded.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="sellordernr")
  protected volatile nl.zentator.bm.Sellorder iSellorder = null;

  public nl.zentator.bm.Sellorder getSellorder()
  {
    return _persistence_get_iSellorder();
  }

  /**
   * The old order is read through getSellorder, which may load it, before beforeSet can veto. The
   * own reference is written before the two collection calls, and afterSet runs last. With a null
   * value the row only leaves the old order's collection. With the same order as before, it is
   * removed from that order's collection and then added again.
   */
  public void setSellorder(nl.zentator.bm.Sellorder value)
  {
    nl.zentator.bm.Sellorder lValue = getSellorder();
    if (!beforeSet(Relstandsale.class, "sellorder", lValue, value)) return;
    _persistence_set_iSellorder(value);
    if (lValue != null) lValue.removeRelstandsalesWhereIAmSellorder((nl.zentator.bm.Relstandsale)this);
    if (value != null) value.addRelstandsalesWhereIAmSellorder((nl.zentator.bm.Relstandsale)this);
    afterSet("sellorder", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iStandassign_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iSellorder_vh;

  /**
   * Hands the current holder and field to _persistence_vh with true and stores whatever holder
   * comes back, so later calls reuse it.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_iSellorder_vh()
  {
    return _persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, true);
  }

  /**
   * Stores the holder given by the persistence layer. The field is filled only if the holder is
   * already instantiated, and otherwise stays null until _persistence_get_iSellorder reads through
   * the holder.
   */
  public void _persistence_set_iSellorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iSellorder_vh = value;
    iSellorder = value.isInstantiated() ? (nl.zentator.bm.Sellorder)value.getValue() : null;
  }

  /**
   * Passes false to _persistence_vh, takes the holder's value and caches it in iSellorder, so the
   * field and the holder agree after each read.
   */
  public nl.zentator.bm.Sellorder _persistence_get_iSellorder()
  {
    return iSellorder = (nl.zentator.bm.Sellorder)(_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).getValue();
  }

  /**
   * Assigns iSellorder first and then sets the same value on the holder, so a later read through
   * either one gives the new order.
   */
  public void _persistence_set_iSellorder(nl.zentator.bm.Sellorder value)
  {
    (_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).setValue(iSellorder = value);
  }

  /**
   * Version column for optimistic locking. It starts at 0 and nothing in this class changes it.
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
   * Gives out a copy, or null when no timestamp is set, so changing the result does not touch the
   * entity.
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
    if (beforeSet(Relstandsale.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relstandsale.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
