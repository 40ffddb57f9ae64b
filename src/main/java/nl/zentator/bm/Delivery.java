/*
 * JPA entity for the delivery table, extending a generated superclass, that records the receipt of
 * ordered goods. addBuyorder turns every not-yet-delivered line of an ordered Buyorder into a
 * Deliveryline of this delivery, each with its own linked batch buyorder line. findByBuyorder runs
 * the reverse lookup through those delivery lines. preRemoveHook refuses removal once a batch
 * received through this delivery is no longer delivered-only. Both addBuyorder and findByBuyorder
 * need an entity manager from EntityManagerFinder. The remaining methods are EclipseLink weaving
 * hooks.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name="delivery")
@SuppressWarnings("serial")
public class Delivery
    extends nl.zentator.bm.generated.Delivery
    implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
    static final long serialVersionUID=0L;

    static final String SOURCECODE_VERSION="$Revision: 1.22 $";

    static Logger log4j=Logger.getLogger(Delivery.class.getName());


    //  CONSTRUCTOR  //////////////////////////////////////////////////////////////////


    public Delivery()
    {
        // applyDefaults comes from the generated superclass, so each new instance starts with the
        // values set in defaults below.
        applyDefaults();
    }


    //  METHODS  //////////////////////////////////////////////////////////////////////


    protected void defaults()
    {
        // Calendar.getInstance gives the current moment in the default time zone, so a new
        // delivery is dated at creation time.
        setDeliveryDate(java.util.Calendar.getInstance());
    }


    //  CRITICAL METHODS  /////////////////////////////////////////////////////////////


    public void preRemoveHook()
    {
        // The superclass checks run first; the batch check below runs only if they do not throw.
        super.preRemoveHook();

        // Cannot delete a received Buyorder if Articles are used
        for (Batchbuyorderline iBatchDelivered : getBatchbuyorderlinesWhereIAmDelivery())
        {
            // A batch that is no longer delivered-only has been used beyond this receipt, so the
            // exception aborts the removal before anything is deleted.
            if (!iBatchDelivered.getBatch().isDeliveredOnly())
            {
                throw new IllegalStateException("Partij "+iBatchDelivered.getBatch().createStringForDisplay()+
                    " is reeds gebruikt, de ontvangst kan niet verwijderd worden");
            }
        }
    }


    //  APIs  /////////////////////////////////////////////////////////////////////////


    /**
    *   Add all lines of a Buyorder to this Delivery
    *
    *   @param  buyorder    the Buyorder to be added
    */
    public void addBuyorder(Buyorder buyorder)
    {
        // Only a Buyorder in the ordered stage can be received; otherwise it throws before any
        // Deliveryline is created.
        if (!buyorder.isStageOrdered())
        {
            throw new IllegalArgumentException(Buyorder.translate("Buyorder")+" "+buyorder.getBuyordernr()+" is niet besteld, hoe kan deze dan ontvangen worden?");
        }
        
        EntityManager lEntityManager=EntityManagerFinder.find();

        for (Buyorderline iBuyorderline : buyorder.getBuyorderlinesWhereIAmBuyorder())
        {
            // Already delivered lines are skipped, so a Buyorder with 5 lines, 2 of them
            // delivered, yields 3 new delivery lines.
            if (iBuyorderline.isDelivered()) continue;

            Deliveryline lDeliveryline=new Deliveryline();
            lDeliveryline.setDelivery(this);

            // The line is linked to this delivery and persisted before fillFrom copies the
            // buyorder line's data and createBatchbuyorderline adds its linked batch line.
            lEntityManager.persist(lDeliveryline);

            lDeliveryline.fillFrom(iBuyorderline);
            lDeliveryline.createBatchbuyorderline(); // create linked BatchBuyorderline
        }
    }


    //  CLASS METHODS  ////////////////////////////////////////////////////////////////


    /**
    *   Find the Deliveries of a Buyorder
    *
    *   @param      buyorder    the Buyorder to be found
    *
    *   @return     the List of Deliveries
    **/
    @SuppressWarnings({"unchecked"})
    public static List<Delivery> findByBuyorder(Buyorder buyorder)
    {
        EntityManager lEntityManager=EntityManagerFinder.find();

        // Without an entity manager this returns null rather than an empty list, so callers must
        // check for null.
        if(lEntityManager==null) return null;
        
        // The guard skips building the string when debug is off; the hex hash tells which entity
        // manager instance ran the query.
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));

        // The join goes from delivery lines to their buyorder lines; distinct is needed because a
        // delivery with three lines of the same Buyorder would otherwise be returned three times.
        Query lQuery=lEntityManager.createQuery("select distinct d from "+
            "Deliveryline dl "+
            "inner join dl.iDelivery d "+
            "inner join dl.iBuyorderline bol "+
            "where bol.iBuyorder=:buyorder");

        lQuery.setParameter("buyorder",buyorder);

        List <Delivery> lList=lQuery.getResultList();
        
        return lList;
    }


    //  GENERATED METHODS  ////////////////////////////////////////////////////////////


    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Session, fetch group, listener and key fields are cleared so the clone is not tied to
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
        // The source is ignored; the new instance goes through the constructor and so gets the
        // current delivery date.
        return new Delivery();
    }


    /**
     * Property access is delegated unchanged to the generated superclass.
     */
    public Object _persistence_get(String property)
    {
        return super._persistence_get(property);
    }


    public void _persistence_set(String property,Object object)
    {
        super._persistence_set(property,object);
    }
}
