/*
 * Maps the webmessage table onto the inherited generated Webmessage fields and adds the
 * EclipseLink weaving hooks for cloning, creating instances and accessing attributes by name. A
 * cloned copy keeps its field values but loses its session, listener, fetch group and key
 * references.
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
 * The persistent class for the webmessage database table.
 * 
 * 
 */
@Entity
@Table(name="webmessage")
public class Webmessage extends nl.zentator.bm.generated.Webmessage implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking  {



	static final long serialVersionUID = 0L;

	static final String SOURCECODE_VERSION = "$Revision: 1.3 $";




	static Logger log4j = Logger.getLogger(Webmessage.class.getName());




	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// No value holders exist here, so the reset only clears the five session and identity
		// fields.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;

		return this;
	}


	@Override
	public Object _persistence_new(PersistenceObject original){
		// The original is not read, so the new Webmessage starts empty.
		return new Webmessage();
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
