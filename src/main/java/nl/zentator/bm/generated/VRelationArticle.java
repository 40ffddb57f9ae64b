/*
 * Maps v_relation_article as a JPA mapped superclass for nl.zentator.bm.VRelationArticle: an
 * assigned key, lazy many-to-one links to Article and Relation, and a start and end timestamp. The
 * public getters read the relations through _persistence_ accessors, which keep each field in step
 * with its EclipseLink value holder. The dates are handed out as clones.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity VRelationArticle (table v_relation_article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VRelationArticle extends AbstractBean<nl.zentator.bm.VRelationArticle> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VRelationArticle>
{
  /**
   * This key has no generator, so its value comes from the database row or an explicit setter
   * call.
   */
  @Id
  @Column(name="v_relation_articlenr", nullable=false)
  protected volatile BigInteger iVRelationArticlenr = null;

  public BigInteger getVRelationArticlenr()
  {
    return iVRelationArticlenr;
  }

  public void setVRelationArticlenr(BigInteger value)
  {
    BigInteger lValue = iVRelationArticlenr;
    if (beforeSet(VRelationArticle.class, "vRelationArticlenr", lValue, value)) afterSet("vRelationArticlenr", lValue, iVRelationArticlenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iVRelationArticlenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casting throws ClassCastException for any non-BigInteger key; valid keys go through the
    // setter's beforeSet check.
    setVRelationArticlenr((BigInteger)value);
  }

  /**
   * Lazy many-to-one on column articlenr. The raw field may be null until it is loaded, so use
   * getArticle.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    // Loads the Article through the value holder when needed and caches it in iArticle.
    return _persistence_get_iArticle();
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="enddate")
  protected volatile java.util.Calendar iEnddate = null;

  public java.util.Calendar getEnddate()
  {
    // Both date getters return clones, and null when the column is empty, so callers cannot change
    // the stored calendars.
    return (iEnddate==null)?null:(java.util.Calendar)iEnddate.clone();
  }

  /**
   * Lazy many-to-one on column relationnr, read through getRelation for the same reason as the
   * article link.
   */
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

  /**
   * EclipseLink value holder for the lazy article reference. The get and set accessors refresh it
   * via _persistence_vh with false, and the holder getter does so with true.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // iArticle is filled only from an instantiated holder. Otherwise it becomes null, even when an
    // Article row exists.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Refreshes the holder and stores its value in iArticle, so later direct field reads see the
    // loaded object.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Writes the new Article to both the field and the holder in one expression so they never
   * diverge.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  /**
   * Value holder for the lazy relation reference, handled exactly like the article holder above.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    // Copies the Relation into the field only when the holder is instantiated; otherwise the field
    // becomes null.
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    // Reads through the refreshed holder and caches the Relation in iRelation.
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  /**
   * Assigns the same Relation to the field and the holder together.
   */
  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }
}
