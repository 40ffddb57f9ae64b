/*
 * JPA entity for the articlekeyword_translation table that adds a language lookup query and
 * EclipseLink weaving hooks to its superclass. findByLanguage gets an EntityManager from
 * EntityManagerFinder and runs a JPQL query. The _persistence_ methods let EclipseLink create,
 * clone and access instances by attribute name; cloning gives each copy its own value holders and
 * clears its tracking state.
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

/**
 * Translated description of an Articlekeyword.
 *
 */
@Entity
@Table(name = "articlekeyword_translation")
public class ArticlekeywordTranslation extends nl.zentator.bm.generated.ArticlekeywordTranslation implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
    static final long serialVersionUID = 0;

    /**
     * Class-specific Logger.
     */
    static Logger log4j = Logger.getLogger(ArticlekeywordTranslation.class.getName());

    /**
     * Returns a list of all ArticlekeywordTranslation by language.
     *
     * @param pLanguage The Language to search for.
     * @return The list of ArticlekeywordTranslation, or null without an EntityManager.
     */
    public static List<ArticlekeywordTranslation> findByLanguage(Language pLanguage) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // Callers must test for null before iterating, since a missing EntityManager yields null
        // rather than an empty list.
        if (lEntityManager == null) {
            return null;
        }
        if (log4j.isDebugEnabled()) {
            // Logging the hash code in hex shows which EntityManager instance ran the query.
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from ArticlekeywordTranslation t where t.iLanguage =:language");
        lQuery.setParameter("language", pLanguage);
        // getResultList returns a raw List, so the conversion to the typed list is unchecked.
        return lQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();

        // Cloning the value holders keeps the copy's language and articlekeyword references from
        // sharing state with the original.
        if (this._persistence_iLanguage_vh != null) {
            this._persistence_iLanguage_vh = (WeavedAttributeValueHolderInterface)this._persistence_iLanguage_vh.clone();
        }
        if (this._persistence_iArticlekeyword_vh != null) {
            this._persistence_iArticlekeyword_vh = (WeavedAttributeValueHolderInterface)this._persistence_iArticlekeyword_vh.clone();
        }

        // Reset the weaving state on the clone.
        this._persistence_listener = null;
        // If these were left set, the copy would stay tied to the original's change listener,
        // session and cache identity.
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;

        // The clone is modified in place and returned itself.
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_new(PersistenceObject pMe) {
        // pMe is ignored, and the new instance is of this subclass rather than the generated
        // superclass.
        return new ArticlekeywordTranslation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_get(String pName) {
        // Attribute access by name goes straight to the superclass.
        return super._persistence_get(pName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void _persistence_set(String pName, Object pValue) {
        super._persistence_set(pName, pValue);
    }
}
