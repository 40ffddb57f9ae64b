/*
 * Entity for the relationgroupstand table that links a stand to a relation group; beyond its
 * superclass it adds only the EclipseLink hooks. A clone gets its own stand and relation group
 * value holders and drops its listener, fetch group, session, primary key and cache key. New
 * instances made through _persistence_new are of this subclass.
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

@Entity
@Table(name = "relationgroupstand")
public class Relationgroupstand extends nl.zentator.bm.generated.Relationgroupstand implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.1 $";
    static Logger log4j = Logger.getLogger(Relationgroupstand.class.getName());

    /**
     * Clones each value holder only when it is present, so a null holder stays null on the copy.
     * This happens before the tracking fields are cleared.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (_persistence_iStand_vh != null) {
            _persistence_iStand_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_iStand_vh.clone();
        }
        if (_persistence_iRelationgroup_vh != null) {
            _persistence_iRelationgroup_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_iRelationgroup_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    /**
     * Ignores the argument and hands EclipseLink a fresh Relationgroupstand, not the superclass
     * type.
     */
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
        return new Relationgroupstand();
    }

    /**
     * Reads attributes by name straight from the superclass; this class declares no instance
     * fields of its own.
     */
    @Override
    public Object _persistence_get(String name) {
        return super._persistence_get(name);
    }

    /**
     * Writes attributes by name straight through the superclass, for the same reason as
     * _persistence_get.
     */
    @Override
    public void _persistence_set(String name, Object value) {
        super._persistence_set(name, value);
    }
}
