/*
 * Maps the pdaorder table as an entity on its generated base class and supplies the EclipseLink
 * persistence hooks by hand. Cloning copies the lazy value holders for the employee and sell order
 * relations, then clears the copy's session, fetch group, key and cache links. Creation returns
 * this subclass, and attribute reads and writes by name go straight to the base class.
 */
package nl.zentator.bm;

import java.io.Serializable;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@javax.persistence.Entity
@javax.persistence.Table(name = "pdaorder")
public class Pdaorder extends nl.zentator.bm.generated.Pdaorder implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    static final long serialVersionUID=0;

    static final String
            SOURCECODE_VERSION="$Revision: 1.3 $";

    static org.apache.log4j.Logger log4j=org.apache.log4j.Logger.getLogger(Pdaorder.class.getName());

    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();

        //*************************************************
        // Nog helemaal kijken of we _persistence_xx wel
        // meekrijgen met de clone, maar het heeft er wel
        // alles van.
        if (_persistence_iEmployee_vh!=null) _persistence_iEmployee_vh=(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iEmployee_vh.clone();
        // Both holders are copied only when present, so the clone resolves its employee and sell
        // order through its own holders rather than the original's.
        if (_persistence_iSellorder_vh!=null) _persistence_iSellorder_vh=(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iSellorder_vh.clone();
        // The holders are copied first; these fields are then cleared because they belong to the
        // original managed instance.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;

        return this;
    }

    @Override
    public Object _persistence_new(final PersistenceObject original) {
        // Always builds this subclass, not the generated base, and does not read the original.
        return new Pdaorder();
    }

    @Override
    public Object _persistence_get(final String attributeName) {
        return super._persistence_get(attributeName);
    }

    @Override
    public void _persistence_set(final String attributeName, final Object value) {
        // Name-based writes are handled entirely by the generated base class.
        super._persistence_set(attributeName,value);
    }
}
