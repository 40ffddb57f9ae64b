package nl.zentator.bm;

import com.google.api.translate.Translate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.SortedOnKeyMap;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Keyword in the articles selection.
 *
 */
@Entity
@Table(name = "articlekeyword")
public class Articlekeyword extends nl.zentator.bm.generated.Articlekeyword implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
    static final long serialVersionUID = 0;

    /**
     * Sourcecode version number.
     */
    static final String SOURCECODE_VERSION = "$Revision: 1.11 $";

    /**
     * Class-specific Logger.
     */
    static Logger log4j = Logger.getLogger(Articlekeyword.class.getName());

    /**
     * Orders Articlekeywords by description ignoring case, null last.
     *
     */
    public static class ComparatorDescription implements Comparator<Articlekeyword> {
        @Override
        public int compare(Articlekeyword pArticlekeyword1, Articlekeyword pArticlekeyword2) {
            // A null argument sorts after any keyword. Two nulls are equal.
            if (pArticlekeyword1 != null && pArticlekeyword2 == null) {
                return -1;
            } else if (pArticlekeyword1 == null && pArticlekeyword2 == null) {
                return 0;
            } else if (pArticlekeyword1 == null && pArticlekeyword2 != null) {
                return 1;
            } else {
                return pArticlekeyword1.getDescription().toLowerCase().compareTo(pArticlekeyword2.getDescription().toLowerCase());
            }
        }
    }

    /** Comparator. */
    public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

    @Override
    public void setGroupingArticlekeyword(Articlekeyword pValue) {
        // Grouping a keyword to itself is refused up front, with the same message as a longer
        // cycle.
        if (this.equals(pValue)) {
            throw new IllegalArgumentException(translate("CannotGroupToSelfError"));
        }
        // Walks up from the new grouping keyword to the root. Meeting this keyword on the way
        // means the assignment would close a cycle, so it is rejected before anything is stored. A
        // null value skips the loop and clears the grouping.
        for (Articlekeyword lAncestor = pValue; lAncestor != null; lAncestor = lAncestor.getGroupingArticlekeyword()) {
            if (this.equals(lAncestor)) {
                throw new IllegalArgumentException(translate("CannotGroupToSelfError"));
            }
        }
        // Set only after both checks pass, which keeps every stored hierarchy acyclic. The
        // ancestor loop above and determineGroupingArticlekeyword only terminate because of that.
        super.setGroupingArticlekeyword(pValue);
    }

    /**
     * Removes all Article2Articlekeywords of this Articlekeyword.
     */
    public void removeArticle2ArticlekeywordsWhereIAmArticlekeyword() {
        EntityManager lEntityManager = EntityManagerFinder.find();
        List<Article2Articlekeyword> lArticle2ArticlekeywordList = findArticle2ArticlekeywordsWhereIAmArticlekeyword();
        for (Article2Articlekeyword lArticle2Articlekeyword : lArticle2ArticlekeywordList) {
            // Removal takes effect within the caller's transaction.
            lEntityManager.remove(lArticle2Articlekeyword);
        }
    }

    /**
     * Generate ArticlekeywordTranslations for the Articlekeyword.
     */
    public void generateMissingTranslationsUsingGoogleTranslate() {
        // This is a static, global setting of the Translate library and is reapplied on every
        // call.
        Translate.setHttpReferrer("http://www.shop.example");
        EntityManager lEntityManager = EntityManagerFinder.find();
        List<Language> lAllLanguages = Language.findAll();
        for (Language lLanguage : lAllLanguages) {
            boolean lFound = false;
            // Look for existing translation for the language.
            List<ArticlekeywordTranslation> lArticlekeywordTranslations = getArticlekeywordTranslationsWhereIAmArticlekeyword();
            for (ArticlekeywordTranslation lArticlekeywordTranslation : lArticlekeywordTranslations) {
                if (lArticlekeywordTranslation.getLanguage().equals(lLanguage)) {
                    // Already there.
                    lFound = true;
                    break;
                }
            }
            if (!lFound) {
                // No translation found for the language, generate.
                String lTranslation = null;
                try {
                    // Always translates from English, whatever language the description is written
                    // in.
                    lTranslation = Translate.execute(this.getDescription(), com.google.api.translate.Language.ENGLISH, lLanguage.determineGoogleTranslateLanguage());
                } catch (Exception t) {
                    // Any translation failure aborts the whole run as an unchecked exception.
                    // Translations persisted for earlier languages in this call are not undone
                    // here.
                    throw new RuntimeException(t);
                }
                // Empty or null results are not stored, so that language is tried again on the
                // next call.
                if (lTranslation != null && lTranslation.length() != 0) {
                    ArticlekeywordTranslation lArticlekeywordTranslation = new ArticlekeywordTranslation().withDescription(lTranslation).withLanguage(lLanguage).withArticlekeyword(this);
                    lEntityManager.persist(lArticlekeywordTranslation);
                }
            }
        }
    }

    /**
     * Determine the toplevel/owning/highest/root Articlekeyword in the grouping Articlekeyword hierarchy.
     *
     * @return The owning Articlekeyword.
     */
    public Articlekeyword determineGroupingArticlekeyword() {
        Articlekeyword lArticlekeyword = this;
        // Ends at the root because cycles are refused when grouping is set. A keyword without a
        // grouping returns itself.
        while (lArticlekeyword.getGroupingArticlekeyword() != null) {
            lArticlekeyword = lArticlekeyword.getGroupingArticlekeyword();
        }
        return lArticlekeyword;
    }

    /**
     * Returns all used as grouping Articlekeywords.
     *
     * @return List with Articlekeywords.
     */
    public static List<Articlekeyword> findAllUsedAsGroupingOrderedByDescription() {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        // Includes grouping keywords at any depth, not only roots.
        Query lQuery = lEntityManager.createQuery("select t from Articlekeyword t where (SELECT count(t2) FROM Articlekeyword t2 WHERE t2.iGroupingArticlekeyword = t) > 0 order by t.iDescription");
        return lQuery.getResultList();
    }

    /**
     * Returns all Articlekeywords that have a grouping Articlekeyword.
     *
     * @return List with Articlekeywords.
     */
    public static List<Articlekeyword> findAllThatAreGroupedOrderedByDescription() {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from Articlekeyword t where t.iGroupingArticlekeyword is not null order by t.iDescription");
        return lQuery.getResultList();
    }

    /**
     * Returns Articlekeywords with a description like a string.
     *
     * @param pDescription The search string, will be lower cased, delimited by % and matched.
     * @return List with Articlekeywords or an empty list.
     */
    public static List<Articlekeyword> findByLikeDescriptionIgnoreCase(String pDescription) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from Articlekeyword t where lower(t.iDescription) like :description");
        // The value is wrapped in %, so "ab" matches "xaby". Any % or _ inside pDescription also
        // act as wildcards. pDescription must not be null.
        lQuery.setParameter("description", "%" + pDescription.toLowerCase() + "%");
        return lQuery.getResultList();
    }

    /**
     * Returns the Articlekeyword with a description.
     *
     * @param pDescription The search string, will be lower cased and exactly matched.
     * @return the Articlekeyword or null.
     */
    public static Articlekeyword findByDescriptionIgnoreCase(String pDescription) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("select t from Articlekeyword t where lower(t.iDescription) = :description");
        lQuery.setParameter("description", pDescription.toLowerCase());
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        // Descriptions are expected to be unique ignoring case. Duplicates fail loudly instead of
        // returning an arbitrary one.
        if (lList.size() > 1) {
            throw new IllegalStateException("Multiple hits on one description: " + lList);
        }
        return (Articlekeyword)lList.get(0);
    }

    /**
     * Returns a map with all Articlekeywords and all it's directly owned Articlekeywords.
     *
     * We first list the Articlekeywords that are ownings. Those are the keys of the map. With
     * each entry a list holding it's owned Articlekeywords. All other Articlekeywords are added
     * to the list of their grouping Articlekeyword, or under the null key if they have none.
     *
     * @return A map sorted on description with all Articlekeywords in the system.
     */
    public static Map<Articlekeyword, List<Articlekeyword>> findAllGrouped() {
        // Keys are ordered by COMPARATOR_DESCRIPTION, case-insensitively. Values keep the query's
        // description order.
        Map<Articlekeyword, List<Articlekeyword>> lResult = new SortedOnKeyMap(COMPARATOR_DESCRIPTION);

        List<Articlekeyword> lAllUsedAsGrouping = Articlekeyword.findAllUsedAsGroupingOrderedByDescription();
        for (Articlekeyword lArticlekeyword : lAllUsedAsGrouping) {
            lResult.put(lArticlekeyword, new ArrayList<Articlekeyword>());
        }
        // The null key collects ungrouped keywords. COMPARATOR_DESCRIPTION sorts it after all real
        // keys.
        lResult.put(null, new ArrayList<Articlekeyword>());

        List<Articlekeyword> lAllThatAreGrouped = Articlekeyword.findAllOrderedByDescription();
        for (Articlekeyword lArticlekeyword : lAllThatAreGrouped) {
            // Keywords that are keys themselves are skipped. A grouping keyword that is itself
            // grouped therefore appears only as a key, never in its parent's list.
            if (lResult.get(lArticlekeyword) == null) {
                Articlekeyword lArticlekeywordGrouper = lArticlekeyword.getGroupingArticlekeyword();
                // Every non-null grouping keyword has children, so it was added as a key above.
                // Ungrouped, childless keywords go to the null key's list.
                lResult.get(lArticlekeywordGrouper).add(lArticlekeyword);
            }
        }

        return lResult;
    }

    /**
     * Returns all articlekeywords, ordered by description.
     *
     * @return A list with Articlekeywords.
     */
    public static List<Articlekeyword> findAllOrderedByDescription() {
        return findAllOrderedBy("iDescription");
    }

    /**
     * Returns all toplevel articlekeywords that group others, ordered by description.
     *
     * @return A list with Articlekeywords, or null without an EntityManager.
     */
    public static List<Articlekeyword> findToplevelOrderedByDescription() {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // Only this finder tolerates a missing EntityManager. Callers must handle the null result.
        if (lEntityManager == null) {
            return null;
        }
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }

        // Roots that group at least one keyword. Ungrouped keywords without children are excluded.
        Query lQuery = lEntityManager.createQuery("select t from Articlekeyword t where t.iGroupingArticlekeyword is null and (select count(t2) from Articlekeyword t2 where t2.iGroupingArticlekeyword = t) > 0 order by t.iDescription");
        return lQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();

        if (this._persistence_iGroupingArticlekeyword_vh != null) {
            // The clone gets its own lazy value holder, so loading the grouping on one object does
            // not affect the other.
            this._persistence_iGroupingArticlekeyword_vh = (WeavedAttributeValueHolderInterface)this._persistence_iGroupingArticlekeyword_vh.clone();
        }

        // Reset the weaving state on the clone.
        this._persistence_listener = null;
        // Leaves the clone detached from the original's session, cache identity and change
        // tracking.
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
        // Returns the subclass so the persistence layer instantiates this type, not the generated
        // superclass.
        return new Articlekeyword();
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
