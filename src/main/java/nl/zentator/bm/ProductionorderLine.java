/*
 * JPA entity for one line of a production order. It extends a generated base class, and it
 * recalculates its price per unit whenever its activity is assigned. The price comes from the rate
 * that the order's relation currently has for that activity. The remaining methods are EclipseLink
 * weaving hooks: post-clone separates a copy from its source, and the others create instances or
 * pass attribute access to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Calendar;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * @see db module
 * @see nl.zentator.bm.generated.Productionorder
 * @see bm
 */
@SuppressWarnings("serial")
@Entity @Table(name="productionorder_line")
public class ProductionorderLine
extends nl.zentator.bm.generated.ProductionorderLine
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(ProductionorderLine.class.getName());

	
	/** 
	 * Set the productionorderActivity, fixing the related price per unit.
	 * @see #setPricePerUnit
	 * @see #getProductionorderActivity()
	 */
	@Override
	public void setProductionorderActivity(ProductionorderActivity parProductionorderActivity) {
		// The superclass setter must run first, because updatePricePerUnit compares rates against
		// the activity that is now stored.
		super.setProductionorderActivity(parProductionorderActivity);
		updatePricePerUnit();
	}

	
	/**
	 * Updates the pricePerUnit attribute, based on the productionorderactivity relationness, the date, and the relation record that is active for the combination of the productionorderActivity and the Date.
	 */
	public void updatePricePerUnit() {
		// Without an order or a relation there are no rates to search, so the existing price is
		// left unchanged.
		if (getProductionorder() == null || getProductionorder().getRelation() == null)
			return;
		// The current moment is read once, so every rate is checked against the same instant.
		Calendar lNow = Calendar.getInstance();
		// Try to find a rate that is valid now
		for (RelationProductionorderActivity lRelationProductionorderActivity: getProductionorder().getRelation().getRelationProductionorderActivitysWhereIAmRelation()) {
			// A rate matches when its activity equals this line's activity, it started on or
			// before now, and it has no end date or ends after now. For example, a rate that
			// started yesterday and has no end date matches.
			if (lRelationProductionorderActivity.getProductionorderActivity().equals(getProductionorderActivity())
					&& CalendarUtil.dateBeforeOrEqual(lRelationProductionorderActivity.getStartdate(), lNow)
					&& (lRelationProductionorderActivity.getEnddate() == null || CalendarUtil.dateAfter(lRelationProductionorderActivity.getEnddate(), lNow))) {
				// The first matching rate in iteration order wins; if none match, the price keeps
				// its previous value.
				setPricePerUnit(lRelationProductionorderActivity.getPricePerUnit());
				break;
			}
		}
	}


	/** ----> Weaving ---- PersistenceWeaved ----------- begin -------- */

	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each non-null lazy value holder is replaced by its clone() result, so the copy does not
		// keep the original's holder reference.
		if (_persistence_iProductionorderActivity_vh != null) {
			_persistence_iProductionorderActivity_vh = (WeavedAttributeValueHolderInterface)_persistence_iProductionorderActivity_vh.clone();
		}
		if (_persistence_iProductionorder_vh != null) {
			_persistence_iProductionorder_vh = (WeavedAttributeValueHolderInterface)_persistence_iProductionorder_vh.clone();
		}
		// The listener, fetch group, session and key fields are cleared so the copy is not bound
		// to the original's session or identity.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject PersistenceObject._persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject) */
	@Override
	public Object _persistence_new(PersistenceObject parOriginal) {
		// parOriginal is ignored; a fresh line is always returned.
		return new ProductionorderLine();
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject Object PersistenceObject._persistence_get(String) */
	@Override
	public Object _persistence_get(String parPropertyName) {
		// Attribute reads are handled entirely by the superclass.
		return super._persistence_get(parPropertyName);
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject void PersistenceObject._persistence_set(String,Object) */
	@Override
	public void _persistence_set(String parPropertyName, Object arg1) {
		// Attribute writes are handled entirely by the superclass.
		super._persistence_set(parPropertyName, arg1);
	}

	/** <---- Weaving ---- PersistenceWeaved ----------- end -------- */

}
