/*
 * Maps a category with a BigDecimal percentage, keyed by a number from the shared sequence table.
 * It also offers a static finder that lists every row, optionally sorted. As in the other beans,
 * setters assign only when beforeSet returns true and then report old and new values to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Btwcategory (table btwcategory): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Btwcategory extends AbstractBean<nl.zentator.bm.Btwcategory> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Btwcategory>
{
  /**
   * Key drawn one count per insert from the sequence table row named btwcategorynr.
   */
  @Id
  @GeneratedValue(generator="btwcategory.btwcategorynr", strategy=GenerationType.TABLE)
  @TableGenerator(name="btwcategory.btwcategorynr", table="sequence", pkColumnName="seq_name", pkColumnValue="btwcategorynr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="btwcategorynr", nullable=false)
  protected volatile BigInteger iBtwcategorynr = null;

  public BigInteger getBtwcategorynr()
  {
    return iBtwcategorynr;
  }

  public void setBtwcategorynr(BigInteger value)
  {
    BigInteger lValue = iBtwcategorynr;
    if (beforeSet(Btwcategory.class, "btwcategorynr", lValue, value)) afterSet("btwcategorynr", lValue, iBtwcategorynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBtwcategorynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBtwcategorynr((BigInteger)value);
  }

  @Column(name="percentage")
  protected volatile BigDecimal iPercentage = null;

  public BigDecimal getPercentage()
  {
    return iPercentage;
  }

  public void setPercentage(BigDecimal value)
  {
    BigDecimal lValue = iPercentage;
    if (beforeSet(Btwcategory.class, "percentage", lValue, value)) afterSet("percentage", lValue, iPercentage = value);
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
    if (beforeSet(Btwcategory.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Btwcategory.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * orderedBy is appended after "t." as a JPQL path, so it must name an entity attribute:
   * "iPercentage" gives "select t from Btwcategory t order by t.iPercentage". A null orderedBy
   * leaves the order unspecified. Without an entity manager the method returns null, not an empty
   * list.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Btwcategory> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // getResultList returns a raw List, which is why the method carries the unchecked suppression.
    return lEntityManager.createQuery("select t from Btwcategory t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
