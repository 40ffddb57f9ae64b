/*
 * Persistent rel2relcat entity linking a Relation to a Relationcat on top of its generated
 * superclass. The two-argument constructor sets both sides and resets both if either setter
 * throws. The EclipseLink weaving hooks give clones their own relation and category holders and
 * clear tracking state. They also create instances through the no-argument constructor and pass
 * named property access to the superclass.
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

/**
* @see db module
* @see nl.zentator.bm.generated.Rel2Relcat
* @see bm
*/
@SuppressWarnings("serial")
@Entity @Table(name="rel2relcat")
public class Rel2Relcat
extends nl.zentator.bm.generated.Rel2Relcat
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** Version control: $Revision: 1.6 $ */
	final static String SOURCECODE_VERSION = "$Revision: 1.6 $";

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(Rel2Relcat.class.getName());


	/** Constructor */
	public Rel2Relcat() {
		super();
	}

	/** Constructor */
	public Rel2Relcat(Relation parRelation, Relationcat parRelationcat) {
		// Chaining to the no-argument constructor runs the superclass setup before either side is
		// set.
		this();
		try {
			// The relation is set before the category, so a failure in setCategory happens after
			// the relation is already set.
			setRelation(parRelation);
			setCategory(parRelationcat);
		} catch (RuntimeException lRuntime) {
			// Both sides are reset to null before the same exception is rethrown, so a failed
			// construction does not leave the relation set without its category.
			setRelation(null);
			setCategory(null);
			throw lRuntime;
		}
	}


	/** ----> Weaving ---- PersistenceWeaved ----------- begin -------- */

	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		// The superclass's post-clone work runs first.
		super._persistence_post_clone();
		if (_persistence_iRelation_vh != null) {
			// Each non-null relation and category holder is replaced by its clone, so the copy and
			// the original keep separate holders.
			_persistence_iRelation_vh = (WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
		}
		if (_persistence_iCategory_vh != null) {
			_persistence_iCategory_vh = (WeavedAttributeValueHolderInterface)_persistence_iCategory_vh.clone();
		}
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
		// parOriginal is ignored; a new empty Rel2Relcat comes from the no-argument constructor,
		// not from the two-argument one.
		return new Rel2Relcat();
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
