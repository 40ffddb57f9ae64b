/*
 * Maps table productionorder onto the entity layer of nl.zentator.bm.Productionorder. It holds a
 * generated key, three address strings, a numeric state, lazy links to a Batchtransfer, a Relation
 * and a StorageDomain, and four inverse lists of deliveries, input lines, lines and output lines.
 * Scalar setters run the beforeSet veto, assign, then call afterSet with old and new values. Each
 * lazy link is read and written only through its _persistence_ value-holder methods, which load
 * the target on first access and keep the plain field in step with the holder. The list methods
 * pair each change with a call on the element's productionorder setter, and translate looks up
 * texts keyed by the entity class.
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
 * Generated layer of entity Productionorder (table productionorder): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Productionorder extends AbstractBean<nl.zentator.bm.Productionorder> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Productionorder>
{
  /**
   * The key comes from the sequence table row productionordernr, one value per new order, starting
   * at 1.
   */
  @Id
  @GeneratedValue(generator="productionorder.productionordernr", strategy=GenerationType.TABLE)
  @TableGenerator(name="productionorder.productionordernr", table="sequence", pkColumnName="seq_name", pkColumnValue="productionordernr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="productionordernr", nullable=false)
  protected volatile BigInteger iProductionordernr = null;

  public BigInteger getProductionordernr()
  {
    return iProductionordernr;
  }

  public void setProductionordernr(BigInteger value)
  {
    BigInteger lValue = iProductionordernr;
    if (beforeSet(Productionorder.class, "productionordernr", lValue, value)) afterSet("productionordernr", lValue, iProductionordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iProductionordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts to BigInteger, so any other key type throws ClassCastException before the setter runs.
    setProductionordernr((BigInteger)value);
  }

  @Column(name="address_delivery")
  protected volatile String iAddressDelivery = null;

  public String getAddressDelivery()
  {
    return iAddressDelivery;
  }

  public void setAddressDelivery(String value)
  {
    // Empty strings become null before the check, so beforeSet and afterSet never see "" for the
    // delivery address.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressDelivery;
    if (beforeSet(Productionorder.class, "addressDelivery", lValue, value)) afterSet("addressDelivery", lValue, iAddressDelivery = value);
  }

  @Column(name="address_order")
  protected volatile String iAddressOrder = null;

  public String getAddressOrder()
  {
    return iAddressOrder;
  }

  public void setAddressOrder(String value)
  {
    // Same normalization as the delivery address: "" is stored as null.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressOrder;
    if (beforeSet(Productionorder.class, "addressOrder", lValue, value)) afterSet("addressOrder", lValue, iAddressOrder = value);
  }

  @Column(name="address_zentator")
  protected volatile String iAddressZentator = null;

  public String getAddressZentator()
  {
    return iAddressZentator;
  }

  public void setAddressZentator(String value)
  {
    // An empty value clears the column to null rather than storing an empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAddressZentator;
    if (beforeSet(Productionorder.class, "addressZentator", lValue, value)) afterSet("addressZentator", lValue, iAddressZentator = value);
  }

  /**
   * Lazy many-to-one: the Batchtransfer row is read only when getBatchtransfer is first called,
   * through the value-holder methods below.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtransfer.class)
  @JoinColumn(name="batchtransfernr")
  protected volatile nl.zentator.bm.Batchtransfer iBatchtransfer = null;

  public nl.zentator.bm.Batchtransfer getBatchtransfer()
  {
    return _persistence_get_iBatchtransfer();
  }

  public void setBatchtransfer(nl.zentator.bm.Batchtransfer value)
  {
    // Reading through the getter loads an unfetched link first, so beforeSet and afterSet get the
    // real previous Batchtransfer, not a placeholder null.
    nl.zentator.bm.Batchtransfer lValue = getBatchtransfer();
    if (!beforeSet(Productionorder.class, "batchtransfer", lValue, value)) return;
    // Stores the new value through the value holder so the field and the holder agree; no method
    // on the Batchtransfer itself is called.
    _persistence_set_iBatchtransfer(value);
    afterSet("batchtransfer", lValue, value);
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
    // Same sequence as setBatchtransfer: load the old value, let beforeSet veto, store through the
    // holder, then notify.
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(Productionorder.class, "relation", lValue, value)) return;
    _persistence_set_iRelation(value);
    afterSet("relation", lValue, value);
  }

  @Column(name="state")
  protected volatile BigInteger iState = null;

  public BigInteger getState()
  {
    return iState;
  }

  public void setState(BigInteger value)
  {
    BigInteger lValue = iState;
    if (beforeSet(Productionorder.class, "state", lValue, value)) afterSet("state", lValue, iState = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.StorageDomain.class)
  @JoinColumn(name="storage_domainnr")
  protected volatile nl.zentator.bm.StorageDomain iStorageDomain = null;

  public nl.zentator.bm.StorageDomain getStorageDomain()
  {
    return _persistence_get_iStorageDomain();
  }

  public void setStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    // If beforeSet returns false the method returns before touching the holder, so the field, the
    // holder and afterSet are all left alone.
    nl.zentator.bm.StorageDomain lValue = getStorageDomain();
    if (!beforeSet(Productionorder.class, "storageDomain", lValue, value)) return;
    _persistence_set_iStorageDomain(value);
    afterSet("storageDomain", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtransfer_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtransfer_vh()
  {
    return _persistence_iBatchtransfer_vh = _persistence_vh(_persistence_iBatchtransfer_vh, iBatchtransfer, true);
  }

  public void _persistence_set_iBatchtransfer_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtransfer_vh = value;
    // When the new holder has not loaded its value the field is reset to null, so it no longer
    // shows a stale Batchtransfer.
    iBatchtransfer = value.isInstantiated() ? (nl.zentator.bm.Batchtransfer)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtransfer _persistence_get_iBatchtransfer()
  {
    // Each call asks _persistence_vh for the holder, stores it back into the holder field, reads
    // its value and caches that value in iBatchtransfer.
    return iBatchtransfer = (nl.zentator.bm.Batchtransfer)(_persistence_iBatchtransfer_vh = _persistence_vh(_persistence_iBatchtransfer_vh, iBatchtransfer, false)).getValue();
  }

  /**
   * The holder is fetched with the old iBatchtransfer, because Java evaluates the call target
   * before the argument; then the field is set and the same value goes into the holder.
   */
  public void _persistence_set_iBatchtransfer(nl.zentator.bm.Batchtransfer value)
  {
    (_persistence_iBatchtransfer_vh = _persistence_vh(_persistence_iBatchtransfer_vh, iBatchtransfer, false)).setValue(iBatchtransfer = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    // A holder that is not instantiated leaves iRelation null until _persistence_get_iRelation
    // loads it.
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStorageDomain_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStorageDomain_vh()
  {
    // Stores whatever _persistence_vh returns, so the holder field always refers to the latest
    // holder.
    return _persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, true);
  }

  public void _persistence_set_iStorageDomain_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStorageDomain_vh = value;
    iStorageDomain = value.isInstantiated() ? (nl.zentator.bm.StorageDomain)value.getValue() : null;
  }

  public nl.zentator.bm.StorageDomain _persistence_get_iStorageDomain()
  {
    return iStorageDomain = (nl.zentator.bm.StorageDomain)(_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).getValue();
  }

  /**
   * The field and the holder are both given the new StorageDomain in one expression.
   */
  public void _persistence_set_iStorageDomain(nl.zentator.bm.StorageDomain value)
  {
    (_persistence_iStorageDomain_vh = _persistence_vh(_persistence_iStorageDomain_vh, iStorageDomain, false)).setValue(iStorageDomain = value);
  }

  /**
   * ProductionorderDelivery.iProductionorder owns this link; JPA persists changes from that side,
   * and this list mirrors it.
   */
  @OneToMany(mappedBy="iProductionorder", targetEntity=nl.zentator.bm.ProductionorderDelivery.class)
  protected volatile List<nl.zentator.bm.ProductionorderDelivery> iProductionorderDeliveriesWhereIAmProductionorder = new java.util.ArrayList<nl.zentator.bm.ProductionorderDelivery>();

  public List<nl.zentator.bm.ProductionorderDelivery> getProductionorderDeliveriesWhereIAmProductionorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.ProductionorderDelivery>(iProductionorderDeliveriesWhereIAmProductionorder); // a copy: callers unlink elements while iterating
  }

  public void addProductionorderDeliveriesWhereIAmProductionorder(nl.zentator.bm.ProductionorderDelivery value)
  {
    // Duplicates are ignored; since the element is added before setProductionorder runs, a nested
    // call back into this method for the same delivery returns here.
    if (iProductionorderDeliveriesWhereIAmProductionorder.contains(value)) return;
    iProductionorderDeliveriesWhereIAmProductionorder.add(value);
    value.setProductionorder((nl.zentator.bm.Productionorder)this);
  }

  public void removeProductionorderDeliveriesWhereIAmProductionorder(nl.zentator.bm.ProductionorderDelivery value)
  {
    if (!iProductionorderDeliveriesWhereIAmProductionorder.remove(value)) return;
    // The back reference is cleared only if it still names this order, so a delivery reassigned
    // elsewhere keeps its new order.
    if (value.getProductionorder() == this) value.setProductionorder(null);
  }

  @OneToMany(mappedBy="iProductionorder", targetEntity=nl.zentator.bm.ProductionorderInputline.class)
  protected volatile List<nl.zentator.bm.ProductionorderInputline> iProductionorderInputlinesWhereIAmProductionorder = new java.util.ArrayList<nl.zentator.bm.ProductionorderInputline>();

  public List<nl.zentator.bm.ProductionorderInputline> getProductionorderInputlinesWhereIAmProductionorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.ProductionorderInputline>(iProductionorderInputlinesWhereIAmProductionorder); // a copy: callers unlink elements while iterating
  }

  public void addProductionorderInputlinesWhereIAmProductionorder(nl.zentator.bm.ProductionorderInputline value)
  {
    // Same add rule for input lines: a second add of the same line changes nothing.
    if (iProductionorderInputlinesWhereIAmProductionorder.contains(value)) return;
    iProductionorderInputlinesWhereIAmProductionorder.add(value);
    value.setProductionorder((nl.zentator.bm.Productionorder)this);
  }

  public void removeProductionorderInputlinesWhereIAmProductionorder(nl.zentator.bm.ProductionorderInputline value)
  {
    // remove returns false for a line not in the list, so such a line's productionorder is left
    // untouched.
    if (!iProductionorderInputlinesWhereIAmProductionorder.remove(value)) return;
    if (value.getProductionorder() == this) value.setProductionorder(null);
  }

  @OneToMany(mappedBy="iProductionorder", targetEntity=nl.zentator.bm.ProductionorderLine.class)
  protected volatile List<nl.zentator.bm.ProductionorderLine> iProductionorderLinesWhereIAmProductionorder = new java.util.ArrayList<nl.zentator.bm.ProductionorderLine>();

  public List<nl.zentator.bm.ProductionorderLine> getProductionorderLinesWhereIAmProductionorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.ProductionorderLine>(iProductionorderLinesWhereIAmProductionorder); // a copy: callers unlink elements while iterating
  }

  public void addProductionorderLinesWhereIAmProductionorder(nl.zentator.bm.ProductionorderLine value)
  {
    // Membership is tested with contains, so it follows the line's equals; a line already present
    // is neither added again nor re-linked.
    if (iProductionorderLinesWhereIAmProductionorder.contains(value)) return;
    iProductionorderLinesWhereIAmProductionorder.add(value);
    value.setProductionorder((nl.zentator.bm.Productionorder)this);
  }

  public void removeProductionorderLinesWhereIAmProductionorder(nl.zentator.bm.ProductionorderLine value)
  {
    // For example, removing a line that was never added returns at once, while removing a listed
    // line whose getProductionorder is this order sets it to null.
    if (!iProductionorderLinesWhereIAmProductionorder.remove(value)) return;
    if (value.getProductionorder() == this) value.setProductionorder(null);
  }

  @OneToMany(mappedBy="iProductionorder", targetEntity=nl.zentator.bm.ProductionorderOutputline.class)
  protected volatile List<nl.zentator.bm.ProductionorderOutputline> iProductionorderOutputlinesWhereIAmProductionorder = new java.util.ArrayList<nl.zentator.bm.ProductionorderOutputline>();

  public List<nl.zentator.bm.ProductionorderOutputline> getProductionorderOutputlinesWhereIAmProductionorder()
  {
    return new java.util.ArrayList<nl.zentator.bm.ProductionorderOutputline>(iProductionorderOutputlinesWhereIAmProductionorder); // a copy: callers unlink elements while iterating
  }

  public void addProductionorderOutputlinesWhereIAmProductionorder(nl.zentator.bm.ProductionorderOutputline value)
  {
    // An output line already listed is skipped entirely, including the setProductionorder call.
    if (iProductionorderOutputlinesWhereIAmProductionorder.contains(value)) return;
    iProductionorderOutputlinesWhereIAmProductionorder.add(value);
    value.setProductionorder((nl.zentator.bm.Productionorder)this);
  }

  public void removeProductionorderOutputlinesWhereIAmProductionorder(nl.zentator.bm.ProductionorderOutputline value)
  {
    // Removal matches by equals through List.remove, while the back link is compared by identity
    // with ==.
    if (!iProductionorderOutputlinesWhereIAmProductionorder.remove(value)) return;
    if (value.getProductionorder() == this) value.setProductionorder(null);
  }

  /**
   * Optimistic-lock counter: the JPA provider checks and raises it on each update, and it starts
   * at 0 for new orders.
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
    // Hands out a clone so callers cannot alter the stored modification time in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // The passed Calendar becomes the stored one only if beforeSet agrees.
    if (beforeSet(Productionorder.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // A refused change leaves iDwhby as it was and skips afterSet.
    if (beforeSet(Productionorder.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Looks up id under the concrete Productionorder class, not under this generated layer.
    return Internationalization.get().translate(nl.zentator.bm.Productionorder.class, id);
  }
}
