package nl.zentator.bm;

import java.io.Serializable;
import java.util.ArrayList;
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
 * Alias for Article.
 *
 */
@Entity
@Table(name = "articlealias")
public class Articlealias extends nl.zentator.bm.generated.Articlealias implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
    static final long serialVersionUID = 0;

    /**
     * Sourcecode version number.
     */
    static final String SOURCECODE_VERSION = "$Revision: 1.15 $";

    /**
     * Class-specific Logger.
     */
    static Logger log4j = Logger.getLogger(Articlealias.class.getName());

    /**
     * Creates a new object instance.
     */
    public Articlealias() {
        super();
        applyDefaults();
    }

    /**
     * Creates an Articlealias for a Relation and an Article.
     *
     * @param pRelation The Relation.
     * @param pArticle The Article.
     */
    public Articlealias(Relation pRelation, Article pArticle) {
        this();
        try {
            setRelation(pRelation);
            setArticle(pArticle);
        } catch (RuntimeException t) {
            setRelation(null);
            setArticle(null);
            throw t;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void defaults() {
        super.setActive(true);
    }

    @Override
    public void setAlias(String pValue) {
        pValue = (pValue == null) ? null : pValue.toUpperCase();
        super.setAlias(pValue);
    }


    /**
     * Returns the Articlealias of the specified Relation and Article.
     *
     * @param pRelation The Relation or null.
     * @param pArticle The Article or null.
     * @return The Articlealias or null.
     */
    public static Articlealias findByRelationArticle(Relation pRelation, Article pArticle) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from Articlealias t where t.iRelation=:relation and t.iArticle=:article");
        lQuery.setParameter("relation", pRelation);
        lQuery.setParameter("article", pArticle);
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        return (Articlealias)lList.get(0);
    }

    /**
     * Returns a list of Articlealias with a specific Relation and a specific Alias like pattern.
     *
     * @param pRelation The Relation or null.
     * @param pAlias The Alias or null.
     * @return The list, empty if the Relation or Alias is missing.
     */
    public static List<Articlealias> findByRelationLikeAlias(Relation pRelation, String pAlias) {
        if (pRelation == null || pAlias == null || pAlias.length() == 0) {
            return new ArrayList<Articlealias>();
        }

        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from Articlealias t where t.iRelation=:relation and t.iAlias like :alias");
        lQuery.setParameter("relation", pRelation);
        lQuery.setParameter("alias", "%" + pAlias + "%");
        return (List<Articlealias>)lQuery.getResultList();
    }

    /**
     * Returns the Articlealias (plural, list) of the specified Alias.
     *
     * @param pAlias The Alias.
     * @return The list of Articlealias.
     */
    public static List<Articlealias> findByAlias(String pAlias) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from Articlealias t where t.iAlias = :alias");
        lQuery.setParameter("alias", pAlias);
        List res = lQuery.getResultList();
        return res;
    }

    /**
     * Returns the Articlealias of the specified Relation and Alias.
     *
     * @param pRelation The Relation or null.
     * @param pAlias The Alias or null.
     * @return The Articlealias or null.
     */
    public static Articlealias findByRelationAlias(Relation pRelation, String pAlias) {
        if (pRelation == null || pAlias == null || pAlias.length() == 0) {
            return null;
        }

        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from Articlealias t where t.iRelation=:relation and t.iAlias = :alias");
        lQuery.setParameter("relation", pRelation);
        lQuery.setParameter("alias", pAlias);
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        return (Articlealias)lList.get(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();

        if (this._persistence_iRelation_vh != null) {
            this._persistence_iRelation_vh = (WeavedAttributeValueHolderInterface)this._persistence_iRelation_vh.clone();
        }
        if (this._persistence_iArticle_vh != null) {
            this._persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)this._persistence_iArticle_vh.clone();
        }

        // Reset the weaving state on the clone.
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;

        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_new(PersistenceObject pMe) {
        return new Articlealias();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_get(String pName) {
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
