/*
 * Maps the v_relation_contactinfo table as a JPA mapped superclass with a BigInteger id and one
 * lazily loaded many-to-one link to a relation through the relationnr column. Key changes pass
 * through the inherited beforeSet and afterSet hooks. getRelation reads through an EclipseLink
 * value holder that is reassigned on every access and mirrored into the iRelation field.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity VRelationContactinfo (table v_relation_contactinfo): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VRelationContactinfo extends AbstractBean<nl.zentator.bm.VRelationContactinfo> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VRelationContactinfo>
{
  @Id
  @Column(name="v_relation_contactinfonr", nullable=false)
  protected volatile BigInteger iVRelationContactinfonr = null;

  public BigInteger getVRelationContactinfonr()
  {
    return iVRelationContactinfonr;
  }

  public void setVRelationContactinfonr(BigInteger value)
  {
    BigInteger lValue = iVRelationContactinfonr;
    // Assignment and afterSet happen only if beforeSet returns true, so a rejected change leaves
    // the key untouched.
    if (beforeSet(VRelationContactinfo.class, "vRelationContactinfonr", lValue, value)) afterSet("vRelationContactinfonr", lValue, iVRelationContactinfonr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iVRelationContactinfonr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setVRelationContactinfonr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    // Goes through the holder instead of returning iRelation directly, since with lazy fetching
    // the field may not yet hold the loaded relation.
    return _persistence_get_iRelation();
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    // Throws NullPointerException on a null holder; a holder that is not instantiated clears
    // iRelation to null.
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }
}
