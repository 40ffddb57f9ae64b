/*
 * Holds the persisted columns of a relation_productionorder_activity row for a JPA subclass to map
 * as the entity: a link between a Relation and a ProductionorderActivity, with a start date, an
 * end date and a price per unit. Each setter passes the class, the property name, the old value
 * and the new value to beforeSet from AbstractBean. Only when beforeSet returns true is the field
 * assigned and afterSet called. setRelation also keeps the Relation's own collection of these rows
 * in step. Calendar getters hand out clones, while setters store the caller's object as given.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationProductionorderActivity (table relation_productionorder_activity): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationProductionorderActivity extends AbstractBean<nl.zentator.bm.RelationProductionorderActivity> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationProductionorderActivity>
{
  /**
   * The key comes from the row of table sequence whose seq_name is
   * relation_productionorder_activitynr. With allocationSize 1, JPA reads and raises seq_count
   * once per new row instead of reserving a block, and the first id is 1.
   */
  @Id
  @GeneratedValue(generator="relation_productionorder_activity.relation_productionorder_activitynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_productionorder_activity.relation_productionorder_activitynr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_productionorder_activitynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_productionorder_activitynr", nullable=false)
  protected volatile BigInteger iRelationProductionorderActivitynr = null;

  public BigInteger getRelationProductionorderActivitynr()
  {
    return iRelationProductionorderActivitynr;
  }

  public void setRelationProductionorderActivitynr(BigInteger value)
  {
    BigInteger lValue = iRelationProductionorderActivitynr;
    // The assignment sits inside the afterSet argument, so the field has already changed when
    // afterSet runs. The assignment is skipped entirely when beforeSet returns false.
    if (beforeSet(RelationProductionorderActivity.class, "relationProductionorderActivitynr", lValue, value)) afterSet("relationProductionorderActivitynr", lValue, iRelationProductionorderActivitynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationProductionorderActivitynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts the generic key to BigInteger. Null passes through, and any other type throws
    // ClassCastException before the setter runs.
    setRelationProductionorderActivitynr((BigInteger)value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  public java.util.Calendar getEnddate()
  {
    // Returning a clone stops callers from shifting the stored date by mutating the returned
    // Calendar. The setter does not clone, so the caller's object becomes the stored one.
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  public void setEnddate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iEnddate;
    if (beforeSet(RelationProductionorderActivity.class, "enddate", lValue, value)) afterSet("enddate", lValue, iEnddate = value);
  }

  @Column(name="price_per_unit")
  protected volatile BigDecimal iPricePerUnit = null;

  public BigDecimal getPricePerUnit()
  {
    return iPricePerUnit;
  }

  public void setPricePerUnit(BigDecimal value)
  {
    BigDecimal lValue = iPricePerUnit;
    if (beforeSet(RelationProductionorderActivity.class, "pricePerUnit", lValue, value)) afterSet("pricePerUnit", lValue, iPricePerUnit = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.ProductionorderActivity.class)
  @JoinColumn(name="productionorder_activitynr")
  protected volatile nl.zentator.bm.ProductionorderActivity iProductionorderActivity = null;

  public nl.zentator.bm.ProductionorderActivity getProductionorderActivity()
  {
    return iProductionorderActivity;
  }

  public void setProductionorderActivity(nl.zentator.bm.ProductionorderActivity value)
  {
    nl.zentator.bm.ProductionorderActivity lValue = getProductionorderActivity();
    // Plain single-sided link: no collection on the ProductionorderActivity is touched.
    if (beforeSet(RelationProductionorderActivity.class, "productionorderActivity", lValue, value)) afterSet("productionorderActivity", lValue, iProductionorderActivity = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return iRelation;
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    // Unlike the other setters, a veto here returns before anything changes, and afterSet runs
    // only after both Relations are relinked.
    if (!beforeSet(RelationProductionorderActivity.class, "relation", lValue, value)) return;
    // The field is assigned before the old and new Relation are told, so anything they read back
    // through getRelation already sees the new value.
    iRelation = value;
    // Example: moving from relation A to relation B removes this row from A's collection and adds
    // it to B's. Passing null as the value only removes the row from A.
    if (lValue != null) lValue.removeRelationProductionorderActivitysWhereIAmRelation((nl.zentator.bm.RelationProductionorderActivity)this);
    if (value != null) value.addRelationProductionorderActivitysWhereIAmRelation((nl.zentator.bm.RelationProductionorderActivity)this);
    afterSet("relation", lValue, value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="startdate")
  protected volatile java.util.Calendar iStartdate = null;

  public java.util.Calendar getStartdate()
  {
    return (iStartdate==null)?null:(java.util.Calendar)iStartdate.clone();
  }

  public void setStartdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iStartdate;
    if (beforeSet(RelationProductionorderActivity.class, "startdate", lValue, value)) afterSet("startdate", lValue, iStartdate = value);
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
    if (beforeSet(RelationProductionorderActivity.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationProductionorderActivity.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static String translate(String id)
  {
    // Looks up the text under the concrete subclass rather than this generated class, so
    // translations are keyed by the entity class itself.
    return Internationalization.get().translate(nl.zentator.bm.RelationProductionorderActivity.class, id);
  }
}
