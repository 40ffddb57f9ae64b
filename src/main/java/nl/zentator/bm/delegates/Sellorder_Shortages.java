/*
 * Tries to resolve the shortages of a sell order. For each order line that cannot be fully booked,
 * it looks for a batch type in the own storage domain that can cover the missing amount. When that
 * batch type differs from the line's own, it records a batch transfer line, and then it
 * reallocates the changed lines inside one transaction. A per-order delegate holds the sell order,
 * and solveShortages is the entry point, reporting progress per phase and per line through two
 * optional listeners. An error, a cancellation or a remaining shortage discards the pending entity
 * manager changes, and only a run without errors commits.
 */
package nl.zentator.bm.delegates;

import java.util.List;

import javax.persistence.EntityManager;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerChangeCount;
import nl.knowledgeplaza.util.jpa.EntityManagerExtender;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.Article;
import nl.zentator.bm.Batch;
import nl.zentator.bm.Batchtransfer;
import nl.zentator.bm.Batchtransferline;
import nl.zentator.bm.Batchtype;
import nl.zentator.bm.Sellorder;
import nl.zentator.bm.Sellorderline;
import nl.zentator.bm.StorageDomain;

import org.apache.log4j.Logger;

/** Methods for searching shortages in a sellorder and solving these shortages.
 */
public class Sellorder_Shortages {
	static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.2 $";
	static Logger log4j = Logger.getLogger(SellorderDAO.class.getName());

	/**
	 * The delegating object
	 */
	private final Sellorder sellorder;

	/**
	 * Keeps the sell order; every call reads the order's current lines from it.
	 */
	public Sellorder_Shortages(Sellorder delegator) {
		super();
		this.sellorder = delegator;
	}

	public static class SolveShortages extends Batch.AllocationResult {
		/** The batchtransfer needed to solve the shortages or <code>null</code> if no batchtransfer was needed */
		public Batchtransfer batchtransfer;
	}
	
	/**
	 * Try to solve shortages in the own storage domain.<br/>
	 * Solving a shortage means find batches in the warehouse which can fullfill the amount and
	 * perform a batchtransfer of the needed quantity.<br/>
	 * If all shortages can be solved, allocate using the newly transfered batches.
	 */
	public Sellorder.SolveShortages solveShortages(ProgressListener progressListener, ProgressListener progressListenerDetail) {
		Sellorder.SolveShortages lSolveShortages = new Sellorder.SolveShortages();
		// Two phases, searching stock and allocating, so the total is 2 and lProgressCnt advances
		// once per phase.
		if (progressListener != null) progressListener.init(0, 2);
		int lProgressCnt = 0;
		int lProgressCntDetail = 0;
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Built in memory only; it is persisted together with the first transfer line that needs
		// it, so an order needing no batch type change leaves no transfer behind.
		Batchtransfer lBatchtransfer = new Batchtransfer()
			.withReason("Tekorten oplossen voor order " + sellorder.getSellordernr())
			.withSellorder(sellorder);
		List<Sellorderline> lChangedSellorderlines = GenericsUtil.newArrayList();
		
		if (progressListener != null) progressListener.progress(lProgressCnt++, "Voorraad zoeken");
		if (progressListenerDetail != null) progressListenerDetail.reset(0, sellorder.getSellorderlinesWhereIAmSellorder().size());
		lProgressCntDetail = 0;
		for (Sellorderline lSellorderline : sellorder.getSellorderlinesWhereIAmSellorder()) {
			if (progressListenerDetail != null) progressListenerDetail.progress(lProgressCntDetail++);
			// Cancelling during the search clears the entity manager and its pending change count,
			// dropping any transfer and transfer lines persisted so far.
			if (progressListener != null && progressListener.cancel()) {
				lSolveShortages.errors.add(new Batch.AllocationMessage("Afgebroken"));
				lEntityManager.clear();
				EntityManagerChangeCount.clearPendingChanges(lEntityManager);
				return lSolveShortages;
			}
			// Lines with nothing unbookable need no stock; because intValue truncates, a remainder
			// below one also counts as zero here.
			if (lSellorderline.getUnbookableamount().intValue() == 0) {
				continue;
			}
			Article lArticle = lSellorderline.getArticle();
			Batchtype lBatchtype = lArticle.findBatchtypeToBestAllocateFrom(
					lSellorderline.getUnbookableamount(), 
					lSellorderline.getBatchtype(), 
					StorageDomain.findZentatorStorageDomain());
			if (lBatchtype != null) {
				// If the best batch type is the line's own, the stock is already in place and no
				// transfer is needed. Otherwise exactly the unbookable amount moves from the found
				// batch type to the line's batch type, within the same storage domain.
				if (!lBatchtype.equals(lSellorderline.getBatchtype())) {
					Batchtransferline lBatchtransferline = new Batchtransferline()
						.withBatchtransfer(lBatchtransfer)
						.withArticle(lArticle)
						.withFromBatchtype(lBatchtype)
						.withToBatchtype(lSellorderline.getBatchtype())
						.withFromStorageDomain(StorageDomain.findZentatorStorageDomain())
						.withToStorageDomain(StorageDomain.findZentatorStorageDomain())
						.withFromAmount(lSellorderline.getUnbookableamount())
						.withToAmount(lSellorderline.getUnbookableamount());
					lEntityManager.persist(lBatchtransferline);
					if (lSolveShortages.batchtransfer == null) {
						lSolveShortages.batchtransfer = lBatchtransfer;
						lEntityManager.persist(lBatchtransfer);
					}
				}
				// Add unbookable amount
				lSellorderline.setToBeAllocatedAmount(lSellorderline.getAmount().add(lSellorderline.getUnbookableamount()));
				// Remembered so the second phase reallocates this line.
				lChangedSellorderlines.add(lSellorderline);
			}
			else {
				// The loop continues, so every article without enough stock is reported in a
				// single run.
				lSolveShortages.errors.add(new Batch.AllocationMessage("Geen of niet voldoende voorraad", lArticle));
			}
		}
		// One unsolvable line aborts the whole run, and the persisted transfer and its lines are
		// discarded by clearing the entity manager.
		if (lSolveShortages.errors.size() > 0) {
			lEntityManager.clear();
			EntityManagerChangeCount.clearPendingChanges(lEntityManager);
			return lSolveShortages;
		}
		// Nothing to change: the result carries no transfer and no errors.
		if (lChangedSellorderlines.size() == 0) {
			// No changing sellorderlines
			return lSolveShortages;
		}
		
		// Allocate the shortages
		if (progressListener != null) progressListener.progress(lProgressCnt++, "Mutaties alloceren");
		if (progressListenerDetail != null) progressListenerDetail.reset(0, lChangedSellorderlines.size());
		lProgressCntDetail = 0;
		try {
			EntityManagerExtender.clearWithoutClearingDelayedActions(lEntityManager); // start with a clean sheet
			lEntityManager.getTransaction().begin();
			// The transfer gets its primary key and confirmation number and hands the key to its
			// lines before it is allocated; the allocation messages are merged into the result.
			if (lSolveShortages.batchtransfer != null) {
				lSolveShortages.batchtransfer.assignPrimaryKeyValue_();
				lSolveShortages.batchtransfer.generateConfirmnr();
				lSolveShortages.batchtransfer.assignPKToLines();
				lSolveShortages.merge(lSolveShortages.batchtransfer.allocate(null));
			}
			// Transfer allocation failed; returning leaves the transaction active, so the finally
			// block rolls it back.
			if (lSolveShortages.errors.size() > 0) {
				return lSolveShortages;
			}
			for (Sellorderline lSellorderline : lChangedSellorderlines) {
				if (progressListenerDetail != null) progressListenerDetail.progress(lProgressCntDetail++);
				if (progressListener != null && progressListener.cancel()) {
					lSolveShortages.errors.add(new Batch.AllocationMessage("Afgebroken"));
					return lSolveShortages;
				}
				
				// Reassigning to the merged copy makes the allocation run on the managed instance
				// rather than the detached one.
				lSellorderline = lEntityManager.merge(lSellorderline).wasMergedFrom(lSellorderline);
				lSellorderline.allocate(null);
				// A remaining unbookable amount after allocation means the shortage was not fully
				// solved; it is reported and the other lines are still tried.
				if (lSellorderline.getUnbookableamount().intValue() != 0) {
					lSolveShortages.errors.add(new Batch.AllocationMessage("Niet alle voorraad kan gereserveerd worden", lSellorderline.getArticle()));
				}
			}
			if (lSolveShortages.errors.size() > 0) {
				return lSolveShortages;
			}
			// Reached only when both the transfer and all changed lines allocated without errors.
			lEntityManager.getTransaction().commit();
			return lSolveShortages;
		}
		finally {
			// An early return or an exception leaves the transaction active, so it is rolled back
			// here. Clearing afterwards also detaches everything after a successful commit.
			if (lEntityManager.getTransaction().isActive()) {
				lEntityManager.getTransaction().rollback();
			}
			lEntityManager.clear();
			EntityManagerChangeCount.clearPendingChanges(lEntityManager);
		}
	}
}
