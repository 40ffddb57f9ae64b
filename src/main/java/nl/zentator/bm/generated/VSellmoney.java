/*
 * Maps the v_sellmoney table as a JPA mapped superclass holding only a BigInteger id. The id
 * setter goes through the inherited beforeSet and afterSet hooks, and the primary-key accessors
 * use that field.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity VSellmoney (table v_sellmoney): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VSellmoney extends AbstractBean<nl.zentator.bm.VSellmoney> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VSellmoney>
{
  @Id
  @Column(name="v_sellmoneynr", nullable=false)
  protected volatile BigInteger iVSellmoneynr = null;

  public BigInteger getVSellmoneynr()
  {
    return iVSellmoneynr;
  }

  public void setVSellmoneynr(BigInteger value)
  {
    BigInteger lValue = iVSellmoneynr;
    // If beforeSet returns false, the old key is kept and afterSet is skipped.
    if (beforeSet(VSellmoney.class, "vSellmoneynr", lValue, value)) afterSet("vSellmoneynr", lValue, iVSellmoneynr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iVSellmoneynr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setVSellmoneynr((BigInteger)value);
  }
}
