/*
 * A JPA entity for an inventory of a relation, with helpers that work on its inventory orders, its
 * scanned items and its sellorder. addAllPossibleButMissingRelationInventoryorders proposes extra
 * orders for articles the relation currently has, directly or through an articletype, that are
 * linked to the next-active article category. solveBarcodes runs
 * RelationInventoryitem.solveBarcodes on every item and merges their BatchResults. createSellorder
 * turns the inventory orders into one Sellorder with one line per article and batchtype. Both
 * batch methods report to an optional ProgressListener and stop with an "Aborted" error when it
 * asks to cancel.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.BatchResult;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.PropertyChangeProvider;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "relation_inventory")
public class RelationInventory extends nl.zentator.bm.generated.RelationInventory implements Serializable,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * A common view of rows that give an article or articletype together with an inifill size;
	 * RelationArticletype implements it and returns no article.
	 */
	public static interface Inifill extends PropertyChangeProvider {
		Article getArticle();
		Articletype getArticletype();
		BigInteger getInifillsize();
	}

	/**
	 * Works on a copy, so the passed list is not changed; without a relation the copy is returned
	 * as is.
	 */
	public List<RelationInventoryorder> addAllPossibleButMissingRelationInventoryorders(List<RelationInventoryorder> pRelationInventoryorders) {
		List<RelationInventoryorder> lRelationInventoryorders = new ArrayList<RelationInventoryorder>(pRelationInventoryorders);
		if (getRelation() == null) return lRelationInventoryorders;

		// Articles already ordered or already queued are tracked to keep each article from being
		// added twice; matching uses equals through contains.
		List<Article> lArticlesInRelationInventoryorder = GenericsUtil.newArrayList();
		List<Article> lToBeAddedArticles = GenericsUtil.newArrayList();
		for (RelationInventoryorder lRelationInventoryorder : lRelationInventoryorders) {
			lArticlesInRelationInventoryorder.add(lRelationInventoryorder.getArticle());
		}

		Calendar lToday = Calendar.getInstance();
		// The next-active category is looked up once and reused for every candidate article.
		Articlecat lArticlecat_NextActive = Articlecat.findByPK(Articlecat.ARTICLECATNR_NEXTACTIVE);

		// Find articles because of relation
		for (VRelationArticle lVRelationArticle : VRelationArticle.findActiveByRelationPivotdate(getRelation(), lToday)) {
			// An article active for the relation today is queued only when it is not yet present
			// and has an Article2Articlecat link to the next-active category.
			if (!(lArticlesInRelationInventoryorder.contains(lVRelationArticle.getArticle()) || lToBeAddedArticles.contains(lVRelationArticle
					.getArticle()))) {
				Article2Articlecat lArticle2Articlecat = Article2Articlecat.findByArticleCategory(lVRelationArticle.getArticle(), lArticlecat_NextActive);
				if (lArticle2Articlecat != null) {
					lToBeAddedArticles.add(lVRelationArticle.getArticle());
				}
			}
		}

		// Find articles because of relation_articletype
		for (VRelationArticletype lVRelationArticletype : VRelationArticletype.findActiveByRelationPivotdate(getRelation(), lToday)) {
			// Each active articletype expands to all of its articles, which pass the same
			// duplicate and category checks as direct articles.
			for (Article lArticle : lVRelationArticletype.getArticletype().findArticlesWhereIAmArticletype()) {
				if (!(lArticlesInRelationInventoryorder.contains(lArticle) || lToBeAddedArticles.contains(lArticle))) {
					Article2Articlecat lArticle2Articlecat = Article2Articlecat.findByArticleCategory(lArticle, lArticlecat_NextActive);
					if (lArticle2Articlecat != null) {
						lToBeAddedArticles.add(lArticle);
					}
				}
			}
		}

		// New orders get the plano batchtype and this inventory. Their setters run between
		// ignoreChanges and registerChanges, and the orders are appended after the existing ones.
		for (Article lArticle : lToBeAddedArticles) {
			RelationInventoryorder lRelationInventoryorder = new RelationInventoryorder();
			lRelationInventoryorder.ignoreChanges();
			lRelationInventoryorder.setArticle(lArticle);
			lRelationInventoryorder.setBatchtype(Batchtype.findPlano());
			lRelationInventoryorder.setRelationInventory(this);
			lRelationInventoryorder.registerChanges();
			lRelationInventoryorders.add(lRelationInventoryorder);
		}

		return lRelationInventoryorders;
	}

	public BatchResult solveBarcodes(ProgressListener pProgressListener) {
		BatchResult lBatchResult = new BatchResult();

		if (pProgressListener != null) {
			// Progress counts items; the counter is raised before the cancel check, so a cancel is
			// seen after reporting the current item.
			pProgressListener.init(0, getRelationInventoryitemsWhereIAmRelationInventory().size());
		}
		int lProgressCnt = 0;

		for (RelationInventoryitem lRelationInventoryitem : getRelationInventoryitemsWhereIAmRelationInventory()) {
			if (pProgressListener != null) {
				lProgressCnt++;
				pProgressListener.progress(lProgressCnt);
			}
			if (pProgressListener != null && pProgressListener.cancel()) {
				// The returned result holds whatever was merged from earlier items plus the
				// "Aborted" error.
				return lBatchResult.addError(lBatchResult.new Item("Aborted"));
			}
			// Each item gets a null listener so only this outer loop reports progress; item
			// warnings such as unknown barcodes flow into the merged result.
			BatchResult lBatchResultItems = lRelationInventoryitem.solveBarcodes(null);
			lBatchResult.merge(lBatchResultItems);
		}

		if (pProgressListener != null) pProgressListener.done();

		return lBatchResult;
	}

	public BatchResult createSellorder(ProgressListener pProgressListener) {
		// Precondition: the inventory must not yet have a sellorder, otherwise
		// IllegalStateException.
		if (getSellorder() != null) throw new IllegalStateException("Already has a sellorder");

		BatchResult lBatchResult = new BatchResult();

		if (pProgressListener != null) {
			pProgressListener.init(0, getRelationInventoryordersWhereIAmRelationInventory().size());
		}
		int lProgressCnt = 0;

		// The sellorder gets the inventory's relation, the fixed counterpart relation from
		// Relation's finder, and delivery info naming this inventory's number.
		Sellorder lSellorder = new Sellorder().withRelation(getRelation()).withZentatorRelation(Relation.findZentatorNetherlands()).withDeliveryinfo(
				"Voor " + translate("RelationInventory") + " " + getRelationInventorynr());

		for (RelationInventoryorder lRelationInventoryorder : getRelationInventoryordersWhereIAmRelationInventory()) {
			if (pProgressListener != null) {
				lProgressCnt++;
				pProgressListener.progress(lProgressCnt);
			}
			if (pProgressListener != null && pProgressListener.cancel()) {
				return lBatchResult.addError(lBatchResult.new Item("Aborted"));
			}

			// Orders with the same article and batchtype are meant to add into one line: amounts 5
			// and 3 give a single line of 8 when the search finds the line created for the first.
			Sellorderline lSellorderline = lSellorder.searchSellorderlineByArticleBatchtype(lRelationInventoryorder.getArticle(), lRelationInventoryorder
					.getBatchtype());
			if (lSellorderline == null) {
				lSellorderline = new Sellorderline().withSellorder(lSellorder).withArticle(lRelationInventoryorder.getArticle()).withBatchtype(
						lRelationInventoryorder.getBatchtype()).withToBeAllocatedAmount(BigInteger.ZERO);
			}
			lSellorderline.setToBeAllocatedAmount(lSellorderline.getToBeAllocatedAmount().add(lRelationInventoryorder.getAmount()));
		}
		// The sellorder is linked only after every order is processed, so an aborted run leaves
		// none set and the call can be made again.
		setSellorder(lSellorder);

		if (pProgressListener != null) pProgressListener.done();

		return lBatchResult;
	}

	/* ***********************
	 * Persistence object interface implementation.
	 * 
	 * ***********************
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		// The relation, employee and sellorder value holders are cloned so the copy does not share
		// lazy-loading state with the original.
		if (_persistence_iRelation_vh != null) _persistence_iRelation_vh = (WeavedAttributeValueHolderInterface) _persistence_iRelation_vh.clone();
		if (_persistence_iEmployee_vh != null) _persistence_iEmployee_vh = (WeavedAttributeValueHolderInterface) _persistence_iEmployee_vh.clone();
		if (_persistence_iSellorder_vh != null) _persistence_iSellorder_vh = (WeavedAttributeValueHolderInterface) _persistence_iSellorder_vh.clone();

		// Forgetful change listener and fetch group vars
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject pObject) {
		// The argument is ignored; a blank instance is returned for the persistence layer to fill.
		return new RelationInventory();
	}

	@Override
	public Object _persistence_get(String pName) {
		return super._persistence_get(pName);
	}

	@Override
	public void _persistence_set(String pName, Object pValue) {
		super._persistence_set(pName, pValue);
	}

	static final long serialVersionUID = 0L;
	static Logger log4j = Logger.getLogger(RelationInventory.class.getName());
}
