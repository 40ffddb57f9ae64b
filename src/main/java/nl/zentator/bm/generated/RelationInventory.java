/*
 * Maps one relation_inventory row for JPA as a mapped superclass; the concrete entity is the class
 * of the same name in nl.zentator.bm, and every cast of this to that class depends on that. Each
 * setter captures the old value, asks beforeSet, and only when it agrees stores the new value and
 * reports both values to afterSet. The lazy links to Relation and Sellorder go through EclipseLink
 * value holders, which the _persistence_ accessors keep in step with the plain fields. The two
 * lists are inverse sides: RelationInventoryitem and RelationInventoryorder call the add and
 * remove methods here from their setRelationInventory, so both ends of a link stay matched.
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
 * Generated layer of entity RelationInventory (table relation_inventory): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationInventory extends AbstractBean<nl.zentator.bm.RelationInventory> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationInventory>
{
  /**
   * Ids are drawn from the row whose seq_name is relation_inventorynr in the shared sequence
   * table, starting at 1. With allocationSize=1 each new entity takes one number per update of
   * that row, so no block of ids is reserved in memory.
   */
  @Id
  @GeneratedValue(generator="relation_inventory.relation_inventorynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_inventory.relation_inventorynr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_inventorynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_inventorynr", nullable=false)
  protected volatile BigInteger iRelationInventorynr = null;

  public BigInteger getRelationInventorynr()
  {
    return iRelationInventorynr;
  }

  public void setRelationInventorynr(BigInteger value)
  {
    BigInteger lValue = iRelationInventorynr;
    // The assignment sits inside afterSet's argument list, so it runs only when beforeSet returns
    // true. afterSet then gets the old value kept in lValue together with the value just stored.
    if (beforeSet(RelationInventory.class, "relationInventorynr", lValue, value)) afterSet("relationInventorynr", lValue, iRelationInventorynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationInventorynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast throws ClassCastException for any key that is not a BigInteger. Going through
    // setRelationInventorynr means a generic key write passes the same beforeSet/afterSet checks
    // as the named setter.
    setRelationInventorynr((BigInteger)value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="receivedon")
  protected volatile java.util.Calendar iReceivedon = null;

  public java.util.Calendar getReceivedon()
  {
    // A clone is returned, so changing the returned Calendar leaves the stored timestamp as it is.
    // The setter stores the caller's own instance, so changing that instance afterwards does
    // change the field.
    return (iReceivedon==null)?null:(java.util.Calendar)iReceivedon.clone();
  }

  public void setReceivedon(java.util.Calendar value)
  {
    java.util.Calendar lValue = iReceivedon;
    if (beforeSet(RelationInventory.class, "receivedon", lValue, value)) afterSet("receivedon", lValue, iReceivedon = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    // The old value is read through the getter rather than from iRelation because the field is
    // null whenever the holder is not yet instantiated (see _persistence_set_iRelation_vh).
    // Reading the field would report null as the previous relation of an unloaded link.
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(RelationInventory.class, "relation", lValue, value)) return;
    // Writing through the holder gives the holder and iRelation the same value. Unlike the item
    // and order setters, nothing on Relation's side is updated here.
    _persistence_set_iRelation(value);
    afterSet("relation", lValue, value);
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
    if (!beforeSet(RelationInventory.class, "sellorder", lValue, value)) return;
    _persistence_set_iSellorder(value);
    afterSet("sellorder", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iEmployee_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    // Whatever holder _persistence_vh returns is kept in the field, so the next call passes that
    // same holder back in.
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    // An uninstantiated holder leaves iRelation null instead of loading the relation. The load
    // waits until _persistence_get_iRelation calls getValue.
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    // Each read copies the holder's value, loaded on demand, back into iRelation, so the plain
    // field catches up after a lazy load.
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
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

  @OneToMany(mappedBy="iRelationInventory", targetEntity=nl.zentator.bm.RelationInventoryitem.class)
  protected volatile List<nl.zentator.bm.RelationInventoryitem> iRelationInventoryitemsWhereIAmRelationInventory = new java.util.ArrayList<nl.zentator.bm.RelationInventoryitem>();

  public List<nl.zentator.bm.RelationInventoryitem> getRelationInventoryitemsWhereIAmRelationInventory()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationInventoryitem>(iRelationInventoryitemsWhereIAmRelationInventory); // a copy: callers unlink elements while iterating
  }

  public void addRelationInventoryitemsWhereIAmRelationInventory(nl.zentator.bm.RelationInventoryitem value)
  {
    // A duplicate add returns here and changes neither the list nor the item. The contains scan
    // relies on RelationInventoryitem's equals.
    if (iRelationInventoryitemsWhereIAmRelationInventory.contains(value)) return;
    iRelationInventoryitemsWhereIAmRelationInventory.add(value);
    // Calling the item's setter means an add made from this side also points the item back at this
    // inventory.
    value.setRelationInventory((nl.zentator.bm.RelationInventory)this);
  }

  public void removeRelationInventoryitemsWhereIAmRelationInventory(nl.zentator.bm.RelationInventoryitem value)
  {
    // remove returns false for an item that is not listed, and then nothing changes. The
    // back-reference is cleared only while the item still points here. Example:
    // item.setRelationInventory(B) on an item of A stores B before calling A's remove, so the
    // check sees B and leaves the new link alone.
    if (!iRelationInventoryitemsWhereIAmRelationInventory.remove(value)) return;
    if (value.getRelationInventory() == this) value.setRelationInventory(null);
  }

  @OneToMany(mappedBy="iRelationInventory", targetEntity=nl.zentator.bm.RelationInventoryorder.class)
  protected volatile List<nl.zentator.bm.RelationInventoryorder> iRelationInventoryordersWhereIAmRelationInventory = new java.util.ArrayList<nl.zentator.bm.RelationInventoryorder>();

  public List<nl.zentator.bm.RelationInventoryorder> getRelationInventoryordersWhereIAmRelationInventory()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationInventoryorder>(iRelationInventoryordersWhereIAmRelationInventory); // a copy: callers unlink elements while iterating
  }

  public void addRelationInventoryordersWhereIAmRelationInventory(nl.zentator.bm.RelationInventoryorder value)
  {
    // Same duplicate guard as for items: an order already listed is neither added again nor called
    // back.
    if (iRelationInventoryordersWhereIAmRelationInventory.contains(value)) return;
    iRelationInventoryordersWhereIAmRelationInventory.add(value);
    value.setRelationInventory((nl.zentator.bm.RelationInventory)this);
  }

  public void removeRelationInventoryordersWhereIAmRelationInventory(nl.zentator.bm.RelationInventoryorder value)
  {
    // Clears the order's link only if it still names this inventory, so an order being moved to
    // another inventory keeps its new link.
    if (!iRelationInventoryordersWhereIAmRelationInventory.remove(value)) return;
    if (value.getRelationInventory() == this) value.setRelationInventory(null);
  }

  /**
   * JPA version column for optimistic locking; it is maintained by the persistence provider and
   * starts at 0 for a new instance.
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
    if (beforeSet(RelationInventory.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationInventory.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Passes the concrete nl.zentator.bm class, not this generated layer, as the context of the
    // lookup.
    return Internationalization.get().translate(nl.zentator.bm.RelationInventory.class, id);
  }
}
