/*
 * Holds the columns of table relationgroupstand for the concrete nl.zentator.bm.Relationgroupstand
 * entity, which extends this mapped superclass. Each setter reads the old value and asks the
 * inherited beforeSet whether the change may go ahead. Only then does it assign the field and pass
 * the old and new values to afterSet. The key comes from a row of the shared table sequence, and
 * lazylock holds the version that JPA manages.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Relationgroupstand (table relationgroupstand): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationgroupstand extends AbstractBean<nl.zentator.bm.Relationgroupstand> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationgroupstand>
{
  /**
   * Keys are drawn from the row seq_name = relationgroupstandnr of table sequence. With
   * allocationSize=1 the provider takes one value per new entity rather than reserving a block.
   */
  @Id
  @GeneratedValue(generator="relationgroupstand.relationgroupstandnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationgroupstand.relationgroupstandnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationgroupstandnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationgroupstandnr", nullable=false)
  protected volatile BigInteger iRelationgroupstandnr = null;

  public BigInteger getRelationgroupstandnr()
  {
    return iRelationgroupstandnr;
  }

  public void setRelationgroupstandnr(BigInteger value)
  {
    BigInteger lValue = iRelationgroupstandnr;
    // The assignment sits inside the afterSet argument, so Java performs it before afterSet runs.
    // When beforeSet returns false, neither happens and the field keeps its old value.
    if (beforeSet(Relationgroupstand.class, "relationgroupstandnr", lValue, value)) afterSet("relationgroupstandnr", lValue, iRelationgroupstandnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationgroupstandnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast is unchecked, so an argument that is not a BigInteger throws ClassCastException
    // before any setter logic runs.
    setRelationgroupstandnr((BigInteger)value);
  }

  /**
   * EclipseLink value-holder fields for the relationgroup and stand attributes, typed by the
   * weaving interface; both start null.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iRelationgroup_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iStand_vh;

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
    if (beforeSet(Relationgroupstand.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationgroupstand.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
