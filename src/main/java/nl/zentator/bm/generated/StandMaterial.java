/*
 * Maps table stand_material onto a JPA mapped superclass with a table-generated BigInteger key, an
 * optimistic-lock version and two audit columns, and offers one static finder for all rows.
 * Setters assign only after beforeSet agrees and then report the old and new values to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity StandMaterial (table stand_material): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StandMaterial extends AbstractBean<nl.zentator.bm.StandMaterial> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StandMaterial>
{
  /**
   * The key is taken from the sequence table row named stand_materialnr, one number per insert
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="stand_material.stand_materialnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stand_material.stand_materialnr", table="sequence", pkColumnName="seq_name", pkColumnValue="stand_materialnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stand_materialnr", nullable=false)
  protected volatile BigInteger iStandMaterialnr = null;

  public BigInteger getStandMaterialnr()
  {
    return iStandMaterialnr;
  }

  public void setStandMaterialnr(BigInteger value)
  {
    BigInteger lValue = iStandMaterialnr;
    if (beforeSet(StandMaterial.class, "standMaterialnr", lValue, value)) afterSet("standMaterialnr", lValue, iStandMaterialnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStandMaterialnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Non-BigInteger keys fail with ClassCastException; the setter route keeps the notifications.
    setStandMaterialnr((BigInteger)value);
  }

  /**
   * JPA optimistic-lock counter; it begins at 0 and advances on each update.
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
    // A copy is returned, so the stored calendar can only be changed through setDwhmodified.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(StandMaterial.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StandMaterial.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.StandMaterial> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      // Without an EntityManager the method returns null, not an empty list.
      return null;
    }
    // orderedBy is pasted in after "order by t.", so "iStandMaterialnr" sorts by key; null leaves
    // the result order up to the database.
    return lEntityManager.createQuery("select t from StandMaterial t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
