/*
 * Maps the webdisclaimer table, keyed through the WebdisclaimerPK id class, onto the inherited
 * generated Webdisclaimer fields and supplies EclipseLink weaving hooks. The post-clone step
 * strips a copy of its session, listener, fetch group and key references, while attribute get and
 * set by name pass straight to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.IdClass;
import javax.persistence.Table;

import nl.zentator.bm.generated.WebdisclaimerPK;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The persistent class for the webdisclaimer database table.
 * 
 * 
 */
@Entity
@Table(name="webdisclaimer")
@IdClass(WebdisclaimerPK.class)
public class Webdisclaimer extends nl.zentator.bm.generated.Webdisclaimer implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking  {



	static final long serialVersionUID = 0L;

	static final String SOURCECODE_VERSION = "$Revision: 1.1 $";




	static Logger log4j = Logger.getLogger(Webdisclaimer.class.getName());




	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// There are no value holders to clone here, so only the listener, fetch group, session,
		// primary key and cache key are cleared on the copy.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;

		return this;
	}


	@Override
	public Object _persistence_new(PersistenceObject original){
		// Ignores the original and returns an empty Webdisclaimer, so no state is carried over.
		return new Webdisclaimer();
	}

	@Override
	public Object _persistence_get(String attribute){
		// Attribute lookup by name is left entirely to the superclass.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value){
		super._persistence_set(attribute, value);
	}
}
