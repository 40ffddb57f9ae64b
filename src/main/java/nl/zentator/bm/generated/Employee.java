/*
 * Maps the employee table (key, name, optimistic-lock version, audit columns) as a JPA mapped
 * superclass and adds static finders. The finders fetch an EntityManager from
 * EntityManagerFinder.find and return null when it yields none; otherwise they run a JPQL query or
 * a primary-key lookup. Field names such as iName are the persistent attribute names, so queries
 * refer to t.iName rather than t.name.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Employee (table employee): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Employee extends AbstractBean<nl.zentator.bm.Employee> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Employee>
{
  /**
   * Key values come from the sequence row named employeenr, one per insert.
   */
  @Id
  @GeneratedValue(generator="employee.employeenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="employee.employeenr", table="sequence", pkColumnName="seq_name", pkColumnValue="employeenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="employeenr", nullable=false)
  protected volatile BigInteger iEmployeenr = null;

  public BigInteger getEmployeenr()
  {
    return iEmployeenr;
  }

  public void setEmployeenr(BigInteger value)
  {
    BigInteger lValue = iEmployeenr;
    if (beforeSet(Employee.class, "employeenr", lValue, value)) afterSet("employeenr", lValue, iEmployeenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iEmployeenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setEmployeenr((BigInteger)value);
  }

  @Column(name="name")
  protected volatile String iName = null;

  public String getName()
  {
    return iName;
  }

  public void setName(String value)
  {
    // Empty text is normalised to null, so this setter never stores an empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iName;
    if (beforeSet(Employee.class, "name", lValue, value)) afterSet("name", lValue, iName = value);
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
    if (beforeSet(Employee.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Employee.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Employee> findAllOrderedBy(String orderedBy)
  {
    // A null EntityManager yields null rather than an empty list, so callers must check for null.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended after "t.", so "iName" gives select t from Employee t order by
    // t.iName; null leaves the results unordered.
    return lEntityManager.createQuery("select t from Employee t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  public static nl.zentator.bm.Employee findByName(String name)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // Matches on iName with a bound parameter; the query result goes through
    // JpaUtil.getSingleResultOrNull and is cast to the entity class.
    return (nl.zentator.bm.Employee)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Employee t where t.iName = :name").setParameter("name", name));
  }

  public static nl.zentator.bm.Employee findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // EntityManager.find returns null when no row has this key, and may answer from the
    // persistence context without a query.
    nl.zentator.bm.Employee lEntity = lEntityManager.find(nl.zentator.bm.Employee.class, value);
    return lEntity;
  }
}
