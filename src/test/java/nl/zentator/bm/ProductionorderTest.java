/*
 * Builds a production order step by step and checks that its embedded batch transfer follows the
 * order's input, deliveries and state. Allocating that transfer must move stock between storage
 * domains. A second test checks that dated rates of one relation and activity refuse to overlap.
 * Reference rows are inserted by number through row and read back, and stock is summed straight
 * from the batch table.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A production order keeps its embedded batch transfer in step; the activity rates of a relation do not overlap. */
class ProductionorderTest extends BmTestBase
{
	// ---- fixture

	private static BigInteger big(long value)
	{
		return BigInteger.valueOf(value);
	}

	/**
	 * Inserts the row under a fixed number and loads it, so the batch queries below can filter on
	 * that number.
	 */
	private Batchtype batchtype(long nr)
	{
		row("batchtype", "batchtypenr", nr, "description", "'type " + nr + "'");
		return em.find(Batchtype.class, big(nr));
	}

	private StorageDomain domain(long nr)
	{
		row("storage_domain", "storage_domainnr", nr, "description", "'domain " + nr + "'");
		return em.find(StorageDomain.class, big(nr));
	}

	/** Relation 1 (Zentator) with the billing address whose label the order copies. */
	private void zentator()
	{
		row("btwcategory", "btwcategorynr", 1, "percentage", "21");
		row("relation", "relationnr", 1, "name, btwnr, currencytablenr", "'Zentator', 1, " + euro().getCurrencytablenr());
		row("address", "addressnr", 1, "relationnr, street, isbilling, isbillingdefault", "1, 'Hoofdstraat 1', true, true");
	}

	private ProductionorderActivity activity(String description)
	{
		ProductionorderActivity lActivity = new ProductionorderActivity();
		lActivity.setDescription(description + " " + unique());
		persist(lActivity);
		return lActivity;
	}

	/**
	 * Builds a rate without a relation; callers set the relation last, because setRelation is
	 * where an overlap is refused. A null price leaves pricePerUnit null.
	 */
	private RelationProductionorderActivity rate(ProductionorderActivity activity, Calendar start, Calendar end, String price)
	{
		RelationProductionorderActivity lRate = new RelationProductionorderActivity();
		lRate.setProductionorderActivity(activity);
		lRate.setStartdate(start);
		lRate.setEnddate(end);
		lRate.setPricePerUnit(price == null ? null : new BigDecimal(price));
		return lRate;
	}

	private long number(String query)
	{
		Object lValue = em.createNativeQuery(query).getSingleResult();
		// A sum over no rows yields null, which is read as zero stock.
		return lValue == null ? 0 : ((Number) lValue).longValue();
	}

	private long stock(Article article, long batchtypenr, long domainnr)
	{
		return number("select sum(_amount) from batch where articlenr = " + article.getArticlenr() + " and batchtype = " + batchtypenr + " and storage_domainnr = " + domainnr);
	}

	@Test
	void orderKeepsItsTransferInStepWithInputAndDeliveryAndTheTransferAllocates()
	{
		zentator();
		Batchtype lPlano = batchtype(1);
		batchtype(5);
		batchtype(6);
		StorageDomain lOwn = domain(1);
		domain(2);
		Article lPaper = article("paper " + unique());
		Article lCard = article("card " + unique());
		em.getTransaction().begin();
		// Starting stock is 100 sheets of paper, batchtype 1, in domain 1.
		Batchcount.create(lPaper, lPlano, lOwn, big(100), "in", Calendar.getInstance(), null);
		em.getTransaction().commit();
		Relation lPrinter = relation("printer " + unique());
		ProductionorderActivity lPrinting = activity("printing");
		// An open-ended rate of 0.25 a unit from 1 January 2020, which the order line picks up
		// once the order has this relation.
		RelationProductionorderActivity lRate = rate(lPrinting, new GregorianCalendar(2020, 0, 1), null, "0.25");
		lRate.setRelation(lPrinter);
		persist(lRate);

		em.getTransaction().begin();
		Productionorder lOrder = new Productionorder();
		em.persist(lOrder);
		lOrder.setStorageDomain(lOwn);
		ProductionorderLine lLine = new ProductionorderLine();
		lLine.setProductionorder(lOrder);
		lLine.setProductionorderActivity(lPrinting);
		em.persist(lLine);
		assertNull(lLine.getPricePerUnit()); // no relation yet
		lOrder.setRelation(lPrinter);
		// Setting the relation fills in the price of the line that already exists.
		assertEquals(new BigDecimal("0.25"), lLine.getPricePerUnit());
		assertEquals("Hoofdstraat 1\n", lOrder.getAddressZentator());
		ProductionorderInputline lInput = new ProductionorderInputline();
		lInput.setProductionorder(lOrder);
		lInput.setArticle(lPaper);
		lInput.setBatchtype(lPlano);
		lInput.setAmount(big(40));
		em.persist(lInput);
		ProductionorderOutputline lOutput = new ProductionorderOutputline();
		lOutput.setProductionorder(lOrder);
		lOutput.setArticle(lCard);
		lOutput.setBatchtype(lPlano);
		lOutput.setAmount(big(20));
		em.persist(lOutput);
		em.getTransaction().commit();

		Batchtransfer lTransfer = lOrder.getBatchtransfer();
		assertTrue(lTransfer.getEmbedded());
		Batchtransferline lInputTransfer = lInput.getBatchtransferline();
		assertSame(lTransfer, lInputTransfer.getBatchtransfer());
		// With nothing delivered yet, the input line moves all 40 sheets from domain 1, the
		// order's domain, to domain 2.
		assertEquals(List.of(big(40), big(40), big(1), big(2)), List.of(lInputTransfer.getFromAmount(), lInputTransfer.getToAmount(), lInputTransfer.getFromStorageDomain().getStorageDomainnr(), lInputTransfer.getToStorageDomain().getStorageDomainnr()));

		em.getTransaction().begin();
		ProductionorderDelivery lDelivery = lOrder.addProductionorderDelivery();
		em.persist(lDelivery);
		ProductionorderDeliveryline lDeliveryline = lDelivery.getProductionorderDeliverylinesWhereIAmProductionorderDelivery().get(0);
		em.persist(lDeliveryline);
		lDeliveryline.setAmount(big(15));
		// 15 of the 20 ordered cards delivered gives 15 / 20 = 0.75.
		assertEquals(0.75, lOrder.calculateDeliveryFactor());
		assertEquals(big(10), lInputTransfer.getToAmount()); // 40 x (1 - 0.75)
		Batchtransferline lDeliveryTransfer = lDeliveryline.getBatchtransferline();
		// The delivery line brings 15 cards from domain 2 into domain 1 and takes nothing out of
		// domain 2.
		assertEquals(List.of(big(0), big(15), big(2), big(1)), List.of(lDeliveryTransfer.getFromAmount(), lDeliveryTransfer.getToAmount(), lDeliveryTransfer.getFromStorageDomain().getStorageDomainnr(), lDeliveryTransfer.getToStorageDomain().getStorageDomainnr()));
		em.getTransaction().commit();

		em.getTransaction().begin();
		Batch.AllocationResult lResult = lTransfer.allocate(null);
		em.getTransaction().commit();
		assertEquals(0, lResult.errors.size());
		// Allocation takes 40 of the 100 sheets from domain 1, leaving 60. Only the unused share
		// of 10 arrives in domain 2, and 15 cards reach domain 1.
		assertEquals(60, stock(lPaper, 1, 1));
		assertEquals(10, stock(lPaper, 1, 2));
		assertEquals(15, stock(lCard, 1, 1));

		em.getTransaction().begin();
		// Marking the order ready counts it as fully delivered, so the input returns no paper and
		// the next allocation empties domain 2.
		lOrder.setState(Productionorder.STATE_GEREED);
		assertEquals(big(0), lInputTransfer.getToAmount());
		assertEquals(1.0, lOrder.calculateDeliveryFactor());
		lTransfer.allocate(null);
		em.getTransaction().commit();
		assertEquals(0, stock(lPaper, 1, 2));
	}

	@Test
	void ratesOfOneActivityMayNotOverlap()
	{
		Relation lRelation = relation("printer " + unique());
		ProductionorderActivity lPrinting = activity("printing");
		ProductionorderActivity lCutting = activity("cutting");
		// GregorianCalendar months count from 0: this rate runs from 1 January to 30 June 2020,
		// and the next from 1 July with no end.
		RelationProductionorderActivity lFirstHalf = rate(lPrinting, new GregorianCalendar(2020, 0, 1), new GregorianCalendar(2020, 5, 30), "0.20");
		lFirstHalf.setRelation(lRelation);
		RelationProductionorderActivity lSecondHalf = rate(lPrinting, new GregorianCalendar(2020, 6, 1), null, "0.30");
		lSecondHalf.setRelation(lRelation);
		// The cutting rate starts on the same day as lFirstHalf but is for another activity, so it
		// is no overlap.
		RelationProductionorderActivity lOtherActivity = rate(lCutting, new GregorianCalendar(2020, 0, 1), null, "0.10");
		lOtherActivity.setRelation(lRelation);
		persist(lFirstHalf, lSecondHalf, lOtherActivity);

		// Starting on 30 June would share a day with the first rate, so the setter throws and
		// keeps the old start date.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> lSecondHalf.setStartdate(new GregorianCalendar(2020, 5, 30)));
		assertEquals("RelationProductionorderActivity overlaps", e.getMessage());
		assertEquals(new GregorianCalendar(2020, 6, 1), lSecondHalf.getStartdate());
		// Clearing the end date would make the first rate open-ended and overlap the second.
		assertThrows(IllegalStateException.class, () -> lFirstHalf.setEnddate(null));
		assertEquals(new GregorianCalendar(2020, 5, 30), lFirstHalf.getEnddate());
		RelationProductionorderActivity lOverlapping = rate(lPrinting, new GregorianCalendar(2020, 2, 1), new GregorianCalendar(2020, 2, 31), null);
		// A March rate overlaps the first half, so setRelation refuses it; the rate stays without
		// a relation and the relation keeps three rates.
		assertThrows(IllegalStateException.class, () -> lOverlapping.setRelation(lRelation));
		assertNull(lOverlapping.getRelation());
		assertEquals(3, lRelation.getRelationProductionorderActivitysWhereIAmRelation().size());
		RelationProductionorderActivity lOtherRelation = rate(lPrinting, new GregorianCalendar(2020, 2, 1), null, null);
		// The same dates on another relation are accepted, since overlap is checked per relation.
		lOtherRelation.setRelation(relation("other " + unique()));
	}
}
