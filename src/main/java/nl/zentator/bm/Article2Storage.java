/*
 * A JPA entity for table article2storage that ties an Article to a Storage, built on the generated
 * base class. It has a convenience constructor that sets both references with no rollback. It also
 * offers a static lookup that finds the link for a given article and storage through the entity
 * manager supplied by EntityManagerFinder. The EclipseLink hooks give a clone its own lazy value
 * holders, clear its session and identity state, and delegate field access to the base class.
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
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "article2storage")
public class Article2Storage
        extends
        nl.zentator.bm.generated.Article2Storage
        implements
            Serializable,
            PersistenceWeaved,
            PersistenceObject,
            PersistenceWeavedFetchGroups,
            PersistenceWeavedLazy,
            PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0;
    static final String SOURCECODE_VERSION = "$Revision: 1.8 $";

    static Logger log4j = Logger.getLogger(Article2Storage.class.getName());

    /**
     * Default constructor for inheritance
     * 
     */
    public Article2Storage()
    {
    }

    /**
     * Convenience constructor
     * 
     */
    public Article2Storage(Article pArticle, Storage pStorage)
    {
        // No rollback is done here: if setStorage throws, the article set on the line above stays
        // set.
        setArticle(pArticle);
        setStorage(pStorage);
    }

    /**
     * Find an instance by Article and Storage.
     * 
     * @param pArticle the article to find
     * @param pStorage the storage to find
     * @return the entity found or null if not found
     */
    public static Article2Storage findByArticleStorage(Article pArticle, Storage pStorage)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // The hex hash code shows in debug output which entity manager instance served the query.
        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #"
                + Integer.toHexString(lEntityManager.hashCode()));
        }

        // Matches on the mapped attributes iArticle and iStorage, binding the entity objects
        // themselves as parameters.
        Query lQuery = lEntityManager.createQuery("" + "select t from Article2Storage t"
            + " where t.iArticle=:article"
            + " and t.iStorage=:storage");
        lQuery.setParameter("article", pArticle);
        lQuery.setParameter("storage", pStorage);

        @SuppressWarnings("unchecked")
        List<Article2Storage> lList = lQuery.getResultList();
        // An empty result gives null. With several matches, only the first is returned, in
        // whatever order the query yields them.
        if (lList.size() == 0)
        {
            return null;
        }
        else
        {
            return lList.get(0);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Non-null lazy value holders are cloned so the copy does not share them with the
        // original.
        if (_persistence_iArticle_vh != null)
        {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh
                    .clone();
        }

        if (_persistence_iStorage_vh != null)
        {
            _persistence_iStorage_vh = (WeavedAttributeValueHolderInterface) _persistence_iStorage_vh
                    .clone();
        }

        // Session, listener, fetch group and key fields are cleared so the clone carries no
        // identity of the source.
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
        // The argument is ignored; a new empty instance is returned.
        return new Article2Storage();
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
