/*
 * Maps the v_relation_articletype table as a JPA mapped superclass keyed by a BigInteger id. It
 * exposes two optional timestamps read-only, plus lazily loaded many-to-one links to an article
 * type and a relation. The key setter routes changes through the inherited beforeSet and afterSet
 * hooks, and the primary-key accessors delegate to that field and setter. Each lazy link pairs an
 * entity field with an EclipseLink value holder. The public getters go through the
 * _persistence_get methods, which reassign the holder from _persistence_vh and copy its value back
 * into the field.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity VRelationArticletype (table v_relation_articletype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VRelationArticletype extends AbstractBean<nl.zentator.bm.VRelationArticletype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VRelationArticletype>
{
  @Id
  @Column(name="v_relation_articletypenr", nullable=false)
  protected volatile BigInteger iVRelationArticletypenr = null;

  public BigInteger getVRelationArticletypenr()
  {
    return iVRelationArticletypenr;
  }

  public void setVRelationArticletypenr(BigInteger value)
  {
    BigInteger lValue = iVRelationArticletypenr;
    // The field changes only when beforeSet returns true. Because the assignment sits in
    // afterSet's argument list, the field already holds the new value when afterSet runs, while
    // lValue carries the old one.
    if (beforeSet(VRelationArticletype.class, "vRelationArticletypenr", lValue, value)) afterSet("vRelationArticletypenr", lValue, iVRelationArticletypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iVRelationArticletypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A key that is not a BigInteger fails here with a ClassCastException; null is handed on to
    // the setter.
    setVRelationArticletypenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype = null;

  public nl.zentator.bm.Articletype getArticletype()
  {
    return _persistence_get_iArticletype();
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  public java.util.Calendar getEnddate()
  {
    // Hands out a copy, so changing the returned Calendar never alters the loaded value; a null
    // column stays null.
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="startdate")
  protected volatile java.util.Calendar iStartdate = null;

  public java.util.Calendar getStartdate()
  {
    return (iStartdate==null)?null:(java.util.Calendar)iStartdate.clone();
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticletype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticletype_vh()
  {
    // Passes true as the last argument, unlike the get and set methods below, and stores whatever
    // holder _persistence_vh returns.
    return _persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, true);
  }

  public void _persistence_set_iArticletype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticletype_vh = value;
    // value must not be null, since isInstantiated is called on it; the field gets the entity only
    // if the holder is already instantiated and is cleared to null otherwise.
    iArticletype = value.isInstantiated() ? (nl.zentator.bm.Articletype)value.getValue() : null;
  }

  public nl.zentator.bm.Articletype _persistence_get_iArticletype()
  {
    return iArticletype = (nl.zentator.bm.Articletype)(_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).getValue();
  }

  public void _persistence_set_iArticletype(nl.zentator.bm.Articletype value)
  {
    (_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).setValue(iArticletype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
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
