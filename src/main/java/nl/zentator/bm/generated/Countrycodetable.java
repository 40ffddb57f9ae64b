/*
 * Maps a country code row with a generated key, a code and description text, and an eager
 * reference to another row of the same table held as its report country code. It also has a
 * version column, audit columns and static queries for all rows. String setters turn an empty
 * string into null before the beforeSet/afterSet pair, so both inputs end up stored alike. The
 * finders look up the current EntityManager and run a JPQL select, optionally ordered.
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
 * Generated layer of entity Countrycodetable (table countrycodetable): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Countrycodetable extends AbstractBean<nl.zentator.bm.Countrycodetable> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Countrycodetable>
{
  /**
   * Keys come from the sequence table row countrycodetablenr, one increment of seq_count per new
   * row, starting at 1.
   */
  @Id
  @GeneratedValue(generator="countrycodetable.countrycodetablenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="countrycodetable.countrycodetablenr", table="sequence", pkColumnName="seq_name", pkColumnValue="countrycodetablenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="countrycodetablenr", nullable=false)
  protected volatile BigInteger iCountrycodetablenr = null;

  public BigInteger getCountrycodetablenr()
  {
    return iCountrycodetablenr;
  }

  public void setCountrycodetablenr(BigInteger value)
  {
    BigInteger lValue = iCountrycodetablenr;
    if (beforeSet(Countrycodetable.class, "countrycodetablenr", lValue, value)) afterSet("countrycodetablenr", lValue, iCountrycodetablenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCountrycodetablenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setCountrycodetablenr((BigInteger)value);
  }

  @Column(name="countrycode")
  protected volatile String iCountrycode = null;

  public String getCountrycode()
  {
    return iCountrycode;
  }

  public void setCountrycode(String value)
  {
    // An empty value is stored as null, so setting "" on a field that holds null passes null and
    // null to beforeSet.
    if (value != null && value.length() == 0) value = null;
    String lValue = iCountrycode;
    if (beforeSet(Countrycodetable.class, "countrycode", lValue, value)) afterSet("countrycode", lValue, iCountrycode = value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Countrycodetable.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * Self-reference: a row can point to another row of the same table. No list on the target side
   * is updated by the setter.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Countrycodetable.class)
  @JoinColumn(name="report_countrycodenr")
  protected volatile nl.zentator.bm.Countrycodetable iReportCountrycode = null;

  public nl.zentator.bm.Countrycodetable getReportCountrycode()
  {
    return iReportCountrycode;
  }

  public void setReportCountrycode(nl.zentator.bm.Countrycodetable value)
  {
    nl.zentator.bm.Countrycodetable lValue = getReportCountrycode();
    if (beforeSet(Countrycodetable.class, "reportCountrycode", lValue, value)) afterSet("reportCountrycode", lValue, iReportCountrycode = value);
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
    if (beforeSet(Countrycodetable.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Countrycodetable.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static List<nl.zentator.bm.Countrycodetable> findAll()
  {
    // No order by clause, so the row order is left to the database.
    return findAllOrderedBy(null);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Countrycodetable> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // When no EntityManager is found, the caller gets null rather than an empty list and must
    // check for it.
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended unchanged after "t.", so it must be a JPQL path whose attribute names
    // are the annotated fields. For example, "iCountrycode desc" gives "select t from
    // Countrycodetable t order by t.iCountrycode desc".
    return lEntityManager.createQuery("select t from Countrycodetable t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
