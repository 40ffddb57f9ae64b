/*
 * Entity for the relationgroup table that adds lookups and date filters to its superclass. The
 * static finders fetch groups ordered by description, or by a case-insensitive part of the
 * description, through an EntityManager from EntityManagerFinder. The instance methods filter the
 * group's article and article-type link lists, either by end date alone or by a pivot date, and
 * each returns a list it filled itself. The _persistence_ overrides make EclipseLink copies shed
 * their tracking state and make new instances this subclass.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "relationgroup")
public class Relationgroup extends nl.zentator.bm.generated.Relationgroup implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.9 $";
    static Logger log4j = Logger.getLogger(Relationgroup.class.getName());

    /**
     * Keeps the article links for which RelationgroupArticle.isActive() holds at the moment of the
     * call, meaning the end date is null or after now. Start dates are not checked, so a link that
     * starts next month already counts as active today.
     */
    public List<RelationgroupArticle> getActiveRelationgroupArticlesWhereIAmRelationgroup() {
        List<RelationgroupArticle> lRelationgroupArticles = GenericsUtil.newArrayList();
        for (RelationgroupArticle lRelationgroupArticle : getRelationgroupArticlesWhereIAmRelationgroup()) {
            if (lRelationgroupArticle.isActive()) {
                lRelationgroupArticles.add(lRelationgroupArticle);
            }
        }
        return lRelationgroupArticles;
    }

    /**
     * Passes the field name iDescription, not a column name, to the inherited findAllOrderedBy.
     */
    public static List<Relationgroup> findAllOrderedByDescription() {
        return findAllOrderedBy("iDescription");
    }

    /**
     * Matches any part of the description, ignoring case: both sides are lowercased and the input
     * is wrapped in %, so "Bar" becomes "%bar%" and matches "Crowbars". An empty string matches
     * every non-null description. A % or _ in the input acts as a wildcard. A null argument throws
     * NullPointerException at toLowerCase.
     */
    public static List<Relationgroup> findByLikeDescription(String id) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Relationgroup t where lower(t.iDescription) like :description");
        lQuery.setParameter("description", "%" + id.toLowerCase() + "%");
        List<Relationgroup> lList = lQuery.getResultList();
        return lList;
    }

    /**
     * Unlike getActiveRelationgroupArticlesWhereIAmRelationgroup, this tests both ends against the
     * pivot, as judged by CalendarUtil. A link is kept when its start date is before or on the
     * pivot and its end date is null or on or after it. For example, a link starting 1 March with
     * no end date is kept for a pivot of 1 March and dropped for 28 February.
     */
    public List<RelationgroupArticletype> findRelationgroupArticletypesWhereIAmRelationgroup(java.util.Calendar pivotCalendar) {
        List<RelationgroupArticletype> lRelationgroupArticletypes = GenericsUtil.newArrayList();
        for (RelationgroupArticletype lRelationgroupArticletype : super.getRelationgroupArticletypesWhereIAmRelationgroup()) {
            if (CalendarUtil.dateBeforeOrEqual(lRelationgroupArticletype.getStartdate(), pivotCalendar)
                    && (lRelationgroupArticletype.getEnddate() == null || CalendarUtil.dateAfterOrEqual(lRelationgroupArticletype.getEnddate(), pivotCalendar))) {
                lRelationgroupArticletypes.add(lRelationgroupArticletype);
            }
        }
        return lRelationgroupArticletypes;
    }

    /**
     * Uses the same inclusive pivot window as the article-type variant, here applied to the
     * article links, so the result can include links that isActive() would reject.
     */
    public List<RelationgroupArticle> findRelationgroupArticlesWhereIAmRelationgroup(java.util.Calendar pivotCalendar) {
        List<RelationgroupArticle> lRelationgroupArticles = GenericsUtil.newArrayList();
        for (RelationgroupArticle lRelationgroupArticle : super.getRelationgroupArticlesWhereIAmRelationgroup()) {
            if (CalendarUtil.dateBeforeOrEqual(lRelationgroupArticle.getStartdate(), pivotCalendar)
                    && (lRelationgroupArticle.getEnddate() == null || CalendarUtil.dateAfterOrEqual(lRelationgroupArticle.getEnddate(), pivotCalendar))) {
                lRelationgroupArticles.add(lRelationgroupArticle);
            }
        }
        return lRelationgroupArticles;
    }

    /**
     * Completes a clone by clearing the listener, fetch group, session, primary key and cache key,
     * so the copy carries none of the original's tracking or identity state.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    /**
     * Ignores the argument and builds a fresh Relationgroup, so objects made through this hook
     * have this class's finders and filters, not just the superclass's.
     */
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
        return new Relationgroup();
    }

    @Override
    public Object _persistence_get(String name) {
        return super._persistence_get(name);
    }

    @Override
    public void _persistence_set(String name, Object value) {
        super._persistence_set(name, value);
    }
}
