/*
 * Persistent productionorder_outputline entity that adds a delivery total and the EclipseLink
 * weaving hooks to its generated superclass. calculateAmountDelivered walks the delivery lines
 * reached through the generated getter and adds up their amounts. The weaving methods give clones
 * their own lazy relation holders and drop tracking state, create blank instances, and pass named
 * property access to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * @see db module
 * @see nl.zentator.bm.generated.ProductionorderOutputline
 * @see bm
 */
@SuppressWarnings("serial")
@Entity @Table(name="productionorder_outputline")
public class ProductionorderOutputline 
extends nl.zentator.bm.generated.ProductionorderOutputline 
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(ProductionorderOutputline.class.getName());


	/**
	 * Calculate the sum of all deliveries on this outputline.
	 * @return A BigInteger containing the sum of amounts delivered.
	 */
	public BigInteger calculateAmountDelivered() {
		// Starting at BigInteger.ZERO makes an outputline with no delivery lines report zero
		// rather than null.
		BigInteger lDeliveredAmount = BigInteger.ZERO;
		// Each line's amount is added in turn; for amounts 3, 5 and 2 the total goes 0, 3, 8, 10.
		// No amount may be null, since BigInteger.add throws a NullPointerException on null.
		for (ProductionorderDeliveryline lProductionorderDeliveryline: getProductionorderDeliverylinesWhereIAmProductionorderOutputline())
			lDeliveredAmount = lDeliveredAmount.add(lProductionorderDeliveryline.getAmount());
		return lDeliveredAmount;
	}

	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		// The superclass does its own post-clone work first; only then are this class's four
		// relation holders handled.
		super._persistence_post_clone();
		if (_persistence_iBatchtransferline_vh != null) {
			// Each non-null holder for batchtransferline, article, productionorder or batchtype is
			// replaced by its clone, so the copy and the original do not share one holder; a null
			// holder stays null.
			_persistence_iBatchtransferline_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtransferline_vh.clone();
		}
		if (_persistence_iArticle_vh != null) {
			_persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
		}
		if (_persistence_iProductionorder_vh != null) {
			_persistence_iProductionorder_vh = (WeavedAttributeValueHolderInterface)_persistence_iProductionorder_vh.clone();
		}
		if (_persistence_iBatchtype_vh != null) {
			_persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtype_vh.clone();
		}
		// Clearing the listener, fetch group, session, primary key and cache key leaves the copy
		// with none of the original's change tracking, session link or cache identity.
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
		// parOriginal is not used; a blank instance from the no-argument constructor is returned.
		return new ProductionorderOutputline();
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject Object PersistenceObject._persistence_get(String) */
	@Override
	public Object _persistence_get(String parPropertyName) {
		// Reads and writes by property name are handled entirely by the generated superclass.
		return super._persistence_get(parPropertyName);
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject void PersistenceObject._persistence_set(String,Object) */
	@Override
	public void _persistence_set(String parPropertyName, Object arg1) {
		super._persistence_set(parPropertyName, arg1);
	}

}
