/*
 * Serves as the composite key of the contract/product-type link. Equality and hashing cover both
 * parts, and ordering compares the printed form contractnr/producttypenr.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * The composite primary key of entity Producttype2Contract (its @IdClass).
 */
public class Producttype2ContractPK implements Serializable, Comparable<Producttype2ContractPK>
{
  public BigInteger iContractnr;
  public BigInteger iProducttypenr;

  public Producttype2ContractPK()
  {
  }

  public Producttype2ContractPK(BigInteger contractnr, BigInteger producttypenr)
  {
    this.iContractnr = contractnr;
    this.iProducttypenr = producttypenr;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof Producttype2ContractPK)) return false;
    Producttype2ContractPK lOther = (Producttype2ContractPK)o;
    return Objects.equals(iContractnr, lOther.iContractnr) && Objects.equals(iProducttypenr, lOther.iProducttypenr);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(iContractnr, iProducttypenr);
  }

  @Override
  public int compareTo(Producttype2ContractPK o)
  {
    // The order is textual, not numeric: 10/1 sorts before 9/1 because '1' precedes '9'.
    return toString().compareTo(o.toString());
  }

  @Override
  public String toString()
  {
    return iContractnr + "/" + iProducttypenr;
  }
}
