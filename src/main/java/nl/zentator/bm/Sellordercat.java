package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The persistent class for the sellordercat database table.
 *
 */
@Entity
@Table(name="sellordercat")
public class Sellordercat extends nl.zentator.bm.generated.Sellordercat implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	// Static properties
	static final long serialVersionUID = 0;
	static final String SOURCECODE_VERSION = "$Revision: 1.3 $";
	static Logger log4j = Logger.getLogger(Sellordercat.class.getName());

	public Sellordercat() {
	}

	/**
	 * Called after a clone operation to clean up the object's data and add it to the correct change set.
	 */
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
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
		return new Sellordercat();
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
