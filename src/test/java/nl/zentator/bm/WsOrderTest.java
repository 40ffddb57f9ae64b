/*
 * Tests webshop orders against the database. It covers which properties only the sync may set
 * (security token WO), the allowed sell order statuses and their effects, invoice numbers, and
 * coupon calculation. It also covers merging paid orders into one stock-allocated sell order,
 * cancelling, unbooking by a credit order, and the status mail to the buyer. The helpers order(),
 * coupon() and stocked() write rows as the sync and the merge would, while clear(), change() and
 * the native-SQL readers keep the EntityManager in step with rows changed outside it.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

import nl.knowledgeplaza.util.jpa.EntityManagerChangeCount;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/** Webshop orders, their coupons, merging into one sell order, unbooking, and the mail to the buyer. */
class WsOrderTest extends BmTestBase
{
	/**
	 * Short helper for BigInteger statuses, amounts and prices.
	 */
	static BigInteger n(long value)
	{
		return BigInteger.valueOf(value);
	}

	/** A webshop order as the webshop sync writes it (token WO), with items of (article, amount, price in cents). */
	WsOrder order(long webstatus, long sellorderStatus, Object... items)
	{
		// Synced properties may only be set while token WO is on the EntityManager; it is removed
		// before returning, so the test itself runs without it.
		BM.setSecurityTokenEntityManager("WO");
		WsOrder lOrder = new WsOrder();
		lOrder.setStatusId(n(webstatus));
		lOrder.setSellorderStatus(n(sellorderStatus));
		lOrder.setClientName("Buyer");
		lOrder.setClientEmail("buyer@shop.example");
		em.getTransaction().begin();
		// Flushed before persist, so the range row is in the database when the save looks for it.
		WsOrder.findOrCreateSellorderrange(); // as the merge does: the W range is there before the save assigns numbers
		em.flush();
		em.persist(lOrder);
		// Items come in triples (article or raw article number, amount, price in cents); a raw
		// BigInteger lets a test name an article that does not exist.
		for (int i = 0; i < items.length; i += 3)
		{
			WsOrderitem lItem = new WsOrderitem();
			lItem.setOrderId(lOrder);
			lItem.setArticleId(items[i] instanceof Article ? ((Article) items[i]).getArticlenr() : (BigInteger) items[i]);
			lItem.setAmount(n((Integer) items[i + 1]));
			lItem.setPrice(n((Integer) items[i + 2]));
			lItem.setExclude(false);
			em.persist(lItem);
		}
		em.flush();
		em.getTransaction().commit();
		BM.removeSecurityTokenEntityManager("WO");
		return lOrder;
	}

	/** A coupon of the webshop (token WO) on the order: a percentage or a price in cents. */
	WsOrderCoupon coupon(WsOrder order, String code, long percentage, long price)
	{
		// As in order(), token WO is held only around the persist; the unused one of percentage
		// and price is passed as 0.
		BM.setSecurityTokenEntityManager("WO");
		WsOrderCoupon lCoupon = new WsOrderCoupon();
		lCoupon.setOrderId(order);
		lCoupon.setCouponCode(code);
		lCoupon.setCouponPercentage(n(percentage));
		lCoupon.setCouponPrice(n(price));
		lCoupon.setExclude(false);
		persist(lCoupon);
		BM.removeSecurityTokenEntityManager("WO");
		return lCoupon;
	}

	/** The rows the merge names by number, and an article with the stock in batchtype gerold (2) of storage domain 1. */
	Article stocked(int amount)
	{
		// Each call repeats these inserts by fixed number, and the merge test calls stocked()
		// twice, so row() must accept a key that is already there.
		euro();
		row("btwcategory", "btwcategorynr", 1, "percentage", "21");
		row("relation", "relationnr", 5, "name, allow_sellorder, btwnr, currencytablenr", "'Zentator 24H', true, 1, 1");
		row("relation", "relationnr", 3, "name, allow_sellorder, btwnr, currencytablenr", "'Zentator Nederland', true, 1, 1");
		row("address", "addressnr", 3, "relationnr, street, zip, city, isbilling, isbillingdefault", "3, 'Straat 1', '1234 AB', 'Utrecht', true, true");
		row("storage_domain", "storage_domainnr", 1, "description", "'Zentator'");
		row("batchtype", "batchtypenr", 1, "description", "'Plano'");
		row("batchtype", "batchtypenr", 2, "description", "'Gerold'");
		row("batchcode", "batchcodenr", 3, "code", "'telling'");
		Article lArticle = article("webshop " + unique());
		em.getTransaction().begin();
		// Books the stock in batchtype 2 of storage domain 1, the batches that stock() sums.
		Batchcount.create(lArticle, Batchtype.findGerold(), StorageDomain.findZentatorStorageDomain(), n(amount), "stock", Calendar.getInstance(), em.find(Batchcode.class, n(3)));
		em.getTransaction().commit();
		clear();
		return lArticle;
	}

	/** As the code does after the stock engine: detach everything and forget the counted changes. */
	void clear()
	{
		em.clear();
		// Besides detaching, resets the pending-change count kept for em; the merge and unbook
		// refuse to run while it reports unsaved changes (see mergeErrors).
		EntityManagerChangeCount.clearPendingChanges(em);
	}

	/** Changes a row the code names by number, and forgets the cached entities. */
	void change(String statement)
	{
		sql(statement);
		// Native SQL goes around the second-level cache, so without eviction the merge would still
		// see the old relation and address values.
		em.getEntityManagerFactory().getCache().evictAll();
	}

	/** The stock of the article in batchtype gerold, storage domain 1. */
	long stock(Article article)
	{
		// Sums in SQL and coalesces to 0, so an article without batch rows gives 0 instead of
		// null.
		return ((Number) em.createNativeQuery("select coalesce(sum(_amount), 0) from batch where batchtype = 2 and storage_domainnr = 1 and articlenr = " + article.getArticlenr()).getSingleResult()).longValue();
	}

	static Sellorderline line(Sellorder sellorder, Article article)
	{
		// Matches on article number, not entity identity, since the line may hold another instance
		// of the article; get() throws if there is no such line.
		return sellorder.getSellorderlinesWhereIAmSellorder().stream().filter(l -> l.getArticle().getArticlenr().equals(article.getArticlenr())).findFirst().get();
	}

	/** The amount of the line, as the database keeps it. */
	long amount(Sellorderline line)
	{
		// Reads the stored column, so the check is independent of whatever amount the in-memory
		// line holds.
		return ((Number) em.createNativeQuery("select _amount from sellorderline where sellorderlinenr = " + line.getSellorderlinenr()).getSingleResult()).longValue();
	}

	/** A paid, unprocessed order; paid orders left unprocessed by earlier cases are put aside first. */
	WsOrder paid(Object... items)
	{
		// The merge picks up webshop status 2 at sell order status 0; moving earlier such orders
		// to 5 keeps each case's merge down to the order it just made.
		sql("update ws_order set sellorder_status = 5 where status_id = 2 and sellorder_status = 0");
		return order(2, 0, items);
	}

	@Test
	void syncedPropertiesAreReadOnlyWithoutTokenWO()
	{
		WsOrder lOrder = order(1, 0, article("synced " + unique()), 1, 100);
		WsOrderitem lItem = lOrder.getWsOrderitemsWhereIAmWsOrder().get(0);
		WsOrderCoupon lCoupon = coupon(lOrder, "C1", 0, 100);

		// Without token WO each synced setter throws with the property name in its message.
		assertEquals("This property is synced from the webshop: clientName", assertThrows(IllegalArgumentException.class, () -> lOrder.setClientName("Other")).getMessage());
		assertEquals("This property is synced from the webshop: amount", assertThrows(IllegalArgumentException.class, () -> lItem.setAmount(n(5))).getMessage());
		assertEquals("This property is synced from the webshop: couponCode", assertThrows(IllegalArgumentException.class, () -> lCoupon.setCouponCode("C2")).getMessage());

		// our own properties may be changed; the tracking code makes the DPD tracking URL
		lOrder.setTrackcode("0123456789");
		assertEquals("https://extranet.dpd.de/cgi-bin/delistrack?pknr=0123456789&typ=1&lang=en", lOrder.getTrackurl());
		lOrder.setTrackcode(null);
		assertNull(lOrder.getTrackurl());
		// A coupon's order price and an item's exclude are our own properties, settable without
		// the token.
		lCoupon.setOrderPrice(n(-5));
		lItem.setExclude(true);

		BM.setSecurityTokenEntityManager("WO");
		lOrder.setClientName("Other");
		assertEquals("Other", lOrder.getClientName());
	}

	@Test
	void sellorderStatusRulesAndTransitions()
	{
		Article lArticle = article("status " + unique());
		WsOrder lOrder = order(1, 10, lArticle, 3, 100, lArticle, 2, 100);
		WsOrderitem lExcluded = lOrder.getWsOrderitemsWhereIAmWsOrder().get(1);
		BM.setSecurityTokenEntityManager("WO");
		// Under token WO the status rule for exclude does not apply, so the item can be excluded
		// although the order is at status 10.
		lExcluded.setExclude(true);
		BM.removeSecurityTokenEntityManager("WO");

		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lOrder.setSellorderStatus(n(3)));
		assertEquals("Invalid sellorder_status 3, allowed are [0, 2, 5, 10, 20, 30, 90, 99]", e.getMessage());

		// Status 90 stamps the finished date. Status 99 stamps the return date and sets the return
		// amount of each included item to its amount, leaving the excluded item at null.
		lOrder.setSellorderStatus(n(90));
		assertNotNull(lOrder.getSellorderFinisheddate());
		lOrder.setSellorderStatus(n(99));
		assertNotNull(lOrder.getSellorderReturndate());
		assertEquals(n(3), lOrder.getWsOrderitemsWhereIAmWsOrder().get(0).getReturnAmount());
		assertNull(lExcluded.getReturnAmount());

		// Once a return sell order exists, a second return is refused.
		lOrder.setReturnSellorder(new Sellorder());
		IllegalStateException e2 = assertThrows(IllegalStateException.class, () -> lOrder.setSellorderStatus(n(99)));
		assertEquals("Er is reeds een retour order, kan niet nog een retour verwerken", e2.getMessage());

		// Allowed next statuses per current status; each list has its own order, e.g. from 5 it is
		// 2 then 0.
		assertEquals(List.of(n(2), n(5)), WsOrder.getAllowedStatusses(n(0)));
		assertEquals(List.of(n(0), n(5)), WsOrder.getAllowedStatusses(n(2)));
		assertEquals(List.of(n(2), n(0)), WsOrder.getAllowedStatusses(n(5)));
		assertEquals(List.of(n(20), n(30), n(90)), WsOrder.getAllowedStatusses(n(10)));
		assertEquals(List.of(n(90)), WsOrder.getAllowedStatusses(n(30)));
		assertEquals(List.of(n(99)), WsOrder.getAllowedStatusses(n(90)));
	}

	@Test
	void invoiceNumbersAreAssignedOnSaveAndReclaimed()
	{
		// Status 10 gets a W invoice number of nine digits and an invoice date on save; only
		// status 99 also gets a separate return invoice number and date.
		WsOrder lOrder = order(1, 10);
		String lBillnr = lOrder.getSellorderBillnr();
		assertTrue(lBillnr.matches("W\\d{9}"), lBillnr);
		assertNotNull(lOrder.getFactureDate());
		assertNull(lOrder.getSellorderReturnBillnr());

		WsOrder lReturned = order(1, 99);
		assertTrue(lReturned.getSellorderReturnBillnr().matches("W\\d{9}"));
		assertNotEquals(lReturned.getSellorderBillnr(), lReturned.getSellorderReturnBillnr());
		assertNotNull(lReturned.getReturnFactureDate());

		// letting go of a number stores a range holding just that number; the next order gets it
		em.getTransaction().begin();
		// Going back to 0 and clearing the number releases it; flushing inside the transaction
		// stores it as a one-number range.
		lOrder.setSellorderStatus(n(0));
		lOrder.setSellorderBillnr(null);
		em.flush();
		em.getTransaction().commit();
		// Prefix is the first three characters and from is everything after position 5 as an int,
		// e.g. W123456789 gives prefix W12 and from 56789.
		String lRange = "select count(*) from sellorderrange where prefix = '" + lBillnr.substring(0, 3) + "' and \"from\" = " + Integer.parseInt(lBillnr.substring(5)) + " and \"to\" = \"from\"";
		assertEquals(1, ((Number) em.createNativeQuery(lRange).getSingleResult()).intValue());
		// The next order at status 10 takes the reclaimed number, after which the one-number range
		// is gone.
		assertEquals(lBillnr, order(1, 10).getSellorderBillnr());
		assertEquals(0, ((Number) em.createNativeQuery(lRange).getSingleResult()).intValue());
	}

	@Test
	void excludeAndReturnAmountOnlyInTheirStatus()
	{
		WsOrder lOrder = order(1, 10, article("return " + unique()), 2, 100);
		WsOrderitem lItem = lOrder.getWsOrderitemsWhereIAmWsOrder().get(0);
		WsOrderCoupon lCoupon = coupon(lOrder, "TEN", 10, 0);

		// At status 10 neither exclude nor return amount may be set, each with its own message.
		assertEquals("Kan 'uitsluiten' alleen zetten als de orderstatus 'onverwerkt' is", assertThrows(IllegalStateException.class, () -> lItem.setExclude(true)).getMessage());
		assertEquals("Kan 'retour aantal' alleen zetten als de orderstatus 'retour' is", assertThrows(IllegalStateException.class, () -> lItem.setReturnAmount(n(1))).getMessage());

		lOrder.setSellorderStatus(n(99));
		lItem.setReturnAmount(n(1));
		// Returning 1 of the item priced 100 gives a return total of -100, although 2 were
		// ordered.
		assertEquals(n(-100), lOrder.calculateOrderitemReturnTotal());
		// A coupon cannot be excluded once the order is at return status.
		assertEquals("Kan 'uitsluiten' alleen zetten als de orderstatus niet 'afgehandeld' of 'retour' is", assertThrows(IllegalStateException.class, () -> lCoupon.setExclude(true)).getMessage());

		// After a return order exists, the return amount can no longer change.
		lOrder.setReturnSellorder(new Sellorder());
		assertEquals("Er is reeds een retour order, kan deze wijziging niet verwerken", assertThrows(IllegalStateException.class, () -> lItem.setReturnAmount(n(2))).getMessage());
	}

	@Test
	void couponsPriceFirstThenHighestPercentage()
	{
		// Items total 2 × 1000 + 1 × 500 = 2500 cents.
		WsOrder lOrder = order(1, 0, article("coupon " + unique()), 2, 1000, article("coupon " + unique()), 1, 500);
		WsOrderCoupon lFive = coupon(lOrder, "FIVE", 5, 0);
		WsOrderCoupon lTwenty = coupon(lOrder, "TWENTY", 20, 0);
		WsOrderCoupon lPrice = coupon(lOrder, "PRICE", 0, 300);
		// The price coupon goes first: 2500 - 300 = 2200. Then the percentages, highest first: 20%
		// of 2200 = 440, leaving 1760, then 5% of 1760 = 88. The return price is the negated order
		// price for the percentage coupon but 0 for the price coupon.
		lOrder.calculateCoupons();
		assertEquals(n(-300), lPrice.getOrderPrice());
		assertEquals(n(-440), lTwenty.getOrderPrice());
		assertEquals(n(-88), lFive.getOrderPrice());
		assertEquals(n(440), lTwenty.getReturnOrderPrice());
		assertEquals(n(0), lPrice.getReturnOrderPrice());

		// items + coupons + shipment + payment, in cents
		BM.setSecurityTokenEntityManager("WO");
		lOrder.setShipmentprice(n(495));
		lOrder.setPaymentprice(n(100));
		// 2500 - 828 + 495 + 100 = 2267 cents, or 22.67 euro; the first item alone is 2 × 1000 =
		// 2000 excluding tax.
		assertEquals(n(2500 - 300 - 440 - 88 + 495 + 100), lOrder.calculateTotalPrice());
		assertEquals(new java.math.BigDecimal("22.67"), lOrder.calculateTotalPriceInEuro());
		assertEquals(n(2000), lOrder.getWsOrderitemsWhereIAmWsOrder().get(0).calculateTotalExclTax());
	}

	@Test
	void couponsNeverTakeTheRunningTotalBelowZeroAndAreCalculatedWhereMissing()
	{
		WsOrder lOrder = order(1, 0, article("coupon " + unique()), 1, 500);
		WsOrderCoupon lPrice = coupon(lOrder, "PRICE", 0, 800);
		WsOrderCoupon lTen = coupon(lOrder, "TEN", 10, 0);
		// Refresh reloads the coupons with the nulled prices, so the recalculation below has
		// something to fill.
		sql("update ws_order_coupon set order_price = null where order_id = " + lOrder.getOrderId()); // as synced
		em.refresh(lPrice);
		em.refresh(lTen);
		assertNull(lTen.getOrderPrice());

		// Recalculates where order_price is null and returns the orders it touched. The price
		// coupon keeps its full -800, so the order total is 500 - 800 = -300. The percentage
		// coupon sees a running total floored at 0, so it gets 10% of 0 = 0.
		List<WsOrder> lRecalculated = WsOrderCoupon.calculateOrderPrice();
		assertTrue(lRecalculated.contains(lOrder));
		assertEquals(n(-800), lPrice.getOrderPrice());
		assertEquals(n(0), lTen.getOrderPrice());
		assertEquals(n(500 - 800), lOrder.calculateTotalPrice());

		// excluding an item (status unprocessed) recalculates the coupons too
		WsOrder lOther = order(1, 0, article("coupon " + unique()), 1, 500);
		WsOrderCoupon lOtherTen = coupon(lOther, "TEN", 10, 0);
		// Excluding an item while the order is at status 0 fills the coupon's order price: 10% of
		// 500 gives -50.
		lOther.getWsOrderitemsWhereIAmWsOrder().get(0).setExclude(true);
		assertEquals(n(-50), lOtherTen.getOrderPrice());
	}

	@Test
	void paidOrdersAreMergedIntoOneAllocatedSellorder()
	{
		Article lA = stocked(10), lB = stocked(10);
		// First order: 2 of A and 1 of B. Second: 3 of A and 4 of B, with B excluded. The merge
		// therefore needs 5 of A and 1 of B.
		WsOrder lFirst = paid(lA, 2, 100, lB, 1, 100);
		WsOrder lSecond = order(2, 0, lA, 3, 100, lB, 4, 100);
		lSecond.getWsOrderitemsWhereIAmWsOrder().get(1).setExclude(true);
		// Commits the pending exclusion, since the merge refuses unsaved changes.
		persist(); // saves the exclusion

		// Stock problems come back in errors instead of being thrown; an empty list goes with a
		// saved sell order.
		WsOrder.MergeIntoOneSellorder lResult = WsOrder.mergeIntoOneSellorder(null);
		assertEquals(List.of(), lResult.errors);
		Sellorder lSellorder = lResult.sellorder;
		// The sell order goes to relation 5 with relation 3 as own relation, and its description
		// lists the merged order ids in order.
		assertEquals(n(5), lSellorder.getRelation().getRelationnr());
		assertEquals(n(3), lSellorder.getZentatorRelation().getRelationnr());
		assertEquals("WsOrder " + lFirst.getOrderId() + "," + lSecond.getOrderId(), lSellorder.getDescription());
		assertEquals(2, lSellorder.getSellorderlinesWhereIAmSellorder().size());
		// Lines are summed per article across orders. Stock of A drops 10 - 5 = 5 and of B 10 - 1
		// = 9, and the lines use batchtype 2.
		assertEquals(5, amount(line(lSellorder, lA)));
		assertEquals(1, amount(line(lSellorder, lB)));
		assertEquals(n(2), line(lSellorder, lA).getBatchtype().getBatchtypenr());
		assertEquals(5, stock(lA));
		assertEquals(9, stock(lB));

		// Re-read from the database: both orders are at 10, point at the new sell order and hold a
		// W invoice number.
		em.clear();
		for (WsOrder lOrder : List.of(lFirst, lSecond))
		{
			WsOrder lSaved = em.find(WsOrder.class, lOrder.getOrderId());
			assertEquals(n(10), lSaved.getSellorderStatus());
			assertEquals(lSellorder.getSellordernr(), lSaved.getSellorder().getSellordernr());
			assertTrue(lSaved.getSellorderBillnr().matches("W\\d{9}"));
		}
	}

	@Test
	void mergeErrors()
	{
		Article lStocked = stocked(1);
		WsOrder lOrder = paid(lStocked, 1, 100);
		em.getTransaction().begin();
		// The merge runs its own transaction and will not start inside an active one.
		assertEquals("EntityManager already has a transaction active", assertThrows(IllegalStateException.class, () -> WsOrder.mergeIntoOneSellorder(null)).getMessage());
		em.getTransaction().rollback();
		// An unsaved change on a managed order makes the merge refuse; clear() drops the change
		// and its pending count.
		lOrder.setTrackcode("1");
		assertEquals("Er zijn nog niet opgeslagen wijzigingen", assertThrows(IllegalStateException.class, () -> WsOrder.mergeIntoOneSellorder(null)).getMessage());
		clear();

		// no stock: the error names the article and the webshop order; nothing is saved
		Article lNoStock = article("no stock " + unique());
		// paid() first moves lOrder to status 5, so only this order without stock is merged.
		WsOrder lWithout = paid(lNoStock, 1, 100);
		WsOrder.MergeIntoOneSellorder lResult = WsOrder.mergeIntoOneSellorder(null);
		assertNull(lResult.sellorder);
		assertEquals(1, lResult.errors.size());
		assertEquals("Could not find stock", lResult.errors.get(0).message);
		assertEquals(lNoStock.getArticlenr(), lResult.errors.get(0).article.getArticlenr());
		assertEquals("WsOrder: " + lWithout.getOrderId(), lResult.errors.get(0).comment);
		// The order stays at status 0 in the database: a failed merge saves nothing.
		assertEquals(0L, ((Number) em.createNativeQuery("select sellorder_status from ws_order where order_id = " + lWithout.getOrderId()).getSingleResult()).longValue());
		clear(); // the sell order built in memory was not saved

		// A negative amount and an unknown article number are thrown, not collected as errors;
		// each case is cleared so the next paid() starts clean.
		WsOrder lNegative = paid(lStocked, -1, 100);
		assertEquals("Amount < 0 not allowed for article " + lStocked.getArticlenr() + " in weborder " + lNegative.getOrderId(), assertThrows(IllegalStateException.class, () -> WsOrder.mergeIntoOneSellorder(null)).getMessage());
		clear();
		WsOrder lUnknown = paid(n(999999999), 1, 100);
		assertEquals("Could not find article 999999999 specified in weborder " + lUnknown.getOrderId(), assertThrows(IllegalStateException.class, () -> WsOrder.mergeIntoOneSellorder(null)).getMessage());
		clear();

		// relation 5 must allow sell orders, relation 3 must have a default billing address
		paid(lStocked, 1, 100);
		try
		{
			// finally restores relation 5 and address 3 even if an assertion fails, as later cases
			// need both.
			change("update relation set allow_sellorder = false where relationnr = 5");
			assertEquals("This relation does not allow sellorders", assertThrows(IllegalArgumentException.class, () -> WsOrder.mergeIntoOneSellorder(null)).getMessage());
			change("update relation set allow_sellorder = true where relationnr = 5");
			change("update address set isbillingdefault = false where addressnr = 3");
			// Without a default billing address on relation 3, the merge fails with a
			// NullPointerException.
			assertThrows(NullPointerException.class, () -> WsOrder.mergeIntoOneSellorder(null));
		}
		finally
		{
			change("update relation set allow_sellorder = true where relationnr = 5");
			change("update address set isbillingdefault = true where addressnr = 3");
		}
	}

	@Test
	void uncollectableOrdersAreCancelled()
	{
		// Each row holds webshop status, sell order status before, and after. Webshop statuses 5,
		// 6, 8 and 9 at status 0 become 5, statuses 1 and 3 stay at 0, and an order already at 2
		// stays 2 even with webshop status 8.
		long[][] lWebstatusBeforeAfter = { { 5, 0, 5 }, { 6, 0, 5 }, { 8, 0, 5 }, { 9, 0, 5 }, { 1, 0, 0 }, { 3, 0, 0 }, { 8, 2, 2 } };
		WsOrder[] lOrders = new WsOrder[lWebstatusBeforeAfter.length];
		for (int i = 0; i < lOrders.length; i++)
		{
			lOrders[i] = order(lWebstatusBeforeAfter[i][0], lWebstatusBeforeAfter[i][1]);
		}
		em.getTransaction().begin();
		// Like the merge, cancelling must start its own transaction.
		assertEquals("EntityManager already has a transaction active", assertThrows(IllegalStateException.class, WsOrder::cancelIncollectables).getMessage());
		em.getTransaction().rollback();

		WsOrder.cancelIncollectables();
		// Detaches the held orders so the statuses are read from the database.
		em.clear();
		for (int i = 0; i < lOrders.length; i++)
		{
			assertEquals(n(lWebstatusBeforeAfter[i][2]), em.find(WsOrder.class, lOrders[i].getOrderId()).getSellorderStatus(), "webshop status " + lWebstatusBeforeAfter[i][0]);
		}
	}

	@Test
	void unbookingCreditsTheMergedOrderAndPutsItBack()
	{
		Article lArticle = stocked(10);
		WsOrder lOrder = paid(lArticle, 4, 100);
		// Merging 4 leaves 10 - 4 = 6 in stock.
		Sellorder lSellorder = WsOrder.mergeIntoOneSellorder(null).sellorder;
		assertEquals(6, stock(lArticle)); // no clear(): the merge's commit leaves nothing pending in this EntityManager

		// Unbooking makes a separate credit sell order for relation 5 with -4 on batchtype 2,
		// bringing the stock back to 10.
		Sellorder lCredit = em.find(WsOrder.class, lOrder.getOrderId()).unbook(null);
		assertEquals("Creditboeking van weborder " + lOrder.getOrderId(), lCredit.getDescription());
		assertEquals(n(5), lCredit.getRelation().getRelationnr());
		assertNotEquals(lSellorder.getSellordernr(), lCredit.getSellordernr());
		Sellorderline lLine = line(lCredit, lArticle);
		assertEquals(-4, amount(lLine));
		assertEquals(n(2), lLine.getBatchtype().getBatchtypenr());
		assertEquals(10, stock(lArticle));
		clear();
		// Afterwards the order has no sell order and is back at 0, where the merge can pick it up
		// again.
		WsOrder lUnbooked = em.find(WsOrder.class, lOrder.getOrderId());
		assertNull(lUnbooked.getSellorder());
		assertEquals(n(0), lUnbooked.getSellorderStatus());
	}

	@Test
	void unbookErrors()
	{
		Article lArticle = stocked(10);
		WsOrder lOrder = paid(lArticle, 1, 100);
		Sellorder lSellorder = WsOrder.mergeIntoOneSellorder(null).sellorder;
		clear();
		WsOrder lMerged = em.find(WsOrder.class, lOrder.getOrderId());

		em.getTransaction().begin();
		// Unbook has the same guards as the merge: no active transaction and no unsaved changes.
		assertEquals("EntityManager already has a transaction active", assertThrows(IllegalStateException.class, () -> lMerged.unbook(null)).getMessage());
		em.getTransaction().rollback();
		lMerged.setTrackcode("1");
		assertEquals("Er zijn nog niet opgeslagen wijzigingen", assertThrows(IllegalStateException.class, () -> lMerged.unbook(null)).getMessage());
		clear();

		WsOrder lNew = order(1, 0);
		// An order never merged is refused by both unbook and addAsCredit, each with its own
		// message.
		assertEquals("Weborder is helemaal nog niet afgeboekt", assertThrows(IllegalStateException.class, () -> lNew.unbook(null)).getMessage());
		assertEquals("Er is geen afboekende faktuur voor weborder " + lNew.getOrderId(), assertThrows(IllegalStateException.class, () -> new Sellorder().addAsCredit(lNew)).getMessage());
		WsOrder lPicked = em.find(WsOrder.class, lOrder.getOrderId());
		em.getTransaction().begin();
		// Only a merged order at status 10 can be unbooked; at 20 unbook refuses.
		lPicked.setSellorderStatus(n(20));
		em.getTransaction().commit();
		assertEquals("Deze status kan niet teruggeboekt worden, alleen afgeboekt kan teruggeboekt worden", assertThrows(IllegalStateException.class, () -> lPicked.unbook(null)).getMessage());
		clear();

		// an order whose invoice has no line for its article
		WsOrder lElsewhere = em.find(WsOrder.class, lOrder.getOrderId());
		BM.setSecurityTokenEntityManager("WO");
		// Under token WO the item is pointed at an article the invoice has no line for, so
		// addAsCredit cannot find the line to credit.
		lElsewhere.getWsOrderitemsWhereIAmWsOrder().get(0).setArticleId(article("not invoiced " + unique()).getArticlenr());
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> new Sellorder().addAsCredit(lElsewhere));
		assertTrue(e.getMessage().startsWith("Kan afboekende faktuurregel voor artikel "), e.getMessage());
		assertTrue(e.getMessage().endsWith(" in faktuur" + lSellorder.getSellordernr() + " niet vinden"), e.getMessage());
	}

	@Test
	void theBuyerIsMailedTheStatusOfTheOrder() throws Exception
	{
		// Status 30 with a tracking code puts the shipped text and the tracking link into the
		// mail.
		WsOrder lOrder = order(1, 30);
		lOrder.setTrackcode("0123456789");
		// An in-process SMTP server on a free port catches the mail, so its recipient, sender,
		// subject and HTML body can be checked.
		GreenMail lSmtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		lSmtp.start();
		try
		{
			System.setProperty("mail.smtp.port", String.valueOf(lSmtp.getSmtp().getPort())); // host: WsOrder.smtp.host (localhost)
			lOrder.sendEmailToBuyer();
			jakarta.mail.internet.MimeMessage[] lReceived = lSmtp.getReceivedMessages();
			assertEquals(1, lReceived.length);
			assertEquals("buyer@shop.example", lReceived[0].getAllRecipients()[0].toString());
			assertEquals("support@shop.example", lReceived[0].getFrom()[0].toString());
			assertEquals("Your order " + lOrder.getOrderId(), lReceived[0].getSubject());
			assertTrue(lReceived[0].getContentType().startsWith("text/html"), lReceived[0].getContentType());
			String lBody = lReceived[0].getContent().toString();
			assertTrue(lBody.contains("<h2>Your order " + lOrder.getOrderId() + "</h2>"), lBody);
			assertTrue(lBody.contains("Your order is shipped."), lBody);
			assertTrue(lBody.contains("Parcel number: 0123456789. Track your parcel at <a href=\"https://extranet.dpd.de/cgi-bin/delistrack?pknr=0123456789&typ=1&lang=en\">"), lBody);

			// Token WO is needed to clear the synced email address.
			BM.setSecurityTokenEntityManager("WO");
			lOrder.setClientEmail(null);
			assertEquals("No email address", assertThrows(IllegalArgumentException.class, lOrder::sendEmailToBuyer).getMessage());
			lOrder.setClientEmail("buyer@shop.example");
			System.setProperty("WsOrder.smtp.host", "");
			assertEquals("No SMTP host configured", assertThrows(IllegalArgumentException.class, lOrder::sendEmailToBuyer).getMessage());
			System.clearProperty("WsOrder.smtp.host");
			// With the server stopped the send fails, and the MessagingException arrives as the
			// cause of a RuntimeException; finally stops the server again and clears the
			// properties in every case.
			lSmtp.stop();
			assertInstanceOf(javax.mail.MessagingException.class, assertThrows(RuntimeException.class, lOrder::sendEmailToBuyer).getCause());
		}
		finally
		{
			lSmtp.stop();
			System.clearProperty("mail.smtp.port");
			System.clearProperty("WsOrder.smtp.host");
		}
	}
}
