package nl.zentator.bm;

import java.io.Serializable;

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
 * The persistent class for the sellorderline_retour database table.
 *
 */
@Entity
@Table(name="sellorderline_retour")
public class SellorderlineRetour extends nl.zentator.bm.generated.SellorderlineRetour implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Static properties
	static final long serialVersionUID = 0;
	static final String SOURCECODE_VERSION = "$Revision: 1.1 $";
	static Logger log4j = Logger.getLogger(SellorderlineRetour.class.getName());
	/**
	 * Called after a clone operation to clean up the object's data and add it to the correct change set.
	 */
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
		/* Cloning of the non-transient properties of the parent class commences here. */
		if (this._persistence_iSoldinSellorderline_vh != null) {
			_persistence_iSoldinSellorderline_vh = (WeavedAttributeValueHolderInterface) _persistence_iSoldinSellorderline_vh.clone();
		}
		if (this._persistence_iSellorderline_vh != null) {
			_persistence_iSellorderline_vh = (WeavedAttributeValueHolderInterface) _persistence_iSellorderline_vh.clone();
		}
		/* Cloning of the transient properties of the parent class commences here. */
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}
	
	/**
	 * Called to create a new instance of the same type as this instance.
	 */
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new SellorderlineRetour();
	}
	
	/**
	 * Get the specified attribute's value.
	 */
	
	@Override
	public Object _persistence_get(String attributeName) {
		return super._persistence_get(attributeName);
	}
	
	/**
	 * Set the attribute specified by attributeName's value.
	 */
	
	@Override
	public void _persistence_set(String attributeName, Object value) {
		super._persistence_set(attributeName, value);
	}
}
