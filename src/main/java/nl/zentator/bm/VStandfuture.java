/*
 * Maps the v_standfuture table onto the inherited generated VStandfuture fields and adds the
 * EclipseLink weaving hooks for cloning, creating instances and reading or writing attributes by
 * name. After a clone, the copy is cut loose from its session and cache identity and gets its own
 * standversion value holder.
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
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The persistent class for the v_standfuture database table.
 *
 * @see VStandcurrent
 * @see Stand
 */
@Entity
@Table(name="v_standfuture")
public class VStandfuture extends nl.zentator.bm.generated.VStandfuture implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {



	static final long serialVersionUID = 0L;





	static Logger log4j = Logger.getLogger(VStandfuture.class.getName());




	@Override
	public Object _persistence_post_clone() {
		// The superclass reset runs first, so its weaving state is cleared before this subclass
		// adjusts its own holder.
		super._persistence_post_clone();
		// A null holder means the reference is unset, so there is nothing to clone.
		if (this._persistence_iStandversion_vh != null) {
			this._persistence_iStandversion_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iStandversion_vh.clone();
		}
		// Clearing these five fields leaves the copy bound to no session, listener, fetch group or
		// cache identity.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;

		return this;
	}


	@Override
	public Object _persistence_new(PersistenceObject original){
		// The original argument is not read; a blank instance of this subclass is returned.
		return new VStandfuture();
	}

	@Override
	public Object _persistence_get(String attribute){
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value){
		super._persistence_set(attribute, value);
	}
}
