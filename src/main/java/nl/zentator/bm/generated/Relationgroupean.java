/*
 * Maps a relationgroupean row that pairs a decimal ean value with a lazily loaded Relationgroup,
 * plus a table-generated key, a version and audit columns. Setters go through beforeSet and
 * afterSet, and the group link is read and written through a weaved value holder. Unlike the
 * article and articletype rows, setting the group changes only this row; no add or remove call is
 * made on the group. The static finder looks up one row by ean and group together.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Relationgroupean (table relationgroupean): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationgroupean extends AbstractBean<nl.zentator.bm.Relationgroupean> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationgroupean>
{
  /**
   * Keys come one per insert from the "sequence" row named relationgroupeannr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="relationgroupean.relationgroupeannr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationgroupean.relationgroupeannr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationgroupeannr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationgroupeannr", nullable=false)
  protected volatile BigInteger iRelationgroupeannr = null;

  public BigInteger getRelationgroupeannr()
  {
    return iRelationgroupeannr;
  }

  public void setRelationgroupeannr(BigInteger value)
  {
    BigInteger lValue = iRelationgroupeannr;
    if (beforeSet(Relationgroupean.class, "relationgroupeannr", lValue, value)) afterSet("relationgroupeannr", lValue, iRelationgroupeannr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationgroupeannr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Goes through the typed setter, so the beforeSet/afterSet checks also apply to keys set by
    // the persistence layer.
    setRelationgroupeannr((BigInteger)value);
  }

  @Column(name="ean")
  protected volatile BigDecimal iEan = null;

  public BigDecimal getEan()
  {
    return iEan;
  }

  public void setEan(BigDecimal value)
  {
    BigDecimal lValue = iEan;
    // The ean is stored as given; no length or format check happens here.
    if (beforeSet(Relationgroupean.class, "ean", lValue, value)) afterSet("ean", lValue, iEan = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relationgroup.class)
  @JoinColumn(name="relationgroupnr")
  protected volatile nl.zentator.bm.Relationgroup iRelationgroup = null;

  public nl.zentator.bm.Relationgroup getRelationgroup()
  {
    // Reads through the holder so that a group which is not yet loaded is fetched on access.
    return _persistence_get_iRelationgroup();
  }

  public void setRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    nl.zentator.bm.Relationgroup lValue = getRelationgroup();
    if (!beforeSet(Relationgroupean.class, "relationgroup", lValue, value)) return;
    // Only this row's foreign key changes; the group keeps no list that would need updating here.
    _persistence_set_iRelationgroup(value);
    afterSet("relationgroup", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelationgroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelationgroup_vh()
  {
    return _persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, true);
  }

  public void _persistence_set_iRelationgroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelationgroup_vh = value;
    // The field mirrors the holder only once the holder is instantiated; otherwise it is set to
    // null.
    iRelationgroup = value.isInstantiated() ? (nl.zentator.bm.Relationgroup)value.getValue() : null;
  }

  public nl.zentator.bm.Relationgroup _persistence_get_iRelationgroup()
  {
    // Caches the holder's value in the field after obtaining the holder from _persistence_vh.
    return iRelationgroup = (nl.zentator.bm.Relationgroup)(_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).getValue();
  }

  public void _persistence_set_iRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    (_persistence_iRelationgroup_vh = _persistence_vh(_persistence_iRelationgroup_vh, iRelationgroup, false)).setValue(iRelationgroup = value);
  }

  /**
   * JPA increments this on each update and rejects a write whose version no longer matches; it
   * starts at 0.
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
   * Defaults to the creation time of the object.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a clone, so the stored timestamp cannot be changed through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Relationgroupean.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationgroupean.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static nl.zentator.bm.Relationgroupean findByEanRelationgroup(BigDecimal ean, nl.zentator.bm.Relationgroup relationgroup)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Null here means no EntityManager was available, not that no matching row exists.
    if (lEntityManager==null)
    {
      return null;
    }
    // Both values are bound as parameters. t.iEan and t.iRelationgroup are the entity's field
    // names, which serve as property paths in this query. A null argument turns its test into a
    // comparison with NULL, which SQL treats as unknown, so no row matches it. The query result is
    // passed to JpaUtil.getSingleResultOrNull, and whatever that returns is cast to
    // Relationgroupean.
    return (nl.zentator.bm.Relationgroupean)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Relationgroupean t where t.iEan = :ean and t.iRelationgroup = :relationgroup").setParameter("ean", ean).setParameter("relationgroup", relationgroup));
  }
}
