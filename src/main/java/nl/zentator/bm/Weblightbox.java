/*
 * Maps the weblightbox table, keyed through the WeblightboxPK id class, onto the inherited
 * generated Weblightbox fields and adds EclipseLink weaving hooks. Post-clone handling gives a
 * copy its own contact and article value holders and drops its session, listener, fetch group and
 * key references. Attribute access by name is delegated unchanged to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.IdClass;
import javax.persistence.Table;

import nl.zentator.bm.generated.WeblightboxPK;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The persistent class for the weblightbox database table.
 * 
 * 
 */
@Entity
@Table(name="weblightbox")
@IdClass(WeblightboxPK.class)
public class Weblightbox extends nl.zentator.bm.generated.Weblightbox implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking  {



	static final long serialVersionUID = 0L;

	static final String SOURCECODE_VERSION = "$Revision: 1.3 $";




	static Logger log4j = Logger.getLogger(Weblightbox.class.getName());




	@Override
	public Object _persistence_post_clone() {
		// The superclass reset runs before the holders are replaced, so its cleanup is not undone.
		super._persistence_post_clone();
		// The contact and article holders are checked separately, so one can be cloned while the
		// other, if null, is left as it is.
		if (this._persistence_iContact_vh != null) {
			this._persistence_iContact_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iContact_vh.clone();
		}
		if (this._persistence_iArticle_vh != null) {
			this._persistence_iArticle_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iArticle_vh.clone();
		}
		// Clearing these references keeps the copy from sharing the session, listener or cache
		// identity of the object it came from.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;

		return this;
	}


	@Override
	public Object _persistence_new(PersistenceObject original){
		// Returns a blank Weblightbox of this subclass without reading the original.
		return new Weblightbox();
	}

	@Override
	public Object _persistence_get(String attribute){
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value){
		// Writes by attribute name are handled wholly by the superclass.
		super._persistence_set(attribute, value);
	}
}
