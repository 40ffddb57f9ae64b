/*
 * Value object for the composite key articlenr plus sellordernr. Equality and hash code compare
 * both parts and allow null parts. The public fields and no-argument constructor let JPA fill it
 * in.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * The composite primary key of entity TSellorderInitialsell (its @IdClass).
 */
public class TSellorderInitialsellPK implements Serializable, Comparable<TSellorderInitialsellPK>
{
  public BigInteger iArticlenr;
  public BigInteger iSellordernr;

  public TSellorderInitialsellPK()
  {
  }

  public TSellorderInitialsellPK(BigInteger articlenr, BigInteger sellordernr)
  {
    this.iArticlenr = articlenr;
    this.iSellordernr = sellordernr;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof TSellorderInitialsellPK)) return false;
    TSellorderInitialsellPK lOther = (TSellorderInitialsellPK)o;
    return Objects.equals(iArticlenr, lOther.iArticlenr) && Objects.equals(iSellordernr, lOther.iSellordernr);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(iArticlenr, iSellordernr);
  }

  @Override
  public int compareTo(TSellorderInitialsellPK o)
  {
    // Orders keys by their text form, not by number. For example, 12/5 sorts before 9/1 because
    // "1" precedes "9", and a null part prints as null.
    return toString().compareTo(o.toString());
  }

  @Override
  public String toString()
  {
    return iArticlenr + "/" + iSellordernr;
  }
}
