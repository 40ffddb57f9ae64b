/*
 * Tests the stock count workflow against a database set up by BmTestBase. The workflow runs from a
 * stock snapshot, through count lists and validation, to generated and processed count mutations
 * and finally unlinking. Each test starts from one fresh article of a fresh batchtype stored on
 * two storages. Counts are built with the count and validatedCountWithSnapshot helpers. Outcomes
 * are read back through entity getters and through native SQL, which the rows and batchcounts
 * helpers turn into comparable strings. A count moves through validate, then generateMutations,
 * then processMutations (or processMutations_new), then unlinkStorage; several tests check that
 * each step refuses to run out of that order.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Stock snapshots, count lists, validating a count, count mutations, processing them, unlinking. */
class StockcountTest extends BmTestBase
{
	/**
	 * Month fields of GregorianCalendar are zero based, so this is midnight at the start of 1
	 * January 2021. A mutation stamped exactly then falls outside a snapshot taken on this date.
	 */
	static final Calendar SNAPSHOTDATE = new GregorianCalendar(2021, Calendar.JANUARY, 1);

	/**
	 * Recreated before each test with a unique name, so sums and SQL filters by article number see
	 * only this test's data.
	 */
	Article iArticle;
	Batchtype iBatchtype;
	Storage iStorageA;
	Storage iStorageB;

	/** An article of a new batchtype stored on two storages of that batchtype. */
	@BeforeEach
	void articleOnTwoStorages()
	{
		// These rows go in before each test; batchcode 3 is the code that processMutations_new is
		// expected to put on the batch counts it books.
		row("storage_domain", "storage_domainnr", 1, "description", "'Zentator'");
		row("batchcode", "batchcodenr", 3, "code", "'TELLING'");
		iArticle = article("count " + unique());
		iBatchtype = batchtype();
		iStorageA = storage(iBatchtype, iArticle);
		iStorageB = storage(iBatchtype, iArticle);
	}

	Batchtype batchtype()
	{
		Batchtype lBatchtype = new Batchtype();
		lBatchtype.setDescription("bt" + unique());
		persist(lBatchtype);
		return lBatchtype;
	}

	Storage storage(Batchtype batchtype, Article... articles)
	{
		Storage lStorage = new Storage();
		lStorage.setDescription("S" + unique());
		lStorage.setBatchtype(batchtype);
		persist(lStorage);
		for (Article lArticle : articles)
		{
			persist(new Article2Storage(lArticle, lStorage));
		}
		return lStorage;
	}

	/** A saved count with one list holding an item per storage (and stored article), counted as given. */
	Stockcount count(List<Storage> storages, long... amounts)
	{
		Stockcount lStockcount = new Stockcount();
		lStockcount.setDescription("count" + unique());
		lStockcount.setMutationsProcessed(false);
		StockcountList lList = new StockcountList();
		lList.setDescription("list");
		lList.setStockcount(lStockcount);
		em.getTransaction().begin();
		em.persist(lStockcount);
		em.persist(lList);
		// Items can only be created once the count and list exist in the persistence context; they
		// are persisted in the loop below inside the same transaction.
		lList.addStoragesAsListitems(storages, null);
		List<StockcountListitem> lItems = lList.getStockcountListitemsWhereIAmStockcountlist();
		for (int i = 0; i < lItems.size(); i++)
		{
			if (i < amounts.length) lItems.get(i).setAmount(BigInteger.valueOf(amounts[i]));
			em.persist(lItems.get(i));
		}
		em.getTransaction().commit();
		return lStockcount;
	}

	/** A validated count linked to a snapshot dated SNAPSHOTDATE (or undated) with the stock and unpicked amount given. */
	Stockcount validatedCountWithSnapshot(Calendar date, long stock, long unpicked, long... amounts)
	{
		// The count must validate without messages before a snapshot is attached, because
		// generateMutations refuses unvalidated counts.
		Stockcount lStockcount = count(List.of(iStorageA, iStorageB), amounts);
		assertEquals(List.of(), lStockcount.validate(false, null, null));
		Stocksnapshot lSnapshot = new Stocksnapshot();
		lSnapshot.setSnapshotdate(date);
		em.getTransaction().begin();
		em.persist(lSnapshot);
		// A null stocktype marks the plain stock entry, which is kept apart from the unpicked
		// entry on the next line. generateMutations adds the two together as the stock a count is
		// compared with.
		em.persist(entry(lSnapshot, stock, null));
		em.persist(entry(lSnapshot, unpicked, StocksnapshotEntry.STOCKTYPE_UNPICKED));
		lStockcount.setStocksnapshot(lSnapshot);
		em.getTransaction().commit();
		return lStockcount;
	}

	StocksnapshotEntry entry(Stocksnapshot snapshot, long amount, String stocktype)
	{
		StocksnapshotEntry lEntry = new StocksnapshotEntry();
		lEntry.setArticle(iArticle);
		lEntry.setBatchtype(iBatchtype);
		lEntry.setAmount(BigInteger.valueOf(amount));
		lEntry.setStocktype(stocktype);
		lEntry.setStocksnapshot(snapshot);
		return lEntry;
	}

	/** Generates and saves the count's mutations; returns the messages. */
	List<String> generate(Stockcount stockcount)
	{
		// Mutations from generateMutations end up in the count's mutation list and are persisted
		// here explicitly, so SQL reads and processMutations see them.
		em.getTransaction().begin();
		List<String> lMessages = stockcount.generateMutations(null, null);
		for (StockcountMutation lMutation : stockcount.getStockcountMutationsWhereIAmStockcount())
		{
			em.persist(lMutation);
		}
		em.getTransaction().commit();
		return lMessages;
	}

	List<String> rows(String query)
	{
		List<String> lRows = new ArrayList<>();
		for (Object lRow : em.createNativeQuery(query).getResultList())
		{
			// A native query with several columns yields Object[] rows and one with a single
			// column yields scalars. Both become strings here, so results compare as "[a, b]" or
			// "a".
			lRows.add(lRow instanceof Object[] ? java.util.Arrays.toString((Object[]) lRow) : String.valueOf(lRow));
		}
		return lRows;
	}

	String batchcounts()
	{
		// Joining batch gives the batch's current amount next to each count booking; ordering by
		// batchcountnr keeps bookings in the order they were made.
		return rows("select c.amount, b._amount, to_char(c.batchdate, 'YYYY-MM-DD'), c.description from batchcount c join batch b on b.batchnr = c.batchnr"
				+ " where b.articlenr = " + iArticle.getArticlenr() + " and b.batchtype = " + iBatchtype.getBatchtypenr() + " order by c.batchcountnr").toString();
	}

	@Test
	void snapshotTakesTheDwhStockAndTheUnpickedSellOrdersBeforeItsDate()
	{
		Batchtype lOtherBatchtype = batchtype();
		String lArticle = iArticle.getArticlenr() + ", ";
		// Stock for the snapshot sums these mutations dated before SNAPSHOTDATE: 10 + 5 = 15. The
		// 100 stamped exactly at midnight of the date is left out.
		sql("insert into reindersdwh2.batchmutation values(" + lArticle + iBatchtype.getBatchtypenr() + ", 10, '2020-06-01')");
		sql("insert into reindersdwh2.batchmutation values(" + lArticle + iBatchtype.getBatchtypenr() + ", 5, '2020-12-31 23:59')");
		sql("insert into reindersdwh2.batchmutation values(" + lArticle + iBatchtype.getBatchtypenr() + ", 100, '2021-01-01 00:00')");
		// For the other batchtype, 3 and -3 net to zero, which the sum assertion below checks.
		sql("insert into reindersdwh2.batchmutation values(" + lArticle + lOtherBatchtype.getBatchtypenr() + ", 3, '2020-06-01')");
		sql("insert into reindersdwh2.batchmutation values(" + lArticle + lOtherBatchtype.getBatchtypenr() + ", -3, '2020-07-01')");
		// open (state 10, not picked) or picked after the date (state <= 20), sold before the date
		String[] lOrders = { "10, null, '2020-12-01', 4", "20, '2021-01-02', '2020-12-15', 2", "20, '2020-12-20', '2020-12-10', 50",
				"30, '2021-01-02', '2020-12-10', 50", "10, null, '2021-01-01 10:00', 50" };
		for (String lOrder : lOrders)
		{
			BigInteger lNr = unique();
			// Splitting on ", " yields exactly four values because no field holds that separator;
			// the quoted dates and the bare null go into the SQL unchanged.
			String[] lValues = lOrder.split(", ");
			sql("insert into sellorder(sellordernr, state, picked, selldate) values(" + lNr + ", " + lValues[0] + ", " + lValues[1] + ", " + lValues[2] + ")");
			sql("insert into sellorderline(sellorderlinenr, sellordernr, articlenr, batchtype, _amount) values(" + unique() + ", " + lNr + ", " + lArticle
					+ iBatchtype.getBatchtypenr() + ", " + lValues[3] + ")");
		}
		Stocksnapshot lSnapshot = new Stocksnapshot();
		lSnapshot.setSnapshotdate(SNAPSHOTDATE);
		em.getTransaction().begin();
		em.persist(lSnapshot);
		assertEquals(List.of(), lSnapshot.snapshot(null, null));
		em.getTransaction().commit();

		assertEquals("[15 null, 6 unpicked]", describe(StocksnapshotEntry.findAllByStocksnapshotArticleBatchtype(lSnapshot, iArticle, iBatchtype)));
		// The sum covers both entry types: 15 stock + 6 unpicked = 21.
		assertEquals(BigInteger.valueOf(21), StocksnapshotEntry.sumForStocksnapshotArticleBatchtype(lSnapshot, iArticle, iBatchtype));
		assertEquals(BigInteger.ZERO, StocksnapshotEntry.sumForStocksnapshotArticleBatchtype(lSnapshot, iArticle, lOtherBatchtype));

		// again, in development (user.home ending in \\user): the old entries go, the DWH is not asked
		String lHome = System.getProperty("user.home");
		// The property is restored in the finally block so later tests run with the real home
		// directory even if the snapshot throws.
		System.setProperty("user.home", "C:\\Documents and Settings\\User");
		try
		{
			em.getTransaction().begin();
			assertEquals(List.of(), lSnapshot.snapshot(null, null));
			em.getTransaction().commit();
		}
		finally
		{
			System.setProperty("user.home", lHome);
		}
		// Only the unpicked entry remains, so the earlier stock entry of 15 was removed and not
		// recreated in this run.
		assertEquals("[6 unpicked]", describe(StocksnapshotEntry.findAllByStocksnapshotArticleBatchtype(lSnapshot, iArticle, iBatchtype)));
		assertEquals(List.of("6"), rows("select amount from stocksnapshot_entry where stocksnapshotnr = " + lSnapshot.getStocksnapshotnr() + " and articlenr = "
				+ iArticle.getArticlenr()));
	}

	static String describe(List<StocksnapshotEntry> entries)
	{
		List<String> lEntries = new ArrayList<>();
		for (StocksnapshotEntry lEntry : entries)
		{
			lEntries.add(lEntry.getAmount() + " " + lEntry.getStocktype());
		}
		// Sorting makes the result independent of the order in which the lookup returns entries;
		// as strings, "15 null" sorts before "6 unpicked".
		lEntries.sort(null);
		return lEntries.toString();
	}

	@Test
	void countListGetsOneItemPerStorageAndArticleAndChangesInvalidateTheCount()
	{
		Article lOther = article("other " + unique());
		persist(new Article2Storage(lOther, iStorageB));
		// A storage of the batchtype with no article linked still gets a list item, but one
		// without an article.
		Storage lEmpty = storage(iBatchtype);
		Stockcount lStockcount = count(List.of(iStorageA, iStorageB, lEmpty));
		StockcountList lList = lStockcount.getStockcountListsWhereIAmStockcount().get(0);
		// Calling it again with the same storages must add nothing; the four-item assertion below
		// would catch duplicates.
		lList.addStoragesAsListitems(List.of(iStorageA, iStorageB, lEmpty), null); // nothing new
		List<String> lItems = new ArrayList<>();
		for (StockcountListitem lItem : lList.getStockcountListitemsWhereIAmStockcountlist())
		{
			assertSame(lStockcount, lItem.getStockcount());
			lItems.add(lItem.getStorageDescription() + (lItem.getArticle() == null ? "" : " " + lItem.getArticle().getDescription()));
		}
		assertEquals(List.of(iStorageA.getDescription() + " " + iArticle.getDescription(), iStorageB.getDescription() + " " + iArticle.getDescription(),
				iStorageB.getDescription() + " " + lOther.getDescription(), lEmpty.getDescription()), lItems);
		// Presence is matched on storage, article and batchtype together, so the other article is
		// found on B but not on A.
		assertTrue(lList.checkIfPresentAsListitem(iStorageB, lOther, iBatchtype));
		assertFalse(lList.checkIfPresentAsListitem(iStorageA, lOther, iBatchtype));

		// a change of a list item invalidates the count, a counted amount does not
		StockcountListitem lItem = lList.getStockcountListitemsWhereIAmStockcountlist().get(0);
		// Every item gets an amount so that validate succeeds and the invalidation below has a
		// validated count to change.
		for (StockcountListitem lEach : lList.getStockcountListitemsWhereIAmStockcountlist())
		{
			lEach.setAmount(BigInteger.ONE);
		}
		lStockcount.validate(false, null, null);
		assertTrue(lStockcount.getValidated());
		lItem.setAmount(BigInteger.TEN);
		assertTrue(lStockcount.getValidated());
		lItem.setStorage(lEmpty);
		// Moving the item to another storage resets validated, whereas changing the counted amount
		// above does not.
		assertFalse(lStockcount.getValidated());

		// the item's count must be its list's
		Stockcount lOtherCount = new Stockcount();
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lItem.setStockcount(lOtherCount));
		assertEquals("Voorraadtelling moet identiek zijn tussen lijst en lijstitem", e.getMessage());
	}

	@Test
	void validateAcceptsACompleteCount()
	{
		Stockcount lStockcount = count(List.of(iStorageA, iStorageB), 7, 5);
		assertEquals(List.of(), lStockcount.validate(false, null, null));
		assertTrue(lStockcount.getValidated());
	}

	@Test
	void validateReportsMissingLocationDuplicatesAndUncountedStoragesAndAddsTheMissing()
	{
		// Storage C holds the article but is not in the count, which validate reports as
		// incomplete.
		Storage lStorageC = storage(iBatchtype, iArticle);
		Stockcount lStockcount = count(List.of(iStorageA, iStorageB));
		StockcountList lList = lStockcount.getStockcountListsWhereIAmStockcount().get(0);
		StockcountList lSecond = new StockcountList();
		lSecond.setDescription("second");
		lSecond.setStockcount(lStockcount);
		// The duplicate sits on a second list but repeats storage A, article and batchtype from
		// the first list.
		StockcountListitem lDuplicate = new StockcountListitem();
		lDuplicate.setStockcountlist(lSecond);
		lDuplicate.setStorage(iStorageA);
		lDuplicate.setArticle(iArticle);
		lDuplicate.setBatchtype(iBatchtype);
		StockcountListitem lNoStorage = new StockcountListitem();
		lNoStorage.setStockcountlist(lList);
		lNoStorage.setArticle(iArticle);
		String lArticle = "artikel " + iArticle.getArticlenr() + " als " + iBatchtype.getDescription();
		// The expected messages come in this order: the missing location, then the duplicate, then
		// the uncounted storage. The double space in the duplicate message is part of the expected
		// text.
		assertEquals(List.of("Locatie is verplicht, zie tellijst 'list'", "Duplicaat: locatie '" + iStorageA.getDescription() + "'  met " + iArticle.getArticlenr()
				+ " als " + iBatchtype.getDescription() + " op tellijst 'second' staat ook op tellijst 'list'.", "Onvolledig: " + lArticle
				+ " ligt ook opgeslagen op " + lStorageC.getDescription() + " en deze locatie wordt niet geteld."), lStockcount.validate(false, null, null));
		assertFalse(lStockcount.getValidated());

		// with addMissing the uncounted storage goes onto the list "Ontbrekend"
		lNoStorage.setStockcountlist(null);
		lDuplicate.setStockcountlist(null);
		lSecond.setStockcount(null);
		em.getTransaction().begin();
		assertEquals(List.of(), lStockcount.validate(true, null, null));
		em.getTransaction().commit();
		assertTrue(lStockcount.getValidated());
		assertEquals(List.of("[Ontbrekend, " + lStorageC.getDescription() + "]"), rows("select l.description, i.storage_description from stockcount_listitem i"
				+ " join stockcount_list l on l.stockcount_listnr = i.stockcountlistnr where l.description = 'Ontbrekend' and i.stockcountnr = " + lStockcount.getStockcountnr()));

		// validated can only be set through validate(); once mutations are processed, validate
		// itself throws.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lStockcount.setValidated(true));
		assertEquals("Setting validate directly is not allowed, use validate()", e.getMessage());
		lStockcount.setMutationsProcessed(true);
		assertEquals("Telmutaties zijn al verwerkt", assertThrows(IllegalStateException.class, () -> lStockcount.validate(false, null, null)).getMessage());
	}

	@Test
	void generateMutationsSetsCountedMinusSnapshotStockAndUnpicked()
	{
		Article lOther = article("other " + unique());
		persist(new Article2Storage(lOther, iStorageB));
		// Storage B also holds a second article with no snapshot entries. Items are A 7, B 5 and B
		// other 2. For the main article, counted 7 + 5 = 12 against stock 10 + 3 unpicked = 13
		// gives -1. The other article has counted 2 against stock 0, giving +2.
		Stockcount lStockcount = validatedCountWithSnapshot(SNAPSHOTDATE, 10, 3, 7, 5, 2);
		assertEquals(List.of(), generate(lStockcount));
		assertEquals("[12 13 -1, 2 0 2]", describe(lStockcount));

		// recounted: not counted items are reported and their article's mutation goes; a shortfall beyond the batch stock is reported
		List<StockcountListitem> lItems = lStockcount.getStockcountListsWhereIAmStockcount().get(0).getStockcountListitemsWhereIAmStockcountlist();
		// Items 0 and 2 become uncounted and item 1 is zero. Counted becomes 0 against 13, giving
		// -13, which the message reports as short of correction stock. The other article's only
		// item is uncounted, so its mutation is dropped.
		lItems.get(0).setAmount(null);
		lItems.get(1).setAmount(BigInteger.ZERO);
		lItems.get(2).setAmount(null);
		List<String> lMessages = generate(lStockcount);
		assertEquals(3, lMessages.size());
		assertTrue(lMessages.get(0).startsWith("Niet geteld: tellijst 'list' , locatie " + iStorageA.getDescription()), lMessages.get(0));
		assertTrue(lMessages.get(1).startsWith("Niet geteld: tellijst 'list' , locatie " + iStorageB.getDescription()), lMessages.get(1));
		assertEquals("Artikel " + iArticle.getArticlenr() + " als " + iBatchtype.getDescription() + " (voorraad=10, ongepicked=3, geteld=0) heeft onvoldoende correctievoorraad",
				lMessages.get(2));
		assertEquals("[0 13 -13]", describe(lStockcount));
		// The database holds just the regenerated mutation, so regenerating replaces the earlier
		// rows and does not add to them.
		assertEquals(List.of("-13"), rows("select mutation_amount from stockcount_mutation where stockcountnr = " + lStockcount.getStockcountnr()));
	}

	static String describe(Stockcount stockcount)
	{
		List<String> lMutations = new ArrayList<>();
		for (StockcountMutation lMutation : stockcount.getStockcountMutationsWhereIAmStockcount())
		{
			// Each entry reads counted, stock and mutation amount in the order of the count's
			// mutation list; it is left unsorted.
			lMutations.add(lMutation.getCountedAmount() + " " + lMutation.getStockAmount() + " " + lMutation.getMutationAmount());
		}
		return lMutations.toString();
	}

	@Test
	void generateMutationsRefusesAnUnvalidatedUnsnapshottedOrProcessedCount()
	{
		Stockcount lStockcount = count(List.of(iStorageA, iStorageB), 1, 1);
		// The checks come in this order: validated, then a snapshot set, then not yet processed.
		// Each step sets up just enough to reach the next refusal.
		assertEquals("Voorraadtelling is nog niet gevalideerd", assertThrows(IllegalStateException.class, () -> lStockcount.generateMutations(null, null)).getMessage());
		lStockcount.validate(false, null, null);
		assertEquals("Er is geen voorraadstand ingesteld", assertThrows(IllegalStateException.class, () -> lStockcount.generateMutations(null, null)).getMessage());
		lStockcount.setStocksnapshot(new Stocksnapshot());
		lStockcount.setMutationsProcessed(true);
		assertEquals("Telmutaties zijn al verwerkt", assertThrows(IllegalStateException.class, () -> lStockcount.generateMutations(null, null)).getMessage());
	}

	Stockcount processedCount(long stock, long... amounts)
	{
		// Unpicked is 0, so the mutation equals the counted total minus stock; for example, 7 + 5
		// - 10 = +2.
		Stockcount lStockcount = validatedCountWithSnapshot(SNAPSHOTDATE, stock, 0, amounts);
		assertEquals(List.of(), generate(lStockcount));
		assertEquals(List.of(), lStockcount.processMutations(null, null));
		return em.find(Stockcount.class, lStockcount.getStockcountnr()); // read again, as after the event MutationsProcessed
	}

	@Test
	void processMutationsBooksTheCountOnTheSnapshotDateAndLocksTheCount()
	{
		Stockcount lStockcount = processedCount(10, 7, 5);
		String lDescription = "Stockcount " + lStockcount.getDescription();
		// The +2 mutation is booked as a batch count of 2 dated on the snapshot date and raises
		// the batch to 2.
		assertEquals("[[2, 2, 2021-01-01, " + lDescription + "]]", batchcounts());
		assertEquals(List.of("true"), rows("select mutations_processed from stockcount where stockcountnr = " + lStockcount.getStockcountnr()));
		assertEquals(List.of("[2, SCM]"), rows("select m.amount, m.source_id from article_stock_mutation m join stockcount_mutation s on s.stockcountmutationnr = m.source_fk"
				+ " where m.source_id = 'SCM' and s.stockcountnr = " + lStockcount.getStockcountnr()));

		// a recount below the stock takes it from the batches
		Stockcount lRecount = processedCount(2, 1, 0);
		assertEquals("[[2, 1, 2021-01-01, " + lDescription + "], [-1, 1, 2021-01-01, Stockcount " + lRecount.getDescription() + "]]", batchcounts());

		// after processing only the description may change
		lStockcount.setDescription("done");
		// Editing is blocked per property once processed: the description changes freely, while
		// the item amount and the snapshot throw.
		StockcountListitem lItem = lStockcount.getStockcountListitemsWhereIAmStockcount().get(0);
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lItem.setAmount(BigInteger.ONE));
		assertEquals("This property is blocked after the mutations have been processed: amount", e.getMessage());
		e = assertThrows(IllegalArgumentException.class, () -> lStockcount.setStocksnapshot(null));
		assertEquals("This property is blocked after the mutations have been processed: stocksnapshot", e.getMessage());
	}

	@Test
	void processMutationsReportsUndatedSnapshotsPendingChangesAndShortagesWithoutBooking()
	{
		// With no snapshot date the old processing throws. processMutations_new instead returns
		// one message per article and batchtype.
		Stockcount lUndated = validatedCountWithSnapshot(null, 0, 0, 1, 1);
		generate(lUndated);
		assertEquals("Voorraadstand heeft geen prikdatum", assertThrows(IllegalStateException.class, () -> lUndated.processMutations(null, null)).getMessage());
		assertEquals(List.of(iArticle.createStringForDisplay() + " als " + iBatchtype.getDescription() + ": Geen prikdatum in de voorraadstand"),
				lUndated.processMutations_new(null));

		// the snapshot says 10 in stock, the batches hold nothing
		Stockcount lShort = validatedCountWithSnapshot(SNAPSHOTDATE, 10, 0, 2, 2);
		assertEquals(List.of(), generate(lShort));
		List<String> lMessages = lShort.processMutations(null, null);
		assertEquals(1, lMessages.size());
		assertTrue(lMessages.get(0).startsWith("Onvoldoende voorraad, resterend = 6"), lMessages.get(0));
		assertEquals("[]", batchcounts());
		assertEquals(List.of("false"), rows("select mutations_processed from stockcount where stockcountnr = " + lShort.getStockcountnr()));

		// The entity is freshly found, and changing its description leaves a pending change that
		// processMutations refuses to run over.
		Stockcount lPending = em.find(Stockcount.class, lShort.getStockcountnr());
		lPending.setDescription("changed");
		assertEquals("Er zijn niet opgeslagen wijzigingen", assertThrows(IllegalStateException.class, () -> lPending.processMutations(null, null)).getMessage());
	}

	@Test
	void processMutationsNewAllocatesTheMutationsThroughTheEngine()
	{
		// Counted 7 + 8 = 15 against stock 10 gives a single mutation of +5, handed to the
		// allocator as one action.
		Stockcount lGenerated = validatedCountWithSnapshot(SNAPSHOTDATE, 10, 0, 7, 8);
		assertEquals(List.of(), generate(lGenerated));
		// Clearing the context makes the count and its mutations load from the database rather
		// than reuse the in-memory objects.
		em.clear();
		Stockcount lStockcount = em.find(Stockcount.class, lGenerated.getStockcountnr()); // as the program has it: read from the database
		assertEquals(1, lStockcount.getStockcountMutationsWhereIAmStockcount().get(0).createBatchAllocatorActions().size());
		assertEquals(List.of(), lStockcount.processMutations_new(null));
		assertEquals("[[5, 5, 2021-01-01, Stockcount " + lStockcount.getDescription() + "]]", batchcounts());
		assertEquals(List.of("3"), rows("select c.batchcodenr from batchcount c join batch b on b.batchnr = c.batchnr where b.articlenr = " + iArticle.getArticlenr())); // TELLING
		assertEquals(List.of("true"), rows("select mutations_processed from stockcount where stockcountnr = " + lStockcount.getStockcountnr()));
	}

	@Test
	void unlinkStorageClearsTheSnapshotAndTheStoragesKeepingTheirDescriptions()
	{
		Stockcount lUnprocessed = count(List.of(iStorageA, iStorageB), 1, 1);
		lUnprocessed.validate(false, null, null);
		// Unlinking requires processed mutations; the count is validated here but not processed.
		assertEquals("Telmutaties zijn nog niet verwerkt", assertThrows(IllegalStateException.class, () -> lUnprocessed.unlinkStorage(null, null)).getMessage());

		Stockcount lStockcount = processedCount(10, 7, 5);
		assertEquals(List.of(), lStockcount.unlinkStorage(null, null));
		assertEquals(List.of("null"), rows("select stocksnapshotnr from stockcount where stockcountnr = " + lStockcount.getStockcountnr()));
		// Item storage references become null while the copied storage descriptions remain;
		// ordering by description lists A then B, since both were created in that order with
		// increasing unique suffixes.
		assertEquals(List.of("[null, " + iStorageA.getDescription() + "]", "[null, " + iStorageB.getDescription() + "]"),
				rows("select storagenr, storage_description from stockcount_listitem where stockcountnr = " + lStockcount.getStockcountnr() + " order by 2"));
	}
}
