/*
 * A JPA entity for table article_pricegroup, built on the generated base class, with a static
 * lookup that finds a price group by its selling price. The lookup takes its entity manager from
 * EntityManagerFinder and accepts small decimal differences instead of requiring exact equality.
 * The EclipseLink hooks clear session and identity state on a clone and delegate field access to
 * the base class. This class does not implement PersistenceWeavedLazy and clones no value holders.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "article_pricegroup")
public class ArticlePricegroup
        extends
        nl.zentator.bm.generated.ArticlePricegroup
        implements
            Serializable,
            PersistenceWeaved,
            PersistenceObject,
            PersistenceWeavedFetchGroups,
            PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0;

    static Logger log4j = Logger.getLogger(ArticlePricegroup.class.getName());

    /**
     * Find an article pricegroup with a selling price.
     * 
     * @param aSellingPrice the price to find
     * @return the found pricegroup or null if not found
     */
    public static ArticlePricegroup findByPrice(BigDecimal aSellingPrice)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // Without an entity manager the lookup returns null rather than failing, the same answer
        // as when no price group matches.
        if (lEntityManager == null)
        {
            return null;
        }

        // Logs the entity manager's hash code in hex to tell instances apart in debug output.
        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #"
                + Integer.toHexString(lEntityManager.hashCode()));
        }

        // A price matches when it differs by less than 0.01. Searching 10.00 finds a stored 9.995
        // (difference 0.005) but not 9.99, because a difference of 0.01 is not strictly less.
        Query lQuery = lEntityManager.createQuery("" + "select t from ArticlePricegroup t"
            + " where abs(t.iSellingprice - :price) < 0.01");
        lQuery.setParameter("price", aSellingPrice);
        ArticlePricegroup lRet = (ArticlePricegroup) JpaUtil.getSingleResultOrNull(lQuery);
        return lRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Clearing these fields leaves the clone without the source's listener, session or keys.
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
        // Ignores its argument and returns a fresh empty instance.
        return new ArticlePricegroup();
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
