/*
 * Database-backed tests of the stock engine, in three stages. They seed stock through direct
 * corrections (Batchcount.create), move it with batch transfer lines, and then check the results
 * in the batch table, the article_stock ledger and the article_stock_mutation journal through
 * native SQL. Each test makes its own article with a unique() name, and every helper query filters
 * on that article's number, so the rows one test reads are its own. Tests drive the shared em
 * transaction by hand, often committing and calling em.clear() so the next reads come from the
 * database rather than from cached entities. The fixture methods at the end create reference rows
 * and read amounts back as longs.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import nl.knowledgeplaza.util.ProgressListener;

import org.junit.jupiter.api.Test;

/** The allocation engine, the batch guards, direct stock correction, the stock ledger, stock information, batch transfers. */
class StockEngineTest extends BmTestBase
{
	@Test
	void batchcountCreateAddsAndTakesStock()
	{
		// The row call provides batchcode 3 with code 'telling', so findTelling has a code to
		// find.
		Article lArticle = article("count " + unique());
		row("batchcode", "batchcodenr", 3, "code", "'telling'");
		Batchcode lTelling = Batchcode.findTelling();
		em.getTransaction().begin();
		// +10 then -4 end up in one batch: batchAmounts lists a single value, 10 - 4 = 6, while
		// the journal keeps both mutations.
		Batchcount.create(lArticle, batchtype(1), domain(1), big(10), "found", Calendar.getInstance(), lTelling);
		Batchcount.create(lArticle, batchtype(1), domain(1), big(-4), "lost", Calendar.getInstance(), lTelling);
		assertEquals(List.of(6L), batchAmounts(lArticle));
		assertEquals(6L, stock(lArticle, 1, 1));
		assertEquals(List.of(10L, -4L), mutations(lArticle, 1));
		// Only 6 are left, so taking 7 falls short by 7 - 6 = 1, the "resterend" in the message.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> Batchcount.create(lArticle, batchtype(1), domain(1), big(-7), "lost", Calendar.getInstance(), lTelling));
		assertEquals("Onvoldoende voorraad, resterend = 1, artikel " + lArticle.createStringForDisplay() + " als " + batchtype(1).getDescription(), e.getMessage());
		em.getTransaction().commit();
		em.clear();

		// The cache is cleared first so the providers are read from the database. Three details
		// come back, two of them "lost": the refused -7 call also left a provider, and the commit
		// after the exception kept it.
		List<String> lDetails = Batch.findBatchAmountProviderForArticleBatchtype(lArticle, batchtype(1)).stream().map(p -> p.getSourceIdDetail()).sorted().collect(Collectors.toList());
		String lCode = "Batchcount " + lTelling.getCode() + " ";
		assertEquals(List.of(lCode + "found", lCode + "lost", lCode + "lost"), lDetails);
	}

	@Test
	void allocationTakesBatchesInBatchnrOrderReleasesAndTopsUp()
	{
		// Two batches of 5 and 4 are allocated from in batchnr order; each allocation is a
		// negative "from" row on the line, and the journal records every change to batchtype 1 in
		// domain 1.
		Article lArticle = article("alloc " + unique());
		Batchtransferline lLine = line(null, lArticle, 1, 1, 2, 1, null, null);
		em.getTransaction().begin();
		stockIn(lArticle, 1, 1, 5, 4);
		BatchAmountProviderManager<Batchcount> lManager = lLine.new MyBatchAmountProviderManager(lLine);

		// 7 takes all 5 of the first batch and 2 of the second, leaving batches 0 and 2 and stock
		// 9 - 7 = 2. The zero return means nothing was left unallocated.
		assertEquals(BigInteger.ZERO, Batch.changeAllocationTo(big(7), lManager));
		assertEquals(List.of(0L, 2L), batchAmounts(lArticle));
		assertEquals(List.of(-5L, -2L), rows(lLine, "from"));
		assertEquals(2L, stock(lArticle, 1, 1));

		assertEquals(BigInteger.ZERO, Batch.changeAllocationTo(big(3), lManager)); // releases 4 from the first row
		assertEquals(List.of(-1L, -2L), rows(lLine, "from"));
		// Going from 3 to 8 needs 5 more: the first row grows by 4 back to -5 and the second by 1
		// to -3, leaving the batches at 0 and 1.
		assertEquals(BigInteger.ZERO, Batch.changeAllocationTo(big(8), lManager)); // tops up the rows it has: 4 + 1
		assertEquals(List.of(-5L, -3L), rows(lLine, "from"));
		assertEquals(List.of(0L, 1L), batchAmounts(lArticle));

		assertEquals(BigInteger.ZERO, Batch.changeAllocationTo(BigInteger.ZERO, lManager)); // releases all rows
		assertEquals(List.of(), rows(lLine, "from"));
		assertEquals(List.of(5L, 4L), batchAmounts(lArticle));
		assertEquals(9L, stock(lArticle, 1, 1));
		// Journal trace: 5 and 4 come in, -5 and -2 for the allocation of 7, +4 released, -4 and
		// -1 for the top-up, and finally +5 and +3 when both rows are released.
		assertEquals(List.of(5L, 4L, -5L, -2L, 4L, -4L, -1L, 5L, 3L), mutations(lArticle, 1));
	}

	@Test
	void contributionGrowsItsFirstRowAndShrinksWithinTheBatch()
	{
		// The line contributes into batchtype 2 of domain 1, where there is no stock yet, so the
		// first contribution has to create a batch.
		Article lArticle = article("contrib " + unique());
		Batchtransferline lLine = line(null, lArticle, 1, 1, 2, 1, null, 1L);
		Article lNoStock = article("no stock " + unique());
		lNoStock.setManagestock(false);
		Batchtransferline lNoStockLine = line(null, lNoStock, 1, 1, 2, 1, null, 1L);
		em.getTransaction().begin();
		BatchAmountProviderManager<Batchcount> lManager = lLine.new MyBatchAmountProviderManager(lLine);

		assertEquals(BigInteger.ZERO, Batch.changeContibutionTo(big(6), lManager)); // new batch
		assertEquals(BigInteger.ZERO, Batch.changeContibutionTo(big(8), lManager)); // grows the first row
		assertEquals(List.of(8L), rows(lLine, "to"));
		// Shrinking from 8 to 3 changes the same row; batch and ledger both follow to 3.
		assertEquals(BigInteger.ZERO, Batch.changeContibutionTo(big(3), lManager));
		assertEquals(List.of(3L), rows(lLine, "to"));
		assertEquals(List.of(3L), batchAmounts(lArticle));
		assertEquals(3L, stock(lArticle, 2, 1));

		// For an article with managestock false the call still reports nothing left over, but no
		// batch is made.
		assertEquals(BigInteger.ZERO, Batch.changeContibutionTo(big(6), lNoStockLine.new MyBatchAmountProviderManager(lNoStockLine)));
		assertEquals(List.of(), batchAmounts(lNoStock));
	}

	@Test
	void releasingAContributionTakesFromEachRowNoMoreThanItHolds()
	{
		// Two lines each contribute to their own batch; the SQL updates then move rows between
		// lines and batches so that one line holds rows in two batches.
		Article lArticle = article("release " + unique());
		Batchtransferline lLine = line(null, lArticle, 1, 1, 2, 1, null, 1L);
		Batchtransferline lOther = line(null, lArticle, 1, 1, 2, 1, null, 1L);
		em.getTransaction().begin();
		BatchAmountProviderManager<Batchcount> lManager = lLine.new MyBatchAmountProviderManager(lLine);
		BatchAmountProviderManager<Batchcount> lOtherManager = lOther.new MyBatchAmountProviderManager(lOther);
		Batch.changeContibutionTo(big(3), lManager);
		Batch.changeContibutionTo(big(5), lOtherManager);
		// The other line's row of 5 now belongs to lLine, which then has rows of 3 and 5 in the
		// first two batches, and the other line has none.
		sql("update batchcount set to_amount_batchtransferlinenr = " + lLine.getBatchtransferlinenr() + " where to_amount_batchtransferlinenr = " + lOther.getBatchtransferlinenr());
		Batch.changeContibutionTo(big(7), lOtherManager); // a third batch, whose row joins the first batch
		// The third batch's row of 7 is moved into the first batch, which then holds 3 + 7 = 10
		// while the third batch drops to 0.
		sql("update batchcount set batchnr = " + batchnrs(lArticle).get(0) + " where to_amount_batchtransferlinenr = " + lOther.getBatchtransferlinenr());
		assertEquals(List.of(3L, 5L), rows(lLine, "to"));
		assertEquals(List.of(10L, 5L, 0L), batchAmounts(lArticle));

		assertEquals(BigInteger.ZERO, Batch.changeContibutionTo(BigInteger.ZERO, lManager)); // 8 to release, the first batch has 10
		assertEquals(List.of(), rows(lLine, "to"));
		// The first batch loses only the 3 of lLine's own row, 10 - 3 = 7, even though 8 in all is
		// released; the second batch loses its row's 5.
		assertEquals(List.of(7L, 0L, 0L), batchAmounts(lArticle));
	}

	@Test
	void engineRefusesNegativeTargetsAndReportsWhatItCouldNotDo()
	{
		Article lArticle = article("short " + unique());
		// lTaker allocates from batchtype 2, which lGiver contributes to, so the giver's stock is
		// all the taker can get.
		Batchtransferline lTaker = line(null, lArticle, 2, 1, 1, 1, null, null);
		Batchtransferline lGiver = line(null, lArticle, 1, 1, 2, 1, null, 1L);
		em.getTransaction().begin();
		BatchAmountProviderManager<Batchcount> lTake = lTaker.new MyBatchAmountProviderManager(lTaker);
		BatchAmountProviderManager<Batchcount> lGive = lGiver.new MyBatchAmountProviderManager(lGiver);
		assertEquals("Amount must be >=0", assertThrows(IllegalArgumentException.class, () -> Batch.changeAllocationTo(big(-1), lTake)).getMessage());
		assertEquals("Amount must be >=0", assertThrows(IllegalArgumentException.class, () -> Batch.changeContibutionTo(big(-1), lGive)).getMessage());

		Batch.changeContibutionTo(big(10), lGive);
		// Only 10 exist, so 14 - 10 = 4 is returned as the amount that could not be allocated.
		BigInteger lRest = Batch.changeAllocationTo(big(14), lTake); // takes all 10
		assertEquals(big(4), lRest);
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> Batch.checkRemainingAmount(lRest, lArticle, batchtype(2)));
		assertEquals("Onvoldoende voorraad, resterend = 4, artikel " + lArticle.createStringForDisplay() + " als " + batchtype(2).getDescription(), e.getMessage());

		Batch.changeAllocationTo(big(4), lTake); // the batch keeps 6
		// 4 of the 10 are still allocated, so only 6 can be released. The call returns the rest as
		// a negative number, -4, and leaves a "to" row of 4.
		BigInteger lNotReleased = Batch.changeContibutionTo(BigInteger.ZERO, lGive); // only 6 are free
		assertEquals(big(-4), lNotReleased);
		assertEquals(List.of(0L), batchAmounts(lArticle));
		assertEquals(List.of(4L), rows(lGiver, "to"));
		assertEquals(0L, stock(lArticle, 2, 1));
		assertLedgerMatchesBatches(lArticle);
		// The one-argument check takes the negative rest and reports its size, 4, in the release
		// message.
		assertEquals("Te veel voorraad gealloceerd om vrij te geven, resterend = 4", assertThrows(IllegalStateException.class, () -> Batch.checkRemainingAmount(lNotReleased)).getMessage());
	}

	@Test
	void batchGuardsStopNegativeBatchesAndRetypingUnlessTokenBA()
	{
		Article lArticle = article("guard " + unique());
		// Stock 5 with 3 allocated leaves 2 in the batch; the commit and clear make the next block
		// load the batch fresh.
		Batchtransferline lTaker = line(null, lArticle, 1, 1, 2, 1, null, null);
		em.getTransaction().begin();
		stockIn(lArticle, 1, 1, 5);
		Batch.changeAllocationTo(big(3), lTaker.new MyBatchAmountProviderManager(lTaker));
		em.getTransaction().commit();
		em.clear();

		em.getTransaction().begin();
		Batch lBatch = Batch.findAllThatHaveAmountLeftOrderByBatchnr(lArticle, batchtype(1)).get(0).lock();
		Batchcount lIn = lBatch.getBatchcountsWhereIAmBatch().stream().filter(c -> c.getAmount().signum() > 0).findFirst().get();
		assertFalse(lBatch.isEmpty());
		assertFalse(lBatch.isDeliveredOnly());
		assertEquals(big(2), lBatch.determineAmountAvailable());
		// A new row of -3 would take the batch from 2 to -1. Cutting the incoming row from 5 to 2
		// would give 2 - 3 = -1 as well. Both are refused.
		assertEquals("batchWillBecomeNegative", assertThrows(IllegalArgumentException.class, () -> new Batchcount().withAmount(big(-3)).setBatch(lBatch)).getMessage());
		assertEquals("batchWillBecomeNegative", assertThrows(IllegalArgumentException.class, () -> lIn.setAmount(big(2))).getMessage());
		assertEquals("batchIsUsed", assertThrows(IllegalStateException.class, () -> lBatch.setBatchtype(batchtype(2))).getMessage());
		assertEquals("batchIsUsed", assertThrows(IllegalStateException.class, () -> lBatch.setBatchtype(batchtype(2), lIn)).getMessage());
		em.remove(lIn);
		// The guard also runs when the row is deleted at flush, but the error arrives wrapped, so
		// the test looks at the root cause.
		assertEquals("batchWillBecomeNegative", rootCause(assertThrows(RuntimeException.class, () -> em.flush())).getMessage());
		em.getTransaction().rollback();

		em.getTransaction().begin();
		// Under security token "BA" the same retype and the -3 row are accepted, and the batch may
		// go below zero.
		BM.setSecurityTokenEntityManager("BA");
		Batch lFree = em.find(Batch.class, lBatch.getBatchnr());
		lFree.setBatchtype(batchtype(2));
		new Batchcount().withAmount(big(-3)).setBatch(lFree);
		assertEquals(big(-1), lFree.determineAmountAvailable()); // now dirty: counted from its rows
	}

	@Test
	void deliveredBatchRowsMayOnlyGrowOnceTheBatchIsUsed()
	{
		Article lArticle = article("delivered " + unique());
		// The batch's only row is a buy order line, so it counts as delivered only until another
		// kind of row is added.
		Batch lBatch = new Batch();
		lBatch.setArticle(lArticle);
		lBatch.setBatchtype(batchtype(1));
		lBatch.setStorageDomain(domain(1));
		Batchbuyorderline lDelivered = new Batchbuyorderline();
		lDelivered.setAmount(big(5));
		lDelivered.setBatch(lBatch);
		persist(lBatch, lDelivered);
		em.clear();

		em.getTransaction().begin();
		Batchbuyorderline lLoaded = em.find(Batchbuyorderline.class, lDelivered.getBatchbuyorderlinenr());
		assertTrue(lLoaded.getBatch().isDeliveredOnly());
		lLoaded.setAmount(big(4)); // allowed while delivered only
		// Adding a batchcount row makes the batch used; from here on the delivered amount may no
		// longer go below 4 or below zero, and the batch date is locked.
		new Batchcount().withAmount(big(-1)).setBatch(lLoaded.getBatch());
		assertEquals("MustBeLargerZeroError", assertThrows(IllegalArgumentException.class, () -> lLoaded.setAmount(big(-1))).getMessage());
		assertEquals("AmountCannotBeReducedError", assertThrows(IllegalArgumentException.class, () -> lLoaded.setAmount(big(3))).getMessage());
		assertEquals("AmountCannotBeReducedError", assertThrows(IllegalArgumentException.class, () -> lLoaded.setAmount(null)).getMessage());
		assertEquals("isNotDeliveredOnlyError", assertThrows(IllegalArgumentException.class, () -> lLoaded.setBatchdate(Calendar.getInstance())).getMessage());
		lLoaded.setAmount(big(6));
		BM.setSecurityTokenEntityManager("BA");
		// With token "BA" the amount may shrink again, from 6 down to 3.
		lLoaded.setAmount(big(3));
	}

	@Test
	void stockLedgerKeepsOneRowPerArticleBatchtypeDomain()
	{
		// Four adds go to two ledger rows, one per batchtype and domain, through both overloads:
		// entities and raw numbers. The em argument is null in some calls and em in others.
		Article lArticle = article("ledger " + unique());
		em.getTransaction().begin();
		ArticleStockMutation.add(null, lArticle, batchtype(1), domain(2), big(7), "manual", ArticleStockMutation.ID_BATCHCOUNT, null);
		em.getTransaction().commit(); // the EntityManager flushes at commit only: the next add finds the row then
		em.getTransaction().begin();
		ArticleStockMutation.add(em, lArticle, batchtype(1), domain(2), big(-2), "manual", ArticleStockMutation.ID_BATCHCOUNT, null);
		em.getTransaction().commit();
		em.getTransaction().begin();
		// The number overload takes articlenr, batchtypenr 1, domainnr 2 and source key 77, adding
		// 4 to the same row for a total of 7 - 2 + 4 = 9.
		ArticleStockMutation.add(em, lArticle.getArticlenr(), big(1), big(2), big(4), "it's sold", ArticleStockMutation.ID_SELLORDERLINE, big(77));
		ArticleStockMutation.add(null, lArticle.getArticlenr(), big(2), big(2), big(3), null, ArticleStockMutation.ID_BUYORDERLINE, null);
		em.getTransaction().commit();
		em.clear();

		assertEquals(big(9), ArticleStock.findByArticleBatchtypeStorageDomain(lArticle, batchtype(1), domain(2)).getAmount());
		assertEquals(big(3), ArticleStock.findByArticleBatchtypeStorageDomain(lArticle, batchtype(2), domain(2)).getAmount());
		assertNull(ArticleStock.findByArticleBatchtypeStorageDomain(lArticle, batchtype(1), domain(1)));
		List<String> lMutations = ArticleStockMutation.findByArticleBatchtypeStorageDomain(lArticle, batchtype(1), domain(2)).stream()
				.map(m -> m.getAmount() + " " + m.getDescription() + " " + m.getSourceId() + " " + m.getSourceFk()).sorted().collect(Collectors.toList());
		// Sorted as strings, so "-2" comes before "4" and "7". The stored description of "it's
		// sold" comes back with the apostrophe turned into a double quote.
		assertEquals(List.of("-2 manual BC null", "4 it\"s sold SOL 77", "7 manual BC null"), lMutations);

		EntityManager lOwn = BM.createEntityManager(cEntityManagerFactory); // the caller's own, not the thread's
		lOwn.getTransaction().begin();
		ArticleStockMutation.add(lOwn, lArticle, batchtype(1), domain(2), big(-5), "own", ArticleStockMutation.ID_BATCHCOUNT, null);
		lOwn.getTransaction().commit();
		lOwn.close();
		em.clear();
		// The -5 written through the caller's own EntityManager is visible after em.clear(): 9 - 5
		// = 4.
		assertEquals(big(4), ArticleStock.findByArticleBatchtypeStorageDomain(lArticle, batchtype(1), domain(2)).getAmount());
	}

	@Test
	void stockInStorageCountsBatchesAndUnpickedSellLines()
	{
		// bt1 dom1 gets batches 5 and 4, bt1 dom2 gets 20, and bt2 dom1 gets 3, which the -3
		// correction then empties.
		Article lArticle = article("info " + unique());
		em.getTransaction().begin();
		stockIn(lArticle, 1, 1, 5, 4);
		stockIn(lArticle, 1, 2, 20);
		stockIn(lArticle, 2, 1, 3);
		Batchcount.create(lArticle, batchtype(2), domain(1), big(-3), "out", Calendar.getInstance(), null);
		// The first batch (5) gets two native sell allocations of 2 (unpicked) and 1 (picked),
		// leaving 5 - 3 = 2 in it.
		long lFirstBatch = batchnrs(lArticle).get(0);
		long lUnpicked = sellorderline(lArticle, 1, null, lFirstBatch, 2);
		sellorderline(lArticle, 1, "current_timestamp", lFirstBatch, 1);
		em.getTransaction().commit();
		em.clear();

		assertEquals(List.of(2L, 4L, 20L, 0L), batchAmounts(lArticle));
		assertEquals(List.of(big(lUnpicked)), Sellorderline.findAllUnpicked(lArticle, batchtype(1)).stream().map(Sellorderline::getSellorderlinenr).collect(Collectors.toList()));
		assertEquals(big(2), Sellorderline.determineAmountUnpicked(lArticle, batchtype(1)));
		assertEquals(BigInteger.ZERO, Sellorderline.determineAmountUnpicked(lArticle, batchtype(2)));
		// Storage counts batches plus unpicked sell lines: 2 + 4 + 20 + 2 = 28 over all domains,
		// and 2 + 4 + 2 = 8 in domain 1.
		assertEquals(big(28), lArticle.determineAmountInStorage(batchtype(1)));
		assertEquals(big(8), lArticle.determineAmountInStorage(batchtype(1), domain(1)));
		assertEquals(BigInteger.ZERO, lArticle.determineAmountInStorage(batchtype(2), domain(2)));

		// The stock info views count the batches only: 2 + 4 + 20 = 26 for batchtype 1, and 2 + 4
		// = 6 in domain 1.
		assertEquals(26, VaStockinfo.findByArticleBatchtype(lArticle, batchtype(1)).getBatchamount().intValue());
		assertEquals(List.of("1:26", "2:0"), VaStockinfo.findByArticle(lArticle).stream().map(i -> i.getBatchtype().getBatchtypenr() + ":" + i.getBatchamount().intValue()).sorted().collect(Collectors.toList()));
		// Three combinations of batchtype and domain have batches: (1,1), (1,2) and (2,1).
		assertEquals(3, VaStockinfoDomain.findByArticle(lArticle).size());
		assertEquals(List.of(20), VaStockinfoDomain.findByArticleDomain(lArticle, domain(2)).stream().map(i -> i.getBatchamount().intValue()).collect(Collectors.toList()));
		assertEquals(6, VaStockinfoDomain.findByArticleBatchtypeDomain(lArticle, batchtype(1), domain(1)).getBatchamount().intValue());
		assertEquals(List.of(2, 4, 20), Batch.findAllThatHaveAmountLeftOrderByBatchnr(lArticle, batchtype(1)).stream().map(b -> b.getAmount().intValue()).collect(Collectors.toList()));
	}

	@Test
	void bestBatchtypeFollowsTheRulesOfTheArticletypeGroup()
	{
		// articletype 7 and 3 give the second and third articles an articletype group of that
		// number, while the first keeps its own; the rules are checked against stock in batchtypes
		// 1, 2, 5, 36811 and 42507.
		Article lPlain = article("best " + unique());
		Article l3D = article("best 3D " + unique());
		Article lSkin = article("best skin " + unique());
		StorageDomain lDomain = domain(1);
		em.getTransaction().begin();
		l3D.setArticletype(articletype(7));
		lSkin.setArticletype(articletype(3));
		stockIn(lPlain, 1, 1, 5);
		stockIn(lPlain, 2, 1, 3);
		stockIn(lPlain, 36811, 1, 8);
		stockIn(lPlain, 5, 1, 50);
		stockIn(l3D, 1, 1, 10);
		stockIn(l3D, 42507, 1, 2);
		stockIn(l3D, 36811, 1, 4);
		stockIn(lSkin, 42507, 1, 1);
		stockIn(lSkin, 1, 1, 10);
		stockIn(lSkin, 36811, 1, 4);
		em.getTransaction().commit();

		// For 3, gerold (3) is chosen over plano (5). For 4, gerold is too small, so plano is
		// used. For 6, only 36811 (8) is big enough.
		assertEquals(big(2), lPlain.findBatchtypeToBestAllocateFrom(big(3), lDomain).getBatchtypenr()); // gerold
		assertEquals(big(1), lPlain.findBatchtypeToBestAllocateFrom(big(4), lDomain).getBatchtypenr()); // plano
		assertEquals(big(36811), lPlain.findBatchtypeToBestAllocateFrom(big(6), lDomain).getBatchtypenr()); // any allowed
		// None of the chosen types holds 9, and the 50 in batchtype 5 is not offered either, so
		// the result is null.
		assertNull(lPlain.findBatchtypeToBestAllocateFrom(big(9), lDomain)); // 50 "in bewerking" is never taken
		assertEquals(big(1), lPlain.findBatchtypeToBestAllocateFrom(big(2), batchtype(1), lDomain).getBatchtypenr()); // preferred
		assertEquals(big(2), lPlain.findBatchtypeToBestAllocateFrom(big(2), batchtype(5), lDomain).getBatchtypenr());
		// For the group 7 article, 42507 (2) covers 2. For 3, plano holds 10 but 36811 (4) is
		// chosen, and for 5 nothing is returned.
		assertEquals(big(42507), l3D.findBatchtypeToBestAllocateFrom(big(2), lDomain).getBatchtypenr()); // shrinkwrapped
		assertEquals(big(36811), l3D.findBatchtypeToBestAllocateFrom(big(3), lDomain).getBatchtypenr()); // plano 10 is skipped
		assertNull(l3D.findBatchtypeToBestAllocateFrom(big(5), lDomain));
		assertEquals(big(42507), lSkin.findBatchtypeToBestAllocateFrom(big(1), lDomain).getBatchtypenr());
		assertEquals(big(1), lSkin.findBatchtypeToBestAllocateFrom(big(2), lDomain).getBatchtypenr()); // no stand: biggest

		// Stand assignments now take part: a negative day count puts the replace date in the past
		// and a positive one in the future, as the exists checks at the end confirm.
		standassign(lPlain, 1, -10); // current stand: plano before gerold
		standassign(lPlain, 5, -10);
		standassign(lPlain, 36811, 30); // future
		standassign(lSkin, 36811, -10);
		assertEquals(big(1), lPlain.findBatchtypeToBestAllocateFrom(big(3), lDomain).getBatchtypenr());
		assertEquals(big(36811), lSkin.findBatchtypeToBestAllocateFrom(big(2), lDomain).getBatchtypenr()); // stand before plano 10
		assertEquals(List.of(true, false, true), List.of(Standversion.existsInCurrent(lPlain, batchtype(1)), Standversion.existsInFuture(lPlain, batchtype(1)), Standversion.existsInCurrentOrFuture(lPlain, batchtype(1))));
		assertEquals(List.of(false, true, true), List.of(Standversion.existsInCurrent(lPlain, batchtype(36811)), Standversion.existsInFuture(lPlain, batchtype(36811)), Standversion.existsInCurrentOrFuture(lPlain, batchtype(36811))));
		assertFalse(Standversion.existsInCurrentOrFuture(lPlain, batchtype(2)));
	}

	// ---- batch transfer

	@Test
	void transferAllocatesItsLinesInArticleBatchtypeOrderAndUndoes()
	{
		// Three lines in one transfer. The first moves 4 plano to 3 gerold. The second moves 9
		// gerold from domain 2 to domain 1, and the third moves 2 plano; these two have no
		// toAmount. Only 6 plano and 5 gerold in domain 2 are in stock.
		Article lArticle = article("transfer " + unique());
		Batchtransferline lToGerold = line(null, lArticle, 1, 1, 2, 1, 4L, 3L);
		Batchtransfer lTransfer = lToGerold.getBatchtransfer();
		Batchtransferline lShift = line(lTransfer, lArticle, 2, 2, 2, 1, 9L, null); // to "domeinverschuiving"
		Batchtransferline lInProgress = line(lTransfer, lArticle, 1, 1, 2, 1, 2L, null); // to "in bewerking"
		em.getTransaction().begin();
		stockIn(lArticle, 1, 1, 6);
		stockIn(lArticle, 2, 2, 5);
		ByteArrayOutputStream lProgress = new ByteArrayOutputStream();

		Batch.AllocationResult lResult = lTransfer.allocate(new ProgressListener.Console(new PrintStream(lProgress)));
		// The console listener prints one line per transfer line, three in all.
		assertEquals(3, lProgress.toString().lines().count());
		String lGerold = batchtype(2).getDescription();
		// The domain move wants 9 but domain 2 has only 5, so the shortage error reports 9 - 5 = 4
		// and the line's fromAmount is lowered to 5.
		assertEquals(List.of("Voorraadtekort: " + lArticle.createStringForDisplay() + " als " + lGerold + " -> " + lGerold + " van " + domain(2).getDescription() + " -> " + domain(1).getDescription() + ", aantal = 4"),
				lResult.errors.stream().map(Object::toString).collect(Collectors.toList()));
		assertEquals(big(5), lShift.getFromAmount());
		// Plano 6 is used up by 4 + 2. Gerold in domain 1 gets the 3 of the first line, batchtype
		// 5 gets the 2 and batchtype 6 gets the moved 5.
		assertEquals(List.of(0L, 0L, 3L, 2L, 5L), List.of(stock(lArticle, 1, 1), stock(lArticle, 2, 2), stock(lArticle, 2, 1), stock(lArticle, 5, 1), stock(lArticle, 6, 1)));
		assertEquals(List.of(-4L), rows(lToGerold, "from"));
		assertEquals(List.of(2L), rows(lInProgress, "to"));
		assertLedgerMatchesBatches(lArticle);

		// Undo: all stock returns to where it started and the domain move keeps no batchcount
		// rows.
		lTransfer.allAmountsToZero();
		assertEquals(List.of(6L, 5L, 0L, 0L, 0L), List.of(stock(lArticle, 1, 1), stock(lArticle, 2, 2), stock(lArticle, 2, 1), stock(lArticle, 5, 1), stock(lArticle, 6, 1)));
		assertEquals(0, longs("select batchcountnr from batchcount where from_amount_batchtransferlinenr = " + lShift.getBatchtransferlinenr() + " or to_amount_batchtransferlinenr = " + lShift.getBatchtransferlinenr()).size());
		assertLedgerMatchesBatches(lArticle);
	}

	@Test
	void updateBatchcountAllocatesTheSourceAndContributesTheTarget()
	{
		Article lArticle = article("update " + unique());
		// One line from plano to gerold of 4 each; a second, in its own transfer, moves 1 plano
		// from domain 2 to domain 1 with no toAmount.
		Batchtransferline lLine = line(null, lArticle, 1, 1, 2, 1, 4L, 4L);
		Batchtransferline lShift = line(null, lArticle, 1, 2, 2, 1, 1L, null);
		em.getTransaction().begin();
		stockIn(lArticle, 1, 1, 6);
		stockIn(lArticle, 1, 2, 1);

		ProgressListener lCancelled = new ProgressListener.Console(new PrintStream(new ByteArrayOutputStream()))
		{
			@Override
			public boolean cancel()
			{
				return true;
			}
		};
		// A listener whose cancel always returns true stops the update before any row is written;
		// the only message is "Afgebroken!".
		assertEquals(List.of("Afgebroken!"), lLine.getBatchtransfer().updateBatchcount_new(lCancelled));
		assertEquals(List.of(), rows(lLine, "from"));

		assertEquals(List.of(), lLine.getBatchtransfer().updateBatchcount_new(null));
		assertEquals(List.of(-4L), rows(lLine, "from"));
		assertEquals(List.of(4L), rows(lLine, "to"));
		assertEquals(List.of(2L, 4L), List.of(stock(lArticle, 1, 1), stock(lArticle, 2, 1)));
		assertLedgerMatchesBatches(lArticle);
		assertEquals(List.of(), lShift.getBatchtransfer().updateBatchcount_new(null)); // unfinished, to another domain
		assertEquals(List.of(0L, 1L), List.of(stock(lArticle, 1, 2), stock(lArticle, 6, 1))); // "domeinverschuiving"

		// Raising the source to 9 needs 5 more plano in domain 1, where only 6 - 4 = 2 are left,
		// so 3 are reported short.
		lLine.setFromAmount(big(9));
		assertEquals(List.of(lArticle.createStringForDisplay() + ": Onvoldoende voorraad, resterend = 3"), lLine.getBatchtransfer().updateBatchcount_new(null));
	}

	@Test
	void transferLinesRefuseNegativeAmountsAndAllocationWithoutKey()
	{
		Article lArticle = article("keys " + unique());
		// lDone has both amounts, lOpen has no toAmount; findByArticleNotDone returns only the
		// latter.
		Batchtransferline lDone = line(null, lArticle, 2, 1, 2, 1, 1L, 1L);
		Batchtransferline lOpen = line(lDone.getBatchtransfer(), lArticle, 2, 1, 2, 1, 1L, null);
		assertEquals("smaller0error", assertThrows(IllegalArgumentException.class, () -> lOpen.setFromAmount(big(-1))).getMessage());
		assertEquals("smaller0error", assertThrows(IllegalArgumentException.class, () -> lOpen.setToAmount(big(-1))).getMessage());
		assertEquals(List.of(lDone, lOpen), Batchtransferline.findByArticle(lArticle).stream().sorted(Comparator.comparing(Batchtransferline::getBatchtransferlinenr)).collect(Collectors.toList()));
		assertEquals(List.of(lOpen), Batchtransferline.findByArticleNotDone(lArticle));

		Batchtransfer lTransfer = new Batchtransfer();
		lTransfer.generateConfirmnr();
		BigInteger lConfirmnr = lTransfer.getConfirmnr();
		// The generated confirm number has five digits; a second call keeps the existing number
		// object.
		assertTrue(lConfirmnr.intValue() >= 10000 && lConfirmnr.intValue() <= 99999, lConfirmnr.toString());
		lTransfer.generateConfirmnr();
		assertSame(lConfirmnr, lTransfer.getConfirmnr());

		Batchtransferline lNew = new Batchtransferline();
		lNew.setArticle(lArticle);
		lNew.setFromBatchtype(batchtype(2));
		lNew.setFromStorageDomain(domain(1));
		lNew.setToStorageDomain(domain(1));
		lNew.setFromAmount(big(1));
		lTransfer.addBatchtransferlinesWhereIAmBatchtransfer(lNew);
		em.getTransaction().begin();
		stockIn(lArticle, 2, 1, 5);
		// The new line was never persisted, so it has no batchtransferlinenr and allocate refuses.
		// assignPKToLines then gives it one.
		assertEquals("The batchtransferline has no key!!!", assertThrows(IllegalStateException.class, () -> lNew.allocate(null)).getMessage());
		lTransfer.assignPKToLines();
		assertNotNull(lNew.getBatchtransferlinenr());
	}

	// ---- fixture

	static BigInteger big(long value)
	{
		return BigInteger.valueOf(value);
	}

	Batchtype batchtype(long nr)
	{
		// The reference row comes from row() with description 'plano' for 1, 'gerold' for 2 and
		// 'type n' otherwise, and the entity is then loaded by key.
		row("batchtype", "batchtypenr", nr, "description", nr == 1 ? "'plano'" : nr == 2 ? "'gerold'" : "'type " + nr + "'");
		return em.find(Batchtype.class, big(nr));
	}

	StorageDomain domain(long nr)
	{
		row("storage_domain", "storage_domainnr", nr, "description", nr == 1 ? "'Zentator'" : "'domain " + nr + "'");
		return em.find(StorageDomain.class, big(nr));
	}

	/** Stock comes in through direct stock corrections, one new batch per amount. */
	void stockIn(Article article, long batchtypenr, long domainnr, long... amounts)
	{
		// Every amount is a separate correction dated now, with no batchcode.
		for (long lAmount : amounts)
		{
			Batchcount.create(article, batchtype(batchtypenr), domain(domainnr), big(lAmount), "in", Calendar.getInstance(), null);
		}
	}

	/** A persisted line of the article in the transfer (a new one when null). */
	Batchtransferline line(Batchtransfer transfer, Article article, long fromBatchtypenr, long fromDomainnr, long toBatchtypenr, long toDomainnr, Long fromAmount, Long toAmount)
	{
		// A given transfer is shared, so several lines can be allocated together; null starts a
		// new transfer for this line.
		Batchtransfer lTransfer = transfer == null ? new Batchtransfer() : transfer;
		Batchtransferline lLine = new Batchtransferline();
		lLine.setArticle(article);
		lLine.setFromBatchtype(batchtype(fromBatchtypenr));
		lLine.setFromStorageDomain(domain(fromDomainnr));
		lLine.setToBatchtype(batchtype(toBatchtypenr));
		lLine.setToStorageDomain(domain(toDomainnr));
		lLine.setFromAmount(fromAmount == null ? null : big(fromAmount));
		lLine.setToAmount(toAmount == null ? null : big(toAmount));
		lTransfer.addBatchtransferlinesWhereIAmBatchtransfer(lLine);
		persist(lTransfer, lLine);
		return lLine;
	}

	/** article_stock (kept by the engine) equals the batches (kept by the triggers) for each batchtype and domain. */
	void assertLedgerMatchesBatches(Article article)
	{
		// The query lists ledger rows whose amount differs from the summed batch._amount of the
		// same batchtype and domain. Coalesce makes a ledger row with no batches compare to 0, and
		// an empty list means everything agrees.
		assertEquals(List.of(), longs("select s.article_stocknr from article_stock s where s.articlenr = " + article.getArticlenr()
				+ " and s.amount <> (select coalesce(sum(b._amount), 0) from batch b where b.articlenr = s.articlenr and b.batchtype = s.batchtypenr and b.storage_domainnr = s.storage_domainnr)"));
	}

	/** The amounts of the batchcount rows the line allocates ("from") or contributes ("to"), in batchnr order. */
	List<Long> rows(Batchtransferline line, String fromOrTo)
	{
		// fromOrTo is pasted into the column name, so only "from" or "to" make a valid query.
		return longs("select amount from batchcount where " + fromOrTo + "_amount_batchtransferlinenr = " + line.getBatchtransferlinenr() + " order by batchnr, batchcountnr");
	}

	/** The article_stock_mutation amounts of the article in the batchtype, in order. */
	List<Long> mutations(Article article, long batchtypenr)
	{
		return longs("select amount from article_stock_mutation where articlenr = " + article.getArticlenr() + " and batchtypenr = " + batchtypenr + " order by article_stock_mutationnr");
	}

	List<Long> longs(String query)
	{
		List<?> lValues = em.createNativeQuery(query).getResultList();
		// Each value is cast to Number and narrowed to long, so it works whatever numeric type the
		// driver returns for the column.
		return lValues.stream().map(a -> ((Number) a).longValue()).collect(Collectors.toList());
	}

	List<Long> batchnrs(Article article)
	{
		return longs("select batchnr from batch where articlenr = " + article.getArticlenr() + " order by batchnr");
	}

	/** A sell order line in an order in state 10 (picked or not), allocated natively from the batch; returns its number. */
	long sellorderline(Article article, long batchtypenr, String picked, long batchnr, long amount)
	{
		// Two unique() numbers key the new order and line. The picked argument is pasted in as
		// SQL, so null means unpicked and "current_timestamp" means picked.
		long lSellordernr = unique().longValue();
		long lLinenr = unique().longValue();
		sql("insert into sellorder(sellordernr, state, picked) values(" + lSellordernr + ", 10, " + picked + ")");
		sql("insert into sellorderline(sellorderlinenr, sellordernr, articlenr, batchtype) values(" + lLinenr + ", " + lSellordernr + ", " + article.getArticlenr() + ", " + batchtypenr + ")");
		// The batch allocation is stored as a negative amount, taking that much out of the batch.
		sql("insert into batchsellorderline(batchselllinenr, batchnr, sellorderlinenr, amount) values(" + unique() + ", " + batchnr + ", " + lLinenr + ", " + -amount + ")");
		return lLinenr;
	}

	Articletype articletype(long groupnr)
	{
		row("articletype_group", "articletypegroupnr", groupnr, "description", "'group " + groupnr + "'");
		// The articletype key is 900000 plus the group number, so each group gets exactly one
		// articletype with code "group" and that number.
		row("articletype", "articletypenr", 900000 + groupnr, "articletypegroupnr, code", groupnr + ", 'group" + groupnr + "'");
		return em.find(Articletype.class, big(900000 + groupnr));
	}

	/** Assigns the article as batchtype in a new stand version of a new stand, replacing the stand the given days from now. */
	void standassign(Article article, long batchtypenr, int days)
	{
		long lStandnr = unique().longValue();
		long lStandversionnr = unique().longValue();
		sql("insert into stand(standnr) values(" + lStandnr + ")");
		// replace_date is now plus the given days, so negative days put it in the past.
		sql("insert into standversion(standversionnr, standnr, replace_date) values(" + lStandversionnr + ", " + lStandnr + ", current_timestamp + interval '" + days + " days')");
		sql("insert into standassign(standassignnr, articlenr, batchtypenr, standversionnr) values(" + unique() + ", " + article.getArticlenr() + ", " + batchtypenr + ", " + lStandversionnr + ")");
	}

	static Throwable rootCause(Throwable e)
	{
		// Follows getCause until it is null and returns the innermost exception, or e itself when
		// it has no cause.
		return e.getCause() == null ? e : rootCause(e.getCause());
	}

	/** The batch._amount of the article's batches, in batchnr order. */
	List<Long> batchAmounts(Article article)
	{
		return longs("select _amount from batch where articlenr = " + article.getArticlenr() + " order by batchnr");
	}

	/** The article_stock amount of the article in batchtype and domain. */
	long stock(Article article, long batchtypenr, long domainnr)
	{
		// getSingleResult throws when the ledger has no row for this batchtype and domain, so
		// callers only ask about combinations that have had stock.
		return ((Number) em.createNativeQuery("select amount from article_stock where articlenr = " + article.getArticlenr() + " and batchtypenr = " + batchtypenr + " and storage_domainnr = " + domainnr).getSingleResult()).longValue();
	}
}
