/*
 * Transfers the items of a web order onto the lines of the one Sellorder held by this delegate.
 * add accumulates each included item's amount onto the line for its article, creating a line when
 * none exists. addAsCredit does the reverse for a credit: it subtracts amounts and copies the
 * batch type from the invoice that the web order was booked against. determineBestBatchtypes lets
 * each line choose its own batch type. Items are validated one at a time, so an exception leaves
 * the earlier items already applied.
 */
package nl.zentator.bm.delegates;

import java.math.BigInteger;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.Article;
import nl.zentator.bm.Sellorder;
import nl.zentator.bm.Sellorderline;
import nl.zentator.bm.WsOrder;
import nl.zentator.bm.WsOrderitem;

import org.apache.log4j.Logger;

public class Sellorder_WsOrder {
	static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.2 $";
	static Logger log4j = Logger.getLogger(SellorderDAO.class.getName());

	private final Sellorder sellorder;

	public Sellorder_WsOrder(Sellorder delegator) {
		super();
		this.sellorder = delegator;
	}

	public void add(WsOrder wsOrder) {
		for (WsOrderitem lWsOrderitem : wsOrder.getWsOrderitemsWhereIAmWsOrder()) {
			// Excluded items contribute nothing and are not validated.
			if (lWsOrderitem.getExclude()) {
				continue;
			}
			// Negative amounts are rejected before the article lookup.
			if (NumberUtil.less(lWsOrderitem.getAmount(), BigInteger.ZERO)) {
				throw new IllegalStateException(
				"Amount < 0 not allowed for article " + lWsOrderitem.getArticleId() +
				" in weborder " + wsOrder.getOrderId());
			}
			Article lArticle = Article.findByPK(lWsOrderitem.getArticleId());
			if (lArticle == null) {
				throw new IllegalStateException(
				"Could not find article " + lWsOrderitem.getArticleId() +
				" specified in weborder " + wsOrder.getOrderId());
			}

			Sellorderline lSellorderline = sellorder.searchSellorderlineByArticle(lArticle);
			if (lSellorderline == null) {
				lSellorderline = new Sellorderline()
				.withSellorder(sellorder)
				.withArticle(lArticle)
				.withToBeAllocatedAmount(BigInteger.ZERO);
			}
			// Amounts add up: an existing line holding 5 plus an item of 3 ends at 8. A newly
			// created line starts at zero and ends at the item amount.
			lSellorderline.setToBeAllocatedAmount(lSellorderline.getToBeAllocatedAmount().add(lWsOrderitem.getAmount()));
		}
	}

	public void determineBestBatchtypes() {
		for (Sellorderline lSellorderline: sellorder.getSellorderlinesWhereIAmSellorder()) {
			lSellorderline.determineBestBatchtype();
		}
	}

	public void addAsCredit(WsOrder wsOrder) {
		// The web order's own sellorder is the invoice whose lines supply batch types for new
		// credit lines, and without it the credit cannot proceed.
		Sellorder lAllocatingSellorder = wsOrder.getSellorder();
		if (lAllocatingSellorder == null) {
			throw new IllegalStateException("Er is geen afboekende faktuur voor weborder " + wsOrder.getOrderId());
		}
		for (WsOrderitem lWsOrderitem : wsOrder.getWsOrderitemsWhereIAmWsOrder()) {
			if (lWsOrderitem.getExclude()) {
				continue;
			}
			if (NumberUtil.less(lWsOrderitem.getAmount(), BigInteger.ZERO)) {
				throw new IllegalStateException(
				"Amount < 0 not allowed for article " + lWsOrderitem.getArticleId() +
				" in weborder " + wsOrder.getOrderId());
			}
			Article lArticle = Article.findByPK(lWsOrderitem.getArticleId());
			if (lArticle == null) {
				throw new IllegalStateException(
				"Could not find article " + lWsOrderitem.getArticleId() +
				" specified in weborder " + wsOrder.getOrderId());
			}

			// For a returned web order the return amount is credited, otherwise the ordered
			// amount. The negative check above applies to the ordered amount only.
			BigInteger lAmount = WsOrder.SELLORDERSTATUS_RETURNED.equals(wsOrder.getSellorderStatus())
			? lWsOrderitem.getReturnAmount() : lWsOrderitem.getAmount();
			// There is nothing to credit here, so no line is created for this item.
			if (lAmount == null || lAmount.equals(BigInteger.ZERO)) {
				continue;
			}
			Sellorderline lSellorderline = sellorder.searchSellorderlineByArticle(lArticle);
			if (lSellorderline == null) {
				// Credit lines are created with managestock false and are persisted at once,
				// before the allocating invoice line is looked up.
				lSellorderline = new Sellorderline()
				.withSellorder(sellorder)
				.withArticle(lArticle)
				.withToBeAllocatedAmount(BigInteger.ZERO)
				.withManagestock(false);
				EntityManagerFinder.find().persist(lSellorderline);
				Sellorderline lAllocatingSellorderline = lAllocatingSellorder.searchSellorderlineByArticle(lArticle);
				if (lAllocatingSellorderline == null) {
					throw new IllegalStateException(
							"Kan afboekende faktuurregel voor artikel " + lArticle.createStringForDisplay() +
							" in faktuur" + wsOrder.getSellorder().getSellordernr() + " niet vinden");
				}
				// The new credit line takes the batch type of the matching line on the allocating
				// invoice.
				lSellorderline.setBatchtype(lAllocatingSellorderline.getBatchtype());
			}
			// Subtracting makes the amount negative for a new line: crediting 2 gives 0 - 2 = -2.
			lSellorderline.setToBeAllocatedAmount(lSellorderline.getToBeAllocatedAmount().subtract(lAmount));
		}
	}
}
