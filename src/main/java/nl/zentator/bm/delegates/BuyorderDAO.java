/*
 * Static query helpers that load Buyorder entities through the EntityManager returned by
 * EntityManagerFinder.find(). Each method looks up the EntityManager itself and returns null when
 * none is found. Otherwise it logs that EntityManager's identity at debug level, runs one query
 * and returns the result list directly. The first two methods build JPA criteria queries on the
 * attributes iRelation, iBuydate and iStage, and the third uses a JPQL string with a named stage
 * parameter. No state is shared between calls apart from the static logger.
 */
package nl.zentator.bm.delegates;

import java.util.Calendar;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.Buyorder;
import nl.zentator.bm.Relation;
import nl.zentator.bm.Sellorder;

import org.apache.log4j.Logger;

public abstract class BuyorderDAO {
	static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.2 $";
	static Logger log4j = Logger.getLogger(Sellorder.class.getName());

	/**
	 * @return a list with all buyorders for a specific relation with a buydate between from and upToAndIncluding,
	 *         or <code>null</code> if no EntityManager is available
	 */
	public static List<Buyorder> findAllByRelationTimespan(Relation relation,
			Calendar from,
			Calendar upToAndIncluding) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Callers must handle a null list here, which is distinct from an empty result when no
		// buyorder matches.
		if (lEntityManager == null) {
			return null;
		}
		// The hex hash code only shows which EntityManager instance served the call, and the
		// isDebugEnabled check avoids building the string when debug logging is off.
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));

		CriteriaBuilder lCriteriaBuilder = lEntityManager.getCriteriaBuilder();
		CriteriaQuery<Buyorder> lCriteriaQuery = lCriteriaBuilder.createQuery(Buyorder.class);
		Root<Buyorder> lBuyorderRoot = lCriteriaQuery.from(Buyorder.class);
		// Both bounds are inclusive, so a buydate equal to from or to upToAndIncluding is
		// returned. The as(Calendar.class) casts give the comparison predicates a Calendar-typed
		// path to compare against the arguments.
		lCriteriaQuery
		.select(lBuyorderRoot)
		.where(lCriteriaBuilder.and(
				lCriteriaBuilder.equal(
						lBuyorderRoot.get("iRelation"), 
						relation),
				lCriteriaBuilder.greaterThanOrEqualTo(
						lBuyorderRoot.get("iBuydate").as(Calendar.class),
						from),
						lCriteriaBuilder.lessThanOrEqualTo(
								lBuyorderRoot.get("iBuydate").as(Calendar.class),
								upToAndIncluding)));
		TypedQuery<Buyorder> lQuery = lEntityManager.createQuery(lCriteriaQuery);

		List<Buyorder> lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * @return a list with all buyorders in stage "E" for a specific relation whose
	 *         buydate lies in the future, or <code>null</code> if no EntityManager is available
	 */
	public static List<Buyorder> findAllEnteredFutureBuydateByRelation(Relation relation) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			return null;
		}
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));

		CriteriaBuilder lCriteriaBuilder = lEntityManager.getCriteriaBuilder();
		CriteriaQuery<Buyorder> lCriteriaQuery = lCriteriaBuilder.createQuery(Buyorder.class);
		Root<Buyorder> lBuyorderRoot = lCriteriaQuery.from(Buyorder.class);
		// The buydate must be strictly later than the moment this query is built, because
		// Calendar.getInstance() is taken once per call. An order dated exactly at that instant is
		// excluded, and only stage "E" orders of the given relation qualify.
		lCriteriaQuery
		.select(lBuyorderRoot)
		.where(lCriteriaBuilder.and(
				lCriteriaBuilder.equal(
						lBuyorderRoot.get("iRelation"), 
						relation),
				lCriteriaBuilder.greaterThan(
						lBuyorderRoot.get("iBuydate").as(Calendar.class),
						Calendar.getInstance()),
						lCriteriaBuilder.equal(
								lBuyorderRoot.get("iStage"), 
								"E")));
		TypedQuery<Buyorder> lQuery = lEntityManager.createQuery(lCriteriaQuery);

		List<Buyorder> lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * @return all approved buyorders which are still in stage "E",
	 *         or <code>null</code> if no EntityManager is available
	 */
	public static List<Buyorder> findAllApprovedButNotOrdered() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			return null;
		}
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));

		// The distinct keyword removes duplicate rows from the result, and the stage value is
		// bound as a named parameter on the next line rather than written into the string.
		Query lQuery = lEntityManager.createQuery("select distinct t from Buyorder t where t.iStage=:stage and t.iApprovedByEmployee is not null");
		lQuery.setParameter("stage", "E");
		List<Buyorder> lList = lQuery.getResultList();
		return lList;
	}
}
