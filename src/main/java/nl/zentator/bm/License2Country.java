/*
 * Maps the license2country table as a JPA entity that takes its fields from the generated
 * License2Country superclass and implements EclipseLink's persistence interfaces. Get and set
 * calls go straight to the superclass. After a clone, the copy gets its own license and country
 * value holders, and its listener, fetch group, session and key state are cleared.
 */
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

@Entity
@Table(name="license2country")
public class License2Country extends nl.zentator.bm.generated.License2Country  implements Serializable,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0L;

	/**
	 * Log4j logger
	 */
	static Logger log4j = Logger.getLogger(License2Country.class.getName());

    /**
     * Alleen voor JPA
     */
    public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Cloning each non-null value holder stops the copy from sharing lazy-load state with the
		// original.
		if (this._persistence_iLicense_vh != null) {
			this._persistence_iLicense_vh = (WeavedAttributeValueHolderInterface)this._persistence_iLicense_vh.clone();
		}
		if (this._persistence_iCountry_vh != null) {
			this._persistence_iCountry_vh = (WeavedAttributeValueHolderInterface)this._persistence_iCountry_vh.clone();
		}
		// With these cleared, the clone is no longer tied to the original's session, cache key or
		// change listener.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;
		return this;    	
    }

    /**
     * Alleen voor JPA
     */
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		// Ignores original and returns a blank instance of this subclass rather than the generated
		// parent.
		return new License2Country();
	}

    /**
     * Alleen voor JPA
     */
	public Object _persistence_get(java.lang.String name) {
		return super._persistence_get(name);
	}

    /**
     * Alleen voor JPA
     */
	public void _persistence_set(java.lang.String name, java.lang.Object value) {
		super._persistence_set(name, value);
	}
	
}
