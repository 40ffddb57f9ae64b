/*
 * Persistent producttype2contract link entity whose identity is the composite
 * Producttype2ContractPK id class. It adds the EclipseLink weaving hooks to its generated
 * superclass. On clone it gives the copy its own holders for the producttype and contract
 * relations and drops tracking state. New instances come from the no-argument constructor, and
 * named property access goes to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.IdClass;
import javax.persistence.Table;

import nl.zentator.bm.generated.Producttype2ContractPK;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * @see db module
 * @see nl.zentator.bm.generated.Producttype2Contract
 * @see bm
 */
@SuppressWarnings("serial")
@Entity @Table(name="producttype2contract") @IdClass(value=Producttype2ContractPK.class)
public class Producttype2Contract
extends nl.zentator.bm.generated.Producttype2Contract
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** Version control: $Revision: 1.3 $ */
	final static String SOURCECODE_VERSION = "$Revision: 1.3 $";

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(Producttype2Contract.class.getName());

	
	/** ----> Weaving ---- PersistenceWeaved ----------- begin -------- */

	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		// The superclass's post-clone work runs first, then the two relation holders are handled.
		super._persistence_post_clone();
		if (_persistence_iProducttype_vh != null) {
			// A non-null producttype holder is replaced by its clone so the copy does not share it
			// with the original; null is left as is.
			_persistence_iProducttype_vh = (WeavedAttributeValueHolderInterface)_persistence_iProducttype_vh.clone();
		}
		if (_persistence_iContract_vh != null) {
			// The contract holder gets the same treatment, so neither relation holder is shared
			// between copy and original.
			_persistence_iContract_vh = (WeavedAttributeValueHolderInterface)_persistence_iContract_vh.clone();
		}
		// Clearing the listener, fetch group, session, primary key and cache key detaches the copy
		// from the original's change tracking, session and cache identity.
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
		// parOriginal is not used; a blank link built by the no-argument constructor is returned.
		return new Producttype2Contract();
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject Object PersistenceObject._persistence_get(String) */
	@Override
	public Object _persistence_get(String parPropertyName) {
		// Named property reads and writes are passed straight to the generated superclass.
		return super._persistence_get(parPropertyName);
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject void PersistenceObject._persistence_set(String,Object) */
	@Override
	public void _persistence_set(String parPropertyName, Object arg1) {
		super._persistence_set(parPropertyName, arg1);
	}

	/** <---- Weaving ---- PersistenceWeaved ----------- end -------- */

}
