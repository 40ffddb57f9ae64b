/*
 * Entity for the btwcategory table that extends its generated superclass with one ordered finder
 * and the EclipseLink weaving hooks. Apart from clearing session state on clone, every hook defers
 * to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "btwcategory")
public class Btwcategory extends nl.zentator.bm.generated.Btwcategory implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0;
    static final String SOURCECODE_VERSION = "$Revision: 1.4 $";
    static Logger log4j = Logger.getLogger(Btwcategory.class.getName());

    /**
     * Find all btw categories ordered by description.
     *
     * @return
     *   The ordered list.
     */
    public static List<Btwcategory> findAllOrderedByDescription() {
        // Passes the attribute name iDescription, the same name the JPQL queries in Batchtype use,
        // to the inherited findAllOrderedBy, which does the ordering.
        return findAllOrderedBy("iDescription");
    }

    @Override
    public Object _persistence_post_clone() {
        // The inherited post-clone work runs before the state fields are cleared, and the clone
        // itself is returned.
        super._persistence_post_clone();
        // A clone is a new, detached instance, so the persistence state is reset.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(PersistenceObject object ) {
        // Ignores its argument and returns a fresh instance.
        return new Btwcategory();
    }

    @Override
    public Object _persistence_get(String name) {
        // Access by attribute name, here and in _persistence_set, defers entirely to the generated
        // superclass.
        return super._persistence_get(name);
    }

    @Override
    public void _persistence_set(String name, Object value) {
        super._persistence_set(name, value);
    }

}
