/*
 * Maps the ovs_international table as an entity on its generated base class, with a composite
 * primary key described by OvsInternationalPK. The EclipseLink persistence hooks are written by
 * hand: cloning clears the session-bound bookkeeping, creation returns this subclass, and
 * attribute access by name is delegated to the base class.
 */
package nl.zentator.bm;

import java.io.Serializable;

import nl.zentator.bm.generated.OvsInternationalPK;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Under JPA rules for an id class, the fields of OvsInternationalPK must match this entity's id
 * attributes by name and type, or lookups by key fail.
 */
@javax.persistence.Entity
@javax.persistence.Table(name = "ovs_international")
@javax.persistence.IdClass(OvsInternationalPK.class)
public class OvsInternational extends nl.zentator.bm.generated.OvsInternational implements Serializable,
    PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
        static final long serialVersionUID=0;

        static final String
                SOURCECODE_VERSION="$Revision: 1.3 $";

        static org.apache.log4j.Logger log4j=org.apache.log4j.Logger.getLogger(OvsInternational.class.getName());

    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        //*************************************************
        // Nog helemaal kijken of we _persistence_xx wel
        // meekrijgen met de clone, maar het heeft er wel
        // alles van.

        _persistence_listener = null;
        // A clone that kept these would share the original's fetch group, session and cached
        // primary key, so each is cleared.
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;

        return this;
    }

    @Override
    public Object _persistence_new(final PersistenceObject original)
    {
        // Returns a new instance of this subclass; the original is not read.
        return new OvsInternational();
    }

    @Override
    public Object _persistence_get(final String attributeName)
    {
        return super._persistence_get(attributeName);
    }

    @Override
    public void _persistence_set(final String attributeName, final Object value)
    {
        super._persistence_set(attributeName,value);
    }
}
