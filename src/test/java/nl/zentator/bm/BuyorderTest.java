/*
 * Drives buy orders through their stages against the database. It covers lines priced from the
 * supplier's article alias, release and approval rules that depend on the order total, locking
 * once ordered, and deliveries that receive lines into batches and book stock mutations. It also
 * averages purchase prices per articletype over a period. The @BeforeEach rows give the
 * fixed-number batchtype, storage domain, relations and address the code relies on. Most tests
 * commit, clear em and reload, so the assertions check what was stored.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Buy-order workflow, receiving a delivery, average purchase prices. */
class BuyorderTest extends BmTestBase
{
	@BeforeEach
	void baseRows()
	{
		// row inserts only when the key is missing, so running this before every test makes no
		// duplicates. The address row belongs to relation 3.
		row("batchtype", "batchtypenr", 1, "description", "'plano'");
		row("storage_domain", "storage_domainnr", 1, "description", "'Zentator'");
		row("relation", "relationnr", 1, "name", "'Zentator'");
		row("relation", "relationnr", 3, "name", "'Zentator NL'");
		row("address", "addressnr", 3, "relationnr, isbilling, isbillingdefault, street, zip, city", "3, true, true, 'Dorpsstraat 1', '1234 AB', 'Utrecht'");
	}

	/** A persisted supplier selling the article for the given price per unit. */
	Relation supplier(Article article, String price)
	{
		// setRelation refuses a relation without allowBuyorder. The alias's price per unit is what
		// a new line takes as its buy price.
		Relation lRelation = relation("supplier " + unique());
		em.getTransaction().begin();
		lRelation.setAllowBuyorder(true);
		Articlealias lAlias = new Articlealias(lRelation, article);
		lAlias.setPricePerUnit(new BigDecimal(price));
		em.persist(lAlias);
		em.getTransaction().commit();
		return lRelation;
	}

	Buyorderline line(Buyorder buyorder, Article article, long amount)
	{
		// The line is attached to the order before article and amount are set; the first test
		// shows its buy price then comes from the supplier's alias.
		Buyorderline lLine = new Buyorderline();
		buyorder.addBuyorderlinesWhereIAmBuyorder(lLine);
		lLine.setArticle(article);
		lLine.setAmount(BigInteger.valueOf(amount));
		return lLine;
	}

	@Test
	void buyorderIsOrderedApprovedAndTakenBack()
	{
		Article lArticle = article("buy " + unique());
		Relation lSupplier = supplier(lArticle, "30");
		Buyorder lBuyorder = new Buyorder();
		lBuyorder.setRelation(lSupplier);
		Buyorderline lLine = line(lBuyorder, lArticle, 2);
		// Two units at 30 make 60. The order takes the supplier's currency, and its Zentator
		// relation, address text and delivery relation come from the fixed relations.
		assertEquals(new BigDecimal("30"), lLine.getBuyPrice());
		assertEquals(new BigDecimal("60"), lBuyorder.calculateTotalPrice());
		assertEquals(lSupplier.getCurrency(), lBuyorder.getCurrency());
		assertEquals(Relation.findZentatorNetherlands(), lBuyorder.getZentatorRelation());
		assertEquals(Relation.findZentatorNetherlands().createZentatorAddressTextForReports(), lBuyorder.getAddressZentator());
		assertEquals(Relation.findZentatorGeneric(), lBuyorder.getDeliveryRelation());

		// below 100 the logged-in employee approves by ordering; back to entered clears approval and buydate
		lBuyorder.setStage(Buyorder.STAGE_ORDERED);
		assertEquals(BM.getLoggedInEmployee(), lBuyorder.getApprovedByEmployee());
		assertNotNull(lBuyorder.getBuydate());
		lBuyorder.setStage(Buyorder.STAGE_ENTERED);
		assertNull(lBuyorder.getApprovedByEmployee());
		assertNull(lBuyorder.getBuydate());

		// from 100 on it must be released and approved first
		lLine.setAmount(BigInteger.valueOf(4));
		// Ordering now needs approval, and approving needs a release first.
		assertEquals("Nog niet goedgekeurd", assertThrows(IllegalArgumentException.class, () -> lBuyorder.setStage(Buyorder.STAGE_ORDERED)).getMessage());
		assertEquals("Inkoop is nog niet vrijgegeven voor goedkeuren", assertThrows(IllegalArgumentException.class, () -> lBuyorder.setApprovedByEmployee(BM.getLoggedInEmployee())).getMessage());
		lBuyorder.setReleasedByEmployee(BM.getLoggedInEmployee());
		lBuyorder.setApprovedByEmployee(BM.getLoggedInEmployee());
		assertNotNull(lBuyorder.getReleasedOn());
		assertNotNull(lBuyorder.getApprovedOn());
		// unapprove clears both the release and approval dates; once the order is ordered it is
		// refused.
		lBuyorder.unapprove();
		assertNull(lBuyorder.getReleasedOn());
		assertNull(lBuyorder.getApprovedOn());
		lBuyorder.setReleasedByEmployee(BM.getLoggedInEmployee());
		lBuyorder.setApprovedByEmployee(BM.getLoggedInEmployee());
		lBuyorder.setStage(Buyorder.STAGE_ORDERED);
		assertEquals("Bestelling is reeds besteld", assertThrows(IllegalStateException.class, lBuyorder::unapprove).getMessage());

		// an incomplete line is dropped on saving
		lBuyorder.addBuyorderlinesWhereIAmBuyorder(new Buyorderline());
		// After reload only the four-unit line remains, totalling 120.
		persist(lBuyorder, lLine);
		em.clear();
		Buyorder lRead = em.find(Buyorder.class, lBuyorder.getBuyordernr());
		assertEquals(1, lRead.getBuyorderlinesWhereIAmBuyorder().size());
		assertEquals(new BigDecimal("120"), lRead.calculateTotalPrice());
		assertEquals(BigInteger.valueOf(4), lRead.calculateTotalAmount());
	}

	@Test
	void wrongStagesAmountsAndSuppliersAreRefused()
	{
		Article lArticle = article("buy " + unique());
		Buyorder lBuyorder = new Buyorder();
		// An unknown stage is refused naming the value, while null fails with a
		// NullPointerException instead.
		assertEquals("stageError: X", assertThrows(IllegalArgumentException.class, () -> lBuyorder.setStage("X")).getMessage());
		assertThrows(NullPointerException.class, () -> lBuyorder.setStage(null));
		assertEquals("allowBuyorderError", assertThrows(IllegalArgumentException.class, () -> lBuyorder.setRelation(relation("no supplier"))).getMessage());
		lBuyorder.setRelation(supplier(lArticle, "1"));
		Buyorderline lLine = line(lBuyorder, lArticle, 1);
		assertEquals("amountSmaller0Error", assertThrows(IllegalArgumentException.class, () -> lLine.setAmount(BigInteger.valueOf(-1))).getMessage());
	}

	@Test
	void anOrderedAndApprovedBuyorderIsLockedUnlessTokenIO()
	{
		Article lArticle = article("buy " + unique());
		Buyorder lBuyorder = new Buyorder();
		lBuyorder.setRelation(supplier(lArticle, "1"));
		Buyorderline lLine = line(lBuyorder, lArticle, 1);
		// A total of 1 can be ordered without release or approval.
		lBuyorder.setStage(Buyorder.STAGE_ORDERED);
		persist(lBuyorder, lLine);
		em.clear();

		Buyorder lRead = em.find(Buyorder.class, lBuyorder.getBuyordernr());
		Buyorderline lReadLine = lRead.getBuyorderlinesWhereIAmBuyorder().get(0);
		em.getTransaction().begin();
		// Once ordered, both the order and its line refuse changes. With the security token "IO"
		// set on the EntityManager the line change goes through and is stored at commit.
		assertEquals("isStageOrderedError", assertThrows(IllegalArgumentException.class, () -> lRead.setCurrency(null)).getMessage());
		assertEquals("Is reeds goedgekeurd, wijzigen niet meer toegestaan", assertThrows(IllegalArgumentException.class, () -> lReadLine.setAmount(BigInteger.TEN)).getMessage());
		BM.setSecurityTokenEntityManager("IO");
		lReadLine.setAmount(BigInteger.TEN);
		em.getTransaction().commit();
		assertEquals(BigInteger.TEN, em.find(Buyorderline.class, lReadLine.getBuyorderlinenr()).getAmount());
	}

	/** An ordered, persisted buyorder of the amount of the article. */
	Buyorder ordered(Article article, long amount)
	{
		Buyorder lBuyorder = new Buyorder();
		lBuyorder.setRelation(supplier(article, "1"));
		Buyorderline lLine = line(lBuyorder, article, amount);
		lBuyorder.setStage(Buyorder.STAGE_ORDERED);
		persist(lBuyorder, lLine);
		return lBuyorder;
	}

	long mutations(Article article)
	{
		// Reads committed stock mutations of the article from the database, 0 when there are none.
		return ((Number) em.createNativeQuery("select coalesce(sum(amount), 0) from article_stock_mutation where articlenr = " + article.getArticlenr()).getSingleResult()).longValue();
	}

	@Test
	void aDeliveryReceivesTheOrderIntoANewBatchAndBooksTheStock()
	{
		Article lArticle = article("delivered " + unique());
		Buyorder lBuyorder = ordered(lArticle, 5);
		Buyorderline lLine = lBuyorder.getBuyorderlinesWhereIAmBuyorder().get(0);
		Delivery lDelivery = new Delivery();
		persist(lDelivery);
		em.getTransaction().begin();
		// In one transaction addBuyorder makes a delivery line for the order line, with a batch
		// link and a batch.
		lDelivery.addBuyorder(lBuyorder);
		assertEquals(0, mutations(lArticle)); // the persisted line books its batch when the transaction commits
		em.getTransaction().commit();
		assertEquals(5, mutations(lArticle));
		em.clear();

		// After reload the order and line are delivered with all 5 units. The article's last
		// supplier is the order's relation, and the batch lies in the Zentator storage domain with
		// 5 available.
		Buyorder lRead = em.find(Buyorder.class, lBuyorder.getBuyordernr());
		Buyorderline lReadLine = lRead.getBuyorderlinesWhereIAmBuyorder().get(0);
		assertTrue(lRead.getDelivered());
		assertTrue(lReadLine.getDelivered());
		assertEquals(BigInteger.valueOf(5), lReadLine.getAmountDelivered());
		assertEquals(lRead.getRelation(), em.find(Article.class, lArticle.getArticlenr()).getLastSupplierRelation());
		Deliveryline lDeliveryline = lReadLine.getDeliverylinesWhereIAmBuyorderline().get(0);
		Batchbuyorderline lBatchbuyorderline = lDeliveryline.getBatchbuyorderlinesWhereIAmDeliveryline().get(0);
		assertEquals(BigInteger.valueOf(5), lBatchbuyorderline.getAmount());
		assertEquals(StorageDomain.findZentatorStorageDomain(), lBatchbuyorderline.getBatch().getStorageDomain());
		assertEquals(BigInteger.valueOf(5), lBatchbuyorderline.getBatch().determineAmountAvailable());
		// the link to the delivery is made afterwards (flush mode COMMIT hides the new lines from the query)
		assertEquals(0, lRead.getDelivery2BuyordersWhereIAmBuyorder().size());
		em.getTransaction().begin();
		// Run in a transaction once the lines are committed, determineIfDelivered makes the
		// delivery link.
		lRead.determineIfDelivered();
		em.getTransaction().commit();
		assertEquals(lDelivery.getDeliverynr(), lRead.getDelivery2BuyordersWhereIAmBuyorder().get(0).getDelivery().getDeliverynr());

		// a change of a received line books the difference on saving; a next delivery receives the rest
		em.getTransaction().begin();
		lDeliveryline.setAmount(BigInteger.valueOf(3)); // merges the line (amount, dwhmodified, dwhby): booked once
		em.getTransaction().commit();
		// Going from 5 to 3 received books -2, so the mutations total 3. The line and order are no
		// longer delivered, and the delivery link is dropped.
		assertEquals(3, mutations(lArticle));
		assertFalse(lReadLine.getDelivered());
		assertFalse(lRead.getDelivered());
		assertEquals(0, lRead.getDelivery2BuyordersWhereIAmBuyorder().size());
		// The next delivery receives the remaining 2 (5 ordered minus 3 received) as a second
		// delivery line, so 5 are delivered again.
		em.getTransaction().begin();
		Delivery lNext = new Delivery();
		em.persist(lNext);
		lNext.addBuyorder(lRead);
		em.getTransaction().commit();
		assertEquals(BigInteger.TWO, lReadLine.getDeliverylinesWhereIAmBuyorderline().get(1).getAmount());
		assertEquals(BigInteger.valueOf(5), lReadLine.getAmountDelivered());
		assertTrue(lRead.getDelivered());
		// A negative received amount is refused, with the article's display text in the message.
		assertEquals("negativeNotAllowedError " + lArticle.createStringForDisplay(), assertThrows(IllegalArgumentException.class, () -> lDeliveryline.setAmount(BigInteger.valueOf(-1))).getMessage());
	}

	@Test
	void aDeliveryNeedsAnOrderedBuyorderAndKeepsItsUsedBatches()
	{
		Article lArticle = article("used " + unique());
		Buyorder lEntered = new Buyorder();
		Delivery lDelivery = new Delivery();
		// An order that is not ordered is refused; its number shows as null because it was never
		// persisted.
		assertEquals("Buyorder null is niet besteld, hoe kan deze dan ontvangen worden?", assertThrows(IllegalArgumentException.class, () -> lDelivery.addBuyorder(lEntered)).getMessage());

		Buyorder lBuyorder = ordered(lArticle, 2);
		em.getTransaction().begin();
		em.persist(lDelivery);
		lDelivery.addBuyorder(lBuyorder);
		em.getTransaction().commit();
		Batch lBatch = lBuyorder.getBuyorderlinesWhereIAmBuyorder().get(0).getBatchbuyorderlinesWhereIAmBuyorderline().get(0).getBatch();
		// This batchcount row on the received batch is what later makes removing the delivery
		// fail.
		sql("insert into batchcount(batchcountnr, batchnr, amount) values(" + unique() + ", " + lBatch.getBatchnr() + ", -1)");
		// a delivered buyorder that was not approved (old data) refuses changes as delivered
		sql("update buyorder set stage = 'E', approved_by_employeenr = null where buyordernr = " + lBuyorder.getBuyordernr());
		em.clear();

		Buyorder lRead = em.find(Buyorder.class, lBuyorder.getBuyordernr());
		// The reloaded order and its line both refuse changes with isDeliveredError.
		assertEquals("isDeliveredError", assertThrows(IllegalArgumentException.class, () -> lRead.setCurrency(null)).getMessage());
		assertEquals("isDeliveredError", assertThrows(IllegalArgumentException.class, () -> lRead.getBuyorderlinesWhereIAmBuyorder().get(0).setBuyPrice(null)).getMessage());
		Delivery lReadDelivery = em.find(Delivery.class, lDelivery.getDeliverynr());
		em.getTransaction().begin();
		// The removal fails at commit, and the message names the batch, the article and the
		// batchtype.
		em.remove(lReadDelivery);
		Exception e = assertThrows(Exception.class, () -> em.getTransaction().commit());
		assertTrue(e.getMessage().contains("Partij " + lBatch.getBatchnr() + " (" + lArticle.createStringForDisplay() + " | " + lBatch.getBatchtype().getDescription() + ") is reeds gebruikt, de ontvangst kan niet verwijderd worden"), e.getMessage());
	}

	Articletype articletype()
	{
		// The code is "T" plus a unique number and also serves as the description.
		Articletype lArticletype = new Articletype();
		lArticletype.setCode("T" + unique());
		lArticletype.setDescription(lArticletype.getCode());
		persist(lArticletype);
		return lArticletype;
	}

	/** An article of the articletype, or a fixed-cost article for it. */
	Article article(Articletype articletype, boolean fixedCost)
	{
		Article lArticle = new Article();
		lArticle.fillMandatoryPropertiesWithDefaultValues();
		lArticle.setArticletype(articletype);
		// A fixed-cost article has its print-cost articletype set to its own articletype; the
		// averages count such lines as base cost, not as bought quantity.
		if (fixedCost) lArticle.setPrintcostArticletype(articletype);
		persist(lArticle);
		return lArticle;
	}

	/** A buyorder of the relation, ordered now, of (article, amount, price) lines. */
	Buyorder ordered(Relation supplier, Object... articleAmountPrice)
	{
		// articleAmountPrice is read in threes: an Article, an Integer amount and a String price.
		// Release, approval and the ordered stage are all set before the commit, so an order of
		// any total can be ordered.
		Buyorder lBuyorder = new Buyorder();
		lBuyorder.setRelation(supplier);
		em.getTransaction().begin();
		for (int i = 0; i < articleAmountPrice.length; i += 3)
		{
			Buyorderline lLine = line(lBuyorder, (Article) articleAmountPrice[i], (Integer) articleAmountPrice[i + 1]);
			lLine.setBuyPrice(new BigDecimal((String) articleAmountPrice[i + 2]));
			em.persist(lLine);
		}
		lBuyorder.setReleasedByEmployee(BM.getLoggedInEmployee());
		lBuyorder.setApprovedByEmployee(BM.getLoggedInEmployee());
		lBuyorder.setStage(Buyorder.STAGE_ORDERED);
		em.persist(lBuyorder);
		em.getTransaction().commit();
		return lBuyorder;
	}

	@Test
	void averagePurchasePricesPerArticletypeOverAPeriod()
	{
		Articletype lArticletype = articletype();
		Article lArticle = article(lArticletype, false);
		Relation lSupplier = supplier(lArticle, "0");
		// First order: 10 at 2 plus one fixed-cost unit at 5; second order: 30 at 4. The period
		// runs from yesterday to tomorrow, so both orders fall in it.
		ordered(lSupplier, lArticle, 10, "2", article(lArticletype, true), 1, "5");
		ordered(lSupplier, lArticle, 30, "4");
		GregorianCalendar lStart = new GregorianCalendar();
		lStart.add(Calendar.DATE, -1);
		GregorianCalendar lEnd = new GregorianCalendar();
		lEnd.add(Calendar.DATE, 1);

		// One average results for the articletype, and its amount of 40 leaves out the fixed-cost
		// unit. It is computed, not stored, so it has no number.
		List<RelationArticletypeAverage> lAverages = RelationArticletypeAverage.calculate(lSupplier, lStart, lEnd, null);
		assertEquals(1, lAverages.size());
		RelationArticletypeAverage lAverage = lAverages.get(0);
		assertEquals(lArticletype, lAverage.getArticletype());
		assertEquals(BigInteger.valueOf(40), lAverage.getBuyAmount());
		assertEquals(0, new BigDecimal("3.5").compareTo(lAverage.getBuyPrice())); // (10 x 2 + 30 x 4) / 40
		assertEquals(0, new BigDecimal("0.125").compareTo(lAverage.getBuyPriceBasecost())); // 5 / 40
		assertNull(lAverage.getRelationArticletypeAveragenr());
		// A period from tomorrow to tomorrow holds no order, giving an empty list.
		assertTrue(RelationArticletypeAverage.calculate(lSupplier, lEnd, lEnd, null).isEmpty());
	}

	@Test
	void averagesNeedTheirParametersAndAQuantityForFixedCosts()
	{
		Relation lRelation = relation("average");
		GregorianCalendar lNow = new GregorianCalendar();
		GregorianCalendar lLater = new GregorianCalendar();
		lLater.add(Calendar.DATE, 1);
		// Each missing argument is refused by name, and so is a start after the end.
		assertEquals("relation isMandatory", assertThrows(IllegalArgumentException.class, () -> RelationArticletypeAverage.calculate(null, lNow, lNow, null)).getMessage());
		assertEquals("startdate isMandatory", assertThrows(IllegalArgumentException.class, () -> RelationArticletypeAverage.calculate(lRelation, null, lNow, null)).getMessage());
		assertEquals("enddate isMandatory", assertThrows(IllegalArgumentException.class, () -> RelationArticletypeAverage.calculate(lRelation, lNow, null, null)).getMessage());
		assertEquals("startdate > enddate", assertThrows(IllegalArgumentException.class, () -> RelationArticletypeAverage.calculate(lRelation, lLater, lNow, null)).getMessage());

		// fixed costs of an articletype without quantity go to an articletype that has a quantity and no fixed costs
		Articletype lArticletype = articletype();
		Article lArticle = article(lArticletype, false);
		Article lFixedCost = article(articletype(), true);
		Relation lSupplier = supplier(lArticle, "0");
		// The fixed cost of 2 belongs to an articletype with no quantity here, so it is spread
		// over the 4 units of the other type: 2 / 4 = 0.5.
		List<RelationArticletypeAverage> lAverages = ordered(lSupplier, lArticle, 4, "1", lFixedCost, 1, "2").calculateAverages();
		assertEquals(1, lAverages.size());
		assertEquals(lArticletype, lAverages.get(0).getArticletype());
		assertEquals(0, new BigDecimal("0.5").compareTo(lAverages.get(0).getBuyPriceBasecost()));

		// An order with only fixed costs has no quantity to spread them over. It is refused, and
		// the message names the articletype and the order.
		Buyorder lOnlyFixedCost = ordered(lSupplier, lFixedCost, 1, "2");
		assertEquals("Er zijn vaste kosten, maar geen verkocht aantal voor articletype '" + lFixedCost.getArticletype().getDescription() + "' in inkoop " + lOnlyFixedCost.getBuyordernr(),
				assertThrows(IllegalStateException.class, lOnlyFixedCost::calculateAverages).getMessage());
	}
}
