/*
 * Maps one relation_inventoryitem row, which links an optional Article and a barcode to the
 * RelationInventory it belongs to. Both links are lazy and read and written only through
 * EclipseLink value holders, with the plain fields refreshed from them. setRelationInventory owns
 * the link: it stores the new inventory first and then moves this item between the inventories'
 * item lists, so the lists follow the field. Every setter applies beforeSet before assigning and
 * afterSet after.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RelationInventoryitem (table relation_inventoryitem): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationInventoryitem extends AbstractBean<nl.zentator.bm.RelationInventoryitem> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationInventoryitem>
{
  /**
   * Ids come from the relation_inventoryitemnr row of the shared sequence table: they start at 1
   * and take one number per update.
   */
  @Id
  @GeneratedValue(generator="relation_inventoryitem.relation_inventoryitemnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_inventoryitem.relation_inventoryitemnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_inventoryitemnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_inventoryitemnr", nullable=false)
  protected volatile BigInteger iRelationInventoryitemnr = null;

  public BigInteger getRelationInventoryitemnr()
  {
    return iRelationInventoryitemnr;
  }

  public void setRelationInventoryitemnr(BigInteger value)
  {
    BigInteger lValue = iRelationInventoryitemnr;
    if (beforeSet(RelationInventoryitem.class, "relationInventoryitemnr", lValue, value)) afterSet("relationInventoryitemnr", lValue, iRelationInventoryitemnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationInventoryitemnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Non-BigInteger keys throw ClassCastException. The write goes through the named setter and so
    // through its beforeSet check.
    setRelationInventoryitemnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The old value comes through the holder because iArticle stays null until the holder is
    // instantiated.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(RelationInventoryitem.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  @Column(name="barcode")
  protected volatile String iBarcode = null;

  public String getBarcode()
  {
    return iBarcode;
  }

  public void setBarcode(String value)
  {
    // An empty string is turned into null before beforeSet sees it. setBarcode("") and
    // setBarcode(null) therefore both store null, and this setter never writes an empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iBarcode;
    if (beforeSet(RelationInventoryitem.class, "barcode", lValue, value)) afterSet("barcode", lValue, iBarcode = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.RelationInventory.class)
  @JoinColumn(name="relation_inventorynr")
  protected volatile nl.zentator.bm.RelationInventory iRelationInventory = null;

  public nl.zentator.bm.RelationInventory getRelationInventory()
  {
    return _persistence_get_iRelationInventory();
  }

  public void setRelationInventory(nl.zentator.bm.RelationInventory value)
  {
    // Read through the getter so the previous inventory is the loaded one, not the null that
    // iRelationInventory holds while lazy.
    nl.zentator.bm.RelationInventory lValue = getRelationInventory();
    if (!beforeSet(RelationInventoryitem.class, "relationInventory", lValue, value)) return;
    // The new inventory must be stored before the old inventory's remove runs. Example: moving
    // from A to B, A.remove sees getRelationInventory() return B rather than A, so it leaves the
    // link alone instead of setting it to null.
    _persistence_set_iRelationInventory(value);
    if (lValue != null) lValue.removeRelationInventoryitemsWhereIAmRelationInventory((nl.zentator.bm.RelationInventoryitem)this);
    // Adds this item to the new inventory's list; that add's contains check stops a second insert
    // when the item is already listed.
    if (value != null) value.addRelationInventoryitemsWhereIAmRelationInventory((nl.zentator.bm.RelationInventoryitem)this);
    afterSet("relationInventory", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // Only an instantiated holder has its value copied; otherwise the field stays null and no load
    // is triggered.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Reading refreshes iArticle from the holder, loading it on first access.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelationInventory_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelationInventory_vh()
  {
    return _persistence_iRelationInventory_vh = _persistence_vh(_persistence_iRelationInventory_vh, iRelationInventory, true);
  }

  public void _persistence_set_iRelationInventory_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelationInventory_vh = value;
    iRelationInventory = value.isInstantiated() ? (nl.zentator.bm.RelationInventory)value.getValue() : null;
  }

  public nl.zentator.bm.RelationInventory _persistence_get_iRelationInventory()
  {
    return iRelationInventory = (nl.zentator.bm.RelationInventory)(_persistence_iRelationInventory_vh = _persistence_vh(_persistence_iRelationInventory_vh, iRelationInventory, false)).getValue();
  }

  public void _persistence_set_iRelationInventory(nl.zentator.bm.RelationInventory value)
  {
    (_persistence_iRelationInventory_vh = _persistence_vh(_persistence_iRelationInventory_vh, iRelationInventory, false)).setValue(iRelationInventory = value);
  }

  /**
   * Optimistic-lock version kept by the persistence provider; 0 until the first flush.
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
    // The clone keeps callers from changing the stored timestamp through the returned object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationInventoryitem.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationInventoryitem.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
