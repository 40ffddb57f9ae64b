package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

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
@Entity @Table(name="productionorder_deliveryline")
public class ProductionorderDeliveryline 
extends nl.zentator.bm.generated.ProductionorderDeliveryline 
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(ProductionorderDeliveryline.class.getName());


	/** 
	 * Bot a Batchtransferline that will make the bulk conversion for this Deliveryline.
	 */
	@Override
	protected void firePropertyChangeActual(String parPropertyName, Object parOldValue, Object parNewValue){
		// Let them be informed
		super.firePropertyChangeActual(parPropertyName, parOldValue, parNewValue);
		// If this was an interesting property...
		if (!"batchtransferline".equals(parPropertyName) && !isSettingDefaults() && !isMetaProperty(parPropertyName)) {
			// Update my status
			syncBatchtransferline();
			// Let my productionorder check its 'delivered' status
			if (getProductionorderDelivery() != null && getProductionorderDelivery().getProductionorder() != null)
				getProductionorderDelivery().getProductionorder().syncBatchtransferComplete();
		}
	}

	/**
	 * Make sure that everything is in order for a Batchtransferline to be made, and set all properties.
	 * @return null if no Batchtransferline is needed.
	 */
	public Batchtransferline syncBatchtransferline(){
		// Get the current Batchtransferline
		Batchtransferline lBatchtransferline = getBatchtransferline();
		// If not all data is present or the amount is zero...
		if (getProductionorderDelivery() == null || getProductionorderOutputline() == null || getAmount() == null || getAmount().equals(BigInteger.ZERO)) {
			// Make sure any old Batchtransferline is released
			setBatchtransferline(null);
			if (lBatchtransferline != null) {
				lBatchtransferline.setBatchtransfer(null);
				EntityManagerFinder.find().remove(lBatchtransferline);
			}
			return null;
		}
		// If I do need to build a Batchtransferline...
		// If the Batchtransferline is not there yet...
		if (lBatchtransferline == null) {
			// create one
			lBatchtransferline = new Batchtransferline();
			setBatchtransferline(lBatchtransferline);
			EntityManagerFinder.find().persist(lBatchtransferline);
		}

		// set all properties
		lBatchtransferline.setBatchtransfer((getProductionorderDelivery() == null || getProductionorderDelivery().getProductionorder() == null ? null : getProductionorderDelivery().getProductionorder().syncBatchtransfer()));
		lBatchtransferline.setArticle(getProductionorderOutputline() == null ? null : getProductionorderOutputline().getArticle());
		lBatchtransferline.setFromAmount(BigInteger.ZERO);
		lBatchtransferline.setToAmount(getAmount());
		lBatchtransferline.setFromBatchtype(getProductionorderOutputline() == null ? null : getProductionorderOutputline().getBatchtype());
		lBatchtransferline.setToBatchtype(getProductionorderOutputline() == null ? null : getProductionorderOutputline().getBatchtype());
		lBatchtransferline.setFromStorageDomain(StorageDomain.findProductieorderStorageDomain());
		lBatchtransferline.setToStorageDomain(getProductionorderDelivery() == null || getProductionorderDelivery().getProductionorder() == null ? null : getProductionorderDelivery().getProductionorder().getStorageDomain());
		lBatchtransferline.setReason(translate("ProductionorderDeliveryline"));

		return lBatchtransferline;
	}

	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_iProductionorderDelivery_vh != null) {
			_persistence_iProductionorderDelivery_vh = (WeavedAttributeValueHolderInterface)_persistence_iProductionorderDelivery_vh.clone();
		}
		if (_persistence_iBatchtransferline_vh != null) {
			_persistence_iBatchtransferline_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtransferline_vh.clone();
		}
		if (_persistence_iProductionorderOutputline_vh != null) {
			_persistence_iProductionorderOutputline_vh = (WeavedAttributeValueHolderInterface)_persistence_iProductionorderOutputline_vh.clone();
		}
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
		return new ProductionorderDeliveryline();
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject Object PersistenceObject._persistence_get(String) */
	@Override
	public Object _persistence_get(String parPropertyName) {
		return super._persistence_get(parPropertyName);
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject void PersistenceObject._persistence_set(String,Object) */
	@Override
	public void _persistence_set(String parPropertyName, Object arg1) {
		super._persistence_set(parPropertyName, arg1);
	}

}
