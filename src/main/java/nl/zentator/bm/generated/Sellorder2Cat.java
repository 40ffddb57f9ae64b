/*
 * Entity base for a link row that ties one sell order to one category, mapped onto table
 * sellorder2cat. Each column is a field with a getter, and setters route every change through
 * beforeSet and afterSet. The two lazy many-to-one relations are held in value holders: the public
 * getters and setters reach the fields only through the _persistence_ accessors, which keep the
 * holder and the plain field in step. Changing the sell order also updates that order's collection
 * of links.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Sellorder2Cat (table sellorder2cat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Sellorder2Cat extends AbstractBean<nl.zentator.bm.Sellorder2Cat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Sellorder2Cat>
{
  /**
   * The key comes from the shared table "sequence", in the row whose seq_name is
   * "sellorder2catnr". With allocationSize 1, every new key costs one read and increment of
   * seq_count. The first key issued is 1.
   */
  @Id
  @GeneratedValue(generator="sellorder2cat.sellorder2catnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="sellorder2cat.sellorder2catnr", table="sequence", pkColumnName="seq_name", pkColumnValue="sellorder2catnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="sellorder2catnr", nullable=false)
  protected volatile BigInteger iSellorder2catnr = null;

  public BigInteger getSellorder2catnr()
  {
    return iSellorder2catnr;
  }

  public void setSellorder2catnr(BigInteger value)
  {
    BigInteger lValue = iSellorder2catnr;
    // The new value is assigned only when beforeSet returns true, and afterSet then gets both the
    // old and the new value. If beforeSet returns false, the field keeps its old value.
    if (beforeSet(Sellorder2Cat.class, "sellorder2catnr", lValue, value)) afterSet("sellorder2catnr", lValue, iSellorder2catnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellorder2catnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The value must be a BigInteger or null; any other type throws ClassCastException before the
    // setter runs.
    setSellorder2catnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellordercat.class)
  @JoinColumn(name="categorynr")
  protected volatile nl.zentator.bm.Sellordercat iCategory = null;

  public nl.zentator.bm.Sellordercat getCategory()
  {
    return _persistence_get_iCategory();
  }

  public void setCategory(nl.zentator.bm.Sellordercat value)
  {
    // The old value is read through the getter and not straight from the field, so a category that
    // has not been loaded yet is fetched first, and beforeSet sees the real old value instead of
    // null.
    nl.zentator.bm.Sellordercat lValue = getCategory();
    if (!beforeSet(Sellorder2Cat.class, "category", lValue, value)) return;
    _persistence_set_iCategory(value);
    afterSet("category", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Sellorder.class)
  @JoinColumn(name="sellordernr")
  protected volatile nl.zentator.bm.Sellorder iSellorder = null;

  public nl.zentator.bm.Sellorder getSellorder()
  {
    return _persistence_get_iSellorder();
  }

  public void setSellorder(nl.zentator.bm.Sellorder value)
  {
    nl.zentator.bm.Sellorder lValue = getSellorder();
    if (!beforeSet(Sellorder2Cat.class, "sellorder", lValue, value)) return;
    _persistence_set_iSellorder(value);
    // Both ends of the relation are kept in step: the link leaves the old order's collection and
    // joins the new one. For example, moving from order A to order B calls A.remove and then
    // B.add. Setting null only removes the link.
    if (lValue != null) lValue.removeSellorder2CatsWhereIAmSellorder((nl.zentator.bm.Sellorder2Cat)this);
    if (value != null) value.addSellorder2CatsWhereIAmSellorder((nl.zentator.bm.Sellorder2Cat)this);
    afterSet("sellorder", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iCategory_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCategory_vh()
  {
    // This getter passes true to _persistence_vh, while the value getter and setter pass false.
    // The result is stored back into the field, so later calls reuse the same holder.
    return _persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, true);
  }

  public void _persistence_set_iCategory_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCategory_vh = value;
    // If the holder has not been loaded, the plain field is cleared. Only the holder then knows
    // the target, and _persistence_get_iCategory reads it from there.
    iCategory = value.isInstantiated() ? (nl.zentator.bm.Sellordercat)value.getValue() : null;
  }

  public nl.zentator.bm.Sellordercat _persistence_get_iCategory()
  {
    return iCategory = (nl.zentator.bm.Sellordercat)(_persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, false)).getValue();
  }

  public void _persistence_set_iCategory(nl.zentator.bm.Sellordercat value)
  {
    (_persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, false)).setValue(iCategory = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iSellorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iSellorder_vh()
  {
    return _persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, true);
  }

  public void _persistence_set_iSellorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iSellorder_vh = value;
    iSellorder = value.isInstantiated() ? (nl.zentator.bm.Sellorder)value.getValue() : null;
  }

  public nl.zentator.bm.Sellorder _persistence_get_iSellorder()
  {
    return iSellorder = (nl.zentator.bm.Sellorder)(_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).getValue();
  }

  public void _persistence_set_iSellorder(nl.zentator.bm.Sellorder value)
  {
    (_persistence_iSellorder_vh = _persistence_vh(_persistence_iSellorder_vh, iSellorder, false)).setValue(iSellorder = value);
  }

  /**
   * This is the JPA optimistic-lock version. It starts at 0 and has no setter, so it changes only
   * when the provider writes the row.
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
    // A clone is returned, so a caller that changes the Calendar it gets back cannot alter the
    // entity's stored timestamp without going through the setter.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Sellorder2Cat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Sellorder2Cat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
