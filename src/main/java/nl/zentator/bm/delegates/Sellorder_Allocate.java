/*
 * Delegate that carries out line lookup and stock allocation for the single Sellorder passed in at
 * construction. The search methods scan the order's lines in iteration order and return the first
 * match, or null. allocate first persists the order and its new lines. It then asks each eligible
 * line to allocate itself and merges the per-line results into one Batch.AllocationResult,
 * reporting progress and honouring cancellation through an optional ProgressListener.
 */
package nl.zentator.bm.delegates;

import javax.persistence.EntityManager;

import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.Article;
import nl.zentator.bm.Batch;
import nl.zentator.bm.Batchtype;
import nl.zentator.bm.Sellorder;
import nl.zentator.bm.Sellorderline;

import org.apache.log4j.Logger;

public class Sellorder_Allocate {
	static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.2 $";
	static Logger log4j = Logger.getLogger(SellorderDAO.class.getName());

	/**
	 * The delegating object
	 */
	private final Sellorder sellorder;
	
	public Sellorder_Allocate(Sellorder delegator) {
		super();
		this.sellorder = delegator;
	}

	/**
	 * Returns the first line whose article matches according to ObjectUtil.equals, so later lines
	 * with the same article are never reached.
	 */
	public Sellorderline searchSellorderlineByArticle(Article article) {
		for (Sellorderline lSellorderline : sellorder.getSellorderlinesWhereIAmSellorder()) {
			if (ObjectUtil.equals(lSellorderline.getArticle(), article)) {
				return lSellorderline;
			}
		}
		return null;
	}

	/**
	 * Article and batchtype must both match on the same line, and the first line that does is
	 * returned.
	 */
	public Sellorderline searchSellorderlineByArticleBatchtype(Article article, Batchtype batchtype) {
		for (Sellorderline lSellorderline : sellorder.getSellorderlinesWhereIAmSellorder()) {
			if (ObjectUtil.equals(lSellorderline.getArticle(), article) &&
					ObjectUtil.equals(lSellorderline.getBatchtype(), batchtype)) {
				return lSellorderline;
			}
		}
		return null;
	}

	/**
	 * Allocate the lines of this sellorder, persisting the order and its lines first where needed.
	 * The allocation is done top down in the order of the sellorderlines.
	 */
	public Batch.AllocationResult allocate(ProgressListener progressListener) {
		Batch.AllocationResult lAllocationResult = new Batch.AllocationResult();
		if (progressListener != null) {
			progressListener.init(0, sellorder.getSellorderlinesWhereIAmSellorder().size());
		}
		int lProgressCnt = 0;
		// Keys are assigned to the lines before any of them is persisted below.
		sellorder.assignPKToLines();
		EntityManager lEntityManager = EntityManagerFinder.find();
		// For a new order, every unpersisted line is persisted, including lines with no
		// to-be-allocated amount, and then the order itself. The flush writes them before any
		// allocation runs.
		if (!sellorder.isAlreadyPersisted()) {
			for (Sellorderline lSellorderline : sellorder.getSellorderlinesWhereIAmSellorder()) {
				if (!lSellorderline.isAlreadyPersisted()) {
					lEntityManager.persist(lSellorderline);
				}
			}
			lEntityManager.persist(sellorder);
			lEntityManager.flush();
		}
		for (Sellorderline lSellorderline : sellorder.getSellorderlinesWhereIAmSellorder()) {
			if (progressListener != null) progressListener.progress(lProgressCnt++, "Allocating");
			// On cancel, the partial result gathered so far is returned and done() is not called.
			if (progressListener != null && progressListener.cancel()) {
				return lAllocationResult;
			}
			// A line that is neither persisted nor has an amount is skipped without allocation. An
			// unpersisted line that has an amount is persisted and flushed first, so allocation
			// works on a stored line.
			if (lSellorderline.getToBeAllocatedAmount() == null && !lSellorderline.isAlreadyPersisted()) {
				continue;
			}
			if (!lSellorderline.isAlreadyPersisted()) {
				lEntityManager.persist(lSellorderline);
				lEntityManager.flush();
			}
			// Passing null gives the line no progress listener, and its result is merged into the
			// order-wide result.
			lAllocationResult.merge(lSellorderline.allocate(null));
		}
		if (progressListener != null) progressListener.done();
		return lAllocationResult;
	}
}
