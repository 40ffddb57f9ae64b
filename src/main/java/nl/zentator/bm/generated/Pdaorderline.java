/*
 * Maps table pdaorderline onto the entity layer of nl.zentator.bm.Pdaorderline: a key drawn from
 * the sequence table plus the lazylock, dwhmodified and dwhby columns. Each setter records the old
 * value and lets beforeSet decide. It then performs the assignment inside the afterSet call, so
 * listeners see both values.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Pdaorderline (table pdaorderline): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Pdaorderline extends AbstractBean<nl.zentator.bm.Pdaorderline> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Pdaorderline>
{
  /**
   * Each insert takes the next seq_count of the sequence row named pdaorderlinenr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="pdaorderline.pdaorderlinenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="pdaorderline.pdaorderlinenr", table="sequence", pkColumnName="seq_name", pkColumnValue="pdaorderlinenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="pdaorderlinenr", nullable=false)
  protected volatile BigInteger iPdaorderlinenr = null;

  public BigInteger getPdaorderlinenr()
  {
    return iPdaorderlinenr;
  }

  public void setPdaorderlinenr(BigInteger value)
  {
    BigInteger lValue = iPdaorderlinenr;
    if (beforeSet(Pdaorderline.class, "pdaorderlinenr", lValue, value)) afterSet("pdaorderlinenr", lValue, iPdaorderlinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iPdaorderlinenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Routed through the typed setter so a key change is checked by beforeSet like any other
    // property.
    setPdaorderlinenr((BigInteger)value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iPdaorder_vh;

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
    // Null stays null; any other value is cloned so callers cannot change the stored timestamp in
    // place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Pdaorderline.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    // dwhby starts null, so the first change passes null as the old value to both beforeSet and
    // afterSet.
    if (beforeSet(Pdaorderline.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
