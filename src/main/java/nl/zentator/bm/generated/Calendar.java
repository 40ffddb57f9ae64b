/*
 * Maps one row of the calendar table onto a JPA mapped superclass whose concrete entity is
 * nl.zentator.bm.Calendar, with a description, an eagerly loaded Employee and Relation, and
 * inserted, remind, version and audit columns. Each column lives in a volatile field, and every
 * setter follows one path: it keeps the old value, asks beforeSet with the class, property name,
 * old and new value, and only when that returns true assigns the field and hands old and new value
 * to afterSet. Calendar-valued getters return clones, while setters store the very instance they
 * receive. The key comes from the shared sequence table, and lazylock acts as the JPA version
 * counter.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Calendar (table calendar): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Calendar extends AbstractBean<nl.zentator.bm.Calendar> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Calendar>
{
  /**
   * Ids are taken from the row of table sequence whose seq_name is calendarnr; with allocationSize
   * 1 the provider reads a fresh seq_count for every new id instead of reserving a block in
   * memory.
   */
  @Id
  @GeneratedValue(generator="calendar.calendarnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="calendar.calendarnr", table="sequence", pkColumnName="seq_name", pkColumnValue="calendarnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="calendarnr", nullable=false)
  protected volatile BigInteger iCalendarnr = null;

  public BigInteger getCalendarnr()
  {
    return iCalendarnr;
  }

  /**
   * When beforeSet returns false the key stays as it was and afterSet is not called.
   */
  public void setCalendarnr(BigInteger value)
  {
    BigInteger lValue = iCalendarnr;
    if (beforeSet(Calendar.class, "calendarnr", lValue, value)) afterSet("calendarnr", lValue, iCalendarnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCalendarnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Routes generic key writes through setCalendarnr so the same beforeSet/afterSet path applies;
    // a non-BigInteger argument throws ClassCastException, while null passes the cast.
    setCalendarnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty description is turned into null first, so "" and null both reach beforeSet as null
    // and the column never receives an empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Calendar.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Employee.class)
  @JoinColumn(name="employeenr")
  protected volatile nl.zentator.bm.Employee iEmployee = null;

  public nl.zentator.bm.Employee getEmployee()
  {
    return iEmployee;
  }

  public void setEmployee(nl.zentator.bm.Employee value)
  {
    // The old value is read through getEmployee rather than the field, so a subclass override of
    // that getter decides what afterSet receives as the previous employee.
    nl.zentator.bm.Employee lValue = getEmployee();
    if (beforeSet(Calendar.class, "employee", lValue, value)) afterSet("employee", lValue, iEmployee = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="inserted", insertable=false, updatable=false) // the database's default: the moment of the insert
  protected volatile java.util.Calendar iInserted = null;

  public java.util.Calendar getInserted()
  {
    // The clone keeps callers from altering the stored moment in place, but the setter keeps the
    // caller's own instance, so later edits to that object still reach this field.
    return (iInserted==null)?null:(java.util.Calendar)iInserted.clone();
  }

  public void setInserted(java.util.Calendar value)
  {
    java.util.Calendar lValue = iInserted;
    if (beforeSet(Calendar.class, "inserted", lValue, value)) afterSet("inserted", lValue, iInserted = value);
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
    if (beforeSet(Calendar.class, "relation", lValue, value)) afterSet("relation", lValue, iRelation = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="remind_moment")
  protected volatile java.util.Calendar iRemindMoment = null;

  public java.util.Calendar getRemindMoment()
  {
    return (iRemindMoment==null)?null:(java.util.Calendar)iRemindMoment.clone();
  }

  public void setRemindMoment(java.util.Calendar value)
  {
    java.util.Calendar lValue = iRemindMoment;
    if (beforeSet(Calendar.class, "remindMoment", lValue, value)) afterSet("remindMoment", lValue, iRemindMoment = value);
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
    if (beforeSet(Calendar.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Calendar.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
