/*
 * Maps table permissionnode onto the entity layer of nl.zentator.bm.Permissionnode: a generated
 * key, an action name, and the list of Grouppermissions that point back at this node. Scalar
 * setters go through the beforeSet veto and the afterSet notice. The add and remove methods change
 * the list first and then the Grouppermissions' own permissionnode reference, so both sides of the
 * link are updated together.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Permissionnode (table permissionnode): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Permissionnode extends AbstractBean<nl.zentator.bm.Permissionnode> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Permissionnode>
{
  @Id
  @GeneratedValue(generator="permissionnode.permissionnodenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="permissionnode.permissionnodenr", table="sequence", pkColumnName="seq_name", pkColumnValue="permissionnodenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="permissionnodenr", nullable=false)
  protected volatile BigInteger iPermissionnodenr = null;

  public BigInteger getPermissionnodenr()
  {
    return iPermissionnodenr;
  }

  public void setPermissionnodenr(BigInteger value)
  {
    BigInteger lValue = iPermissionnodenr;
    if (beforeSet(Permissionnode.class, "permissionnodenr", lValue, value)) afterSet("permissionnodenr", lValue, iPermissionnodenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iPermissionnodenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setPermissionnodenr((BigInteger)value);
  }

  @Column(name="actionname")
  protected volatile String iActionname = null;

  public String getActionname()
  {
    return iActionname;
  }

  public void setActionname(String value)
  {
    // An empty name is stored as null, so "" and null end up the same and beforeSet already sees
    // the normalized value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iActionname;
    if (beforeSet(Permissionnode.class, "actionname", lValue, value)) afterSet("actionname", lValue, iActionname = value);
  }

  /**
   * mappedBy makes Grouppermissions.iPermissionnode the owning side, so JPA writes the foreign key
   * from that field; this list is the inverse view of it.
   */
  @OneToMany(mappedBy="iPermissionnode", targetEntity=nl.zentator.bm.Grouppermissions.class)
  protected volatile List<nl.zentator.bm.Grouppermissions> iGrouppermissionssWhereIAmPermissionnode = new java.util.ArrayList<nl.zentator.bm.Grouppermissions>();

  public List<nl.zentator.bm.Grouppermissions> getGrouppermissionssWhereIAmPermissionnode()
  {
    return new java.util.ArrayList<nl.zentator.bm.Grouppermissions>(iGrouppermissionssWhereIAmPermissionnode); // a copy: callers unlink elements while iterating
  }

  public void addGrouppermissionssWhereIAmPermissionnode(nl.zentator.bm.Grouppermissions value)
  {
    // A value already present is ignored. Because it is added before setPermissionnode is called,
    // any call that comes back into this method for the same value stops here.
    if (iGrouppermissionssWhereIAmPermissionnode.contains(value)) return;
    iGrouppermissionssWhereIAmPermissionnode.add(value);
    value.setPermissionnode((nl.zentator.bm.Permissionnode)this);
  }

  public void removeGrouppermissionssWhereIAmPermissionnode(nl.zentator.bm.Grouppermissions value)
  {
    if (!iGrouppermissionssWhereIAmPermissionnode.remove(value)) return;
    // Clears the back reference only if it still points to this node, so a Grouppermissions
    // already moved to another node keeps its new link.
    if (value.getPermissionnode() == this) value.setPermissionnode(null);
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
    if (beforeSet(Permissionnode.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Permissionnode.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
