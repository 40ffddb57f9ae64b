/*
 * JPA link entity for the delivery2buyorder table that ties one Delivery to one Buyorder. The
 * two-argument constructor sets both ends together and, if either setter throws, clears both
 * before rethrowing, so no half-linked object is left behind. The rest are EclipseLink weaving
 * hooks, including copies of the lazy value holders for both associations when the entity is
 * cloned.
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
@Table(name="delivery2buyorder")
@SuppressWarnings("serial")
public class Delivery2Buyorder
    extends nl.zentator.bm.generated.Delivery2Buyorder
    implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
    static final long serialVersionUID=0L;

    static final String SOURCECODE_VERSION="$Revision: 1.5 $";

    static Logger log4j=Logger.getLogger(Delivery2Buyorder.class.getName());


    //  CONSTRUCTOR  //////////////////////////////////////////////////////////////////


    public Delivery2Buyorder()
    {
    }


    /**
     * Both the Delivery and the Buyorder should be given; setting them registers this link with
     * each side.
     */
    public Delivery2Buyorder(Delivery delivery,Buyorder buyorder)
    {
        try
            {
            setBuyorder(buyorder);                  // maintain navigability of the association on both sides
            setDelivery(delivery);              // maintain navigability of the association on both sides
            }
        catch (RuntimeException t)
            {
            // Both references are reset, even the one that was set successfully, so a failure on
            // the second setter also undoes the first; the original exception is then rethrown
            // unchanged.
            setBuyorder(null);
            setDelivery(null);
            throw t;
            }
    }


    //  GENERATED METHODS  ////////////////////////////////////////////////////////////


    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Each lazy value holder is cloned when present, so the clone and the original do not
        // share one holder and loading through one leaves the other untouched.
        if (this._persistence_iDelivery_vh!=null)
        {
            this._persistence_iDelivery_vh=
                (WeavedAttributeValueHolderInterface)this._persistence_iDelivery_vh.clone();
        }

        if (this._persistence_iBuyorder_vh!=null)
        {
            this._persistence_iBuyorder_vh=
                (WeavedAttributeValueHolderInterface)this._persistence_iBuyorder_vh.clone();
        }

        // Session, fetch group, listener and key fields are cleared so the clone is not bound to
        // the original's persistence context or identity.
        _persistence_listener=null;
        _persistence_fetchGroup=null;
        _persistence_session=null;
        _persistence_primaryKey=null;
        _persistence_cacheKey=null;

        return this;
    }


    public Object _persistence_new(PersistenceObject source)
    {
        // The source is ignored; the no-argument constructor yields an instance with both
        // associations unset.
        return new Delivery2Buyorder();
    }


    public Object _persistence_get(String property)
    {
        return super._persistence_get(property);
    }


    public void _persistence_set(String property,Object object)
    {
        super._persistence_set(property,object);
    }
}
