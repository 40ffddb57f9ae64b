/*
 * Maps table stand_type onto a JPA mapped superclass: a table-generated key, a description string,
 * an optimistic-lock version, audit columns and a static finder for all rows. Each setter
 * remembers the old value and asks beforeSet before assigning, so a refused change leaves the bean
 * as it was; the description setter first turns an empty string into null.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity StandType (table stand_type): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class StandType extends AbstractBean<nl.zentator.bm.StandType> implements Serializable, Cloneable, Comparable<nl.zentator.bm.StandType>
{
  /**
   * Keys come one at a time from the sequence table row named stand_typenr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="stand_type.stand_typenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="stand_type.stand_typenr", table="sequence", pkColumnName="seq_name", pkColumnValue="stand_typenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="stand_typenr", nullable=false)
  protected volatile BigInteger iStandTypenr = null;

  public BigInteger getStandTypenr()
  {
    return iStandTypenr;
  }

  public void setStandTypenr(BigInteger value)
  {
    BigInteger lValue = iStandTypenr;
    if (beforeSet(StandType.class, "standTypenr", lValue, value)) afterSet("standTypenr", lValue, iStandTypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStandTypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Throws ClassCastException for a non-BigInteger key.
    setStandTypenr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // "" is stored as null, so getDescription never returns an empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(StandType.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * EclipseLink value-holder slot for the sleevestype attribute; no accessor in this class reads
   * or writes it.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iSleevestype_vh;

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
    // Returns a clone of the stored calendar, or null when none is set.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(StandType.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(StandType.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.StandType> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      // A missing EntityManager gives null instead of a list.
      return null;
    }
    // With orderedBy "iDescription" the query becomes "select t from StandType t order by
    // t.iDescription"; the string is used as given, so it must name an attribute of StandType.
    return lEntityManager.createQuery("select t from StandType t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
