/*
 * A JPA entity for one scanned line of a relation inventory. Its solveBarcodes links the line's
 * barcode to an Article, trying these sources in order: an article already set, an EAN lookup over
 * all articles, the stands active for the relation on the inventory's received date, and then the
 * relation's previous standversions. If all of these fail it adds a warning and leaves the article
 * unset. RelationInventory.solveBarcodes calls it for every item and merges the results.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.BatchResult;
import nl.knowledgeplaza.util.ProgressListener;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "relation_inventoryitem")
public class RelationInventoryitem extends nl.zentator.bm.generated.RelationInventoryitem implements Serializable,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	public BatchResult solveBarcodes(ProgressListener pProgressListener) {
		BatchResult lBatchResult = new BatchResult();

		// Already known?
		String lBarcode = getBarcode();
		// An article already set is kept and yields an empty result, so repeated runs only touch
		// unresolved items.
		if (getArticle() != null) return lBatchResult;

		// Find in all articles
		Article lArticle = Article.findByEAN(lBarcode);
		if (lArticle != null) {
			setArticle(lArticle);
			return lBatchResult;
		}

		// Requires the item to belong to an inventory whose relation is set.
		Relation lRelation = getRelationInventory().getRelation();

		// Find among active stands
		List<Relationstand> lRelationstands = lRelation.getActiveRelationstandsWhereIAmRelation(getRelationInventory().getReceivedon());
		for (Relationstand lRelationstand : lRelationstands) {
			Standversion lStandversion = lRelationstand.getStand().determinePlacedStandversionByReplacedate(getRelationInventory().getReceivedon());
			Standassign lStandassign = lStandversion.findStandassignByEan(lBarcode);
			if (lStandassign != null) {
				setArticle(lStandassign.getArticle());
				return lBatchResult;
			}
		}

		// Find in the standassigns of previous standversions
		Standassign lStandassign = lRelation.findStandassignInPreviousStandversions(lBarcode);
		if (lStandassign != null) {
			setArticle(lStandassign.getArticle());
			return lBatchResult;
		}

		// A warning rather than an error: the batch continues and this item keeps no article.
		lBatchResult.addWarning(lBatchResult.new Item("Artikel niet gevonden voor barcode " + lBarcode));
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

		// The article and inventory value holders are cloned so the copy does not share
		// lazy-loading state with the original.
		if (_persistence_iArticle_vh != null) _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh.clone();
		if (_persistence_iRelationInventory_vh != null) _persistence_iRelationInventory_vh = (WeavedAttributeValueHolderInterface) _persistence_iRelationInventory_vh
				.clone();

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
		return new RelationInventoryitem();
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
	static Logger log4j = Logger.getLogger(RelationInventoryitem.class.getName());
}
