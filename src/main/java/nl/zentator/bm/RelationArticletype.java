/*
 * A JPA entity for relation_articletype rows, each linking a Relation to an Articletype for a
 * period with a start date and an optional end date, plus static JPQL lookups over those rows. The
 * lookups get their EntityManager from EntityManagerFinder and give up with null when there is
 * none. findActiveRelationArticletype passes the current moment to
 * findRelationArticletypeActiveOn, which picks the row whose period contains that day. The class
 * also acts as a RelationInventory.Inifill, and the _persistence_ overrides support EclipseLink
 * weaving.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;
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
@Table(name = "relation_articletype")
public class RelationArticletype extends nl.zentator.bm.generated.RelationArticletype implements Serializable,
		RelationInventory.Inifill, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	static Logger log4j = Logger.getLogger(RelationArticletype.class.getName());

	/**
	 * @return List of the RelationArticletypes ordered by startdate, earliest first.
	 */
	public static List<RelationArticletype> findByRelationArticletypeOrderedByStartdate(Relation pRelation, Articletype pArticletype) {
		final EntityManager lEntityManager = EntityManagerFinder.find();
		// With no EntityManager available the result is null rather than an empty list, so callers
		// must check for both.
		if (lEntityManager == null) return null;
		if (log4j.isDebugEnabled()) {log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));}

		// The order by startdate puts the earliest period first; rows with equal start dates come
		// back in no defined order.
		Query lQuery = lEntityManager.createQuery("select t from RelationArticletype t where t.iRelation = :relation and t.iArticletype = :articletype order by t.iStartdate");
		lQuery.setParameter("relation", pRelation);
		lQuery.setParameter("articletype", pArticletype);
		List<RelationArticletype> lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * @return de RelationArticletype die actief is op pCalendar. Null als pCalendar op de achterkant van de "vorige" RelationArticletype valt.
	 */
	public static RelationArticletype findRelationArticletypeActiveOn(Relation pRelation, Articletype pArticletype, Calendar pCalendar) {
		// clearTime is applied to a clone, so the Calendar the caller passed is left unchanged.
		pCalendar = CalendarUtil.clearTime((Calendar) pCalendar.clone());

		final EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) return null;
		if (log4j.isDebugEnabled()) {log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));}

		Query lQuery = null;
		// The start date is inclusive, the end date is exclusive, and a null end date means
		// open-ended. For a row from 1 Jan to 1 Feb, 31 Jan matches but 1 Feb does not, so a date
		// on a row's end date finds nothing unless another row starts that day.
		lQuery = lEntityManager.createQuery(
				"select t from RelationArticletype t where t.iRelation = :relation and t.iArticletype = :articletype and t.iStartdate <= :calendar"
						+ " and (t.iEnddate is null or t.iEnddate > :calendar)");
		lQuery.setParameter("relation", pRelation);
		lQuery.setParameter("articletype", pArticletype);
		lQuery.setParameter("calendar", pCalendar);
		return (RelationArticletype) JpaUtil.getSingleResultOrNull(lQuery);
	}

	/**
	 * @return de RelationArticletype die vandaag actief is.
	 */
	public static RelationArticletype findActiveRelationArticletype(Relation pRelation, Articletype pArticletype) {
		// Calendar.getInstance gives the current moment in the default time zone; the callee only
		// uses its date part after clearing.
		return findRelationArticletypeActiveOn(pRelation, pArticletype, Calendar.getInstance());
	}

	@Override
	public Article getArticle() {
		// This row is tied to an articletype, not a single article, so as an Inifill it reports no
		// Article.
		return null;
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		// The value holders are cloned so the copy does not share lazy-loading state for relation
		// and articletype with the original.
		if (_persistence_iRelation_vh != null) _persistence_iRelation_vh = (WeavedAttributeValueHolderInterface) _persistence_iRelation_vh.clone();
		if (_persistence_iArticletype_vh != null) _persistence_iArticletype_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticletype_vh
				.clone();

		// Forgetful change listener and fetch group vars
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;

		// Returns the clone itself after super has done its part first.
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject pObject) {
		// The argument is ignored; a blank instance is returned for the persistence layer to fill.
		return new RelationArticletype();
	}

	/**	 *************************
	 * Persistence object interface implementation
	 *	 
	 */
	@Override
	public Object _persistence_get(String pName) {
		// Attribute access by name is left to the generated superclass.
		return super._persistence_get(pName);
	}

	@Override
	public void _persistence_set(String pName, Object pValue) {
		super._persistence_set(pName, pValue);
	}

	static final long serialVersionUID = 0L;
}
