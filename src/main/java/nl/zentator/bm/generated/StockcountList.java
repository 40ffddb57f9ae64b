/*
 * Maps one stock count list and the items filed under it, and sits in the middle of two two-way
 * links. Its lazy stockcount reference is mirrored in Stockcount's collection of lists. Its own
 * item collection is mirrored in each StockcountListitem's stockcountlist field. setStockcount and
 * the item add and remove methods each update the other end, and the contains and remove checks
 * end the back-and-forth. The lazy reference goes through a value holder whose accessors keep the
 * holder and the plain field in agreement.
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
 * Generated layer of entity StockcountList (table stockcount_list): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StockcountList extends AbstractBean<nl.zentator.bm.StockcountList> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StockcountList>
{
  /**
   * Keys are drawn one at a time from the "sequence" row named "stockcount_listnr", starting at 1.
   */
  @Id
  @GeneratedValue(generator="stockcount_list.stockcount_listnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stockcount_list.stockcount_listnr", table="sequence", pkColumnName="seq_name", pkColumnValue="stockcount_listnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stockcount_listnr", nullable=false)
  protected volatile BigInteger iStockcountListnr = null;

  public BigInteger getStockcountListnr()
  {
    return iStockcountListnr;
  }

  public void setStockcountListnr(BigInteger value)
  {
    BigInteger lValue = iStockcountListnr;
    if (beforeSet(StockcountList.class, "stockcountListnr", lValue, value)) afterSet("stockcountListnr", lValue, iStockcountListnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStockcountListnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger key throws ClassCastException. Going through the setter keeps the beforeSet
    // and afterSet calls.
    setStockcountListnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // "" becomes null before any comparison, so an empty description is stored and reported as
    // null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(StockcountList.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Stockcount.class)
  @JoinColumn(name="stockcountnr")
  protected volatile nl.zentator.bm.Stockcount iStockcount = null;

  public nl.zentator.bm.Stockcount getStockcount()
  {
    // Goes through the value holder so an unloaded stock count is fetched instead of returning a
    // null field.
    return _persistence_get_iStockcount();
  }

  public void setStockcount(nl.zentator.bm.Stockcount value)
  {
    // The old value comes from the getter so it is the loaded stock count. The parent-list removal
    // below then reaches the right object.
    nl.zentator.bm.Stockcount lValue = getStockcount();
    if (!beforeSet(StockcountList.class, "stockcount", lValue, value)) return;
    // Assigned before the parent lists change, so Stockcount.addStockcountListsWhereIAmStockcount,
    // calling back into this setter, finds the new value already in place.
    _persistence_set_iStockcount(value);
    // Example: moving from count A to count B. A's remove sees this list now points to B and does
    // not reset it. B's add lists this list, and its callback finds contains true.
    if (lValue != null) lValue.removeStockcountListsWhereIAmStockcount((nl.zentator.bm.StockcountList)this);
    if (value != null) value.addStockcountListsWhereIAmStockcount((nl.zentator.bm.StockcountList)this);
    afterSet("stockcount", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStockcount_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStockcount_vh()
  {
    // Passes true to _persistence_vh, unlike the value accessors, and stores the holder that comes
    // back.
    return _persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, true);
  }

  public void _persistence_set_iStockcount_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStockcount_vh = value;
    // Only an instantiated holder's value is copied. Installing an unloaded holder leaves the
    // field null and triggers no load.
    iStockcount = value.isInstantiated() ? (nl.zentator.bm.Stockcount)value.getValue() : null;
  }

  public nl.zentator.bm.Stockcount _persistence_get_iStockcount()
  {
    // getValue loads on demand and the result is cached in the field.
    return iStockcount = (nl.zentator.bm.Stockcount)(_persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, false)).getValue();
  }

  /**
   * Field and holder receive the same stock count, field first.
   */
  public void _persistence_set_iStockcount(nl.zentator.bm.Stockcount value)
  {
    (_persistence_iStockcount_vh = _persistence_vh(_persistence_iStockcount_vh, iStockcount, false)).setValue(iStockcount = value);
  }

  @OneToMany(mappedBy="iStockcountlist", targetEntity=nl.zentator.bm.StockcountListitem.class)
  protected volatile List<nl.zentator.bm.StockcountListitem> iStockcountListitemsWhereIAmStockcountlist = new java.util.ArrayList<nl.zentator.bm.StockcountListitem>();

  public List<nl.zentator.bm.StockcountListitem> getStockcountListitemsWhereIAmStockcountlist()
  {
    return new java.util.ArrayList<nl.zentator.bm.StockcountListitem>(iStockcountListitemsWhereIAmStockcountlist); // a copy: callers unlink elements while iterating
  }

  public void addStockcountListitemsWhereIAmStockcountlist(nl.zentator.bm.StockcountListitem value)
  {
    // For a new item, the item's setStockcountlist(this) assigns its field and calls back here.
    // contains is then true and the callback returns.
    if (iStockcountListitemsWhereIAmStockcountlist.contains(value)) return;
    iStockcountListitemsWhereIAmStockcountlist.add(value);
    value.setStockcountlist((nl.zentator.bm.StockcountList)this);
  }

  public void removeStockcountListitemsWhereIAmStockcountlist(nl.zentator.bm.StockcountListitem value)
  {
    if (!iStockcountListitemsWhereIAmStockcountlist.remove(value)) return;
    // Clears the item's list only while it still names this list. An item already filed under
    // another list keeps that link.
    if (value.getStockcountlist() == this) value.setStockcountlist(null);
  }

  /**
   * Optimistic-lock version incremented and checked by the JPA provider. There is no setter, and
   * new objects start at 0.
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
    if (beforeSet(StockcountList.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StockcountList.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
