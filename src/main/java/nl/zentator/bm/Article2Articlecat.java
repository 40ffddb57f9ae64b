/*
 * A JPA entity for table article2articlecat that links one Article to one Articlecat, building on
 * the generated base class. The convenience constructor sets the article before the category,
 * because setCategory can only check for a duplicate category once an article is present. If that
 * check throws, both references are reset and the exception is passed on. The EclipseLink hooks
 * give a clone its own lazy value holders, drop its session state, and delegate field access to
 * the base class.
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
@Table(name = "article2articlecat")
public class Article2Articlecat
        extends
        nl.zentator.bm.generated.Article2Articlecat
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

    static Logger log4j = Logger.getLogger(Article2Articlecat.class.getName());

    /**
     * Default constructor for inheritance
     * 
     */
    public Article2Articlecat()
    {
    }

    /**
     * Convenience constructor
     * 
     */
    public Article2Articlecat(Article pArticle, Articlecat pArticlecat)
    {
        // If setCategory rejects the category, the catch clears the article set just before, so no
        // half-built link remains. For example, if article 100 already links to category Tools,
        // new Article2Articlecat(article100, tools) throws from setCategory, and the catch nulls
        // both references and rethrows the IllegalArgumentException.
        try
        {
            setArticle(pArticle);
            setCategory(pArticlecat);
        }
        catch (RuntimeException t)
        {
            // Rollback
            setArticle(null);
            // Passing null skips the duplicate check in setCategory, so this reset does not trip
            // that check again.
            setCategory(null);

            // Give it to the next one
            throw t;
        }
    }

    /**
     * Overridden method
     * 
     * @param pArticle the value to set
     * @see nl.zentator.bm.generated.Article2Articlecat#setArticle(Article)
     */
    @Override
    public void setArticle(Article pArticle)
    {
        // Call base-class
        super.setArticle(pArticle);
    }

    /**
     * Overridden method
     * 
     * @param pCategory the category to set
     * @see nl.zentator.bm.generated.Article2Articlecat#setCategory(Articlecat)
     */
    @Override
    public void setCategory(Articlecat pCategory)
    {
        // The check runs only when both a category and an article are present, so clearing the
        // category, or setting it before any article, skips it.
        if (pCategory != null && getArticle() != null)
        {
            for (Article2Articlecat lOtherArticle2Articlecat : getArticle()
                    .getArticle2ArticlecatsWhereIAmArticle())
            {
                // This link is skipped, so that if it is already in the article's list it is not
                // counted as a duplicate of itself.
                if (!lOtherArticle2Articlecat.equals(this))
                {
                    if (pCategory.equals(lOtherArticle2Articlecat.getCategory()))
                    {
                        // The Dutch message names the category description and the article number.
                        // Because the base-class setter is not reached, the current category stays
                        // unchanged.
                        throw new IllegalArgumentException("Categorie '"
                            + pCategory.getDescription()
                            + "' komt reeds voor bij artikel "
                            + getArticle().getArticlenr());
                    }
                }
            }
        }

        // Call base-class
        super.setCategory(pCategory);
    }

    /**
     * Return a string representation
     * 
     * @return a string representation
     * @see nl.zentator.bm.generated.Article2Articlecat#toString()
     */
    @Override
    public String toString()
    {
        StringBuffer lStringBuffer = new StringBuffer();

        // Call base-class
        lStringBuffer.append(super.toString());

        lStringBuffer.append(", Articlenr=");
        // Both branches are cast to Object so append(Object) is used, which writes null when no
        // article is set instead of dereferencing it.
        lStringBuffer
                .append(getArticle() == null
                        ? (Object) getArticle()
                        : (Object) getArticle().getArticlenr());

        lStringBuffer.append(", Categorynr=");
        lStringBuffer
                .append(getCategory() == null
                        ? (Object) getCategory()
                        : (Object) getCategory().getCategorynr());

        return (lStringBuffer.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Each non-null lazy value holder is replaced by its clone, so the copy and the original
        // do not share a holder for the same relation.
        if (_persistence_iCategory_vh != null)
        {
            _persistence_iCategory_vh = (WeavedAttributeValueHolderInterface) _persistence_iCategory_vh
                    .clone();
        }

        if (_persistence_iArticle_vh != null)
        {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh
                    .clone();
        }

        // Listener, fetch group, session, primary key and cache key are cleared so the clone
        // carries none of the source's session or identity.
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
        // The argument is not used; a fresh empty instance of this subclass is returned.
        return new Article2Articlecat();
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
