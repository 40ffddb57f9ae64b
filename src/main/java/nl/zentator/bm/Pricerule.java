/*
 * Contract for a price rule. A rule carries a sequence number, a set of string expressions that
 * match on article, stand, batch type and sold amount, price outcomes (price, percentage, price
 * delta) and a validity window. Rules are attached to a PriceruleOwner and ordered by sequence
 * number through the shared comparator.
 */
package nl.zentator.bm;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;

public interface Pricerule {

	/**
	 * Shared stateless instance, so callers can sort rule lists by sequence number without
	 * creating comparators.
	 */
	public final static ComparatorSeqnr COMPARATOR_SEQNR = new ComparatorSeqnr();

	public BigInteger getSeqnr();

	public void setSeqnr(BigInteger pValue);

	public String getArticleNrExpr();

	public void setArticleNrExpr(String pValue);

	public String getArticleLengthExpr();

	public void setArticleLengthExpr(String pValue);

	public String getArticleWidthExpr();

	public void setArticleWidthExpr(String pValue);

	public String getArticleTypeExpr();

	public void setArticleTypeExpr(String pValue);

	public String getArticleSupplierExpr();

	public void setArticleSupplierExpr(String pValue);

	public String getStandIdExpr();

	public void setStandIdExpr(String pValue);

	public String getStandVersionExpr();

	public void setStandVersionExpr(String pValue);

	public String getStandCodeExpr();

	public void setStandCodeExpr(String pValue);

	public String getSoldAmountExpr();

	public void setSoldAmountExpr(String pValue);

	public BigDecimal getPrice();

	public void setPrice(BigDecimal pValue);

	public BigDecimal getPercentage();

	public void setPercentage(BigDecimal pValue);

	public String getBatchTypeExpr();

	public void setBatchTypeExpr(String pValue);

	public BigDecimal getPriceDelta();

	public void setPriceDelta(BigDecimal pValue);

	public String getArticleIsreindersExpr();

	public void setArticleIsreindersExpr(String pValue);

	public java.util.Calendar getValidFrom();

	public void setValidFrom(java.util.Calendar pValue);

	public java.util.Calendar getValidUntil();

	public void setValidUntil(java.util.Calendar pValue);

	/**
	 * Only a setter is declared, so the owner link cannot be read back through this interface.
	 */
	public void setPriceruleOwner(PriceruleOwner priceruleOwner);

	public String createStringForDisplay();

	/**
	 * Orders by seqnr ascending, and null rules sort before non-null ones. For example, seqnr 5
	 * comes before seqnr 10.
	 */
	public static class ComparatorSeqnr implements Comparator<Pricerule> {
		public int compare(Pricerule o1, Pricerule o2) {
			if (o1 == null && o2 == null) return 0;
			if (o1 != null && o2 == null) return 1;
			if (o1 == null && o2 != null) return -1;
			// Both rules must have a seqnr here. A null seqnr on the left throws a
			// NullPointerException, and a null argument to BigInteger.compareTo does the same.
			return o1.getSeqnr().compareTo(o2.getSeqnr());
		}
	}

}
