/*
 * Tests how retour scans and relation-inventory barcodes are resolved to articles and to stand
 * assignments of a relation, and how an inventory becomes a sell order. The stand helper inserts a
 * stand with an older and a newer version, each assigning one article under one EAN, and links it
 * to the relation from 100 days back. Scans and barcodes are set on new RetourLine or
 * RelationInventoryitem objects. Their unsaved parent carries a relation reread after em.clear().
 * Error cases check the thrown message and also that a refused scan leaves the line empty.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import nl.knowledgeplaza.util.BatchResult;

import org.junit.jupiter.api.Test;

/** Retour scans and relation inventory: scans and barcodes solved against a relation's stands. */
class RetourTest extends BmTestBase
{
	/**
	 * EAN and STAND_EAN have 13 digits and UPC has 12. The error test changes the last digit of
	 * EAN and of UPC to get the check digit messages.
	 */
	static final String EAN = "4006381333931", STAND_EAN = "5901234123457", UPC = "0012345678905";

	/**
	 * A stand at the relation with a previous version (replaced 60 days ago) holding the previous article under
	 * the previous EAN and a current version (10 days ago) holding the current article under the current EAN.
	 */
	BigInteger stand(Relation relation, boolean allowRetour, Article previous, String previousEan, Article current, String currentEan)
	{
		BigInteger lStand = unique(), lPrevious = unique(), lCurrent = unique();
		// allow_retour is stored on the stand; false makes scans of its articles fail with
		// allowRetourError. The standid, 'S' plus the number, is what that message shows.
		sql("insert into stand(standnr, standid, allow_retour) values(" + lStand + ", 'S" + lStand + "', " + allowRetour + ")");
		// Version 1 was replaced 60 days ago and version 2 ten days ago, so one stand gives a
		// previous and a current assignment.
		sql("insert into standversion(standversionnr, standnr, version, replace_date) values(" + lPrevious + ", " + lStand + ", 1, current_date - 60), (" + lCurrent + ", " + lStand + ", 2, current_date - 10)");
		sql("insert into standassign(standassignnr, standversionnr, articlenr, assignean) values(" + unique() + ", " + lPrevious + ", " + previous.getArticlenr() + ", '" + previousEan + "'), ("
				+ unique() + ", " + lCurrent + ", " + current.getArticlenr() + ", '" + currentEan + "')");
		// The relation's link to the stand starts before both versions.
		sql("insert into relationstand(relationstandnr, relationnr, standnr, startdate) values(" + unique() + ", " + relation.getRelationnr() + ", " + lStand + ", current_date - 100)");
		return lStand;
	}

	Article article(String description, String ean)
	{
		// Clears this EAN from any earlier article first, so a lookup by EAN finds only the new
		// one. The duplicate-EAN test sets it on a second article by SQL to get around this.
		sql("update article set ean = null where ean = '" + ean + "'");
		Article lArticle = article(description);
		em.getTransaction().begin();
		lArticle.setEan(ean);
		em.getTransaction().commit();
		return lArticle;
	}

	RetourLine scan(Retour retour, String scan, int amount)
	{
		RetourLine lRetourLine = new RetourLine();
		// The line is attached to the retour before setScan, so solving the scan can use the
		// retour's relation.
		retour.addRetourLinesWhereIAmRetour(lRetourLine);
		lRetourLine.setAmount(BigInteger.valueOf(amount));
		lRetourLine.setScan(scan);
		return lRetourLine;
	}

	@Test
	void scansFindTheArticleAndTheStandOfTheRelation()
	{
		Article lCurrent = article("current", EAN), lPrevious = article("previous " + unique());
		BigInteger lRelationnr = relation("retour").getRelationnr();
		// The current article is assigned under the code "1" and the previous one under STAND_EAN.
		BigInteger lStandnr = stand(em.find(Relation.class, lRelationnr), true, lPrevious, STAND_EAN, lCurrent, "1");
		em.clear();
		Retour lRetour = new Retour();
		lRetour.setRelation(em.find(Relation.class, lRelationnr));

		RetourLine lByNumber = scan(lRetour, lCurrent.getArticlenr().toString(), 2); // not in a previous version: the not-in-future one
		assertEquals(lCurrent.getArticlenr(), lByNumber.getArticle().getArticlenr());
		assertEquals("1", lByNumber.getStandassign().getAssignean());
		// The previous article's number resolves to the assignment in the older version.
		RetourLine lByPrevious = scan(lRetour, lPrevious.getArticlenr().toString(), 3);
		assertEquals(STAND_EAN, lByPrevious.getStandassign().getAssignean());
		// STAND_EAN is found as an assignment EAN and gives the previous article.
		RetourLine lByStandEan = scan(lRetour, STAND_EAN, 4);
		assertEquals(lPrevious.getArticlenr(), lByStandEan.getArticle().getArticlenr());
		// The article's own EAN gives the article but no stand assignment.
		RetourLine lByEan = scan(lRetour, EAN, 5);
		assertEquals(lCurrent.getArticlenr(), lByEan.getArticle().getArticlenr());
		assertNull(lByEan.getStandassign());

		// Lines with an assignment count towards the stand: 2 + 3 + 4 = 9. The EAN line has no
		// assignment and counts its 5 under the article's type.
		lRetour.processScans();
		Map<Object, Integer> lTotals = lRetour.determineTotalPer();
		assertEquals(9, lTotals.get(em.find(Stand.class, lStandnr)));
		assertEquals(5, lTotals.get(lCurrent.getArticletype()));
		// The lookup returns the line object itself; a scan no line has gives null.
		assertSame(lByEan, lRetour.findFirstRetourLineByScan(EAN));
		assertNull(lRetour.findFirstRetourLineByScan("0"));
	}

	@Test
	void wrongScansAreRefusedAndCleared()
	{
		Relation lRelation = relation("retour errors");
		Article lArticle = article("not for retour " + unique());
		// This stand forbids retour and holds the same article in both versions, under "2" and
		// "3".
		BigInteger lStandnr = stand(lRelation, false, lArticle, "2", lArticle, "3");
		em.clear();
		Retour lRetour = new Retour();
		lRetour.setRelation(em.find(Relation.class, lRelation.getRelationnr()));
		RetourLine lRetourLine = new RetourLine();
		lRetour.addRetourLinesWhereIAmRetour(lRetourLine);
		// Pairs of scan and expected message, walked two at a time. They cover a bad check digit
		// for 13 and for 12 digits, a number that matches no article, a valid UPC found neither
		// loose nor at the relation, and an article whose stand forbids retour.
		String[] lScansAndErrors = {
			"4006381333932", "EAN13: Check digit klopt niet: 4006381333932",
			"0012345678904", "UPC12: Check digit klopt niet: 0012345678904",
			"999999999999", "Kan geen artikel vinden met nummer 999999999999",
			UPC, "Kan EAN code " + UPC + " niet vinden als los artikel of bij relatie " + lRelation.getRelationnr() + "-retour errors",
			lArticle.getArticlenr().toString(), "S" + lStandnr + ": allowRetourError" };
		for (int i = 0; i < lScansAndErrors.length; i += 2)
		{
			String lScan = lScansAndErrors[i];
			assertEquals(lScansAndErrors[i + 1], assertThrows(IllegalArgumentException.class, () -> lRetourLine.setScan(lScan)).getMessage());
			// After each refusal both scan and article are still null, so a failed setScan leaves
			// nothing behind.
			assertNull(lRetourLine.getScan());
			assertNull(lRetourLine.getArticle());
		}
		// Text that is not a number is not turned into a message; it surfaces as
		// NumberFormatException.
		assertThrows(NumberFormatException.class, () -> lRetourLine.setScan("abc"));
		article("twice", "8712345678906");
		// The second article gets the same EAN by SQL, past the clearing in article(), so the scan
		// finds two articles and is refused.
		sql("update article set ean = '8712345678906' where articlenr = " + article("twice " + unique()).getArticlenr());
		assertEquals("EAN 8712345678906 has more than one article associated", assertThrows(IllegalArgumentException.class, () -> lRetourLine.setScan("8712345678906")).getMessage());
	}

	/** An article in articlecat 50025 ("next active") unless not. */
	Article nextActive(String description, boolean nextActive)
	{
		Article lArticle = article(description + " " + unique());
		// Category 50025 is provided through row; the article is linked to it only when nextActive
		// is true.
		row("articlecat", "categorynr", 50025, "description", "'next active'");
		if (nextActive) sql("insert into article2articlecat(article2articlecatnr, articlenr, categorynr) values(" + unique() + ", " + lArticle.getArticlenr() + ", 50025)");
		return lArticle;
	}

	RelationInventoryorder order(RelationInventory inventory, Article article, int amount)
	{
		RelationInventoryorder lOrder = new RelationInventoryorder();
		lOrder.setArticle(article);
		// Every order made here uses the plano batchtype.
		lOrder.setBatchtype(Batchtype.findPlano());
		lOrder.setAmount(BigInteger.valueOf(amount));
		lOrder.setRelationInventory(inventory);
		return lOrder;
	}

	@Test
	void aRelationInventoryAddsTheRelationsNextActiveArticlesAndBecomesASellorder()
	{
		// Batchtype 1, relation 3 and that relation's default billing address are fixed rows the
		// sell order step below needs.
		row("batchtype", "batchtypenr", 1, "description", "'plano'");
		row("relation", "relationnr", 3, "name", "'Zentator NL'");
		row("address", "addressnr", 3, "relationnr, isbilling, isbillingdefault, street, zip, city", "3, true, true, 'Dorpsstraat 1', '1234 AB', 'Utrecht'");
		Relation lRelation = relation("inventory");
		// own and ordered are linked to the relation through relation_article. "of type" and other
		// share the article type linked through relation_articletype. other is not in the
		// category, so it must be left out.
		Article lOwn = nextActive("own", true), lOfType = nextActive("of type", true), lOther = nextActive("other", false), lOrdered = nextActive("ordered", true);
		Articletype lArticletype = new Articletype();
		persist(lArticletype);
		sql("update relation set allow_sellorder = true where relationnr = " + lRelation.getRelationnr());
		sql("update article set articletypenr = " + lArticletype.getArticletypenr() + " where articlenr in (" + lOfType.getArticlenr() + ", " + lOther.getArticlenr() + ")");
		for (Article lArticle : List.of(lOwn, lOrdered))
		{
			sql("insert into relation_article(relation_articlenr, relationnr, articlenr, startdate) values(" + unique() + ", " + lRelation.getRelationnr() + ", " + lArticle.getArticlenr() + ", current_date - 1)");
		}
		// The article type link runs from yesterday until tomorrow, so it is in force today.
		sql("insert into relation_articletype(relation_articletypenr, relationnr, articletypenr, startdate, enddate) values(" + unique() + ", " + lRelation.getRelationnr() + ", " + lArticletype.getArticletypenr() + ", current_date - 1, current_date + 1)");
		em.clear();

		RelationInventory lInventory = new RelationInventory();
		lInventory.setRelation(em.find(Relation.class, lRelation.getRelationnr()));
		RelationInventoryorder lGiven = order(lInventory, em.find(Article.class, lOrdered.getArticlenr()), 4);
		// The given order stays first. Then come the missing articles in the category: own through
		// relation_article and "of type" through the type link. ordered is not added a second time
		// and other is skipped.
		List<RelationInventoryorder> lOrders = lInventory.addAllPossibleButMissingRelationInventoryorders(List.of(lGiven));
		assertEquals(List.of(lOrdered.getArticlenr(), lOwn.getArticlenr(), lOfType.getArticlenr()), lOrders.stream().map(o -> o.getArticle().getArticlenr()).toList());
		// The added orders get the plano batchtype too.
		assertEquals(Batchtype.findPlano(), lOrders.get(2).getBatchtype());

		lOrders.get(1).setAmount(BigInteger.TWO);
		lOrders.get(2).setAmount(BigInteger.ONE);
		// A second order for the ordered article. The sell order merges orders per article, giving
		// lines of 4 + 3 = 7, then 2, then 1.
		order(lInventory, lGiven.getArticle(), 3);
		lInventory.createSellorder(null);
		Sellorder lSellorder = lInventory.getSellorder();
		assertEquals(lInventory.getRelation(), lSellorder.getRelation());
		assertEquals(Relation.findZentatorNetherlands(), lSellorder.getZentatorRelation());
		assertTrue(lSellorder.getDeliveryinfo().startsWith("Voor RelationInventory"));
		assertEquals(List.of(BigInteger.valueOf(7), BigInteger.TWO, BigInteger.ONE), lSellorder.getSellorderlinesWhereIAmSellorder().stream().map(Sellorderline::getToBeAllocatedAmount).toList());
		// The sell order is built but has no number yet.
		assertNull(lSellorder.getSellordernr());
		// An inventory makes one sell order; a second call is refused.
		assertEquals("Already has a sellorder", assertThrows(IllegalStateException.class, () -> lInventory.createSellorder(null)).getMessage());
	}

	@Test
	void inventoryBarcodesAreSolvedByArticleCurrentAndPreviousStands()
	{
		Article lByEan = article("inventory", EAN), lCurrent = article("current " + unique()), lPrevious = article("previous " + unique());
		Relation lRelation = relation("inventory barcodes");
		// Barcodes cover each source: EAN on a loose article, UPC in the current version,
		// STAND_EAN in the previous version.
		stand(lRelation, true, lPrevious, STAND_EAN, lCurrent, UPC);
		em.clear();
		RelationInventory lInventory = new RelationInventory();
		lInventory.setRelation(em.find(Relation.class, lRelation.getRelationnr()));
		lInventory.setReceivedon(new GregorianCalendar());
		for (String lBarcode : List.of(EAN, UPC, STAND_EAN, "123"))
		{
			RelationInventoryitem lItem = new RelationInventoryitem();
			lItem.setBarcode(lBarcode);
			lItem.setRelationInventory(lInventory);
		}
		BatchResult lResult = lInventory.solveBarcodes(null);
		// "123" matches nothing. It yields a warning, not an error, and its item keeps a null
		// article while the others resolve in order.
		assertEquals("errors=[], warnings=[Artikel niet gevonden voor barcode 123]", lResult.toString());
		assertEquals(Arrays.asList(lByEan.getArticlenr(), lCurrent.getArticlenr(), lPrevious.getArticlenr(), null),
				lInventory.getRelationInventoryitemsWhereIAmRelationInventory().stream().map(i -> i.getArticle() == null ? null : i.getArticle().getArticlenr()).toList());
	}
}
