/*
 * Holds the articlenr and contactnr parts of the Webimagedownload key, with value equality,
 * hashing and text ordering over both.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * The composite primary key of entity Webimagedownload (its @IdClass).
 */
public class WebimagedownloadPK implements Serializable, Comparable<WebimagedownloadPK>
{
  public BigInteger iArticlenr;
  public BigInteger iContactnr;

  public WebimagedownloadPK()
  {
  }

  public WebimagedownloadPK(BigInteger articlenr, BigInteger contactnr)
  {
    this.iArticlenr = articlenr;
    this.iContactnr = contactnr;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof WebimagedownloadPK)) return false;
    WebimagedownloadPK lOther = (WebimagedownloadPK)o;
    return Objects.equals(iArticlenr, lOther.iArticlenr) && Objects.equals(iContactnr, lOther.iContactnr);
  }

  @Override
  public int hashCode()
  {
    // Objects.hash accepts null parts, so a half-filled key still hashes consistently with equals.
    return Objects.hash(iArticlenr, iContactnr);
  }

  @Override
  public int compareTo(WebimagedownloadPK o)
  {
    // Compares the "articlenr/contactnr" text, so keys 12/3 and 9/3 order with 12/3 first, not by
    // numeric size.
    return toString().compareTo(o.toString());
  }

  @Override
  public String toString()
  {
    return iArticlenr + "/" + iContactnr;
  }
}
