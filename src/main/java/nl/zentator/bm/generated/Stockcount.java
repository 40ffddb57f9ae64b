/*
 * Maps one stock count row and the three child collections that point back at it: list items,
 * lists and mutations. Each collection is kept in step with the child's own stockcount field. The
 * add and remove methods here call the child's setStockcount, and StockcountList and
 * StockcountListitem call back from that setter. The contains and remove results end the
 * back-and-forth. The Stocksnapshot reference is lazy and is reached through a value holder whose
 * accessors keep the holder and the plain field in agreement.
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
 * Generated layer of entity Stockcount (table stockcount): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Stockcount extends AbstractBean<nl.zentator.bm.Stockcount> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Stockcount>
{
  /**
   * New keys come from the "sequence" row named "stockcountnr". allocationSize 1 costs one read
   * and update of that row per new stock count.
   */
  @Id
  @GeneratedValue(generator="stockcount.stockcountnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stockcount.stockcountnr", table="sequence", pkColumnName="seq_name", pkColumnValue="stockcountnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stockcountnr", nullable=false)
  protected volatile BigInteger iStockcountnr = null;

  public BigInteger getStockcountnr()
  {
    return iStockcountnr;
  }

  public void setStockcountnr(BigInteger value)
  {
    BigInteger lValue = iStockcountnr;
    if (beforeSet(Stockcount.class, "stockcountnr", lValue, value)) afterSet("stockcountnr", lValue, iStockcountnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStockcountnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Going through setStockcountnr keeps beforeSet and afterSet in the path. A non-BigInteger
    // argument throws ClassCastException.
    setStockcountnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty description is stored as null, so this setter never hands "" to beforeSet and both
    // cases give NULL in the column. A string of spaces is kept as it is.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Stockcount.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @Column(name="mutations_processed")
  protected volatile Boolean iMutationsProcessed = null;

  public Boolean getMutationsProcessed()
  {
    return iMutationsProcessed;
  }

  public void setMutationsProcessed(Boolean value)
  {
    Boolean lValue = iMutationsProcessed;
    if (beforeSet(Stockcount.class, "mutationsProcessed", lValue, value)) afterSet("mutationsProcessed", lValue, iMutationsProcessed = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Stocksnapshot.class)
  @JoinColumn(name="stocksnapshotnr")
  protected volatile nl.zentator.bm.Stocksnapshot iStocksnapshot = null;

  public nl.zentator.bm.Stocksnapshot getStocksnapshot()
  {
    // Reads through the value holder, so a lazy snapshot is loaded on first access. The plain
    // field can still be null while the holder is not instantiated.
    return _persistence_get_iStocksnapshot();
  }

  public void setStocksnapshot(nl.zentator.bm.Stocksnapshot value)
  {
    // Takes the old value through the getter, not the field. beforeSet and afterSet then see the
    // loaded old snapshot, not a field that was never filled.
    nl.zentator.bm.Stocksnapshot lValue = getStocksnapshot();
    if (!beforeSet(Stockcount.class, "stocksnapshot", lValue, value)) return;
    // No collection on the Stocksnapshot side is updated here; only this end of the link changes.
    _persistence_set_iStocksnapshot(value);
    afterSet("stocksnapshot", lValue, value);
  }

  @Column(name="validated")
  protected volatile Boolean iValidated = null;

  public Boolean getValidated()
  {
    return iValidated;
  }

  public void setValidated(Boolean value)
  {
    Boolean lValue = iValidated;
    if (beforeSet(Stockcount.class, "validated", lValue, value)) afterSet("validated", lValue, iValidated = value);
  }

  /**
   * Holder behind the lazy iStocksnapshot. The four _persistence_ methods below write each set
   * value into both holder and field, and copy each read value back into the field.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iStocksnapshot_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStocksnapshot_vh()
  {
    // Passes true to _persistence_vh where the value accessors pass false. The holder it returns
    // replaces the stored one.
    return _persistence_iStocksnapshot_vh = _persistence_vh(_persistence_iStocksnapshot_vh, iStocksnapshot, true);
  }

  public void _persistence_set_iStocksnapshot_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStocksnapshot_vh = value;
    // Copies the value only when the holder is already instantiated, so installing a holder does
    // not load the snapshot. Otherwise the field is set to null until the next read through
    // _persistence_get_iStocksnapshot.
    iStocksnapshot = value.isInstantiated() ? (nl.zentator.bm.Stocksnapshot)value.getValue() : null;
  }

  public nl.zentator.bm.Stocksnapshot _persistence_get_iStocksnapshot()
  {
    // getValue loads the snapshot if the holder has not done so yet. The result is cached in the
    // plain field as well as returned.
    return iStocksnapshot = (nl.zentator.bm.Stocksnapshot)(_persistence_iStocksnapshot_vh = _persistence_vh(_persistence_iStocksnapshot_vh, iStocksnapshot, false)).getValue();
  }

  /**
   * Assigns the field first and hands the same object to the holder, so both hold the new
   * snapshot.
   */
  public void _persistence_set_iStocksnapshot(nl.zentator.bm.Stocksnapshot value)
  {
    (_persistence_iStocksnapshot_vh = _persistence_vh(_persistence_iStocksnapshot_vh, iStocksnapshot, false)).setValue(iStocksnapshot = value);
  }

  @OneToMany(mappedBy="iStockcount", targetEntity=nl.zentator.bm.StockcountListitem.class)
  protected volatile List<nl.zentator.bm.StockcountListitem> iStockcountListitemsWhereIAmStockcount = new java.util.ArrayList<nl.zentator.bm.StockcountListitem>();

  public List<nl.zentator.bm.StockcountListitem> getStockcountListitemsWhereIAmStockcount()
  {
    return new java.util.ArrayList<nl.zentator.bm.StockcountListitem>(iStockcountListitemsWhereIAmStockcount); // a copy: callers unlink elements while iterating
  }

  public void addStockcountListitemsWhereIAmStockcount(nl.zentator.bm.StockcountListitem value)
  {
    // Trace for a new item: it is added, then StockcountListitem.setStockcount(this) assigns the
    // item's field and calls this method again. contains is now true, so the second call returns
    // at once.
    if (iStockcountListitemsWhereIAmStockcount.contains(value)) return;
    iStockcountListitemsWhereIAmStockcount.add(value);
    value.setStockcount((nl.zentator.bm.Stockcount)this);
  }

  public void removeStockcountListitemsWhereIAmStockcount(nl.zentator.bm.StockcountListitem value)
  {
    // A false result from remove means the item was not listed, which ends the call chain.
    // Example: moving an item from count A to count B sets its field to B first. A's remove then
    // finds B, not A, and leaves the link intact.
    if (!iStockcountListitemsWhereIAmStockcount.remove(value)) return;
    if (value.getStockcount() == this) value.setStockcount(null);
  }

  @OneToMany(mappedBy="iStockcount", targetEntity=nl.zentator.bm.StockcountList.class)
  protected volatile List<nl.zentator.bm.StockcountList> iStockcountListsWhereIAmStockcount = new java.util.ArrayList<nl.zentator.bm.StockcountList>();

  public List<nl.zentator.bm.StockcountList> getStockcountListsWhereIAmStockcount()
  {
    return new java.util.ArrayList<nl.zentator.bm.StockcountList>(iStockcountListsWhereIAmStockcount); // a copy: callers unlink elements while iterating
  }

  public void addStockcountListsWhereIAmStockcount(nl.zentator.bm.StockcountList value)
  {
    // Same loop as for list items. StockcountList.setStockcount calls back here after assigning
    // its field, and contains stops the repeat.
    if (iStockcountListsWhereIAmStockcount.contains(value)) return;
    iStockcountListsWhereIAmStockcount.add(value);
    value.setStockcount((nl.zentator.bm.Stockcount)this);
  }

  public void removeStockcountListsWhereIAmStockcount(nl.zentator.bm.StockcountList value)
  {
    if (!iStockcountListsWhereIAmStockcount.remove(value)) return;
    if (value.getStockcount() == this) value.setStockcount(null);
  }

  @OneToMany(mappedBy="iStockcount", targetEntity=nl.zentator.bm.StockcountMutation.class)
  protected volatile List<nl.zentator.bm.StockcountMutation> iStockcountMutationsWhereIAmStockcount = new java.util.ArrayList<nl.zentator.bm.StockcountMutation>();

  public List<nl.zentator.bm.StockcountMutation> getStockcountMutationsWhereIAmStockcount()
  {
    return new java.util.ArrayList<nl.zentator.bm.StockcountMutation>(iStockcountMutationsWhereIAmStockcount); // a copy: Stockcount.generateMutations unlinks mutations while iterating
  }

  public void addStockcountMutationsWhereIAmStockcount(nl.zentator.bm.StockcountMutation value)
  {
    // Adding a mutation that is already listed is a no-op by equals, so the mutation's setter is
    // not called again.
    if (iStockcountMutationsWhereIAmStockcount.contains(value)) return;
    iStockcountMutationsWhereIAmStockcount.add(value);
    value.setStockcount((nl.zentator.bm.Stockcount)this);
  }

  public void removeStockcountMutationsWhereIAmStockcount(nl.zentator.bm.StockcountMutation value)
  {
    if (!iStockcountMutationsWhereIAmStockcount.remove(value)) return;
    // The identity test keeps a mutation that was already moved to another stock count from losing
    // its new reference.
    if (value.getStockcount() == this) value.setStockcount(null);
  }

  /**
   * Optimistic-lock version owned by the JPA provider. No setter exists, and it starts at 0 for a
   * new object.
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
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Stockcount.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Stockcount.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // The lookup is keyed on the concrete nl.zentator.bm.Stockcount class, not on this generated
    // base.
    return Internationalization.get().translate(nl.zentator.bm.Stockcount.class, id);
  }
}
