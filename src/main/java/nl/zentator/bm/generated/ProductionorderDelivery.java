/*
 * Maps a production-order delivery: a generated key, the delivery timestamp, a lazily loaded link
 * to its production order and the list of delivery lines that point back at it, plus lock and
 * audit columns. Plain setters pass old and new values through beforeSet and afterSet. The
 * production-order setter also moves this delivery from the old order's collection to the new one.
 * The lazy link is read and written through a WeavedAttributeValueHolderInterface kept beside the
 * field, and the _persistence_ accessors hold the two in step. Lines are linked from both ends:
 * adding a line here sets its back-reference, and the line's setter adds it here.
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
 * Generated layer of entity ProductionorderDelivery (table productionorder_delivery): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ProductionorderDelivery extends AbstractBean<nl.zentator.bm.ProductionorderDelivery> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ProductionorderDelivery>
{
  /**
   * Keys are drawn one at a time from the sequence table row named productionorder_deliverynr,
   * starting at 1; the field is null until then.
   */
  @Id
  @GeneratedValue(generator="productionorder_delivery.productionorder_deliverynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="productionorder_delivery.productionorder_deliverynr", table="sequence", pkColumnName="seq_name", pkColumnValue="productionorder_deliverynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="productionorder_deliverynr", nullable=false)
  protected volatile BigInteger iProductionorderDeliverynr = null;

  public BigInteger getProductionorderDeliverynr()
  {
    return iProductionorderDeliverynr;
  }

  public void setProductionorderDeliverynr(BigInteger value)
  {
    BigInteger lValue = iProductionorderDeliverynr;
    if (beforeSet(ProductionorderDelivery.class, "productionorderDeliverynr", lValue, value)) afterSet("productionorderDeliverynr", lValue, iProductionorderDeliverynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iProductionorderDeliverynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger argument throws ClassCastException at this cast.
    setProductionorderDeliverynr((BigInteger)value);
  }

  /**
   * Null until set; unlike dwhmodified it gets no default.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="delivered")
  protected volatile java.util.Calendar iDelivered = null;

  public java.util.Calendar getDelivered()
  {
    // Returns a clone, so callers cannot change the stored delivery time through the result.
    return (iDelivered==null)?null:(java.util.Calendar)iDelivered.clone();
  }

  public void setDelivered(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDelivered;
    if (beforeSet(ProductionorderDelivery.class, "delivered", lValue, value)) afterSet("delivered", lValue, iDelivered = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Productionorder.class)
  @JoinColumn(name="productionordernr")
  protected volatile nl.zentator.bm.Productionorder iProductionorder = null;

  public nl.zentator.bm.Productionorder getProductionorder()
  {
    // Reads through the value holder rather than the field, so a lazily fetched order is obtained
    // from the holder before it is returned.
    return _persistence_get_iProductionorder();
  }

  public void setProductionorder(nl.zentator.bm.Productionorder value)
  {
    // The old value is taken through the getter so the lazy link is resolved before unlinking. If
    // beforeSet refuses, nothing changes, not even the orders' collections.
    nl.zentator.bm.Productionorder lValue = getProductionorder();
    if (!beforeSet(ProductionorderDelivery.class, "productionorder", lValue, value)) return;
    // The field is assigned before the old order is told to drop this delivery, so during that
    // call this delivery already points at the new order.
    _persistence_set_iProductionorder(value);
    if (lValue != null) lValue.removeProductionorderDeliveriesWhereIAmProductionorder((nl.zentator.bm.ProductionorderDelivery)this);
    if (value != null) value.addProductionorderDeliveriesWhereIAmProductionorder((nl.zentator.bm.ProductionorderDelivery)this);
    afterSet("productionorder", lValue, value);
  }

  /**
   * Holder paired with iProductionorder; each accessor below passes it through _persistence_vh and
   * stores the result back here.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iProductionorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iProductionorder_vh()
  {
    // This accessor passes true where the others pass false; the holder it returns is kept in the
    // field, so later calls start from it.
    return _persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, true);
  }

  public void _persistence_set_iProductionorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iProductionorder_vh = value;
    // When the supplied holder is not instantiated yet, the field is set to null instead of
    // reading the holder, so the field holds an order only once the holder has one.
    iProductionorder = value.isInstantiated() ? (nl.zentator.bm.Productionorder)value.getValue() : null;
  }

  public nl.zentator.bm.Productionorder _persistence_get_iProductionorder()
  {
    // Refreshes the holder, reads its value and caches it in the field in one expression, so field
    // and holder agree after every read.
    return iProductionorder = (nl.zentator.bm.Productionorder)(_persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, false)).getValue();
  }

  /**
   * Java evaluates the receiver first, so the holder is refreshed with the old field value; only
   * then are the field and the holder both given the new order.
   */
  public void _persistence_set_iProductionorder(nl.zentator.bm.Productionorder value)
  {
    (_persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, false)).setValue(iProductionorder = value);
  }

  /**
   * Inverse side of the link: mappedBy names the line's field, whose join column
   * productionorder_deliverynr carries the relation, so this list has no column of its own.
   */
  @OneToMany(mappedBy="iProductionorderDelivery", targetEntity=nl.zentator.bm.ProductionorderDeliveryline.class)
  protected volatile List<nl.zentator.bm.ProductionorderDeliveryline> iProductionorderDeliverylinesWhereIAmProductionorderDelivery = new java.util.ArrayList<nl.zentator.bm.ProductionorderDeliveryline>();

  public List<nl.zentator.bm.ProductionorderDeliveryline> getProductionorderDeliverylinesWhereIAmProductionorderDelivery()
  {
    return new java.util.ArrayList<nl.zentator.bm.ProductionorderDeliveryline>(iProductionorderDeliverylinesWhereIAmProductionorderDelivery); // a copy: callers unlink elements while iterating
  }

  public void addProductionorderDeliverylinesWhereIAmProductionorderDelivery(nl.zentator.bm.ProductionorderDeliveryline value)
  {
    // A line already in the list is ignored, so the call back from the line's setter into this
    // method cannot insert it twice.
    if (iProductionorderDeliverylinesWhereIAmProductionorderDelivery.contains(value)) return;
    iProductionorderDeliverylinesWhereIAmProductionorderDelivery.add(value);
    value.setProductionorderDelivery((nl.zentator.bm.ProductionorderDelivery)this);
  }

  public void removeProductionorderDeliverylinesWhereIAmProductionorderDelivery(nl.zentator.bm.ProductionorderDeliveryline value)
  {
    // Returns early if the line was not in the list. Otherwise it clears the line's back-reference
    // only while that still points here. A line's setter assigns the new delivery before calling
    // this, so a line moved elsewhere keeps its new link.
    if (!iProductionorderDeliverylinesWhereIAmProductionorderDelivery.remove(value)) return;
    if (value.getProductionorderDelivery() == this) value.setProductionorderDelivery(null);
  }

  /**
   * Version used for optimistic locking; it starts at 0 and has no setter here.
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Set to the construction time, so a new delivery has a modification stamp before any explicit
   * setDwhmodified call.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Hands out a clone, keeping the stored timestamp unchanged by callers.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ProductionorderDelivery.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ProductionorderDelivery.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
