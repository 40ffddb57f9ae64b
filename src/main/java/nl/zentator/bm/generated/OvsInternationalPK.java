/*
 * Holds the two BigInteger parts of the ovs_international key, with value equality and a
 * text-based ordering.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * The composite primary key of entity OvsInternational (its @IdClass).
 */
public class OvsInternationalPK implements Serializable, Comparable<OvsInternationalPK>
{
  public BigInteger iCountrycodenr;
  public BigInteger iOvsnr;

  public OvsInternationalPK()
  {
  }

  public OvsInternationalPK(BigInteger countrycodenr, BigInteger ovsnr)
  {
    this.iCountrycodenr = countrycodenr;
    this.iOvsnr = ovsnr;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof OvsInternationalPK)) return false;
    OvsInternationalPK lOther = (OvsInternationalPK)o;
    // Objects.equals lets a null part compare equal to a null part instead of throwing.
    return Objects.equals(iCountrycodenr, lOther.iCountrycodenr) && Objects.equals(iOvsnr, lOther.iOvsnr);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(iCountrycodenr, iOvsnr);
  }

  @Override
  public int compareTo(OvsInternationalPK o)
  {
    // Order follows the toString text, not the numbers: 31/5 sorts before 4/2 because '3' comes
    // before '4', and null parts sort as the text "null".
    return toString().compareTo(o.toString());
  }

  @Override
  public String toString()
  {
    return iCountrycodenr + "/" + iOvsnr;
  }
}
