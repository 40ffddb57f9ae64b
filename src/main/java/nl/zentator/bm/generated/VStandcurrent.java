/*
 * Maps the v_standcurrent table as a JPA mapped superclass keyed by standversionnr, and maps that
 * same column a second time as a lazily loaded many-to-one link to a standversion. The link is
 * read through an EclipseLink value holder that the _persistence accessors reassign and mirror
 * into iStandversion.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity VStandcurrent (table v_standcurrent): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VStandcurrent extends AbstractBean<nl.zentator.bm.VStandcurrent> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VStandcurrent>
{
  @Id
  @Column(name="standversionnr", nullable=false)
  protected volatile BigInteger iStandversionnr = null;

  public BigInteger getStandversionnr()
  {
    return iStandversionnr;
  }

  public void setStandversionnr(BigInteger value)
  {
    BigInteger lValue = iStandversionnr;
    // Both the key and the link read the standversionnr column, so this key value is the one the
    // link's join uses.
    if (beforeSet(VStandcurrent.class, "standversionnr", lValue, value)) afterSet("standversionnr", lValue, iStandversionnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStandversionnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setStandversionnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="standversionnr", insertable=false, updatable=false)
  protected volatile nl.zentator.bm.Standversion iStandversion = null;

  public nl.zentator.bm.Standversion getStandversion()
  {
    return _persistence_get_iStandversion();
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStandversion_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStandversion_vh()
  {
    return _persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, true);
  }

  public void _persistence_set_iStandversion_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStandversion_vh = value;
    // A null holder throws NullPointerException; one that is not instantiated clears
    // iStandversion.
    iStandversion = value.isInstantiated() ? (nl.zentator.bm.Standversion)value.getValue() : null;
  }

  public nl.zentator.bm.Standversion _persistence_get_iStandversion()
  {
    return iStandversion = (nl.zentator.bm.Standversion)(_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).getValue();
  }

  public void _persistence_set_iStandversion(nl.zentator.bm.Standversion value)
  {
    (_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).setValue(iStandversion = value);
  }
}
