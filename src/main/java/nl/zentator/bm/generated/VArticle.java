/*
 * Maps v_article as a JPA mapped superclass for nl.zentator.bm.VArticle, holding only its key
 * column. The typed setter and the generic primary-key accessors share one path through beforeSet
 * and afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity VArticle (table v_article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VArticle extends AbstractBean<nl.zentator.bm.VArticle> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VArticle>
{
  @Id
  @Column(name="v_articlenr", nullable=false)
  protected volatile BigInteger iVArticlenr = null;

  public BigInteger getVArticlenr()
  {
    return iVArticlenr;
  }

  public void setVArticlenr(BigInteger value)
  {
    BigInteger lValue = iVArticlenr;
    if (beforeSet(VArticle.class, "vArticlenr", lValue, value)) afterSet("vArticlenr", lValue, iVArticlenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iVArticlenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger argument makes this cast throw ClassCastException.
    setVArticlenr((BigInteger)value);
  }
}
