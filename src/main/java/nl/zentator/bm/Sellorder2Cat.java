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
 * The persistent class for the sellorder2cat database table.
 *
 */
@Entity
@Table(name="sellorder2cat")
public class Sellorder2Cat extends nl.zentator.bm.generated.Sellorder2Cat implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Static properties
	static final long serialVersionUID = 0;
	static final String SOURCECODE_VERSION = "$Revision: 1.4 $";
	static Logger log4j = Logger.getLogger(Sellorder2Cat.class.getName());

	public Sellorder2Cat() {
	}

	public Sellorder2Cat(Sellorder sellorder, Sellordercat sellordercat) {
		super();
		try {
			setSellorder(sellorder);
			setCategory(sellordercat);
		} catch (RuntimeException t) {
			setSellorder(null);
			setCategory(null);
			throw t;
		}
	}

	/**
	 * Called after a clone operation to clean up the object's data and add it to the correct change set.
	 */
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
		/* Cloning of the non-transient properties of the parent class commences here. */
		if (this._persistence_iCategory_vh != null) {
			_persistence_iCategory_vh = (WeavedAttributeValueHolderInterface) _persistence_iCategory_vh.clone();
		}
		if (this._persistence_iSellorder_vh != null) {
			_persistence_iSellorder_vh = (WeavedAttributeValueHolderInterface) _persistence_iSellorder_vh.clone();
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
		return new Sellorder2Cat();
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
