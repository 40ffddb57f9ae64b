/*
 * Maps table pdaorder onto the entity layer of nl.zentator.bm.Pdaorder, with a sequence-generated
 * key and a lazily loaded link to a Sellorder. Reads and writes of that link go through a value
 * holder via the _persistence_ methods, so the Sellorder is loaded on first access and iSellorder
 * mirrors what the holder holds. setSellorder also moves this order between the Pdaorder lists of
 * the old and new Sellorder.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Pdaorder (table pdaorder): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Pdaorder extends AbstractBean<nl.zentator.bm.Pdaorder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Pdaorder>
{
  @Id
  @GeneratedValue(generator="pdaorder.pdaordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="pdaorder.pdaordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="pdaordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="pdaordernr", nullable=false)
  protected volatile BigInteger iPdaordernr = null;

  public BigInteger getPdaordernr()
  {
    return iPdaordernr;
  }

  public void setPdaordernr(BigInteger value)
  {
    BigInteger lValue = iPdaordernr;
    if (beforeSet(Pdaorder.class, "pdaordernr", lValue, value)) afterSet("pdaordernr", lValue, iPdaordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iPdaordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setPdaordernr((BigInteger)value);
  }

  /**
   * The sellordernr foreign key lives on this side; FetchType.LAZY means the Sellorder is not read
   * together with the Pdaorder.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="sellordernr")
  protected volatile nl.zentator.bm.Sellorder iSellorder = null;

  public nl.zentator.bm.Sellorder getSellorder()
  {
    return _persistence_get_iSellorder();
  }

  public void setSellorder(nl.zentator.bm.Sellorder value)
  {
    // The old value is read through the getter rather than the field, so an unloaded link is
    // fetched first and the right Sellorder is unlinked below.
    nl.zentator.bm.Sellorder lValue = getSellorder();
    if (!beforeSet(Pdaorder.class, "sellorder", lValue, value)) return;
    _persistence_set_iSellorder(value);
    // Both list updates run after the new value is stored, so getSellorder already returns the new
    // Sellorder while those lists change; a veto from beforeSet skips all of this.
    if (lValue != null) lValue.removePdaordersWhereIAmSellorder((nl.zentator.bm.Pdaorder)this);
    if (value != null) value.addPdaordersWhereIAmSellorder((nl.zentator.bm.Pdaorder)this);
    afterSet("sellorder", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iEmployee_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iSellorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iSellorder_vh()
  {
    return _persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, true);
  }

  public void _persistence_set_iSellorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iSellorder_vh = value;
    // A holder that has not loaded yet leaves the field null; the getter fetches the value on
    // demand.
    iSellorder = value.isInstantiated() ? (nl.zentator.bm.Sellorder)value.getValue() : null;
  }

  public nl.zentator.bm.Sellorder _persistence_get_iSellorder()
  {
    // Loads through the holder and caches the result in iSellorder, so later reads of the field
    // see the loaded Sellorder.
    return iSellorder = (nl.zentator.bm.Sellorder)(_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).getValue();
  }

  /**
   * Java evaluates the call target before the argument, so _persistence_vh still sees the old
   * iSellorder; only then is the field set and the new value pushed into the holder.
   */
  public void _persistence_set_iSellorder(nl.zentator.bm.Sellorder value)
  {
    (_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).setValue(iSellorder = value);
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
    if (beforeSet(Pdaorder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Pdaorder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
