/*
 * A JPA entity for table article2articlekeyword that links one Article to one Articlekeyword on
 * top of the generated base class. The convenience constructor sets both references. If either
 * setter throws a RuntimeException, it resets both to null before rethrowing. The EclipseLink
 * hooks give a clone its own lazy value holders and clear its session and identity state, while
 * field get and set go straight to the base class.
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
@Table(name = "article2articlekeyword")
public class Article2Articlekeyword
        extends
        nl.zentator.bm.generated.Article2Articlekeyword
        implements
            Serializable,
            PersistenceWeaved,
            PersistenceObject,
            PersistenceWeavedFetchGroups,
            PersistenceWeavedLazy,
            PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0;
    static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

    static Logger log4j = Logger.getLogger(Article2Articlekeyword.class.getName());

    /**
     * Default constructor for inheritance
     * 
     */
    public Article2Articlekeyword()
    {
    }

    /**
     * Convenience constructor
     * 
     */
    public Article2Articlekeyword(Article pArticle, Articlekeyword pArticlekeyword)
    {
        // The article is set first and the keyword second. If either throws, the catch clears
        // both, so a failed construction does not leave a partial link behind.
        try
        {
            setArticle(pArticle);
            setArticlekeyword(pArticlekeyword);
        }
        catch (RuntimeException t)
        {
            // Rollback
            setArticle(null);
            setArticlekeyword(null);

            // Give it to the next one
            throw t;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Cloning each non-null holder keeps the copy's lazy relations independent of the
        // original's.
        if (_persistence_iArticlekeyword_vh != null)
        {
            _persistence_iArticlekeyword_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticlekeyword_vh
                    .clone();
        }

        if (_persistence_iArticle_vh != null)
        {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh
                    .clone();
        }

        // Clearing these fields detaches the clone from the source's listener, session and cached
        // identity.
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
        // Ignores its argument and returns a new empty instance.
        return new Article2Articlekeyword();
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
