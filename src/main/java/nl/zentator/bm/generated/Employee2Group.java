/*
 * Maps the employee2group link table, tying one employee to one group through the employeenr and
 * groupnr join columns, plus a generated key, a version and audit fields. The group link is kept
 * in step with the group's inverse list: setGroup updates its own field, detaches this row from
 * the old group and attaches it to the new one via Group's remove and add methods. The employee
 * link is a plain reference with no inverse bookkeeping.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Employee2Group (table employee2group): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Employee2Group extends AbstractBean<nl.zentator.bm.Employee2Group> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Employee2Group>
{
  @Id
  @GeneratedValue(generator="employee2group.employee2groupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="employee2group.employee2groupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="employee2groupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="employee2groupnr", nullable=false)
  protected volatile BigInteger iEmployee2groupnr = null;

  public BigInteger getEmployee2groupnr()
  {
    return iEmployee2groupnr;
  }

  public void setEmployee2groupnr(BigInteger value)
  {
    BigInteger lValue = iEmployee2groupnr;
    if (beforeSet(Employee2Group.class, "employee2groupnr", lValue, value)) afterSet("employee2groupnr", lValue, iEmployee2groupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iEmployee2groupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setEmployee2groupnr((BigInteger)value);
  }

  /**
   * Loaded eagerly with the link row, as is the group.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Employee.class)
  @JoinColumn(name="employeenr")
  protected volatile nl.zentator.bm.Employee iEmployee = null;

  public nl.zentator.bm.Employee getEmployee()
  {
    return iEmployee;
  }

  public void setEmployee(nl.zentator.bm.Employee value)
  {
    nl.zentator.bm.Employee lValue = getEmployee();
    if (beforeSet(Employee2Group.class, "employee", lValue, value)) afterSet("employee", lValue, iEmployee = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Group.class)
  @JoinColumn(name="groupnr")
  protected volatile nl.zentator.bm.Group iGroup = null;

  public nl.zentator.bm.Group getGroup()
  {
    return iGroup;
  }

  public void setGroup(nl.zentator.bm.Group value)
  {
    nl.zentator.bm.Group lValue = getGroup();
    // A refusal from beforeSet leaves the field, both groups and afterSet untouched.
    if (!beforeSet(Employee2Group.class, "group", lValue, value)) return;
    // Assigned before the inverse calls: Group.removeEmployee2GroupsWhereIAmGroup clears the link
    // only when getGroup() still returns that old group, so setting the field first keeps the new
    // group in place.
    iGroup = value;
    if (lValue != null) lValue.removeEmployee2GroupsWhereIAmGroup((nl.zentator.bm.Employee2Group)this);
    // Group.addEmployee2GroupsWhereIAmGroup ignores a row already in its list; otherwise it adds
    // the row and calls setGroup back with the same group.
    if (value != null) value.addEmployee2GroupsWhereIAmGroup((nl.zentator.bm.Employee2Group)this);
    // afterSet runs last, once both sides are updated, and receives the argument rather than the
    // field.
    afterSet("group", lValue, value);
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
    if (beforeSet(Employee2Group.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Employee2Group.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
