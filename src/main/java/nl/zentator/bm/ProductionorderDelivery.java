/*
 * JPA entity for one delivery of a production order. It defaults its delivery date to now and sums
 * its delivery line amounts. Any real property change resyncs the batch transfer lines of the
 * whole parent order. The delivery comparator orders deliveries by date with nulls first.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Comparator;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Class definition for ProductionorderDelivery
 */
@Entity
@Table(name = "productionorder_delivery")
public class ProductionorderDelivery extends nl.zentator.bm.generated.ProductionorderDelivery implements Serializable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0;
	static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(ProductionorderDelivery.class.getName());

	/**
	 * applyDefaults runs defaults(), so a new delivery is stamped with the creation time.
	 */
	public ProductionorderDelivery() {
		super();
		applyDefaults();
	}

	@Override
	protected void defaults() {
		setDelivered(java.util.Calendar.getInstance());
	}

	@Override
	protected void firePropertyChangeActual(String name, Object before, Object after) {
		super.firePropertyChangeActual(name, before, after);
		// Changes during defaults and meta-property changes are ignored. A delivery not yet
		// attached to an order has nothing to resync.
		if (!isSettingDefaults() && !isMetaProperty(name) && getProductionorder() != null) getProductionorder().syncBatchtransferComplete();
	}

	/**
	 * Sums the amounts of this delivery's lines. A delivery with no lines yields zero.
	 */
	public BigInteger calculateAmountDelivered() {
		BigInteger lDeliveredAmount = BigInteger.ZERO;
		for (ProductionorderDeliveryline lProductionorderDeliveryline : getProductionorderDeliverylinesWhereIAmProductionorderDelivery())
			lDeliveredAmount = lDeliveredAmount.add(lProductionorderDeliveryline.getAmount());
		return lDeliveredAmount;
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The copy gets its own clone of the lazy production-order holder so it does not share
		// holder state with the original.
		if (_persistence_iProductionorder_vh != null) {
			_persistence_iProductionorder_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iProductionorder_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		return new ProductionorderDelivery();
	}

	@Override
	public Object _persistence_get(String attributeName) {
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		super._persistence_set(attributeName, value);
	}

	/**
	 * Shared stateless instance for sorting deliveries by date.
	 */
	public final static ComparatorDelivered COMPARATOR_DELIVERED = new ComparatorDelivered();

	/**
	 * A null delivery sorts first, then a delivery with no date, then dated deliveries in calendar
	 * time order. For example, a delivery dated the 3rd comes before one dated the 5th.
	 */
	public static class ComparatorDelivered implements Comparator<ProductionorderDelivery> {
		public int compare(ProductionorderDelivery o1, ProductionorderDelivery o2) {
			if (o1 == null && o2 == null) return 0;
			if (o1 != null && o2 == null) return 1;
			if (o1 == null && o2 != null) return -1;
			if (o1.getDelivered() == null && o2.getDelivered() == null) return 0;
			if (o1.getDelivered() != null && o2.getDelivered() == null) return 1;
			if (o1.getDelivered() == null && o2.getDelivered() != null) return -1;
			return o1.getDelivered().compareTo(o2.getDelivered());
		}
	}

}
