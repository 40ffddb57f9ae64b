/*
 * Tests relation maintenance against the database through the BmTestBase helpers (em, sql,
 * relation, article, persist, unique). Small builders make unsaved addresses and phone rows, or
 * insert sell orders by native SQL. Each test then reads entities back after em.clear(), so its
 * assertions check what was stored. The tests cover category and alias links, refused values, fill
 * sizes imported from sell orders, and the semicolon-separated transport export. Changes are made
 * inside explicit transactions because validation failures show up when commit throws.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import nl.knowledgeplaza.util.ProgressListener;

import org.junit.jupiter.api.Test;

/** Relation maintenance, DPD export, relation inventory. */
class RelationTest extends BmTestBase
{
	/**
	 * Builds an unsaved address with a fixed city. Each flag sets both the type and its default,
	 * so billing=true also claims the relation's billing default, which the duplicate-default
	 * check relies on.
	 */
	Address address(Relation relation, String street, String zip, boolean billing, boolean delivery)
	{
		Address lAddress = new Address();
		lAddress.setRelation(relation);
		lAddress.setStreet(street);
		lAddress.setZip(zip);
		lAddress.setCity("Köln");
		lAddress.setIsbilling(billing);
		lAddress.setIsbillingdefault(billing);
		lAddress.setIsdelivery(delivery);
		lAddress.setIsdeliverydefault(delivery);
		return lAddress;
	}

	/**
	 * Every row claims a default: the default phone when phone is true, the default fax otherwise.
	 * A relation that already has that default makes the setter throw while the row is still being
	 * built.
	 */
	Relationtel tel(Relation relation, String number, boolean phone)
	{
		Relationtel lRelationtel = new Relationtel();
		lRelationtel.setTelnumber(number);
		lRelationtel.setRelation(relation);
		lRelationtel.setDefPhone(phone);
		lRelationtel.setDefFax(!phone);
		return lRelationtel;
	}

	/** A persisted sell order of the relation, sold the given days ago, with a line of the article. */
	Sellorder sellorder(Relation relation, int daysAgo, Article article, int amount, int backorder)
	{
		// The order and its line are inserted by native SQL so that selldate can be set relative
		// to current_date; em.find then returns the row as an entity. The line's _amount and
		// backorder_amount feed the fill size imports.
		BigInteger lNr = unique();
		sql("insert into sellorder(sellordernr, relationnr, selldate, edifact_skip) values(" + lNr + ", " + relation.getRelationnr() + ", current_date - " + daysAgo + ", false)");
		sql("insert into sellorderline(sellorderlinenr, sellordernr, articlenr, _amount, backorder_amount) values(" + unique() + ", " + lNr + ", " + article.getArticlenr() + ", " + amount + ", " + backorder + ")");
		return em.find(Sellorder.class, lNr);
	}

	@Test
	void aRelationIsMaintainedWithItsCategoriesAliasesAddressesAndPhones()
	{
		Relation lRelation = relation("maintained");
		Relationcat lRelationcat = new Relationcat();
		Article lArticle = article("alias " + unique());
		persist(lRelationcat);
		em.getTransaction().begin();
		// add returns the new link entities, which are persisted further down in the same
		// transaction. Adding the same category or alias a second time returns null instead of a
		// duplicate link.
		List<Rel2Relcat> lRel2Relcats = lRelation.add(List.of(lRelationcat));
		assertEquals(lRelationcat, lRel2Relcats.get(0).getCategory());
		assertNull(lRelation.add(lRelationcat));
		List<Articlealias> lAliases = lRelation.addAlias(List.of(lArticle));
		assertEquals(lRelation, lAliases.get(0).getRelation());
		assertNull(lRelation.addAlias(lArticle));
		Address lAddress = address(lRelation, "Hauptstr. 1", "50667", true, false);
		em.persist(lAddress);
		em.persist(lRel2Relcats.get(0));
		em.persist(lAliases.get(0));
		em.persist(tel(lRelation, "0221 1", true));
		em.persist(tel(lRelation, "0221 2", false));
		// Commit and clear come first, so the find below builds a new Relation from the stored
		// rows; that is why the category is compared by number.
		em.getTransaction().commit();
		em.clear();

		Relation lRead = em.find(Relation.class, lRelation.getRelationnr());
		assertEquals(List.of(lRelationcat.getRelationcatnr()), List.of(lRead.determineRelationcats().get(0).getRelationcatnr()));
		assertEquals(lAddress.getAddressnr(), lRead.determineDefaultAddress(Address.Type.BILLING).getAddressnr());
		// Only a billing default was created, so there is no default delivery address to find.
		assertNull(lRead.determineDefaultAddress(Address.Type.DELIVERY));
		// The report text is the name, street, zip with city, a blank line, the default phone
		// after "t." and the default fax after "f.", then fixed mail and web lines.
		assertEquals("maintained\nHauptstr. 1\n50667 Köln\n\nt. 0221 1\nf. 0221 2\ninfo@company.example\nwww.company.example", lRead.createZentatorAddressTextForReports());
		// The stored rows already hold both defaults, so building another default of either kind
		// fails at once with a Dutch message.
		assertEquals("Dubbele default bij telefoon", assertThrows(IllegalStateException.class, () -> tel(lRead, "0221 3", true)).getMessage());
		assertEquals("Dubbele default bij fax", assertThrows(IllegalStateException.class, () -> tel(lRead, "0221 4", false)).getMessage());
	}

	@Test
	void relationsAndAddressesRefuseMissingAndWrongValues()
	{
		Relation lWithBilling = relation("two billing");
		Relation lRelation = new Relation();
		// Each loop round persists, expects the commit to fail naming the next missing field, and
		// then fills one field. Round one sets the name and round two the btw category; currency
		// stays empty until after the loop.
		String[] lMissing = { "name isMandatory", "btw isMandatory", "currency isMandatory" };
		for (String lMessage : lMissing)
		{
			em.getTransaction().begin();
			em.persist(lRelation);
			Exception e = assertThrows(Exception.class, () -> em.getTransaction().commit());
			assertTrue(e.getMessage().contains(lMessage), e.getMessage());
			if (lRelation.getName() == null) lRelation.setName("mandatory");
			else lRelation.setBtw(em.find(Btwcategory.class, BigInteger.ONE));
		}

		// billInfo and isreinders only with token RL, unless it is a Zentator relation
		assertEquals("restrictedProperty", assertThrows(IllegalArgumentException.class, () -> lRelation.setBillInfo("x")).getMessage());
		// The RL token on the EntityManager allows the restricted isreinders flag. The token is
		// removed straight away, so later steps run without it.
		BM.setSecurityTokenEntityManager("RL");
		lRelation.setIsreinders(true);
		BM.removeSecurityTokenEntityManager("RL");
		lRelation.setCurrency(euro());
		persist(lRelation);
		em.clear();
		// The reloaded relation is stored with isreinders set, so setBillInfo succeeds without the
		// token.
		em.find(Relation.class, lRelation.getRelationnr()).setBillInfo("x");

		Address lNotBilling = address(lRelation, "a", "1", false, false);
		// A billing default on an address that is not a billing address is refused at commit with
		// cannotBeDefault.
		lNotBilling.setIsbillingdefault(true);
		em.getTransaction().begin();
		em.persist(lNotBilling);
		assertTrue(assertThrows(Exception.class, () -> em.getTransaction().commit()).getMessage().contains("cannotBeDefault"));
		// The first billing default of lWithBilling is committed. A second one, committed in its
		// own transaction, fails with duplicateDefault.
		persist(address(lWithBilling, "a", "1", true, false));
		em.getTransaction().begin();
		em.persist(address(lWithBilling, "b", "2", true, false));
		assertTrue(assertThrows(Exception.class, () -> em.getTransaction().commit()).getMessage().contains("duplicateDefault"));
	}

	@Test
	void sellordersFillTheRelationsArticlesAndMarkOlderOnesAsNoEdifact()
	{
		Relation lRelation = relation("importing");
		Article lArticle = article("import " + unique());
		Articletype lArticletype = new Articletype();
		// The article needs an article type for importRelationArticletypeFromSellorder to have
		// something to fill.
		persist(lArticletype);
		em.getTransaction().begin();
		lArticle.setArticletype(lArticletype);
		em.getTransaction().commit();
		// Old order: 3 sold plus 2 in backorder, ten days ago. New order: 4 sold today, none in
		// backorder.
		Sellorder lOld = sellorder(lRelation, 10, lArticle, 3, 2);
		Sellorder lNew = sellorder(lRelation, 0, lArticle, 4, 0);
		em.getTransaction().begin();
		lRelation.importRelationArticleFromSellorder(lOld);
		lRelation.importRelationArticleFromSellorder(lNew);
		lRelation.importRelationArticletypeFromSellorder(lOld);
		lRelation.importRelationArticletypeFromSellorder(lNew);
		Calendar lYesterday = new GregorianCalendar();
		lYesterday.add(Calendar.DATE, -1);
		// Only the ten-day-old order is older than yesterday, so the method reports one marked
		// order.
		assertEquals(1, lRelation.markOlderSellordersAsNoEdifact(lYesterday));
		em.getTransaction().commit();
		em.clear();

		Relation lRead = em.find(Relation.class, lRelation.getRelationnr());
		assertEquals(1, lRead.getRelationArticlesWhereIAmRelation().size());
		// The article row ends at 5, the old order's 3 + 2, and takes its start date from the old
		// order. The article type row sums both orders: 3 + 2 + 4 = 9.
		assertEquals(BigInteger.valueOf(5), lRead.getRelationArticlesWhereIAmRelation().get(0).getInifillsize());
		assertEquals(lOld.getSelldate(), lRead.getRelationArticlesWhereIAmRelation().get(0).getStartdate());
		assertEquals(BigInteger.valueOf(9), lRead.getRelationArticletypesWhereIAmRelation().get(0).getInifillsize());
		assertTrue(em.find(Sellorder.class, lOld.getSellordernr()).getEdifactSkip());
		assertFalse(em.find(Sellorder.class, lNew.getSellordernr()).getEdifactSkip());
	}

	@Test
	void transportDataIsExportedForDPD()
	{
		Relation lCustomer = relation("DPD customer " + unique());
		// The semicolon in the street and the newline in the name check how the export treats its
		// own separators.
		Address lAddress = address(lCustomer, "Ring; 2", "D-50667", false, true);
		lAddress.setAddressname("Shop\nKöln");
		persist(lAddress);
		Sellorder lSellorder = sellorder(lCustomer, 0, article("sent " + unique()), 1, 0);
		sql("update sellorder set delivery_addressnr = " + lAddress.getAddressnr() + ", kilos = 2.5 where sellordernr = " + lSellorder.getSellordernr());
		em.refresh(lSellorder);

		ByteArrayOutputStream lOut = new ByteArrayOutputStream();
		relation("DPD").exportTransportdata(lOut, lSellorder);
		// One order gives one line: name without the newline, street with the semicolon turned
		// into a colon, zip, city, an empty field and the order's kilos 2.5. Bytes are ISO-8859-1,
		// so ö survives.
		assertEquals("ShopKöln;Ring: 2;D-50667;Köln;;2.5\n", new String(lOut.toByteArray(), StandardCharsets.ISO_8859_1));
		// Only the carrier relation of the name used above has an exporter; a relation with any
		// other name is refused.
		assertEquals("Geen exporter bekend voor UPS", assertThrows(IllegalArgumentException.class, () -> relation("UPS").exportTransportdata(lOut, lSellorder)).getMessage());

		lOut.reset();
		// The bulk export accepts a null listener. It lists the customer's delivery address with
		// the D- prefix removed from the zip, and the relation number in the last field.
		Relation.exportForDPD(lOut, null);
		assertTrue(new String(lOut.toByteArray(), StandardCharsets.ISO_8859_1).contains("ShopKöln;Ring: 2;50667;Köln;;" + lCustomer.getRelationnr() + "\n"));
		// A listener whose cancel always returns true makes the bulk export stop with Afgebroken.
		ProgressListener lCancel = new ProgressListener.Console(System.out) { public boolean cancel() { return true; } };
		assertEquals("Afgebroken", assertThrows(IllegalStateException.class, () -> Relation.exportForDPD(lOut, lCancel)).getMessage());
	}
}
