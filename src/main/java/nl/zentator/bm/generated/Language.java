/*
 * Maps one row of the language table onto fields whose setters go through AbstractBean's beforeSet
 * and afterSet, so a field changes only when beforeSet returns true. The key comes from a shared
 * sequence table, lazylock holds the optimistic-locking version, and dwhmodified and dwhby record
 * the last change. The static finders load every Language through the EntityManager that
 * EntityManagerFinder supplies.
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
 * Generated layer of entity Language (table language): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Language extends AbstractBean<nl.zentator.bm.Language> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Language>
{
  /**
   * The key is taken from the row of table sequence whose seq_name is languagenr; seq_count holds
   * the counter, starting at 1, and allocationSize 1 means each new Language takes exactly one
   * value from it.
   */
  @Id
  @GeneratedValue(generator="language.languagenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="language.languagenr", table="sequence", pkColumnName="seq_name", pkColumnValue="languagenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="languagenr", nullable=false)
  protected volatile BigInteger iLanguagenr = null;

  public BigInteger getLanguagenr()
  {
    return iLanguagenr;
  }

  public void setLanguagenr(BigInteger value)
  {
    BigInteger lValue = iLanguagenr;
    // The old value is read before the assignment so afterSet receives both values; when beforeSet
    // returns false the field keeps its old value and afterSet is not called.
    if (beforeSet(Language.class, "languagenr", lValue, value)) afterSet("languagenr", lValue, iLanguagenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLanguagenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Goes through setLanguagenr, so the beforeSet and afterSet path still runs; a key that is not
    // a BigInteger throws ClassCastException.
    setLanguagenr((BigInteger)value);
  }

  @Column(name="code")
  protected volatile String iCode = null;

  public String getCode()
  {
    return iCode;
  }

  public void setCode(String value)
  {
    // An empty string is stored as null, so setCode("") and setCode(null) leave the same state and
    // beforeSet sees null as the new value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iCode;
    if (beforeSet(Language.class, "code", lValue, value)) afterSet("code", lValue, iCode = value);
  }

  @Column(name="name")
  protected volatile String iName = null;

  public String getName()
  {
    return iName;
  }

  public void setName(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iName;
    if (beforeSet(Language.class, "name", lValue, value)) afterSet("name", lValue, iName = value);
  }

  /**
   * JPA version column for optimistic locking; it starts at 0 and has no setter here.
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
    // Returns a clone, so changing the Calendar a caller gets back leaves the stored timestamp
    // unchanged.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Language.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Language.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static List<nl.zentator.bm.Language> findAll()
  {
    return findAllOrderedBy(null);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Language> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // With orderedBy "name" the query is "select t from Language t order by t.name"; null leaves
    // out the order by. When no EntityManager is found the result is null, not an empty list.
    return lEntityManager.createQuery("select t from Language t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
