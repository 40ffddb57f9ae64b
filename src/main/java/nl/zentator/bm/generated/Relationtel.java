/*
 * Holds table relationtel for the concrete nl.zentator.bm.Relationtel entity: a telephone number
 * string, default-fax and default-phone flags, and an eager link to a Relation. setRelation also
 * moves this row between the old and new Relation's collections. The flag and number setters only
 * pass through beforeSet and afterSet. Each flag has both a nullable Boolean getter and an is
 * method that reads null as false.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Relationtel (table relationtel): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationtel extends AbstractBean<nl.zentator.bm.Relationtel> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationtel>
{
  @Id
  @GeneratedValue(generator="relationtel.relationtelnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationtel.relationtelnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationtelnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationtelnr", nullable=false)
  protected volatile BigInteger iRelationtelnr = null;

  public BigInteger getRelationtelnr()
  {
    return iRelationtelnr;
  }

  public void setRelationtelnr(BigInteger value)
  {
    BigInteger lValue = iRelationtelnr;
    if (beforeSet(Relationtel.class, "relationtelnr", lValue, value)) afterSet("relationtelnr", lValue, iRelationtelnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationtelnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationtelnr((BigInteger)value);
  }

  @Column(name="def_fax")
  protected volatile Boolean iDefFax = null;

  public Boolean getDefFax()
  {
    return iDefFax;
  }

  public void setDefFax(Boolean value)
  {
    Boolean lValue = iDefFax;
    if (beforeSet(Relationtel.class, "defFax", lValue, value)) afterSet("defFax", lValue, iDefFax = value);
  }

  public boolean isDefFax()
  {
    // Null counts as false, so an unset flag and an explicit false give the same answer here;
    // getDefFax still tells them apart.
    return iDefFax != null && iDefFax.booleanValue();
  }

  @Column(name="def_phone")
  protected volatile Boolean iDefPhone = null;

  public Boolean getDefPhone()
  {
    return iDefPhone;
  }

  public void setDefPhone(Boolean value)
  {
    Boolean lValue = iDefPhone;
    if (beforeSet(Relationtel.class, "defPhone", lValue, value)) afterSet("defPhone", lValue, iDefPhone = value);
  }

  public boolean isDefPhone()
  {
    // Same rule as isDefFax: null becomes false.
    return iDefPhone != null && iDefPhone.booleanValue();
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return iRelation;
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    // A vetoed change leaves the field and both Relations untouched.
    if (!beforeSet(Relationtel.class, "relation", lValue, value)) return;
    // Assigned before the Relations are called, so code they run already sees the new link.
    iRelation = value;
    // Detaches from the former Relation first, then attaches to the new one; a null on either side
    // skips that step.
    if (lValue != null) lValue.removeRelationtelsWhereIAmRelation((nl.zentator.bm.Relationtel)this);
    if (value != null) value.addRelationtelsWhereIAmRelation((nl.zentator.bm.Relationtel)this);
    afterSet("relation", lValue, value);
  }

  @Column(name="telnumber")
  protected volatile String iTelnumber = null;

  public String getTelnumber()
  {
    return iTelnumber;
  }

  public void setTelnumber(String value)
  {
    // An empty number is stored as null, so "" and null are the same value for beforeSet and for
    // the column.
    if (value != null && value.length() == 0) value = null;
    String lValue = iTelnumber;
    if (beforeSet(Relationtel.class, "telnumber", lValue, value)) afterSet("telnumber", lValue, iTelnumber = value);
  }

  /**
   * Version column used by JPA for optimistic locking; no setter is provided.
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
    // Cloning on read keeps the stored date from being changed through the result.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Relationtel.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationtel.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
