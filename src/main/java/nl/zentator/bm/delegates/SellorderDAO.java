/*
 * Static JPQL lookups of Sellorder entities. Each method gets its EntityManager from
 * EntityManagerFinder.find(), sets named parameters and returns the result list as is. Two methods
 * select by an inclusive facture date range, one of them also restricted to a Zentator relation,
 * and return rows ordered by iSellordernr. The other two match a single Edifact info field
 * exactly. Each call is independent, and only the static logger is shared.
 */
package nl.zentator.bm.delegates;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.Relation;
import nl.zentator.bm.Sellorder;

import org.apache.log4j.Logger;

public class SellorderDAO implements Serializable {
	static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.1 $";
	static Logger log4j = Logger.getLogger(SellorderDAO.class.getName());
	
	/**
	 * find all the sellorders between fromDate and toDate ordered by sellordernr.
	 */
	public static List<Sellorder> findAllByFactureDate(Calendar from, Calendar uptoAndIncluding) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// The EntityManager's hex hash code is logged only when debug is on, to show which
		// instance served the query.
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		// Both >= and <= make the range inclusive. With from and uptoAndIncluding set to the same
		// Calendar, only orders with exactly that facture date are found.
		Query lQuery = lEntityManager.createQuery("select t from Sellorder t where t.iFactureDate >= :factureDateFrom and t.iFactureDate <= :factureDateUptoAndIncluding order by t.iSellordernr");
		lQuery.setParameter("factureDateFrom", from);
		lQuery.setParameter("factureDateUptoAndIncluding", uptoAndIncluding);
		List<Sellorder> lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * find all the sellorders between fromDate and toDate ordered by sellordernr.
	 * Only those having the given  zentatorRelation as iZentatorRelation 
	 */
	public static List<Sellorder> findAllByFactureDateZentatorRelation(Calendar from, 
			Calendar uptoAndIncluding, 
			Relation zentatorRelation) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		// This uses the same inclusive range and ordering as findAllByFactureDate, with an extra
		// equality test on iZentatorRelation against the given Relation entity.
		Query lQuery = lEntityManager.createQuery("select t from Sellorder t where t.iFactureDate >= :factureDateFrom and t.iFactureDate <= :factureDateUptoAndIncluding and t.iZentatorRelation = :zentatorRelation order by t.iSellordernr");
		lQuery.setParameter("factureDateFrom", from);
		lQuery.setParameter("factureDateUptoAndIncluding", uptoAndIncluding);
		lQuery.setParameter("zentatorRelation", zentatorRelation);
		List<Sellorder> lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Find all sellorders whose EdifactDesadvInfo field matches the parameter. 
	 */
	public static List<Sellorder> findAllByEdifactDesadvInfo(String info) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		// This is an exact equality match, so the result can hold several sellorders that share
		// the same info value.
		Query lQuery = lEntityManager.createQuery("select t from Sellorder t where t.iEdifactDesadvInfo=:info");
		lQuery.setParameter("info", info);
		List<Sellorder> lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Find all sellorders whose EdifactInvoicInfo field matches the parameter. 
	 */
	public static List<Sellorder> findAllByEdifactInvoicInfo(String info) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		// This applies the same exact-match pattern as findAllByEdifactDesadvInfo to the
		// iEdifactInvoicInfo attribute.
		Query lQuery = lEntityManager.createQuery("select t from Sellorder t where t.iEdifactInvoicInfo=:info");
		lQuery.setParameter("info", info);
		List<Sellorder> lList = lQuery.getResultList();
		return lList;
	}
}
