/*
 * Holds the columns of a link row between a contract and a product type, keyed by the pair
 * contractnr and producttypenr. Neither key part is generated, so both must be set before the
 * entity is persisted; getPrimaryKeyValue_ packs them into a Producttype2ContractPK. Setters
 * follow the beforeSet/afterSet pattern and assign the field only after beforeSet returns true.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Producttype2Contract (table producttype2contract): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Producttype2Contract extends AbstractBean<nl.zentator.bm.Producttype2Contract> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Producttype2Contract>
{
  @Id
  @Column(name="contractnr", nullable=false)
  protected volatile BigInteger iContractnr = null;

  public BigInteger getContractnr()
  {
    return iContractnr;
  }

  public void setContractnr(BigInteger value)
  {
    BigInteger lValue = iContractnr;
    if (beforeSet(Producttype2Contract.class, "contractnr", lValue, value)) afterSet("contractnr", lValue, iContractnr = value);
  }
  @Id
  @Column(name="producttypenr", nullable=false)
  protected volatile BigInteger iProducttypenr = null;

  public BigInteger getProducttypenr()
  {
    return iProducttypenr;
  }

  public void setProducttypenr(BigInteger value)
  {
    BigInteger lValue = iProducttypenr;
    if (beforeSet(Producttype2Contract.class, "producttypenr", lValue, value)) afterSet("producttypenr", lValue, iProducttypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    // Builds a fresh key object on every call, so compare results with equals, which
    // Producttype2ContractPK defines over both parts, not with ==. For example, contract 7 and
    // product type 3 give a key that prints as 7/3.
    return new Producttype2ContractPK(iContractnr, iProducttypenr);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iContract_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iProducttype_vh;

  /**
   * This is the JPA optimistic-lock version. The provider raises it on each update and fails an
   * update whose version no longer matches the database row. There is no setter, so only the
   * provider changes it.
   */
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
    if (beforeSet(Producttype2Contract.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Producttype2Contract.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
