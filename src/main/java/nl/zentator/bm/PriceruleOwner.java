/*
 * Contract for objects that hold price rules and work out a price from them for an article, batch
 * type, stand assignment, reference date, sold amount and base price.
 */
package nl.zentator.bm;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface PriceruleOwner {

	public BigDecimal determinePriceUsingPricerules(nl.zentator.bm.Article pArticle, nl.zentator.bm.Batchtype pBatchtype, nl.zentator.bm.Standassign pStandassign, java.util.Calendar pReference, BigInteger pSoldAmount, BigDecimal pPrice, nl.knowledgeplaza.util.ProgressListener pProgressListener);

	public java.util.List<Pricerule> getPricerules();

}
