/*
 * JPA entity for table ws_referer that reuses the state it inherits and adds the EclipseLink
 * hooks, so objects the persistence layer creates or clones are of this subclass, while attribute
 * get and set pass straight to the superclass.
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

@Entity
@Table(name = "ws_referer")
public class WsReferer extends nl.zentator.bm.generated.WsReferer implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0L;
	static Logger log4j = Logger.getLogger(WsReferer.class.getName());
	
	@Override
	public Object _persistence_new(PersistenceObject persistenceObject) {
		// Returns this subclass rather than the parent type, so instances EclipseLink builds are
		// WsReferer.
		return new WsReferer();
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// A clone must not keep the original's listener, fetch group, session or keys.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_get(String attribute) {
		return super._persistence_get(attribute);
	}
	
	@Override
	public void _persistence_set(String attribute, Object value) {
		super._persistence_set(attribute, value);
	}
}
