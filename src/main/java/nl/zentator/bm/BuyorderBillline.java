/*
 * Entity for the buyorder_billline table that extends the generated class with EclipseLink weaving
 * hooks. Apart from plain delegation, the only logic is in the post-clone step, which detaches a
 * clone from the original's lazy-loading holders and session state.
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

@Entity
@Table(name = "buyorder_billline")
public class BuyorderBillline extends nl.zentator.bm.generated.BuyorderBillline implements Serializable,
        PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
        PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0;
    static Logger log4j = Logger.getLogger(BuyorderBillline.class.getName());

    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        // A clone is a new, detached instance: give it its own value holders and reset the persistence state.
        if (_persistence_iBuyorderBill_vh != null) {
            _persistence_iBuyorderBill_vh =
                (WeavedAttributeValueHolderInterface)_persistence_iBuyorderBill_vh.clone();
        }
        if (_persistence_iDeliveryline_vh != null) {
            _persistence_iDeliveryline_vh =
                (WeavedAttributeValueHolderInterface)_persistence_iDeliveryline_vh.clone();
        }
        // These fields are cleared after the holders are copied, so the clone carries none of the
        // original's session, listener, fetch group or cached keys.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(PersistenceObject object ) {
        // Ignores its argument and returns a fresh, unloaded instance.
        return new BuyorderBillline();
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
