/*
 * Maps the batchcode table to a generated base with a key, a code string, audit fields and an
 * optimistic-lock version. Its setters pass through beforeSet and afterSet, and a static finder
 * loads a row by primary key through the entity manager of the current context.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Batchcode (table batchcode): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Batchcode extends AbstractBean<nl.zentator.bm.Batchcode> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Batchcode>
{
  /**
   * Each new key is taken separately from the "batchcodenr" row of the shared sequence table.
   */
  @Id
  @GeneratedValue(generator="batchcode.batchcodenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="batchcode.batchcodenr", table="sequence", pkColumnName="seq_name", pkColumnValue="batchcodenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="batchcodenr", nullable=false)
  protected volatile BigInteger iBatchcodenr = null;

  public BigInteger getBatchcodenr()
  {
    return iBatchcodenr;
  }

  public void setBatchcodenr(BigInteger value)
  {
    BigInteger lValue = iBatchcodenr;
    if (beforeSet(Batchcode.class, "batchcodenr", lValue, value)) afterSet("batchcodenr", lValue, iBatchcodenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iBatchcodenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setBatchcodenr((BigInteger)value);
  }

  @Column(name="code")
  protected volatile String iCode = null;

  public String getCode()
  {
    return iCode;
  }

  /**
   * An empty string is stored as null, so "" and null count as the same value in beforeSet and in
   * the column. For example, setCode("") while the code is already null reports null to null.
   */
  public void setCode(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iCode;
    if (beforeSet(Batchcode.class, "code", lValue, value)) afterSet("code", lValue, iCode = value);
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
    if (beforeSet(Batchcode.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Batchcode.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Returns null both when no entity manager is available and when no row has this key. Under JPA,
   * passing a null key makes find throw an IllegalArgumentException.
   */
  public static nl.zentator.bm.Batchcode findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // With no entity manager there is nothing to query, so the method returns null instead of
    // throwing.
    if (lEntityManager==null)
    {
      return null;
    }
    nl.zentator.bm.Batchcode lEntity = lEntityManager.find(nl.zentator.bm.Batchcode.class, value);
    return lEntity;
  }
}
