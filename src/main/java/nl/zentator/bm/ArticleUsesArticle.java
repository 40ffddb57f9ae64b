/*
 * A JPA entity for table article_uses_article recording that one Article uses another, built on
 * the generated base class. Both references are of type Article but are held in separate
 * relations, article and usesArticle. The convenience constructor sets both with no duplicate
 * check or rollback. The EclipseLink hooks clone the two lazy value holders, clear session and
 * identity state on a clone, and delegate field access to the base class.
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
@Table(name = "article_uses_article")
public class ArticleUsesArticle
        extends
        nl.zentator.bm.generated.ArticleUsesArticle
        implements
            Serializable,
            PersistenceWeaved,
            PersistenceObject,
            PersistenceWeavedFetchGroups,
            PersistenceWeavedLazy,
            PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0;

    static Logger log4j = Logger.getLogger(ArticleUsesArticle.class.getName());

    /**
     * Default constructor for inheritance
     * 
     */
    public ArticleUsesArticle()
    {
    }

    /**
     * Convenience constructor
     * 
     * @param pArticle the article
     * @param pUsesArticle the article that is used
     */
    public ArticleUsesArticle(Article pArticle, Article pUsesArticle)
    {
        // The first argument becomes the using article and the second the used one; swapping them
        // reverses the relation.
        setArticle(pArticle);
        setUsesArticle(pUsesArticle);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Both holders are cloned when present, so the copy's relations are not shared with the
        // original.
        if (_persistence_iUsesArticle_vh != null)
        {
            _persistence_iUsesArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iUsesArticle_vh
                    .clone();
        }

        if (_persistence_iArticle_vh != null)
        {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh
                    .clone();
        }

        // Clears session, listener, fetch group and key state so the clone holds none of the
        // source's identity.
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
        // Ignores the argument and returns a new empty instance.
        return new ArticleUsesArticle();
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
