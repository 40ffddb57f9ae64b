/*
 * Maps the grouppermissions table, which links a Group to a Permissionnode through the groupnr and
 * permissionnodenr join columns, with a generated key, a version and audit fields. setGroup only
 * stores the reference, while setPermissionnode also moves this row between the old and new node's
 * collections via their remove and add methods. Every setter consults the inherited beforeSet
 * first and reports accepted changes to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Grouppermissions (table grouppermissions): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Grouppermissions extends AbstractBean<nl.zentator.bm.Grouppermissions> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Grouppermissions>
{
  @Id
  @GeneratedValue(generator="grouppermissions.grouppermissionsnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="grouppermissions.grouppermissionsnr", table="sequence", pkColumnName="seq_name", pkColumnValue="grouppermissionsnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="grouppermissionsnr", nullable=false)
  protected volatile BigInteger iGrouppermissionsnr = null;

  public BigInteger getGrouppermissionsnr()
  {
    return iGrouppermissionsnr;
  }

  public void setGrouppermissionsnr(BigInteger value)
  {
    BigInteger lValue = iGrouppermissionsnr;
    if (beforeSet(Grouppermissions.class, "grouppermissionsnr", lValue, value)) afterSet("grouppermissionsnr", lValue, iGrouppermissionsnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iGrouppermissionsnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setGrouppermissionsnr((BigInteger)value);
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
    // Reads the old value through getGroup, so a subclass overriding it would change what
    // beforeSet and afterSet see.
    nl.zentator.bm.Group lValue = getGroup();
    if (beforeSet(Grouppermissions.class, "group", lValue, value)) afterSet("group", lValue, iGroup = value);
  }

  /**
   * Both links are fetched eagerly whenever a grouppermissions row is loaded.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Permissionnode.class)
  @JoinColumn(name="permissionnodenr")
  protected volatile nl.zentator.bm.Permissionnode iPermissionnode = null;

  public nl.zentator.bm.Permissionnode getPermissionnode()
  {
    return iPermissionnode;
  }

  public void setPermissionnode(nl.zentator.bm.Permissionnode value)
  {
    nl.zentator.bm.Permissionnode lValue = getPermissionnode();
    // When beforeSet refuses, nothing changes on this row or on either node.
    if (!beforeSet(Grouppermissions.class, "permissionnode", lValue, value)) return;
    // The field is updated before the node callbacks so that, during them, getPermissionnode
    // already returns the new node.
    iPermissionnode = value;
    // The old node is told to drop this row, then the new node to take it.
    if (lValue != null) lValue.removeGrouppermissionssWhereIAmPermissionnode((nl.zentator.bm.Grouppermissions)this);
    if (value != null) value.addGrouppermissionssWhereIAmPermissionnode((nl.zentator.bm.Grouppermissions)this);
    // Reported last, with the argument as the new value, after both nodes have been updated.
    afterSet("permissionnode", lValue, value);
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
    // The clone keeps callers from mutating the stored timestamp outside setDwhmodified.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Grouppermissions.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Grouppermissions.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
