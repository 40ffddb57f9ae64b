/*
 * Maps a currency row (table currencytable) with a generated key, a code, a label, a to_euro
 * decimal, a version column and audit columns, plus a static query for all rows. Each setter reads
 * the old value and calls beforeSet, and only if that returns true does it assign and call
 * afterSet. String setters first turn "" into null.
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
 * Generated layer of entity Currency (table currencytable): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Currency extends AbstractBean<nl.zentator.bm.Currency> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Currency>
{
  /**
   * Keys come from the sequence table row currencytablenr, starting at 1, with one increment of
   * seq_count per new row.
   */
  @Id
  @GeneratedValue(generator="currencytable.currencytablenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="currencytable.currencytablenr", table="sequence", pkColumnName="seq_name", pkColumnValue="currencytablenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="currencytablenr", nullable=false)
  protected volatile BigInteger iCurrencytablenr = null;

  public BigInteger getCurrencytablenr()
  {
    return iCurrencytablenr;
  }

  public void setCurrencytablenr(BigInteger value)
  {
    BigInteger lValue = iCurrencytablenr;
    if (beforeSet(Currency.class, "currencytablenr", lValue, value)) afterSet("currencytablenr", lValue, iCurrencytablenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCurrencytablenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setCurrencytablenr((BigInteger)value);
  }

  @Column(name="iso4271code")
  protected volatile String iIso4271code = null;

  public String getIso4271code()
  {
    return iIso4271code;
  }

  public void setIso4271code(String value)
  {
    // An empty code is stored as null, so "" and null are one value here.
    if (value != null && value.length() == 0) value = null;
    String lValue = iIso4271code;
    if (beforeSet(Currency.class, "iso4271code", lValue, value)) afterSet("iso4271code", lValue, iIso4271code = value);
  }

  @Column(name="label")
  protected volatile String iLabel = null;

  public String getLabel()
  {
    return iLabel;
  }

  public void setLabel(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iLabel;
    if (beforeSet(Currency.class, "label", lValue, value)) afterSet("label", lValue, iLabel = value);
  }

  /**
   * Held as BigDecimal, so the stored digits and scale are kept exactly rather than rounded as a
   * double would be.
   */
  @Column(name="to_euro")
  protected volatile BigDecimal iToEuro = null;

  public BigDecimal getToEuro()
  {
    return iToEuro;
  }

  public void setToEuro(BigDecimal value)
  {
    // This method checks no range itself; null, zero and negative values all reach beforeSet
    // unchanged.
    BigDecimal lValue = iToEuro;
    if (beforeSet(Currency.class, "toEuro", lValue, value)) afterSet("toEuro", lValue, iToEuro = value);
  }

  /**
   * Version column for optimistic locking: the provider raises it on each update, and no setter is
   * offered.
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
    // A clone is returned, so changing the result leaves the stored timestamp as it is.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Currency.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Currency.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Currency> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Returns null, not an empty list, when no EntityManager is available.
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is pasted after "order by t.": "iLabel" gives "select t from Currency t order by
    // t.iLabel". Null leaves the order to the database.
    return lEntityManager.createQuery("select t from Currency t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
