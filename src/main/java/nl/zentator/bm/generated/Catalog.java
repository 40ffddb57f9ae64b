/*
 * Maps the catalog table onto a JPA mapped superclass for nl.zentator.bm.Catalog, holding only the
 * generated key, the lazylock version counter and the dwhmodified/dwhby audit columns. Each setter
 * saves the old value, lets beforeSet veto the change, and on approval assigns the field and
 * reports old and new value to afterSet. The key is drawn one at a time from the catalognr row of
 * the shared sequence table.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Catalog (table catalog): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Catalog extends AbstractBean<nl.zentator.bm.Catalog> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Catalog>
{
  @Id
  @GeneratedValue(generator="catalog.catalognr", strategy=GenerationType.TABLE)
  @TableGenerator(name="catalog.catalognr", table="sequence", pkColumnName="seq_name", pkColumnValue="catalognr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="catalognr", nullable=false)
  protected volatile BigInteger iCatalognr = null;

  public BigInteger getCatalognr()
  {
    return iCatalognr;
  }

  public void setCatalognr(BigInteger value)
  {
    BigInteger lValue = iCatalognr;
    if (beforeSet(Catalog.class, "catalognr", lValue, value)) afterSet("catalognr", lValue, iCatalognr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCatalognr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger argument fails the cast with ClassCastException before setCatalognr runs;
    // null is passed on unchanged.
    setCatalognr((BigInteger)value);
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
    // Returning a clone stops callers from moving the stored timestamp; a null field is returned
    // as null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Catalog.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Catalog.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
