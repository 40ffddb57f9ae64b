package nl.zentator.bm;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.GregorianCalendar;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * A representation of the model object '<em><b>Stand</b></em>'.
 */
@Entity
@Table(name = "stand")
public class Stand extends nl.zentator.bm.generated.Stand
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	/** SerialVersionUID */
	static final long serialVersionUID = 0L;

	/** Version of the sourcecode */
	static final String SOURCECODE_VERSION = "$Revision: 1.37 $";

	/** Log4j logger */
	static Logger log4j = Logger.getLogger(Stand.class.getName());
	
	
	/** Public default constructor */
	public Stand() {	
		// Initialises the primitive defaults at construction; defaults() below starts standid as
		// an empty string rather than null.
		applyDefaults();
	}
	
	
	/**
	 * Sets the defaults for the primitives.
	 */
	@Override
	protected void defaults() {
		// Goes through the super setter, so this default is set directly on the generated field.
		super.setStandid("");
	}
	
	
	/**
	 * Add an element to this property.
	 * 
	 * @param	value 	The value to set.
	 */
	@Override
	public void addStandversionsWhereIAmStand(Standversion value) {
		super.addStandversionsWhereIAmStand(value);
		
		// Runs after the super call, so each relation stand updates against the changed list.
		updateRelationstands();
	}
	
	
	/**
	 * Remove an element from this property.
	 * 
	 * @param	value 	The value to remove.
	 */
	@Override
	public void removeStandversionsWhereIAmStand(Standversion value) {
		super.removeStandversionsWhereIAmStand(value);
		
		// Same order as in add: the list changes first, then the relation stands update.
		updateRelationstands();
	}
	
	
	/**
	 * Set the property standversionsWhereIAmStand.
	 * 
	 * @param	value	The value to set.
	 */
	@Override
	public void setStandversionsWhereIAmStand(List<Standversion> value) {
		super.setStandversionsWhereIAmStand(value);
		
		// Replacing the whole list also triggers the update, so all three mutators keep relation
		// stands in step.
		updateRelationstands();
	}
	
	
	/**
	 * Let all relation stands of this stand update their standversion.
	 */
	public void updateRelationstands() {
		for (Relationstand lRelationstand : getRelationstandsWhereIAmStand()) {
			lRelationstand.updateStandversion();
		}
	}
	
	/**
	 * Give the highest version of all the standversions for this stand.
	 * @return The highest version or 0 if thare are no standversions.
	 */
	public int determineHighestVersionOfAllMyStandversions() {
		// Starting at 0 means null and negative versions never win. Versions 3, null, 5 give 5;
		// only -2 gives 0.
		int lHighestVersion = 0;
		for (Standversion lStandversion : getStandversionsWhereIAmStand()) {
			if (lStandversion.getVersion() != null) {
				if (lStandversion.getVersion().intValue() > lHighestVersion) {
					lHighestVersion = lStandversion.getVersion().intValue();
				}
			}
		}
		return lHighestVersion;
	}
	
	
	/**
	 * Help function for finding the standversion with the highest version for this stand.
	 * 
	 * @return	The found standversion or null.
	 */
	public Standversion determineLatestStandversion() {
		Standversion lLatestStandversion = null;
		for (Standversion lStandversion : getStandversionsWhereIAmStand()) {
			// The first standversion is always taken, even with a null version. A later one
			// replaces it only if its version is non-null and either the current pick's version is
			// null or it is strictly higher. Ties keep the earlier one, so versions null, 2, 2
			// pick the first 2. Returns null only when the list is empty.
			if (lLatestStandversion == null || 
				(lStandversion.getVersion() != null &&
				 (lLatestStandversion.getVersion() == null ||
				  lStandversion.getVersion().compareTo(lLatestStandversion.getVersion()) > 0))) {
				lLatestStandversion = lStandversion;
			}
		}
		return lLatestStandversion;
	}
	
	/**
	 * Help function for finding standversion by replacedate of all myStandversions.
	 * 
	 * @param	replaceDate		Date on which the standversion was/is/will be replaced.
	 * @return	The found standversion or null.
	 */
	public Standversion findStandversionByReplacedate(
			java.util.Calendar replaceDate) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager.createQuery(
		"SELECT o FROM Standversion o WHERE " +
		"o.iStand = :stand and " +
		"o.iReplaceDate = :replaceDate" );
		
		lQuery.setParameter( "stand", this);
		lQuery.setParameter( "replaceDate", replaceDate);
		
		List<Standversion> lList = (List<Standversion>) lQuery.getResultList();
		// The query has no ORDER BY, so when more than one row matches the returned one is not
		// defined.
		if (lList.size() == 0)
			return null;
		else
			return lList.get(0);
	}
	
	/**
	 * Help function for finding placed standversion by replacedate of all myStandversions.
	 * 
	 * <p>
	 * The placed standversion has its replace date before or equal to the pivotDate and
	 * comes closest to the pivotDate.
	 * <OL>
	 *   <LI value="1">Iterate over all the standversions of this stand;</LI> 
	 *   <LI value="2">The replace date of each standversion must be before or equal to the pivotDate;</LI>
	 *   <LI value="3">The first standversion who's replace date comes closest to the pivotDate is the best match so far;</LI>
	 *   <LI value="4">If there are no standversions - or every replace date is later than the pivotDate - then return null;</LI> 
	 *   <LI value="5">Return the best match.</LI> 
	 * </OL>
	 * </p>
	 * 
	 * @param	pivotDate		Standversion is placed in period ending on this date.
	 * @return	The found standversion or null (also when pivotDate is null).
	 */
	public Standversion determinePlacedStandversionByReplacedate(
			final java.util.Calendar pivotDate) {
		if (pivotDate == null)
			return null;
		else {
			Standversion lStandversion = null;
			for (Standversion lStandversionCandidate : getStandversionsWhereIAmStand()) {
				// A candidate must not be later than the pivot and must be strictly later than the
				// best so far, so equal dates keep the first one found. Replace dates 1 Jan, 1 Mar
				// and 1 May with pivot 1 Apr give the 1 Mar standversion.
				if (ObjectUtil.compareTo(
						lStandversionCandidate.getReplaceDate(), 
						pivotDate ) <= 0 &&
					(lStandversion == null || 
					 ObjectUtil.compareTo(
						lStandversionCandidate.getReplaceDate(), 	
						lStandversion.getReplaceDate() ) > 0)) {
					lStandversion = lStandversionCandidate;
				}
			}
			return lStandversion;
		}
	}
	
	/**
	 * Help function for finding placed standversion by replacedate of all standversions.
	 * 
	 * <p>
	 * The placed standversion has its replace date before or equal to the pivotDate and
	 * comes closest to the pivotDate.
	 * Returns null if pivotDate is older than any of the replacedates.
	 * </p>
	 * 
	 * <p>This methods performs a JPA query.</p>
	 * 
	 * @param	pivotDate		Standversion is placed in period ending on this date.
	 * @return	The found standversion or null.
	 */
	public Standversion findPlacedStandversionByReplacedate(
			final java.util.Calendar pivotDate) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		// Two steps: first the latest replace date not after the pivot, then the standversion with
		// exactly that date.
		Query lQuery = lEntityManager.createQuery(
		"SELECT MAX(o.iReplaceDate) FROM Standversion o WHERE " +
		"o.iStand = :stand and " +
		"o.iReplaceDate <= :pivotDate" );
		
		lQuery.setParameter( "stand", this);
		lQuery.setParameter( "pivotDate", pivotDate);
		
		List<Timestamp> lList = (List<Timestamp>) lQuery.getResultList();
		// MAX over no rows yields a single null row rather than an empty list, so both cases mean
		// no placed standversion.
		if (lList.size() == 0 || lList.get(0) == null)
			return null;
		else
			return findStandversionByReplacedate(new GregorianCalendar(lList.get(0)));
	}
	
	/**
	 * Help function for finding the current standversion of all standversions.
	 * 
	 * @return	The found standversion or null.
	 */
	public Standversion findCurrentStandversion() {
		// "Current" means placed at this moment: the latest replace date not after now.
		return findPlacedStandversionByReplacedate(
					new java.util.GregorianCalendar());
	}
	
	/**
	 * Help function for finding the previous, not current, standversion.
	 * 
	 * @return	The found standversion or null.
	 */
	public Standversion findPreviousStandversion() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		// Same two steps as findPlacedStandversionByReplacedate, but the current standversion is
		// excluded, so the result is the latest one placed before it.
		Query lQuery = lEntityManager.createQuery(
			"SELECT MAX(o.iReplaceDate) FROM Standversion o WHERE " +
			"o.iStand = :stand and " +
			"o.iReplaceDate <= :today and " +
			"o <> :currentStandversion" );
		
		lQuery.setParameter( "stand", this);
		lQuery.setParameter( "today", new java.util.GregorianCalendar());
		// This runs its own queries first; its "now" is taken separately from the "today" bound
		// above.
		lQuery.setParameter( "currentStandversion", findCurrentStandversion() );
		
		List<Timestamp> lList = (List<Timestamp>) lQuery.getResultList();
		if (lList.size() == 0 || lList.get(0) == null)
			return null;
		else
			return findStandversionByReplacedate(new GregorianCalendar(lList.get(0)));
	}
	
	/**
	 * Unique finder.
	 * Method <code>findByStandid</code> searches for a Stand
	 * object by its standid.
	 * <p>
	 * This method does a query and returns a Stand instance,
	 * if there is a row found matching with the provided argument,
	 * otherwise <code>null</code> is returned.
	 * </p>
	 *
	 * @param	  standid
	 * @return	  The Stand or <code>null</code>.
	 */
	public static Stand findByStandid(String standid) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager.createQuery(
		"select t from Stand t where " +
		"t.iStandid=:standid");
		// The match is exact and case-sensitive. If several rows match, the first in result order
		// is returned.
		lQuery.setParameter( "standid", standid );
		
		List<Stand> lList = (List<Stand>) lQuery.getResultList();
		if (lList.size() == 0)
			return null;
		else
			return lList.get(0);
	}
	
	
	/**
	 * Case insensitive unique finder.
	 * Method <code>findByStandidIgnoreCase</code> searches for a Stand
	 * object by its standid.
	 * <p>
	 * This method does a query and returns a Stand instance,
	 * if there is a row found matching with the provided argument,
	 * otherwise <code>null</code> is returned.
	 * </p>
	 *
	 * @param	  standid case insensitive standid
	 * @return	  The Stand or <code>null</code>.
	 */
	public static Stand findByStandidIgnoreCase(String standid) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager.createQuery(
		"select t from Stand t where " +
		"lower(t.iStandid)=:standid");
		// standid must be non-null. It is lower-cased here to match lower() applied to the column.
		lQuery.setParameter( "standid", standid.toLowerCase() );
		
		List<Stand> lList = (List<Stand>) lQuery.getResultList();
		if (lList.size() == 0)
			return null;
		else
			return lList.get(0);
	}
	

	/**
	 * Find all stands that can be chosen as derrived-from, ordered by standid.
	 * 
	 * @return	All the derrivedfroms that can be chosen in a list.
	 */
	public static List<Stand> findAllForDerrivedFrom() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager.createQuery(
		"select t from Stand t order by t.iStandid");
		return (List<Stand>) lQuery.getResultList();
	}


	/**
	 * Method <code>findRelationstandsWhereIAmStandPrefetchRelation</code> is a finder method for
	 * RelationStand objects which have the attribute stand equal to this instance.
	 * The relation of each relationstand is fetched along.
	 * @return         The Collection of RelationStand objects found.
	 */
	public List<Relationstand> findRelationstandsWhereIAmStandPrefetchRelation() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		// The join fetch loads each relation in the same query, so reading getRelation() on the
		// results needs no extra load per row.
		Query lQuery = lEntityManager.createQuery(
			"select t from Relationstand t join fetch t.iRelation where " +
			"t.iStand = :stand" );
		
		lQuery.setParameter("stand", this );

		return lQuery.getResultList();
	}


	/**
	 * Method <code>findStandversionsWhereIAmStandOrderByVersionDesc</code> is a finder method for
	 * Standversion objects which have the attribute stand equal to this instance.
	 * @return         The Collection of Standversion objects found, ordered by version descending.
	 */
	public List<Standversion> findStandversionsWhereIAmStandOrderByVersionDesc() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager.createQuery(
	    "select t from Standversion t where " +
	    "t.iStand = :stand order by t.iVersion desc");
		lQuery.setParameter("stand", this);

		List<Standversion> lResultList = lQuery.getResultList();
		return lResultList;
	}

	/**
	 * All items "on lastcall".
	 * 
	 * @return	All stands with "on lastcall"=<code>true</code>
	 */
	public static List<Stand> findOnLastcallList() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager.createQuery(
	    "select t from Stand t where " +
	    "t.iLastcallOnlist=true order by t.iStandid");

		List<Stand> lResultList = lQuery.getResultList();
		return lResultList;
	}
	
	
	/**
	 * Convert instance to a <code>String</code> displayable for people
	 * representing this object: the standid.
	 *
	 * @return	A <code>String</code> representation of the object.
	 */
	public String createStringForDisplay() {
		return getStandid();
	}
	
	
	/**
	 * Comparator for ASC by column standid.
	 */
	public static final ComparatorStandid COMPARATOR_STANDID = new ComparatorStandid();
	public static class ComparatorStandid implements Comparator<Stand> {
		/**
		 * @param	o1 	Object 1
		 * @param	o2 	Object 2
		 * @return	Negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the specified object. 
		 */
		@Override
		public int compare(Stand o1, Stand o2) {
			// Null stands sort before non-null ones, and null standids before non-null ones.
			// String.compareTo is case-sensitive, so "B" sorts before "a".
			if (o1 == null && o2 == null)
				return 0;
			else if (o1 == null && o2 != null)
				return -1;
			else if (o1 != null && o2 == null)
				return 1;
			else if (o1.getStandid() == null && o2.getStandid() == null)
				return 0;
			else if (o1.getStandid() == null && o2.getStandid() != null)
				return -1;
			else if (o1.getStandid() != null && o2.getStandid() == null)
				return 1;
			else
				return o1.getStandid().compareTo(o2.getStandid());
		}
	}
	
	
	/**
	 * Comparator for ASC by column seqnr.
	 */
	public static final ComparatorSeqnr COMPARATOR_SEQNR = new ComparatorSeqnr();
	public static class ComparatorSeqnr implements Comparator<Stand> {
		/**
		 * @param	o1 	Object 1
		 * @param	o2 	Object 2
		 * @return	Negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the specified object.
		 */
		@Override
		public int compare(Stand o1, Stand o2) {
			// Same null ordering as ComparatorStandid, applied to seqnr.
			if (o1 == null && o2 == null)
				return 0;
			else if (o1 == null && o2 != null)
				return -1;
			else if (o1 != null && o2 == null)
				return 1;
			else if (o1.getSeqnr() == null && o2.getSeqnr() == null)
				return 0;
			else if (o1.getSeqnr() == null && o2.getSeqnr() != null)
				return -1;
			else if (o1.getSeqnr() != null && o2.getSeqnr() == null)
				return 1;
			else
				return o1.getSeqnr().compareTo(o2.getSeqnr());
		}
	}

	
	/**
	 * Returns a string representation of this entitiy for debugging purpose.
	 * 
	 * @return	Human readable String.
	 */
	@Override
	public String toString() {
		StringBuffer	lStringBuffer = new StringBuffer();
		
		// Prefix
		lStringBuffer.append(super.toString());
		
		// Postfix
		lStringBuffer.append(", Id=");
		lStringBuffer.append(getStandid());
		
		return lStringBuffer.toString();
	}
	
	
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        // The clone gets its own copies of the two weaved value holders, so loading a lazy
        // reference on one object does not change the other.
        if (_persistence_iDerrivedfromstand_vh != null) {
            _persistence_iDerrivedfromstand_vh = (WeavedAttributeValueHolderInterface) _persistence_iDerrivedfromstand_vh.clone();
        }
        if (_persistence_iArticletype_vh != null) {
            _persistence_iArticletype_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticletype_vh.clone();
        }
        // The clone keeps none of the original's listener, fetch group, session, primary key or
        // cache key, so it is not tied to the original's identity.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey =  null;
        _persistence_cacheKey = null;
        return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject object) {
        // Builds a new instance through the public constructor, so the defaults are applied; the
        // argument is not used.
        return new Stand();
    }
    
    @Override
    public Object _persistence_get(String attribute) {
        return super._persistence_get(attribute);
    }
    
    @Override
    public void _persistence_set(String attribute, Object value) {
        super._persistence_set(attribute, value);
    }	
}
