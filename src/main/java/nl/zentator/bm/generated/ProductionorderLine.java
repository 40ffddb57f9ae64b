/*
 * Maps a production-order line: a generated key, a price per unit and lazy links to its production
 * order and to an activity, plus lock and audit columns. Setting the production order moves this
 * line from the old order's line collection to the new one. The activity link is set on this side
 * only. Both links read and write through value holders that the _persistence_ accessors keep
 * beside their fields. Every setter lets beforeSet veto the change and reports accepted ones to
 * afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity ProductionorderLine (table productionorder_line): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ProductionorderLine extends AbstractBean<nl.zentator.bm.ProductionorderLine> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ProductionorderLine>
{
  /**
   * Keys come one per new line from the sequence table row productionorder_linenr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="productionorder_line.productionorder_linenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="productionorder_line.productionorder_linenr", table="sequence", pkColumnName="seq_name", pkColumnValue="productionorder_linenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="productionorder_linenr", nullable=false)
  protected volatile BigInteger iProductionorderLinenr = null;

  public BigInteger getProductionorderLinenr()
  {
    return iProductionorderLinenr;
  }

  public void setProductionorderLinenr(BigInteger value)
  {
    BigInteger lValue = iProductionorderLinenr;
    if (beforeSet(ProductionorderLine.class, "productionorderLinenr", lValue, value)) afterSet("productionorderLinenr", lValue, iProductionorderLinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iProductionorderLinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // An argument of another type throws ClassCastException at this cast.
    setProductionorderLinenr((BigInteger)value);
  }

  /**
   * Stored as given: no rounding or scale is applied by this class.
   */
  @Column(name="price_per_unit")
  protected volatile BigDecimal iPricePerUnit = null;

  public BigDecimal getPricePerUnit()
  {
    return iPricePerUnit;
  }

  public void setPricePerUnit(BigDecimal value)
  {
    BigDecimal lValue = iPricePerUnit;
    if (beforeSet(ProductionorderLine.class, "pricePerUnit", lValue, value)) afterSet("pricePerUnit", lValue, iPricePerUnit = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Productionorder.class)
  @JoinColumn(name="productionordernr")
  protected volatile nl.zentator.bm.Productionorder iProductionorder = null;

  public nl.zentator.bm.Productionorder getProductionorder()
  {
    // Goes through the value holder, so a lazily fetched order is loaded on first access.
    return _persistence_get_iProductionorder();
  }

  public void setProductionorder(nl.zentator.bm.Productionorder value)
  {
    // Old value read through the getter so the lazy link is resolved. If beforeSet refuses,
    // neither the field nor any order's collection changes.
    nl.zentator.bm.Productionorder lValue = getProductionorder();
    if (!beforeSet(ProductionorderLine.class, "productionorder", lValue, value)) return;
    // The field is set before the old order drops this line, so that call already sees the line
    // pointing at the new order.
    _persistence_set_iProductionorder(value);
    if (lValue != null) lValue.removeProductionorderLinesWhereIAmProductionorder((nl.zentator.bm.ProductionorderLine)this);
    if (value != null) value.addProductionorderLinesWhereIAmProductionorder((nl.zentator.bm.ProductionorderLine)this);
    afterSet("productionorder", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.ProductionorderActivity.class)
  @JoinColumn(name="productionorder_activitynr")
  protected volatile nl.zentator.bm.ProductionorderActivity iProductionorderActivity = null;

  public nl.zentator.bm.ProductionorderActivity getProductionorderActivity()
  {
    return _persistence_get_iProductionorderActivity();
  }

  public void setProductionorderActivity(nl.zentator.bm.ProductionorderActivity value)
  {
    // Only this side changes; no collection on the activity is updated.
    nl.zentator.bm.ProductionorderActivity lValue = getProductionorderActivity();
    if (!beforeSet(ProductionorderLine.class, "productionorderActivity", lValue, value)) return;
    _persistence_set_iProductionorderActivity(value);
    afterSet("productionorderActivity", lValue, value);
  }

  /**
   * Holder for iProductionorder; each accessor refreshes it through _persistence_vh and stores the
   * result back.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iProductionorder_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iProductionorder_vh()
  {
    // Only this accessor passes true to _persistence_vh; the returned holder is kept for later
    // calls.
    return _persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, true);
  }

  public void _persistence_set_iProductionorder_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iProductionorder_vh = value;
    // When the supplied holder is not instantiated, the field is left null rather than reading the
    // holder's value.
    iProductionorder = value.isInstantiated() ? (nl.zentator.bm.Productionorder)value.getValue() : null;
  }

  public nl.zentator.bm.Productionorder _persistence_get_iProductionorder()
  {
    // Refreshes the holder, reads it and caches the value in the field in one expression.
    return iProductionorder = (nl.zentator.bm.Productionorder)(_persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, false)).getValue();
  }

  /**
   * The receiver is evaluated first, so the holder is refreshed with the old order before field
   * and holder take the new value.
   */
  public void _persistence_set_iProductionorder(nl.zentator.bm.Productionorder value)
  {
    (_persistence_iProductionorder_vh = _persistence_vh(_persistence_iProductionorder_vh, iProductionorder, false)).setValue(iProductionorder = value);
  }

  /**
   * Holder for the activity link, kept in step with iProductionorderActivity in the same way as
   * the order holder above.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iProductionorderActivity_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iProductionorderActivity_vh()
  {
    // Passes true, and the returned holder replaces the stored one.
    return _persistence_iProductionorderActivity_vh = _persistence_vh(_persistence_iProductionorderActivity_vh, iProductionorderActivity, true);
  }

  public void _persistence_set_iProductionorderActivity_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iProductionorderActivity_vh = value;
    // Field stays null until the holder is instantiated.
    iProductionorderActivity = value.isInstantiated() ? (nl.zentator.bm.ProductionorderActivity)value.getValue() : null;
  }

  public nl.zentator.bm.ProductionorderActivity _persistence_get_iProductionorderActivity()
  {
    // Every read refreshes the holder and writes its value into the field.
    return iProductionorderActivity = (nl.zentator.bm.ProductionorderActivity)(_persistence_iProductionorderActivity_vh = _persistence_vh(_persistence_iProductionorderActivity_vh, iProductionorderActivity, false)).getValue();
  }

  /**
   * The holder is refreshed with the old activity first, then field and holder both receive the
   * new one.
   */
  public void _persistence_set_iProductionorderActivity(nl.zentator.bm.ProductionorderActivity value)
  {
    (_persistence_iProductionorderActivity_vh = _persistence_vh(_persistence_iProductionorderActivity_vh, iProductionorderActivity, false)).setValue(iProductionorderActivity = value);
  }

  /**
   * Optimistic-lock version, starting at 0; JPA advances it on update, and there is no setter
   * here.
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
   * Defaults to the time the instance was constructed.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // A clone is returned so callers cannot alter the stored timestamp.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ProductionorderLine.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ProductionorderLine.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
