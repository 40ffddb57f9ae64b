/*
 * Holds only the key, lock and audit columns of a relationalias row, for a JPA subclass to map as
 * the entity and add any further fields. Setters pass the old and new value to beforeSet, and
 * assign and call afterSet only when it agrees.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Relationalias (table relationalias): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationalias extends AbstractBean<nl.zentator.bm.Relationalias> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationalias>
{
  /**
   * Keys come from the sequence table row named relationaliasnr, one increment of seq_count per
   * new row, starting at 1.
   */
  @Id
  @GeneratedValue(generator="relationalias.relationaliasnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationalias.relationaliasnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationaliasnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationaliasnr", nullable=false)
  protected volatile BigInteger iRelationaliasnr = null;

  public BigInteger getRelationaliasnr()
  {
    return iRelationaliasnr;
  }

  public void setRelationaliasnr(BigInteger value)
  {
    BigInteger lValue = iRelationaliasnr;
    // Assigned inside the afterSet argument, so afterSet runs with the field already changed.
    if (beforeSet(Relationalias.class, "relationaliasnr", lValue, value)) afterSet("relationaliasnr", lValue, iRelationaliasnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationaliasnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A null key passes the cast, and any other non-BigInteger type throws ClassCastException.
    setRelationaliasnr((BigInteger)value);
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
    if (beforeSet(Relationalias.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationalias.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
