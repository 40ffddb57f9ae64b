/*
 * Persistent producttype entity that adds only the EclipseLink weaving hooks to its generated
 * superclass. That superclass holds the mapped state. It handles no relation holders of its own,
 * so post-clone work just resets tracking state. Instance creation goes to the no-argument
 * constructor, and named property access goes to the superclass.
 */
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
 * @see db module
 * @see nl.zentator.bm.generated.Producttype
 * @see bm
 */
@SuppressWarnings("serial")
@Entity @Table(name="producttype")
public class Producttype
extends nl.zentator.bm.generated.Producttype
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	/** Version control: $Revision: 1.3 $ */
	final static String SOURCECODE_VERSION = "$Revision: 1.3 $";

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(Producttype.class.getName());

	
	/** ----> Weaving ---- PersistenceWeaved ----------- begin -------- */

	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		// The superclass's post-clone work must run before the tracking fields below are reset.
		super._persistence_post_clone();
		// Clearing the listener, fetch group, session, primary key and cache key leaves the clone
		// with none of the original's tracking, session or cache identity.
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
		// parOriginal is ignored; a new empty Producttype is returned.
		return new Producttype();
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject Object PersistenceObject._persistence_get(String) */
	@Override
	public Object _persistence_get(String parPropertyName) {
		// Lookup and assignment by property name are left to the generated superclass.
		return super._persistence_get(parPropertyName);
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject void PersistenceObject._persistence_set(String,Object) */
	@Override
	public void _persistence_set(String parPropertyName, Object arg1) {
		super._persistence_set(parPropertyName, arg1);
	}

	/** <---- Weaving ---- PersistenceWeaved ----------- end -------- */

}
