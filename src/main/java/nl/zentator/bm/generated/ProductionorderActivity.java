/*
 * Holds the persistent columns of a production-order activity row: a generated numeric key, an
 * optional description, an optimistic-lock version and two audit columns. Each setter reads the
 * old value and asks beforeSet whether the change may proceed. Only if it returns true does the
 * setter assign the field and pass old and new values to afterSet. The primary-key accessors go
 * through the typed key accessors, so both paths share that hook.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity ProductionorderActivity (table productionorder_activity): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ProductionorderActivity extends AbstractBean<nl.zentator.bm.ProductionorderActivity> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ProductionorderActivity>
{
  /**
   * The key comes from the row of table sequence whose seq_name is productionorder_activitynr,
   * starting at 1. With allocationSize 1, each new entity takes one seq_count value of its own.
   * The field stays null until the provider assigns it.
   */
  @Id
  @GeneratedValue(generator="productionorder_activity.productionorder_activitynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="productionorder_activity.productionorder_activitynr", table="sequence", pkColumnName="seq_name", pkColumnValue="productionorder_activitynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="productionorder_activitynr", nullable=false)
  protected volatile BigInteger iProductionorderActivitynr = null;

  public BigInteger getProductionorderActivitynr()
  {
    return iProductionorderActivitynr;
  }

  public void setProductionorderActivitynr(BigInteger value)
  {
    BigInteger lValue = iProductionorderActivitynr;
    if (beforeSet(ProductionorderActivity.class, "productionorderActivitynr", lValue, value)) afterSet("productionorderActivitynr", lValue, iProductionorderActivitynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iProductionorderActivitynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A value that is not a BigInteger fails here with ClassCastException; null passes the cast.
    setProductionorderActivitynr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // Empty text is stored as null, so "" and null end up alike: setDescription("") leaves the
    // field null and hands null to beforeSet as the new value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(ProductionorderActivity.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * JPA raises this version on each update and checks it when writing; there is no setter here,
   * and a new instance starts at 0.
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
   * Initialised at construction time, so a new instance carries a timestamp even if setDwhmodified
   * is never called.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // A clone is handed out so that changing the returned Calendar does not alter the stored
    // timestamp.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(ProductionorderActivity.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ProductionorderActivity.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
