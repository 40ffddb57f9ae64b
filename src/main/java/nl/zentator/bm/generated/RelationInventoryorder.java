/*
 * Maps one relation_inventoryorder row: an amount of an Article and a Batchtype within a
 * RelationInventory. All three links load eagerly, so the fields are read and written directly,
 * with no value holders. setRelationInventory stores the new inventory and then moves this order
 * between the inventories' order lists, keeping both sides matched. Every setter assigns only
 * after beforeSet agrees and reports through afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationInventoryorder (table relation_inventoryorder): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationInventoryorder extends AbstractBean<nl.zentator.bm.RelationInventoryorder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationInventoryorder>
{
  /**
   * Ids are taken one at a time from the relation_inventoryordernr row of the shared sequence
   * table, starting at 1.
   */
  @Id
  @GeneratedValue(generator="relation_inventoryorder.relation_inventoryordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_inventoryorder.relation_inventoryordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_inventoryordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_inventoryordernr", nullable=false)
  protected volatile BigInteger iRelationInventoryordernr = null;

  public BigInteger getRelationInventoryordernr()
  {
    return iRelationInventoryordernr;
  }

  public void setRelationInventoryordernr(BigInteger value)
  {
    BigInteger lValue = iRelationInventoryordernr;
    if (beforeSet(RelationInventoryorder.class, "relationInventoryordernr", lValue, value)) afterSet("relationInventoryordernr", lValue, iRelationInventoryordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationInventoryordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Throws ClassCastException unless the key is a BigInteger; the write goes through the named
    // setter's checks.
    setRelationInventoryordernr((BigInteger)value);
  }

  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(RelationInventoryorder.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  /**
   * EAGER fetch loads the Article with the row, so the getter can return the field directly.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return iArticle;
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    // Only the field changes; no collection on Article is updated from here.
    if (beforeSet(RelationInventoryorder.class, "article", lValue, value)) afterSet("article", lValue, iArticle = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return iBatchtype;
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    // As with Article, this link has no inverse list on Batchtype to maintain.
    if (beforeSet(RelationInventoryorder.class, "batchtype", lValue, value)) afterSet("batchtype", lValue, iBatchtype = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.RelationInventory.class)
  @JoinColumn(name="relation_inventorynr")
  protected volatile nl.zentator.bm.RelationInventory iRelationInventory = null;

  public nl.zentator.bm.RelationInventory getRelationInventory()
  {
    return iRelationInventory;
  }

  public void setRelationInventory(nl.zentator.bm.RelationInventory value)
  {
    nl.zentator.bm.RelationInventory lValue = getRelationInventory();
    if (!beforeSet(RelationInventoryorder.class, "relationInventory", lValue, value)) return;
    // The field is set before the old inventory's remove runs, so that remove finds a different
    // inventory here and does not clear the new link. Example: moving from A to B leaves
    // relationInventory as B and lists the order only under B.
    iRelationInventory = value;
    if (lValue != null) lValue.removeRelationInventoryordersWhereIAmRelationInventory((nl.zentator.bm.RelationInventoryorder)this);
    // A null value only detaches the order from its old inventory, and it ends up in no list.
    if (value != null) value.addRelationInventoryordersWhereIAmRelationInventory((nl.zentator.bm.RelationInventoryorder)this);
    afterSet("relationInventory", lValue, value);
  }

  /**
   * Version column used by JPA for optimistic locking, starting at 0 for a new instance.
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
    // Returns a copy so the caller cannot change the stored timestamp through it.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationInventoryorder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationInventoryorder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
