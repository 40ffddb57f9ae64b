/*
 * Holds the two parts of the Webdisclaimer key, with value equality, hashing and ordering over
 * both parts.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * The composite primary key of entity Webdisclaimer (its @IdClass).
 */
public class WebdisclaimerPK implements Serializable, Comparable<WebdisclaimerPK>
{
  public BigInteger iContactnr;
  public BigInteger iDisclaimernr;

  public WebdisclaimerPK()
  {
  }

  public WebdisclaimerPK(BigInteger contactnr, BigInteger disclaimernr)
  {
    this.iContactnr = contactnr;
    this.iDisclaimernr = disclaimernr;
  }

  @Override
  public boolean equals(Object o)
  {
    // instanceof also rejects null; two keys with null in the same part still count as equal.
    if (!(o instanceof WebdisclaimerPK)) return false;
    WebdisclaimerPK lOther = (WebdisclaimerPK)o;
    return Objects.equals(iContactnr, lOther.iContactnr) && Objects.equals(iDisclaimernr, lOther.iDisclaimernr);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(iContactnr, iDisclaimernr);
  }

  @Override
  public int compareTo(WebdisclaimerPK o)
  {
    // Orders by the text from toString, so contact 10 sorts before contact 9 because '1' precedes
    // '9'; a null argument throws NullPointerException.
    return toString().compareTo(o.toString());
  }

  @Override
  public String toString()
  {
    return iContactnr + "/" + iDisclaimernr;
  }
}
