/*
 * A JPA entity for table article_stock holding stock for one combination of Article, Batchtype and
 * StorageDomain, built on the generated base class. Its static finder returns the stock row for
 * such a combination. It returns null when no entity manager is available or nothing matches. The
 * EclipseLink hooks give a clone its own copies of the three lazy value holders, clear its session
 * and identity state, and pass field access through to the base class.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "article_stock")
public class ArticleStock
        extends
        nl.zentator.bm.generated.ArticleStock
        implements
            Serializable,
            PersistenceWeaved,
            PersistenceObject,
            PersistenceWeavedFetchGroups,
            PersistenceWeavedLazy,
            PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0;

    static Logger log4j = Logger.getLogger(ArticleStock.class.getName());

    /**
     * Find a stock by article batchtype and storagedomain.
     * 
     * @param pArticle the article to find
     * @param pBatchtype the batchtype to find
     * @param pStorageDomain the storagedomain to find
     * @return the stock found or null if not found.
     */
    public static ArticleStock findByArticleBatchtypeStorageDomain(
        Article pArticle,
        Batchtype pBatchtype,
        StorageDomain pStorageDomain)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // Without an entity manager from EntityManagerFinder the method returns null, the same
        // answer as when no stock exists, so callers cannot tell the two cases apart.
        if (lEntityManager == null)
        {
            return null;
        }
        // The hex hash code identifies which entity manager instance ran the query.
        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #"
                + Integer.toHexString(lEntityManager.hashCode()));
        }

        // All three conditions must hold, so the result is the stock for exactly this article,
        // batch type and storage domain combination.
        Query lQuery = lEntityManager.createQuery("" + "select t from ArticleStock t"
            + " where t.iArticle=:article"
            + " and t.iBatchtype =:batchtype"
            + " and t.iStorageDomain=:storageDomain");
        lQuery.setParameter("article", pArticle);
        lQuery.setParameter("batchtype", pBatchtype);
        lQuery.setParameter("storageDomain", pStorageDomain);
        // getSingleResultOrNull gives null when the combination has no stock row, matching the
        // documented contract above.
        ArticleStock lRet = (ArticleStock) JpaUtil.getSingleResultOrNull(lQuery);
        return lRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Each of the three lazy holders is cloned only when present, so the copy does not share
        // them with the original.
        if (_persistence_iStorageDomain_vh != null)
        {
            _persistence_iStorageDomain_vh = (WeavedAttributeValueHolderInterface) _persistence_iStorageDomain_vh
                    .clone();
        }

        if (_persistence_iBatchtype_vh != null)
        {
            _persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface) _persistence_iBatchtype_vh
                    .clone();
        }

        if (_persistence_iArticle_vh != null)
        {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh
                    .clone();
        }

        // Clearing listener, fetch group, session and keys leaves the clone without the source's
        // session or identity.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;

        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_new(PersistenceObject obj)
    {
        // The argument is not used; a new empty instance is returned.
        return new ArticleStock();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_get(String field)
    {
        return super._persistence_get(field);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void _persistence_set(String field, Object value)
    {
        super._persistence_set(field, value);
    }
}
