/*
 * JPA entity for a production order with a three-step state, addresses taken from its relation,
 * deliveries, and one embedded batch transfer. Property-change events drive the derived data: any
 * ordinary change resyncs the batch transfer, and a state or storage-domain change also resyncs
 * the transfer lines of inputs and deliveries. A relation change refreshes the addresses and line
 * prices. The delivery factor comes from comparing summed output amounts with summed delivered
 * amounts.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Class definition for Productionorder
 */
@Entity
@Table(name = "productionorder")
public class Productionorder extends nl.zentator.bm.generated.Productionorder implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0;
	static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Productionorder.class.getName());

	/**
	 * applyDefaults runs defaults(), so every new order starts in STATE_AFGEBOEKT (10).
	 */
	public Productionorder() {
		super();
		applyDefaults();
	}

	@Override
	protected void defaults() {
		setState(STATE_AFGEBOEKT);
	}

	@Override
	protected void firePropertyChangeActual(String name, Object before, Object after) {
		super.firePropertyChangeActual(name, before, after);

		// Assure that batchtransfer is filled
		if (!"batchtransfer".equals(name) && !isSettingDefaults() && !isMetaProperty(name)) syncBatchtransfer();

		// Assure that inputs/outputs of this order are in a complete transfer
		if ((("state".equals(name)) || ("storageDomain".equals(name))) && !isSettingDefaults() && !isMetaProperty(name)) syncBatchtransferComplete();

		// React on relation link
		if ("relation".equals(name)) updateRelationDerivedValues();
	}

	/**
	 * Always reads the relation with primary key 1 for the billing label, so that relation and its
	 * default billing address must exist. Order and delivery labels become null when the order has
	 * no relation or the relation lacks that default address. Each production order line then
	 * recomputes its price per unit.
	 */
	public void updateRelationDerivedValues() {

		Relation lRelation = getRelation();
		setAddressZentator(Relation.findByPK(1).getDefaultAddressBilling().createAdressingLabel());
		setAddressOrder(lRelation != null && lRelation.getDefaultAddressBuyorder() != null ? lRelation.getDefaultAddressBuyorder().createAdressingLabel() : null);
		setAddressDelivery(lRelation != null && lRelation.getDefaultAddressDelivery() != null ? lRelation.getDefaultAddressDelivery().createAdressingLabel() : null);
		for (ProductionorderLine lProductionorderLine : getProductionorderLinesWhereIAmProductionorder())
			lProductionorderLine.updatePricePerUnit();
	}

	/**
	 * Builds an unsaved delivery with one line per output line, each prefilled with what is still
	 * to be delivered. For example, ordered 100 with 30 delivered gives 70, and ordered 100 with
	 * 120 delivered gives -20, which is clamped to 0.
	 */
	public ProductionorderDelivery addProductionorderDelivery() {
		ProductionorderDelivery lProductionorderDelivery = new ProductionorderDelivery();
		lProductionorderDelivery.setProductionorder(this);
		for (ProductionorderOutputline lProductionorderOutputline : getProductionorderOutputlinesWhereIAmProductionorder()) {
			BigInteger lDeliveredAmount = lProductionorderOutputline.calculateAmountDelivered();
			BigInteger lRemainingAmount = lProductionorderOutputline.getAmount().subtract(lDeliveredAmount);
			if (lRemainingAmount.intValue() < 0) lRemainingAmount = BigInteger.ZERO;
			ProductionorderDeliveryline lProductionorderDeliveryline = new ProductionorderDeliveryline();
			lProductionorderDeliveryline.setProductionorderDelivery(lProductionorderDelivery);
			lProductionorderDeliveryline.setProductionorderOutputline(lProductionorderOutputline);
			lProductionorderDeliveryline.setAmount(lRemainingAmount);
		}
		return lProductionorderDelivery;
	}

	/**
	 * State codes in increasing order: 10, 20 and 30. Only equality checks against getState() use
	 * them here.
	 */
	public final static BigInteger STATE_AFGEBOEKT = BigInteger.valueOf(10);
	public final static BigInteger STATE_INPRODUCTIE = BigInteger.valueOf(20);
	public final static BigInteger STATE_GEREED = BigInteger.valueOf(30);

	public boolean isStateAfgeboekt() {
		return STATE_AFGEBOEKT.equals(getState());
	}

	public boolean isStateInProductie() {
		return STATE_INPRODUCTIE.equals(getState());
	}

	public boolean isStateGereed() {
		return STATE_GEREED.equals(getState());
	}

	/**
	 * A finished (gereed) order always counts as fully delivered. Otherwise the result is the
	 * delivered sum divided by the output sum, rounded HALF_UP to 3 decimals and capped at 1.0.
	 * For example, 2 of 3 gives 0.667, 250 of 400 gives 0.625, and 500 of 400 gives 1.25, which
	 * becomes 1.0.
	 */
	public double calculateDeliveryFactor() {
		if (isStateGereed()) return 1.0;

		// Sum amount of productionlines (card)
		BigInteger lOutputAmount = BigInteger.ZERO;
		for (ProductionorderOutputline lProductionorderOutputline : getProductionorderOutputlinesWhereIAmProductionorder())
			lOutputAmount = lOutputAmount.add(lProductionorderOutputline.getAmount());
		// With no output amount the ratio is undefined, and BigDecimal.divide would throw on a
		// zero divisor, so 0.0 is returned.
		if (lOutputAmount.equals(BigInteger.ZERO)) return 0.0;

		BigInteger lDeliveredAmount = BigInteger.ZERO;
		for (ProductionorderDelivery lProductionorderDelivery : getProductionorderDeliveriesWhereIAmProductionorder())
			for (ProductionorderDeliveryline lProductionorderDeliveryline : lProductionorderDelivery.getProductionorderDeliverylinesWhereIAmProductionorderDelivery())
				if (lProductionorderDeliveryline.getAmount() != null)
					lDeliveredAmount = lDeliveredAmount.add(lProductionorderDeliveryline.getAmount());
		double lFactor = new BigDecimal(lDeliveredAmount).divide(new BigDecimal(lOutputAmount), 3, RoundingMode.HALF_UP).doubleValue();
		if (lFactor > 1.0) lFactor = 1.0;
		return lFactor;
	}

	/**
	 * Keeps the single batch transfer in step with the lines. With no input and no output lines
	 * the transfer is unlinked and removed. Otherwise one is created and persisted if missing. In
	 * both lasting cases it is marked embedded and its reason is set to the translated word plus
	 * the order number.
	 */
	public nl.zentator.bm.Batchtransfer syncBatchtransfer() {
		nl.zentator.bm.Batchtransfer lBatchtransfer = getBatchtransfer();
		if (getProductionorderInputlinesWhereIAmProductionorder().size() == 0 && getProductionorderOutputlinesWhereIAmProductionorder().size() == 0) {
			// The link is cleared before the removal so the order does not keep pointing at an
			// entity the EntityManager is deleting.
			setBatchtransfer(null);
			if (lBatchtransfer != null) EntityManagerFinder.find().remove(lBatchtransfer);
			return null;
		}
		if (lBatchtransfer == null) {
			lBatchtransfer = new nl.zentator.bm.Batchtransfer();
			setBatchtransfer(lBatchtransfer);
			EntityManagerFinder.find().persist(lBatchtransfer);
		}
		lBatchtransfer.setEmbedded(true);
		lBatchtransfer.setReason(translate("Productionorder") + " " + getProductionordernr());
		return lBatchtransfer;
	}

	/**
	 * Sync all batchtransfers in this order
	 */
	public void syncBatchtransferComplete() {
		// Runs first so the order-level transfer is created or removed before the input and
		// delivery lines sync their own transfer lines.
		syncBatchtransfer();
		for (ProductionorderInputline lProductionorderInputline : getProductionorderInputlinesWhereIAmProductionorder())
			lProductionorderInputline.syncBatchtransferline();
		for (ProductionorderDelivery lProductionorderDelivery : getProductionorderDeliveriesWhereIAmProductionorder())
			for (ProductionorderDeliveryline lProductionorderDeliveryline : lProductionorderDelivery.getProductionorderDeliverylinesWhereIAmProductionorderDelivery())
				lProductionorderDeliveryline.syncBatchtransferline();
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each of the three lazy holders (storage domain, batch transfer, relation) is replaced by
		// its own clone so the copy does not share holder state with the original.
		if (_persistence_iStorageDomain_vh != null) {
			_persistence_iStorageDomain_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iStorageDomain_vh.clone();
		}
		if (_persistence_iBatchtransfer_vh != null) {
			_persistence_iBatchtransfer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iBatchtransfer_vh.clone();
		}
		if (_persistence_iRelation_vh != null) {
			_persistence_iRelation_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new Productionorder();
	}

	@Override
	public Object _persistence_get(String attributeName) {
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		super._persistence_set(attributeName, value);
	}

}
