/*
 * Maps the v_rollenlist table as a JPA mapped superclass keyed by a BigInteger id, with one lazily
 * loaded many-to-one link to an article through the articlenr column. The key setter goes through
 * the inherited beforeSet and afterSet hooks. getArticle reads through an EclipseLink value
 * holder, which each _persistence accessor reassigns from _persistence_vh before use.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity VRollenlist (table v_rollenlist): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VRollenlist extends AbstractBean<nl.zentator.bm.VRollenlist> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VRollenlist>
{
  @Id
  @Column(name="v_rollenlistnr", nullable=false)
  protected volatile BigInteger iVRollenlistnr = null;

  public BigInteger getVRollenlistnr()
  {
    return iVRollenlistnr;
  }

  public void setVRollenlistnr(BigInteger value)
  {
    BigInteger lValue = iVRollenlistnr;
    if (beforeSet(VRollenlist.class, "vRollenlistnr", lValue, value)) afterSet("vRollenlistnr", lValue, iVRollenlistnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iVRollenlistnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casts to BigInteger, so another key type throws ClassCastException before the setter is
    // reached.
    setVRollenlistnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRollentodo_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // Copies the entity into iArticle only when the new holder is instantiated; otherwise the
    // field is reset to null.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Sets iArticle and the holder's value to the same object in one expression.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }
}
