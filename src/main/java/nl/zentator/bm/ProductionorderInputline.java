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
 * @see nl.zentator.bm.generated.ProductionorderInputline
 * @see bm
 */
@SuppressWarnings("serial")
@Entity @Table(name="productionorder_inputline")
public class ProductionorderInputline 
extends nl.zentator.bm.generated.ProductionorderInputline 
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(ProductionorderInputline.class.getName());


	/** 
	 * Bot a Batchtransferline that will make the bulk allocation for this Inputline.
	 */
	@Override
	protected void firePropertyChangeActual(String parPropertyName, Object parOldValue, Object parNewValue){
		// Let them be informed
		super.firePropertyChangeActual(parPropertyName, parOldValue, parNewValue);
		// If this was an interesting property...
		if (!"batchtransferline".equals(parPropertyName) && !isSettingDefaults() && !isMetaProperty(parPropertyName)) {
			// Update my status
			syncBatchtransferline();
		}
	}

	/**
	 * Make sure that everything is in order for a Batchtransferline to be made, and set all properties.
	 */
	public void syncBatchtransferline(){
		// Get the current Batchtransferline
		Batchtransferline lBatchtransferline = getBatchtransferline();
		// If not all data is present or the amount is zero...
		if (getProductionorder() == null || getAmount() == null || getAmount().equals(BigInteger.ZERO)) {
			// Make sure any old Batchtransferline is released
			setBatchtransferline(null);
			if (lBatchtransferline != null){
				lBatchtransferline.setBatchtransfer(null);
				EntityManagerFinder.find().remove(lBatchtransferline);
			}
			return;
		}
		// If I do need to build a Batchtransferline...
		// If the Batchtransferline is not there yet...
		if (lBatchtransferline == null){
			// create one
			lBatchtransferline = new Batchtransferline();
			setBatchtransferline(lBatchtransferline);
			EntityManagerFinder.find().persist(lBatchtransferline);
		}

		// set all properties
		lBatchtransferline.setBatchtransfer((getProductionorder() == null ? null : getProductionorder().syncBatchtransfer()));
		lBatchtransferline.setArticle(getArticle());
		lBatchtransferline.setFromAmount(getAmount());
		lBatchtransferline.setToAmount(getProductionorder().isStateGereed() ? BigInteger.ZERO : BigInteger.valueOf((int)(getAmount().doubleValue() * (1.0 - getProductionorder().calculateDeliveryFactor()))));
		lBatchtransferline.setFromBatchtype(getBatchtype());
		lBatchtransferline.setToBatchtype(getBatchtype());
		lBatchtransferline.setFromStorageDomain(getProductionorder() == null ? null : getProductionorder().getStorageDomain());
		lBatchtransferline.setToStorageDomain(StorageDomain.findProductieorderStorageDomain());
		lBatchtransferline.setReason(translate("ProductionorderInputline"));
	}


	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_iBatchtransferline_vh != null) {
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
		return new ProductionorderInputline();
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
