/*
 * Tests sell orders against the database: allocation onto batches, shortages solved by batch
 * transfers, states and invoice numbers, properties locked by state, defaults taken from the
 * relation, totals and price sources, and finders. Fixtures insert batchtypes, batches, countries
 * and currencies by SQL or through row, and build orders and lines that are not saved yet. number
 * runs a scalar native query and reads null as 0, so a sum over no rows counts as zero. Some tests
 * open their own EntityManager through BM and bind it to the thread, as a new user session does,
 * then bind em again.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.EntityManager;

import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EclipselinkUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinderThread;

import org.junit.jupiter.api.Test;

/** Sell orders: allocation, shortages, rules and life cycle, totals and prices, finders. */
class SellorderTest extends BmTestBase
{
	// ---- fixtures

	private Batchtype batchtype(long nr)
	{
		// Batches are inserted in storage domain 1, so that row must exist first.
		row("storage_domain", "storage_domainnr", 1, "description", "'Zentator'");
		row("batchtype", "batchtypenr", nr, "description", "'bt" + nr + "'");
		return em.find(Batchtype.class, BigInteger.valueOf(nr));
	}

	/** A batch of the article and batchtype in domain 1 holding amount through a batchcount row. */
	private void stock(Article article, long batchtype, long amount)
	{
		// Keys come from the entities' own sequences, so rows inserted by SQL get numbers from the
		// same series the entities use.
		Object lBatchnr = EclipselinkUtil.getNextSequenceNumberValue(em, Batch.class);
		Object lBatchcountnr = EclipselinkUtil.getNextSequenceNumberValue(em, Batchcount.class);
		sql("insert into batch(batchnr, articlenr, batchtype, storage_domainnr) values(" + lBatchnr + ", " + article.getArticlenr() + ", " + batchtype + ", 1)");
		sql("insert into batchcount(batchcountnr, batchnr, amount) values(" + lBatchcountnr + ", " + lBatchnr + ", " + amount + ")");
	}

	private Relation customer()
	{
		Relation lRelation = relation("customer " + unique());
		em.getTransaction().begin();
		// Allowing sell orders lets setRelation accept the relation. State 20 (invoiced) starts
		// disallowed, and tests that need it switch it on.
		lRelation.setAllowSellorder(true);
		lRelation.setSellorderState20Allowed(false);
		em.getTransaction().commit();
		return lRelation;
	}

	private Sellorder sellorder(Relation relation)
	{
		Sellorder lSellorder = new Sellorder();
		lSellorder.setRelation(relation);
		return lSellorder;
	}

	private Sellorderline line(Sellorder sellorder, Article article, Batchtype batchtype, long amount)
	{
		// The constructor ties the line to the order, so it appears in
		// getSellorderlinesWhereIAmSellorder without an explicit add.
		Sellorderline lLine = new Sellorderline(sellorder);
		lLine.setArticle(article);
		lLine.setBatchtype(batchtype);
		// Only the amount to be allocated is set; the booked amount and the unbookable rest come
		// from allocate.
		lLine.setToBeAllocatedAmount(BigInteger.valueOf(amount));
		return lLine;
	}

	private long number(String query)
	{
		Object lValue = em.createNativeQuery(query).getSingleResult();
		// Sums over no rows return null, which reads as 0 here.
		return lValue == null ? 0 : ((Number) lValue).longValue();
	}

	@Test
	void allocateBooksTheLinesOnStockAndWarnsOfAShortage()
	{
		Batchtype lPlano = batchtype(1);
		Article lInStock = article("in stock " + unique());
		Article lNoStock = article("no stock " + unique());
		stock(lInStock, 1, 10);
		Sellorder lSellorder = sellorder(customer());
		// Three lines: 4 of an article with 10 in stock, 3 of an article with none, and a credit
		// of -2.
		Sellorderline lBooked = line(lSellorder, lInStock, lPlano, 4);
		Sellorderline lShort = line(lSellorder, lNoStock, lPlano, 3);
		Sellorderline lCredit = line(lSellorder, lNoStock, lPlano, -2);

		em.getTransaction().begin();
		// allocate persists the lines, which is why the booked line has a number after the commit.
		Batch.AllocationResult lResult = lSellorder.allocate(null);
		em.getTransaction().commit();

		assertNotNull(lBooked.getSellorderlinenr());
		// The booking shows as -4 in batchsellorderline and 4 in _amount. The batch drops from 10
		// to 6 and article_stock reads -4.
		assertEquals(-4, number("select sum(amount) from batchsellorderline where sellorderlinenr = " + lBooked.getSellorderlinenr()));
		assertEquals(4, number("select _amount from sellorderline where sellorderlinenr = " + lBooked.getSellorderlinenr()));
		assertEquals(6, number("select sum(_amount) from batch where articlenr = " + lInStock.getArticlenr()));
		assertEquals(-4, number("select amount from article_stock where articlenr = " + lInStock.getArticlenr()));
		assertEquals(BigInteger.ZERO, lBooked.getUnbookableamount());
		// The no-stock line keeps all 3 unbookable and causes the single Voorraadtekort warning.
		// The credit line books +2 without a warning.
		assertEquals(BigInteger.valueOf(3), lShort.getUnbookableamount());
		assertEquals(2, number("select sum(amount) from batchsellorderline where sellorderlinenr = " + lCredit.getSellorderlinenr()));
		assertEquals(1, lResult.warnings.size());
		assertEquals("Voorraadtekort", lResult.warnings.get(0).message);
		assertEquals(lNoStock, lResult.warnings.get(0).article);
	}

	@Test
	void reallocateReleasesWhatTheLineNoLongerHoldsAndMovesToANewBatchtype()
	{
		Batchtype lPlano = batchtype(1);
		Batchtype lGerold = batchtype(2);
		Article lArticle = article("move " + unique());
		stock(lArticle, 1, 10);
		stock(lArticle, 2, 10);
		Sellorder lSellorder = allocated(lArticle, lPlano, 6);
		Sellorderline lLine = lSellorder.getSellorderlinesWhereIAmSellorder().get(0);
		assertEquals(BigInteger.valueOf(6), lLine.getAmount());

		em.getTransaction().begin();
		// A new batchtype and a lower amount: reallocation gives all 6 back to batchtype 1, which
		// returns to 10, and books 2 on batchtype 2, which drops to 8. No warnings are raised.
		lLine.setBatchtype(lGerold);
		lLine.setToBeAllocatedAmount(BigInteger.valueOf(2));
		assertEquals(List.of(), lSellorder.allocate(null).warnings);
		em.getTransaction().commit();

		assertEquals(10, number("select sum(_amount) from batch where batchtype = 1 and articlenr = " + lArticle.getArticlenr()));
		assertEquals(8, number("select sum(_amount) from batch where batchtype = 2 and articlenr = " + lArticle.getArticlenr()));
		assertEquals(2, number("select _amount from sellorderline where sellorderlinenr = " + lLine.getSellorderlinenr()));
		assertEquals(-2, number("select sum(amount) from article_stock where articlenr = " + lArticle.getArticlenr()));
	}

	/** A committed sell order of one line of the article in the batchtype, allocated; read back from the database. */
	private Sellorder allocated(Article article, Batchtype batchtype, long amount)
	{
		Sellorder lSellorder = sellorder(customer());
		line(lSellorder, article, batchtype, amount);
		em.getTransaction().begin();
		lSellorder.allocate(null);
		em.getTransaction().commit();
		// Clearing makes the returned order and its lines come fresh from the database.
		em.clear();
		return em.find(Sellorder.class, lSellorder.getSellordernr());
	}

	@Test
	void solveShortagesTransfersStockFromAnotherBatchtypeAndAllocatesTheRest()
	{
		Batchtype lPlano = batchtype(1);
		batchtype(2);
		Article lArticle = article("shortage " + unique());
		// Plano holds 1 and batchtype 2 holds 5. Ordering 4 in plano books 1 and leaves 3
		// unbookable.
		stock(lArticle, 1, 1);
		stock(lArticle, 2, 5);
		Sellorder lSellorder = allocated(lArticle, lPlano, 4);
		Sellorderline lLine = lSellorder.getSellorderlinesWhereIAmSellorder().get(0);
		assertEquals(BigInteger.valueOf(3), lLine.getUnbookableamount());

		// The shortage of 3 is moved from batchtype 2 to plano in one transfer, leaving 5 - 3 = 2
		// there. The line then books all 4, so plano ends at 1 + 3 - 4 = 0 and nothing is
		// unbookable.
		Sellorder.SolveShortages lResult = lSellorder.solveShortages(null, null);

		assertEquals(List.of(), lResult.errors);
		assertEquals("Tekorten oplossen voor order " + lSellorder.getSellordernr(), lResult.batchtransfer.getReason());
		assertEquals(4, number("select _amount from sellorderline where sellorderlinenr = " + lLine.getSellorderlinenr()));
		assertEquals(0, number("select unbookableamount from sellorderline where sellorderlinenr = " + lLine.getSellorderlinenr()));
		assertEquals(2, number("select sum(_amount) from batch where batchtype = 2 and articlenr = " + lArticle.getArticlenr()));
		assertEquals(0, number("select sum(_amount) from batch where batchtype = 1 and articlenr = " + lArticle.getArticlenr()));
	}

	@Test
	void solveShortagesReportsCancelAndWhenNoBatchtypeHasEnoughStock()
	{
		Batchtype lPlano = batchtype(1);
		batchtype(2);
		Article lArticle = article("no stock " + unique());
		// Plano holds nothing and batchtype 2 only 2, against 3 ordered.
		stock(lArticle, 2, 2);
		Sellorder lSellorder = allocated(lArticle, lPlano, 3);
		ProgressListener lCancelling = new ProgressListener.Console(System.out)
		{
			public boolean cancel()
			{
				return true;
			}
		};
		// A listener that cancels ends the run with Afgebroken as its first error.
		assertEquals("Afgebroken", lSellorder.solveShortages(lCancelling, null).errors.get(0).message);

		Sellorder.SolveShortages lResult = lSellorder.solveShortages(null, null);

		// No batchtype covers 3, so an error is reported and no transfer is made at all, not even
		// a partial one.
		assertEquals(1, lResult.errors.size());
		assertEquals("Geen of niet voldoende voorraad", lResult.errors.get(0).message);
		assertNull(lResult.batchtransfer);
		assertEquals(0, number("select count(*) from batchtransfer where sellordernr = " + lSellorder.getSellordernr()));
	}

	/**
	 * Saves an address whose type flags are also its defaults, in the given country.
	 */
	private Address address(Relation relation, boolean billing, boolean delivery, Countrycodetable country)
	{
		Address lAddress = new Address();
		lAddress.setRelation(relation);
		lAddress.setStreet("Street " + unique());
		lAddress.setCity("City");
		lAddress.setCountrycode(country);
		lAddress.setIsbilling(billing);
		lAddress.setIsbillingdefault(billing);
		lAddress.setIsdelivery(delivery);
		lAddress.setIsdeliverydefault(delivery);
		persist(lAddress);
		return lAddress;
	}

	private Countrycodetable country(String code)
	{
		// The key comes from the two characters: "NL" gives 78 * 100 + 76 = 7876 and "DE" gives
		// 6869, so each code gets its own row.
		long lNr = code.charAt(0) * 100 + code.charAt(1);
		row("countrycodetable", "countrycodetablenr", lNr, "countrycode, description", "'" + code + "', 'land " + code + "'");
		return em.find(Countrycodetable.class, BigInteger.valueOf(lNr));
	}

	/** A Zentator relation with a bill prefix, bill info and a default billing address in the Netherlands. */
	private Relation zentator(String billprefix)
	{
		Relation lRelation = relation("zentator " + unique());
		em.getTransaction().begin();
		// isreinders and billInfo need the RL token, so it is set just around those two setters;
		// billprefix is set without it.
		BM.setSecurityTokenEntityManager("RL");
		lRelation.setIsreinders(true);
		lRelation.setBillInfo("IBAN NL00 " + billprefix);
		BM.removeSecurityTokenEntityManager("RL");
		lRelation.setBillprefix(billprefix);
		em.getTransaction().commit();
		// The default billing address puts this relation in the Netherlands, the country tax is
		// judged against.
		address(lRelation, true, false, country("NL"));
		return lRelation;
	}

	private Sellorder saved(BigInteger state)
	{
		em.getTransaction().begin();
		Sellorderrange.findOrCreate("Z", Calendar.getInstance()); // as WsOrder.mergeIntoOneSellorder: the range is there before the save
		em.getTransaction().commit();
		Relation lCustomer = customer();
		em.getTransaction().begin();
		// Only this customer may have invoiced orders.
		lCustomer.setSellorderState20Allowed(true);
		em.getTransaction().commit();
		Relation lZentator = zentator("Z");
		Sellorder lSellorder = sellorder(lCustomer);
		lSellorder.setZentatorRelation(lZentator);
		lSellorder.setState(state);
		em.getTransaction().begin();
		em.persist(lSellorder);
		em.flush(); // as the programs save: flush, then commit
		em.getTransaction().commit();
		return lSellorder;
	}

	@Test
	void setStateSetsTheDatesAndAnInvoicedOrderGetsAnInvoiceNumber()
	{
		// A booked order's oldsellordernr is simply its sellordernr. Moving it to sent gives a
		// delivery date but no invoice date, and the financial date stays the sell date.
		Sellorder lOpen = saved(Sellorder.STATE_AFGEBOEKT);
		assertEquals(lOpen.getSellordernr().toString(), lOpen.getOldsellordernr());
		assertEquals(lOpen.getSellordernr().toString(), lOpen.getOldsellordernrUnique());
		lOpen.setState(Sellorder.STATE_VERSTUURD);
		assertNull(lOpen.getFactureDate());
		assertNotNull(lOpen.getDeliveryDate());
		assertEquals(lOpen.getSelldate(), lOpen.getFinancialdate());

		Sellorder lInvoiced = saved(Sellorder.STATE_GEFAKTUREERD);
		Calendar lDate = lInvoiced.getFactureDate();
		// Invoicing sets the invoice and delivery dates and uses the invoice date as financial
		// date.
		assertNotNull(lDate);
		assertNotNull(lInvoiced.getDeliveryDate());
		assertEquals(lDate, lInvoiced.getFinancialdate());
		String lYearWeek = String.format("%02d%02d", lDate.get(Calendar.YEAR) % 100, LocalDate.ofInstant(lDate.toInstant(), ZoneId.systemDefault()).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
		// The invoice number is prefix, two-digit year, ISO week and a five-digit counter, as in Z
		// + 24 + 05 + 00012.
		assertTrue(lInvoiced.getOldsellordernr().matches("Z" + lYearWeek + "\\d{5}"), lInvoiced.getOldsellordernr());
		// The unique form drops the week: the first three characters plus the counter.
		assertEquals(lInvoiced.getOldsellordernr().substring(0, 3) + lInvoiced.getOldsellordernr().substring(5), lInvoiced.getOldsellordernrUnique());
		// The range row for prefix plus year keeps the next counter, one above the number just
		// used.
		assertEquals(Long.parseLong(lInvoiced.getOldsellordernr().substring(5)) + 1,
			number("select \"from\" from sellorderrange where prefix = '" + lInvoiced.getOldsellordernr().substring(0, 3) + "'"));
		// Going back to booked clears both the invoice and the delivery date.
		lInvoiced.setState(Sellorder.STATE_AFGEBOEKT);
		assertNull(lInvoiced.getFactureDate());
		assertNull(lInvoiced.getDeliveryDate());

		// 11 is not one of the states.
		assertEquals("State not in domain", assertThrows(IllegalArgumentException.class, () -> lOpen.setState(BigInteger.valueOf(11))).getMessage());
		Relation lCustomer = customer();
		Sellorder lNotAllowed = sellorder(lCustomer);
		// customer() leaves state 20 disallowed, so invoicing is refused.
		assertEquals("This relation does not allow state gefaktureerd (20) for its sellorders",
			assertThrows(IllegalArgumentException.class, () -> lNotAllowed.setState(Sellorder.STATE_GEFAKTUREERD)).getMessage());
	}

	/** Saves the order in a fresh EntityManager opened by BM, as a new user does: new for the relations, or read again; its number. */
	private String saveInFreshEntityManager(String sellordernr, Relation customer, Relation zentator, BigInteger state, boolean flush)
	{
		EntityManager lEntityManager = BM.createEntityManager(cEntityManagerFactory);
		EntityManagerFinderThread.associateWithCurrentThread(lEntityManager);
		try
		{
			// For booked orders oldsellordernr is the sellordernr, so a number returned earlier
			// can be passed back in here to reload that order.
			Sellorder lSellorder = sellordernr != null ? lEntityManager.find(Sellorder.class, new BigInteger(sellordernr)) : sellorder(lEntityManager.find(Relation.class, customer.getRelationnr()));
			lEntityManager.getTransaction().begin();
			if (sellordernr == null)
			{
				lSellorder.setZentatorRelation(lEntityManager.find(Relation.class, zentator.getRelationnr()));
				lEntityManager.persist(lSellorder);
			}
			lSellorder.setState(state);
			// The flush is optional, so numbering is checked both with and without a flush before
			// commit.
			if (flush) lEntityManager.flush();
			lEntityManager.getTransaction().commit();
			return lSellorder.getOldsellordernr();
		}
		finally
		{
			// The temporary EntityManager is closed and em is bound to the thread again, even when
			// the save throws.
			lEntityManager.close();
			EntityManagerFinderThread.associateWithCurrentThread(em);
		}
	}

	@Test
	void invoiceNumbersTakenInsideASaveAreSavedByThatCommit()
	{
		// Removes earlier K and L ranges, so the counters start at 00000.
		sql("delete from sellorderrange where prefix like 'K%' or prefix like 'L%'");
		Relation lCustomer = customer();
		em.getTransaction().begin();
		lCustomer.setSellorderState20Allowed(true);
		em.getTransaction().commit();
		Relation lK = zentator("K"), lL = zentator("L");
		Calendar lToday = Calendar.getInstance();
		String lYearWeek = String.format("%02d%02d", lToday.get(Calendar.YEAR) % 100, LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));

		// no range yet: the new range is inserted, with or without a flush before the commit
		assertEquals("K" + lYearWeek + "00000", saveInFreshEntityManager(null, lCustomer, lK, Sellorder.STATE_GEFAKTUREERD, false));
		// L has its own range, so it also starts at 00000.
		assertEquals("L" + lYearWeek + "00000", saveInFreshEntityManager(null, lCustomer, lL, Sellorder.STATE_GEFAKTUREERD, true));
		// booked orders invoiced one after the other
		String lFirst = saveInFreshEntityManager(null, lCustomer, lK, Sellorder.STATE_AFGEBOEKT, false);
		String lSecond = saveInFreshEntityManager(null, lCustomer, lK, Sellorder.STATE_AFGEBOEKT, false);
		// Orders booked earlier and invoiced now continue the K counter: 00001, then 00002.
		assertEquals("K" + lYearWeek + "00001", saveInFreshEntityManager(lFirst, null, null, Sellorder.STATE_GEFAKTUREERD, false));
		assertEquals("K" + lYearWeek + "00002", saveInFreshEntityManager(lSecond, null, null, Sellorder.STATE_GEFAKTUREERD, false));
		// a reclaimed number is handed out once: the save that takes it removes its range
		em.getTransaction().begin();
		// The reclaimed first K number goes to the next invoice, ahead of the counter.
		Sellorderrange.reclaim("K" + lYearWeek + "00000");
		em.getTransaction().commit();
		String lThird = saveInFreshEntityManager(null, lCustomer, lK, Sellorder.STATE_AFGEBOEKT, false);
		assertEquals("K" + lYearWeek + "00000", saveInFreshEntityManager(lThird, null, null, Sellorder.STATE_GEFAKTUREERD, false));
		// Left are one row per prefix and year with its next counter: K at 3 and L at 1.
		assertEquals(List.of("K" + lYearWeek.substring(0, 2) + " 3", "L" + lYearWeek.substring(0, 2) + " 1"),
			em.createNativeQuery("select prefix || ' ' || \"from\" from sellorderrange where prefix like 'K%' or prefix like 'L%' order by prefix").getResultList());
	}

	@Test
	void theStateAtLoadTimeBlocksPropertiesUnlessTokenVK()
	{
		// The four orders are saved in different states, then reloaded so each is judged by the
		// state it had when loaded.
		BigInteger lInvoicednr = saved(Sellorder.STATE_GEFAKTUREERD).getSellordernr();
		BigInteger lSentnr = saved(Sellorder.STATE_VERSTUURD).getSellordernr();
		BigInteger lChargednr = saved(Sellorder.STATE_BELASTUNG).getSellordernr();
		BigInteger lOpennr = saved(Sellorder.STATE_AFGEBOEKT).getSellordernr();
		em.clear();

		Sellorder lInvoiced = em.find(Sellorder.class, lInvoicednr);
		// The invoiced order refuses reduction, state and oldsellordernr, while description may
		// still change. The VK token lifts the block for the reduction.
		assertEquals("reduction: modifying_not_allowed_is_in_state state_Gefaktureerd",
			assertThrows(IllegalArgumentException.class, () -> lInvoiced.setReduction(new BigDecimal("0.10"))).getMessage());
		assertThrows(IllegalArgumentException.class, () -> lInvoiced.setState(Sellorder.STATE_AFGEBOEKT));
		assertThrows(IllegalArgumentException.class, () -> lInvoiced.setOldsellordernr("x"));
		lInvoiced.setDescription("still allowed");
		BM.setSecurityTokenEntityManager("VK");
		lInvoiced.setReduction(new BigDecimal("0.10"));
		BM.removeSecurityTokenEntityManager("VK");
		assertEquals(new BigDecimal("0.10"), lInvoiced.getReduction());

		Sellorder lSent = em.find(Sellorder.class, lSentnr);
		// A sent order still takes a new tax but refuses oldsellordernr; a Belastung order refuses
		// bez; a booked order accepts both of the blocked changes.
		lSent.setTax(BigDecimal.ZERO);
		assertEquals("oldsellordernr: modifying_not_allowed_is_in_state state_Verstuurd",
			assertThrows(IllegalArgumentException.class, () -> lSent.setOldsellordernr("x")).getMessage());
		Sellorder lCharged = em.find(Sellorder.class, lChargednr);
		assertEquals("bez: modifying_not_allowed_is_in_state state_Belastung",
			assertThrows(IllegalArgumentException.class, () -> lCharged.setBez(BigDecimal.ONE)).getMessage());
		Sellorder lOpen = em.find(Sellorder.class, lOpennr);
		lOpen.setOldsellordernr("x");
		lOpen.setReduction(BigDecimal.ONE);
	}

	@Test
	void setRelationFillsAddressesAndCurrencyAndChecksTheAddressTypes()
	{
		// A GBP currency row at 1.15 to the euro, which the customer gets before its addresses are
		// made.
		row("currencytable", "currencytablenr", 826, "iso4271code, label, to_euro", "'GBP', 'Pond', 1.15");
		Relation lCustomer = customer();
		em.getTransaction().begin();
		lCustomer.setCurrency(Currency.findByIso4271code("GBP"));
		em.getTransaction().commit();
		Address lBilling = address(lCustomer, true, false, country("NL"));
		Address lDelivery = address(lCustomer, false, true, country("DE"));
		Relation lOther = customer();
		Relation lNoOrders = relation("no orders");
		Sellorder lSellorder = sellorder(lCustomer);
		// A new order takes the relation's default billing and delivery addresses, their labels,
		// the relation's currency and its rate to the euro.
		assertEquals(lBilling, lSellorder.getBillingAddress());
		assertEquals(lDelivery, lSellorder.getDeliveryAddress());
		assertEquals(lBilling.createAdressingLabel(), lSellorder.getAddressBilling());
		assertEquals(lDelivery.createAdressingLabel(), lSellorder.getAddressDelivery());
		assertEquals("GBP", lSellorder.getCurrency().getIso4271code());
		assertEquals(0, new BigDecimal("1.15").compareTo(lSellorder.getToEuro()));

		// Each address slot accepts only an address of its own type.
		assertEquals("Address is not of the correct type (billing)", assertThrows(IllegalArgumentException.class, () -> lSellorder.setBillingAddress(lDelivery)).getMessage());
		assertEquals("Address is not of the correct type (delivery)", assertThrows(IllegalArgumentException.class, () -> lSellorder.setDeliveryAddress(lBilling)).getMessage());

		// lOther has no addresses, so both slots are cleared and its euro currency replaces the
		// pound. Without a relation the currency is null and the rate 1.
		lSellorder.setRelation(lOther);
		assertNull(lSellorder.getBillingAddress());
		assertNull(lSellorder.getAddressDelivery());
		assertEquals(euro(), lSellorder.getCurrency());
		lSellorder.setRelation(null);
		assertNull(lSellorder.getCurrency());
		assertEquals(BigDecimal.ONE, lSellorder.getToEuro());
		// customer() allows orders; a plain relation does not and is refused.
		assertEquals("This relation does not allow sellorders", assertThrows(IllegalArgumentException.class, () -> lSellorder.setRelation(lNoOrders)).getMessage());
	}

	@Test
	void theZentatorRelationGivesTheAddressTextBillInfoAndTaxByCountry()
	{
		Relation lZentator = zentator("Z");
		Relation lDutch = customer();
		address(lDutch, true, true, country("NL"));
		Relation lGerman = customer();
		address(lGerman, true, true, country("DE"));
		Sellorder lSellorder = sellorder(lDutch);

		lSellorder.setZentatorRelation(lZentator);
		// Setting the issuing relation copies its report address text and bill info. With a Dutch
		// customer the tax is the customer's btw percentage.
		assertEquals(lZentator.createZentatorAddressTextForReports(), lSellorder.getAddressZentator());
		assertEquals("IBAN NL00 Z", lSellorder.getBillinfoZentator());
		assertEquals(lDutch.getBtw().getPercentage(), lSellorder.getTax());

		lSellorder.setRelation(lGerman);
		lSellorder.determineAndSetTax();
		// With a German customer and the issuing relation in the Netherlands, recalculating makes
		// the tax zero.
		assertEquals(BigDecimal.ZERO, lSellorder.getTax());
		// Removing the issuing relation clears its address text and puts the customer's btw
		// percentage back as tax.
		lSellorder.setZentatorRelation(null);
		assertNull(lSellorder.getAddressZentator());
		assertEquals(lGerman.getBtw().getPercentage(), lSellorder.getTax());
	}

	@Test
	void oldSellordernrUniqueVariantFormatAndForceFill()
	{
		Sellorder lSellorder = new Sellorder();
		lSellorder.setOldsellordernr("Z240500012");
		// The unique form drops the two week digits: Z24 plus 00012. The formatted form splits
		// prefix, year, week and counter with dots.
		assertEquals("Z2400012", lSellorder.getOldsellordernrUnique());
		assertEquals("Z.24.05.00012", lSellorder.getOldsellordernrFormatted());
		lSellorder.setOldsellordernr("1000123");
		// A plain number stays unchanged, and formatting null gives null.
		assertEquals("1000123", lSellorder.getOldsellordernrUnique());
		assertNull(Sellorder.formatOldsellordernr(null));

		Sellorderline lLine = new Sellorderline();
		lLine.setForceFill("r");
		// The value is stored in upper case, null is allowed, and a letter outside the set is
		// refused.
		assertEquals("R", lLine.getForceFill());
		lLine.setForceFill(null);
		assertNull(lLine.getForceFill());
		assertEquals("ForceFillValuesError", assertThrows(IllegalArgumentException.class, () -> lLine.setForceFill("X")).getMessage());
	}

	@Test
	void removingAnOrderDetachesItsStandSalesPdaAndWebOrders()
	{
		Sellorder lSellorder = saved(Sellorder.STATE_AFGEBOEKT);
		BigInteger lNr = lSellorder.getSellordernr();
		long lKey = unique().longValue();
		sql("insert into relstandsale(relstandsalenr, sellordernr) values(" + lKey + ", " + lNr + ")");
		sql("insert into pdaorder(pdaordernr, sellordernr) values(" + lKey + ", " + lNr + ")");
		sql("insert into weborders(webordersnr, sellordernr) values(" + lKey + ", " + lNr + ")");
		sql("insert into sellordercat(sellordercatnr) values(" + lKey + ")");
		sql("insert into sellorder2cat(sellorder2catnr, sellordernr, categorynr) values(" + lKey + ", " + lNr + ", " + lKey + ")");
		em.clear();
		Sellorder lLoaded = em.find(Sellorder.class, lNr);
		assertTrue(lLoaded.hasSellordercat(em.find(Sellordercat.class, BigInteger.valueOf(lKey))));
		// Asking about a null category gives false.
		assertFalse(lLoaded.hasSellordercat(null));

		em.getTransaction().begin();
		// The category link is removed explicitly before the order.
		em.remove(lLoaded.getSellorder2CatsWhereIAmSellorder().get(0));
		em.remove(lLoaded);
		em.flush();
		em.getTransaction().commit();

		assertEquals(0, number("select count(*) from sellorder where sellordernr = " + lNr));
		for (String lTable : List.of("relstandsale", "pdaorder", "weborders"))
		{
			// The stand sale, PDA and web order rows stay in place with their sellordernr set to
			// null.
			assertEquals(1, number("select count(*) from " + lTable + " where sellordernr is null and " + lTable + "nr = " + lKey), lTable);
		}
	}

	private static void assertAmount(String expected, BigDecimal actual)
	{
		// compareTo ignores scale, so "2.50" equals 2.5 and "0" equals 0.00.
		assertEquals(0, new BigDecimal(expected).compareTo(actual), expected + " <> " + actual);
	}

	private Articletype articletype()
	{
		long lNr = unique().longValue();
		// The type's description Kaarten is what an article bill line shows as its second
		// description.
		sql("insert into articletype(articletypenr, code, description) values(" + lNr + ", 'T" + lNr + "', 'Kaarten')");
		return em.find(Articletype.class, BigInteger.valueOf(lNr));
	}

	private Article article(String price, Articletype type)
	{
		Article lArticle = new Article();
		lArticle.fillMandatoryPropertiesWithDefaultValues();
		lArticle.setDescription("priced " + unique());
		lArticle.setSellingprice(new BigDecimal(price));
		lArticle.setArticletype(type);
		// The EAN is 2, the unique number padded to 11 digits, then x, so every article gets its
		// own.
		lArticle.setEan(String.format("2%011dx", unique()));
		persist(lArticle);
		return lArticle;
	}

	private Currency pound()
	{
		row("currencytable", "currencytablenr", 826, "iso4271code, label, to_euro", "'GBP', 'Pond', 1.15");
		return Currency.findByIso4271code("GBP");
	}

	@Test
	void totalsInMemoryAndFromTheViewWhenNothingChanged()
	{
		Batchtype lPlano = batchtype(1);
		Article lCard = article("2.50", null);
		Article lCheap = article("1.00", null);
		em.getTransaction().begin();
		// Only the card gets dimensions: 100 * 200 * 80 / 10^9 = 0.0016 per piece, times 4 is the
		// 0.0064 kilos below.
		lCard.setLength(BigInteger.valueOf(100));
		lCard.setWidth(BigInteger.valueOf(200));
		lCard.setWeight(new BigDecimal("80"));
		em.getTransaction().commit();
		stock(lCard, 1, 4);
		stock(lCheap, 1, 2);
		Relation lCustomer = customer();
		em.getTransaction().begin();
		lCustomer.setCurrency(pound());
		em.getTransaction().commit();
		Sellorder lSellorder = sellorder(lCustomer);
		// Order reduction 10%, tax 21%, bez 2% and diskonto 3%; the card line also has its own 10%
		// reduction.
		lSellorder.setReduction(new BigDecimal("0.10"));
		lSellorder.setTax(new BigDecimal("0.21"));
		lSellorder.setBez(new BigDecimal("0.02"));
		lSellorder.setDiskonto(new BigDecimal("0.03"));
		Sellorderline lLine = line(lSellorder, lCard, lPlano, 4);
		lLine.setReduction(new BigDecimal("0.10"));
		line(lSellorder, lCheap, lPlano, 2).setReduction(BigDecimal.ZERO);

		assertAmount("2.50", lLine.getPricePerUnit());
		// Card: 2.50 less 10% is 2.25, or 2.5875 at 1.15. Less the order's 10% it is 2.025, or
		// 2.32875 at 1.15.
		assertAmount("2.25", lLine.calculatePricePerUnitUntilReduction());
		assertAmount("2.5875", lLine.calculatePricePerUnitUntilReductionEuro());
		assertAmount("2.025", lLine.calculatePricePerUnitUntilSellorderReduction());
		assertAmount("2.32875", lLine.calculatePricePerUnitUntilSellorderReductionEuro());
		// Up to skonto the unit price is 2.025 * 1.21 * 0.98 * 0.97 = 2.32920765.
		assertAmount("2.32920765", lLine.calculatePricePerUnitUntilSellorderSkonto());
		assertAmount("9.00", lLine.calculateTotalMoneyNetto());
		assertAmount("10.35", lLine.calculateTotalMoneyNettoEuro());
		assertAmount("0.0064", lSellorder.calculateCalculatedKilos());
		// Netto is 4 * 2.25 + 2 * 1.00 = 11.00. Less 10% it is 9.90, plus 21% tax 11.979, less 2%
		// bez 11.73942, less 3% diskonto 11.3872374, and at 1.15 it is 13.09532301.
		assertAmount("11.00", lSellorder.calculateTotalNettoMoney());
		assertAmount("1.10", lSellorder.calculateReductionMoney());
		assertAmount("9.90", lSellorder.calculateTotalAfterReductionMoney());
		assertAmount("2.079", lSellorder.calculateTaxMoney());
		assertAmount("11.979", lSellorder.calculateTotalAfterTaxMoney());
		assertAmount("0.23958", lSellorder.calculateBezMoney());
		assertAmount("11.73942", lSellorder.calculateTotalAfterBezMoney());
		assertAmount("0.3521826", lSellorder.calculateDiskontoMoney());
		assertAmount("11.3872374", lSellorder.calculateTotalAfterDiskontoMoney());
		assertAmount("13.09532301", lSellorder.calculateTotalAfterDiskontoMoneyEuro());

		em.getTransaction().begin();
		lSellorder.allocate(null);
		em.flush();
		em.getTransaction().commit();
		em.clear();
		Sellorder lLoaded = em.find(Sellorder.class, lSellorder.getSellordernr());
		// Nothing changed after the reload, so the totals are read from the view rather than
		// computed.
		assertFalse(lLoaded.isDirtyOrSellorderlineIsDirty());
		sql("update sellorder set diskonto = 0 where sellordernr = " + lLoaded.getSellordernr()); // behind the entity's back: only the view has it
		// The total amount is 4 + 2 = 6.
		assertEquals(BigInteger.valueOf(6), lLoaded.calculateTotalAmount());
		assertAmount("11.00", lLoaded.calculateTotalNettoMoney());
		assertAmount("0", lLoaded.calculateDiskontoMoney());
		// The view sees the zeroed diskonto, so the total stays at the after-bez 11.73942, and
		// 11.73942 * 1.15 = 13.500333.
		assertAmount("11.73942", lLoaded.calculateTotalAfterDiskontoMoney());
		assertAmount("13.500333", lLoaded.calculateTotalAfterDiskontoMoneyEuro());

		Sellorderline lLoadedLine = lLoaded.searchSellorderlineByArticle(lCard);
		lLoadedLine.setPricePerUnit(new BigDecimal("3.00")); // a change: the totals are computed in memory again
		// In memory the entity still has diskonto 0.03: 4 * 3.00 * 0.9 + 2 = 12.80, then * 0.9 *
		// 1.21 * 0.98 * 0.03 = 0.40981248.
		assertAmount("12.80", lLoaded.calculateTotalNettoMoney());
		assertAmount("0.40981248", lLoaded.calculateDiskontoMoney());

		// The view row still shows the stored 11.73942, and no t_sellmoneycalc row exists until
		// one is inserted.
		assertAmount("11.73942", lLoaded.findVSellmoneycalc().getTotalaftersko());
		assertNull(lLoaded.findTSellmoneycalc());
		sql("insert into t_sellmoneycalc(sellordernr) values(" + lLoaded.getSellordernr() + ")");
		assertEquals(lLoaded.getSellordernr(), lLoaded.findTSellmoneycalc().getSellordernr());
	}

	@Test
	void linePriceComesFromStandassignStandversionOrArticleAndGroupsTheBill()
	{
		Articletype lType = articletype();
		Article lInStand = article("9.99", lType);
		Article lNoUnitprice = article("8.88", lType);
		Article lLoose = article("1.25", lType);
		Article lGrouped = article("4.00", lType);
		long lNr = unique().longValue();
		sql("insert into stand(standnr, standid) values(" + lNr + ", 'STAND" + lNr + "')");
		// The stand, version and first assignment share one number. The version's price per unit
		// is 1.75; the first assignment has its own unit price and EAN, the second has neither.
		sql("insert into standversion(standversionnr, standnr, version, price_per_unit) values(" + lNr + ", " + lNr + ", 1, 1.75)");
		sql("insert into standassign(standassignnr, standversionnr, articlenr, code, unitprice, assignean) values(" + lNr + ", " + lNr + ", " + lInStand.getArticlenr() + ", 1, 3.10, 'EAN" + lNr + "')");
		sql("insert into standassign(standassignnr, standversionnr, articlenr, code) values(" + (lNr + 1) + ", " + lNr + ", " + lNoUnitprice.getArticlenr() + ", 2)");
		sql("insert into article_pricegroup(article_pricegroupnr, code, ean) values(" + lNr + ", 'PG1', 'PGEAN" + lNr + "')");
		// The loose and grouped articles share price group PG1.
		sql("update article set articlepricegroupnr = " + lNr + " where articlenr in (" + lLoose.getArticlenr() + ", " + lGrouped.getArticlenr() + ")");
		Relation lCustomer = customer();
		// The customer takes the article type as_group from yesterday on.
		sql("insert into relation_articletype(relation_articletypenr, relationnr, articletypenr, as_group, startdate) values(" + lNr + ", " + lCustomer.getRelationnr() + ", " + lType.getArticletypenr() + ", true, current_date - 1)");
		em.clear();
		Sellorderline lLine = new Sellorderline(sellorder(em.find(Relation.class, lCustomer.getRelationnr())));
		lLine.setReduction(BigDecimal.ZERO);

		lLine.setStandversion(em.find(Standversion.class, BigInteger.valueOf(lNr)));
		lLine.setArticle(em.find(Article.class, lInStand.getArticlenr()));
		// The assignment's unit price 3.10 wins over the version and article prices.
		assertAmount("3.10", lLine.getPricePerUnit());
		assertEquals("Standassign", lLine.getPriceInfo());
		// A stand line groups on S_ plus the shared number and its price. Its EAN is the
		// assignment's, its description the standid, its second description empty, and it has no
		// bill article.
		assertEquals("S_" + lNr + "@3.10", lLine.determineBillGroupingKey());
		assertEquals("EAN" + lNr, lLine.determineBillEAN());
		assertNull(lLine.determineBillArticle());
		assertEquals("STAND" + lNr, lLine.determineBillDescription());
		assertEquals("", lLine.determineBillDescription2());

		lLine.setArticleViaStandcode(BigInteger.valueOf(2));
		assertEquals(lNoUnitprice.getArticlenr(), lLine.getArticle().getArticlenr());
		// An assignment without a unit price falls back to the version's 1.75.
		assertAmount("1.75", lLine.getPricePerUnit());
		assertEquals("Standversion", lLine.getPriceInfo());

		Article lLooseLoaded = em.find(Article.class, lLoose.getArticlenr());
		lLine.setArticle(lLooseLoaded); // not in the stand: the stand version goes
		assertNull(lLine.getStandversion());
		// The loose article's own 1.25 is used.
		assertAmount("1.25", lLine.getPricePerUnit());
		assertEquals("Article", lLine.getPriceInfo());
		// Its bill line groups by price group: PG_ plus the code and price, with the group's EAN
		// and the description "pricegroup PG1".
		assertEquals("PG_PG1@1.25", lLine.determineBillGroupingKey());
		assertEquals("PGEAN" + lNr, lLine.determineBillEAN());
		assertEquals("pricegroup PG1", lLine.determineBillDescription());
		assertEquals("", lLine.determineBillDescription2());

		String lArticleKey = "A_" + lLoose.getArticlenr() + "@1.25";
		// An A_ key with the article number and price resolves to the article, its EAN, its
		// description and its type's description.
		assertEquals(lLooseLoaded, lLine.determineBillArticle(lArticleKey));
		assertEquals(lLoose.getEan(), lLine.determineBillEAN(lArticleKey));
		assertEquals(lLoose.getDescription(), lLine.determineBillDescription(lArticleKey));
		assertEquals("Kaarten", lLine.determineBillDescription2(lArticleKey));
		// An unknown key prefix is refused by all four lookups.
		assertEquals("Don't know how to determine the EAN for X_1", assertThrows(IllegalStateException.class, () -> lLine.determineBillEAN("X_1")).getMessage());
		assertThrows(IllegalStateException.class, () -> lLine.determineBillArticle("X_1"));
		assertThrows(IllegalStateException.class, () -> lLine.determineBillDescription("X_1"));
		assertThrows(IllegalStateException.class, () -> lLine.determineBillDescription2("X_1"));
	}

	@Test
	void currencyFindersAndTheirRateOnOrders()
	{
		Currency lPound = pound();
		assertEquals(euro(), Currency.findEuro());
		assertEquals(lPound, Currency.findByLabel("Pond"));
		assertNull(Currency.findByIso4271code("XXX"));
		Buyorder lBuyorder = new Buyorder();
		lBuyorder.setCurrency(lPound);
		// Buy and sell orders both copy the currency's 1.15 rate when it is set.
		assertAmount("1.15", lBuyorder.getToeuro());
		Sellorder lSellorder = new Sellorder();
		lSellorder.setCurrency(lPound);
		assertAmount("1.15", lSellorder.getToEuro());
	}

	@Test
	void sellAndBuyorderFinders()
	{
		// Rows dated before 1900 are removed, so the 1890 dates below match only this test's
		// orders.
		sql("delete from sellorder where facture_date < '1900-01-01'");
		sql("delete from buyorder where buydate < '1900-01-01'");
		Relation lZentator1 = relation("z1");
		Relation lZentator2 = relation("z2");
		Relation lSupplier = relation("supplier");
		long lNr = unique().longValue();
		String lSellorder = "insert into sellorder(sellordernr, facture_date, zentator_relationnr, edifact_desadv_info, edifact_invoic_info) values(";
		// Sell orders are invoiced on 1 March, 31 March and 1 April 1890, for different issuing
		// relations, with DESADV or INVOIC info on the first two.
		sql(lSellorder + lNr + ", '1890-03-01', " + lZentator1.getRelationnr() + ", 'D" + lNr + "', null)");
		sql(lSellorder + (lNr + 1) + ", '1890-03-31', " + lZentator2.getRelationnr() + ", null, 'I" + lNr + "')");
		sql(lSellorder + (lNr + 2) + ", '1890-04-01', " + lZentator1.getRelationnr() + ", null, null)");
		String lBuyorder = "insert into buyorder(buyordernr, relationnr, buydate, stage, approved_by_employeenr) values(";
		// Buy orders: stage O in March, stage E in the future, stage O in the future, and stage E
		// in March with an approving employee.
		sql(lBuyorder + lNr + ", " + lSupplier.getRelationnr() + ", '1890-03-10', 'O', null)");
		sql(lBuyorder + (lNr + 1) + ", " + lSupplier.getRelationnr() + ", current_date + 10, 'E', null)");
		sql(lBuyorder + (lNr + 2) + ", " + lSupplier.getRelationnr() + ", current_date + 10, 'O', null)");
		sql(lBuyorder + (lNr + 3) + ", " + lZentator1.getRelationnr() + ", '1890-03-10', 'E', 31)");
		Calendar lMarch1 = new GregorianCalendar(1890, Calendar.MARCH, 1);
		Calendar lMarch31 = new GregorianCalendar(1890, Calendar.MARCH, 31);

		// Both ends of the date range count, so 1 and 31 March are in and 1 April is out.
		assertEquals(List.of(lNr, lNr + 1), numbers(Sellorder.findAllByFactureDate(lMarch1, lMarch31)));
		assertEquals(List.of(lNr + 1), numbers(Sellorder.findAllByFactureDateZentatorRelation(lMarch1, lMarch31, lZentator2)));
		assertEquals(List.of(lNr), numbers(Sellorder.findAllByEdifactDesadvInfo("D" + lNr)));
		assertEquals(List.of(lNr + 1), numbers(Sellorder.findAllByEdifactInvoicInfo("I" + lNr)));
		assertEquals(List.of(lNr), numbers(Buyorder.findAllByRelationTimespan(lSupplier, lMarch1, lMarch31)));
		// Only the future order in stage E counts as entered.
		assertEquals(List.of(lNr + 1), numbers(Buyorder.findAllEnteredFutureBuydateByRelation(lSupplier)));
		List<Long> lApproved = numbers(Buyorder.findAllApprovedButNotOrdered());
		// The approved list has the stage E order with an approver and not the one without.
		assertTrue(lApproved.contains(lNr + 3) && !lApproved.contains(lNr + 1), lApproved.toString());

		EntityManagerFinderThread.associateWithCurrentThread(null);
		try
		{
			// With no EntityManager bound, these buy order finders return null instead of a list.
			assertNull(Buyorder.findAllByRelationTimespan(lSupplier, lMarch1, lMarch31));
			assertNull(Buyorder.findAllEnteredFutureBuydateByRelation(lSupplier));
			assertNull(Buyorder.findAllApprovedButNotOrdered());
		}
		finally
		{
			EntityManagerFinderThread.associateWithCurrentThread(em);
		}
	}

	private static List<Long> numbers(List<? extends AbstractBean<?>> orders)
	{
		// Primary keys are turned into longs so the lists compare with List.of of long values.
		return orders.stream().map(o -> ((BigInteger) o.getPrimaryKeyValue_()).longValue()).toList();
	}
}
