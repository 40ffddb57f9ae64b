/*
 * JPA entity for the pdaorderline table that adds EclipseLink persistence hooks on top of the
 * generated superclass. When EclipseLink clones an instance, _persistence_post_clone lets the
 * superclass run first. It then gives the copy its own clone of the lazy holder for the order link
 * and clears all session-bound state. Attribute reads and writes by name go straight to the
 * superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Class definition for Pdaorderline
 */
@Entity
@Table(name = "pdaorderline")
public class Pdaorderline extends nl.zentator.bm.generated.Pdaorderline implements Serializable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0;
	static final String SOURCECODE_VERSION = "$Revision: 1.3 $";
	static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Pdaorderline.class.getName());

	@Override
	public Object _persistence_post_clone() {
		// The superclass runs first, so its own post-clone work is done before this class adjusts
		// the order holder and the identity fields.
		super._persistence_post_clone();
		if (_persistence_iPdaorder_vh != null) {
			_persistence_iPdaorder_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iPdaorder_vh.clone();
		}
		// Listener, fetch group, session, primary key and cache key are cleared so that the copy
		// starts with no link to the original's session or cache entry.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		return new Pdaorderline();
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
