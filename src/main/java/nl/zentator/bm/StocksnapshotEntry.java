/*
 * Maps rows of the stocksnapshot_entry table as a JPA entity, adding a stock-type check and two
 * static queries to its generated base class. Both queries look up entries by stocksnapshot,
 * article and batchtype, take the EntityManager from EntityManagerFinder and return null when none
 * is found. The remaining methods implement EclipseLink's weaving hooks for cloning, instantiating
 * and accessing attributes.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="stocksnapshot_entry")
public class StocksnapshotEntry extends nl.zentator.bm.generated.StocksnapshotEntry implements Serializable,
        PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
        PersistenceWeavedChangeTracking {

    /** Generated serial version uid. */
    static final long serialVersionUID = 0L;

    /**
     * Audit the log4j Object for this class.
     */
    static Logger log4j = Logger.getLogger(StocksnapshotEntry.class.getName());

    public static final String STOCKTYPE_UNPICKED = "unpicked";

    public boolean isStocktypeUnpicked() {
        // Calling equals on the constant gives false instead of a NullPointerException when the
        // stock type is null.
        return STOCKTYPE_UNPICKED.equals(getStocktype());
    }

    public static List<StocksnapshotEntry> findAllByStocksnapshotArticleBatchtype(Stocksnapshot stocksnapshot, Article article, Batchtype batchtype) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // Callers get null rather than an empty list when no EntityManager is available, so they
        // must check for it.
        if( lEntityManager == null ) return null;
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        // The three arguments are compared as entities, so each must be one the persistence
        // context can match by identity.
        Query lQuery = lEntityManager.createQuery("select t from StocksnapshotEntry t where t.iStocksnapshot = :stocksnapshot and t.iArticle = :article and t.iBatchtype = :batchtype");
        lQuery.setParameter("stocksnapshot", stocksnapshot);
        lQuery.setParameter("article", article);
        lQuery.setParameter("batchtype", batchtype);
        List lList = lQuery.getResultList();
        return lList;
    }

    public static BigInteger sumForStocksnapshotArticleBatchtype(Stocksnapshot stocksnapshot, Article article, Batchtype batchtype) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // As in the finder above, null here means no EntityManager was found, not that the sum is
        // zero.
        if( lEntityManager == null ) return null;
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select sum(t.iAmount) from StocksnapshotEntry t where t.iStocksnapshot = :stocksnapshot and t.iArticle = :article and t.iBatchtype = :batchtype");
        lQuery.setParameter("stocksnapshot", stocksnapshot);
        lQuery.setParameter("article", article);
        lQuery.setParameter("batchtype", batchtype);
        // JPQL sum yields null when no rows match, which the next line turns into zero.
        Number lResult = (Number)lQuery.getSingleResult();
        // The numeric result is converted through its string form, so a Long of 42 becomes
        // BigInteger 42 whatever Number type the provider returns.
        return lResult==null ? BigInteger.ZERO : new BigInteger(lResult.toString());
    }

    @Override
    public Object _persistence_post_clone() {
        // Each lazy relation's value holder is cloned so the copy does not share lazy-loading
        // state with the original.
        super._persistence_post_clone();
        if(_persistence_iBatchtype_vh != null) {
            _persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtype_vh.clone();
        }
        if(_persistence_iArticle_vh != null) {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
        }
        if(_persistence_iStocksnapshot_vh != null) {
            _persistence_iStocksnapshot_vh = (WeavedAttributeValueHolderInterface)_persistence_iStocksnapshot_vh.clone();
        }
        // Clearing listener, fetch group, session and keys leaves the clone untied to the
        // original's session and cache identity.
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject o) {
        // The passed object is ignored; EclipseLink receives a fresh empty instance to fill.
        return new StocksnapshotEntry();
    }

    @Override
    public Object _persistence_get(java.lang.String s) {
        // Attribute access by name is left to the generated base class, which holds the mapped
        // fields.
        return super._persistence_get(s);
    }

    @Override
    public void _persistence_set(java.lang.String s, java.lang.Object o) {
        super._persistence_set(s, o);
    }

}
