/*
 * Maps the group table as a JPA mapped superclass: a generated key, a version, audit fields and
 * the inverse side of the Employee2Group group link. The list of link rows is maintained together
 * with Employee2Group.setGroup: the add and remove methods here call setGroup, and setGroup calls
 * them. Only the link row's groupnr join column is written by JPA; the list mirrors it in memory.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Group (table group): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Group extends AbstractBean<nl.zentator.bm.Group> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Group>
{
  @Id
  @GeneratedValue(generator="group.groupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="group.groupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="groupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="groupnr", nullable=false)
  protected volatile BigInteger iGroupnr = null;

  public BigInteger getGroupnr()
  {
    return iGroupnr;
  }

  public void setGroupnr(BigInteger value)
  {
    BigInteger lValue = iGroupnr;
    if (beforeSet(Group.class, "groupnr", lValue, value)) afterSet("groupnr", lValue, iGroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iGroupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setGroupnr((BigInteger)value);
  }

  /**
   * mappedBy names the field iGroup in Employee2Group, which owns the join column; changes made
   * only to this list are not persisted.
   */
  @OneToMany(mappedBy="iGroup", targetEntity=nl.zentator.bm.Employee2Group.class)
  protected volatile List<nl.zentator.bm.Employee2Group> iEmployee2GroupsWhereIAmGroup = new java.util.ArrayList<nl.zentator.bm.Employee2Group>();

  public List<nl.zentator.bm.Employee2Group> getEmployee2GroupsWhereIAmGroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.Employee2Group>(iEmployee2GroupsWhereIAmGroup); // a copy: callers unlink elements while iterating
  }

  public void addEmployee2GroupsWhereIAmGroup(nl.zentator.bm.Employee2Group value)
  {
    // A row already present is skipped, which stops the call back from setGroup from adding it
    // twice.
    if (iEmployee2GroupsWhereIAmGroup.contains(value)) return;
    iEmployee2GroupsWhereIAmGroup.add(value);
    // The row is added before setGroup is called, so if setGroup calls back here the contains
    // check returns at once.
    value.setGroup((nl.zentator.bm.Group)this);
  }

  public void removeEmployee2GroupsWhereIAmGroup(nl.zentator.bm.Employee2Group value)
  {
    if (!iEmployee2GroupsWhereIAmGroup.remove(value)) return;
    // Clears the row's group only if it still points here; a row already moved to another group by
    // setGroup keeps its new group.
    if (value.getGroup() == this) value.setGroup(null);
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
    if (beforeSet(Group.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Group.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
