/*
 * Two-part key for Weblightbox, pairing an article number and a contact number. Equality and hash
 * compare both parts by value, with null allowed in either, and sorting and printing both use the
 * text form article/contact.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * The composite primary key of entity Weblightbox (its @IdClass).
 */
public class WeblightboxPK implements Serializable, Comparable<WeblightboxPK>
{
  public BigInteger iArticlenr;
  public BigInteger iContactnr;

  public WeblightboxPK()
  {
  }

  public WeblightboxPK(BigInteger articlenr, BigInteger contactnr)
  {
    this.iArticlenr = articlenr;
    this.iContactnr = contactnr;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof WeblightboxPK)) return false;
    WeblightboxPK lOther = (WeblightboxPK)o;
    return Objects.equals(iArticlenr, lOther.iArticlenr) && Objects.equals(iContactnr, lOther.iContactnr);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(iArticlenr, iContactnr);
  }

  @Override
  public int compareTo(WeblightboxPK o)
  {
    // Orders by text, not by number: "10/1" sorts before "9/1" because the character '1' comes
    // before '9'.
    return toString().compareTo(o.toString());
  }

  @Override
  public String toString()
  {
    return iArticlenr + "/" + iContactnr;
  }
}
