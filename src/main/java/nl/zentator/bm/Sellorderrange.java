package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The persistent class for the sellorderrange database table.
 *
 */
@Entity
@Table(name="sellorderrange")
public class Sellorderrange extends nl.zentator.bm.generated.Sellorderrange implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	// Static properties
	static final long serialVersionUID = 0;
	static final String SOURCECODE_VERSION = "$Revision: 1.10 $";
	static Logger log4j = Logger.getLogger(Sellorderrange.class.getName());

	/**
	 * Locks this object
	 */
	public void lock() {
		EntityManager em = EntityManagerFinder.find();
		// The update changes nothing; its effect is a row lock on this range, held until the
		// transaction ends, so concurrent allocators queue here.
		Query query = em.createNativeQuery("update sellorderrange set sellorderrangenr = sellorderrangenr where sellorderrangenr = "
				+ getSellorderrangenr());
		query.executeUpdate();
	}

	/**
	 * Find or creates a new sellorderrange object for the given prefix
	 * 
	 * @param zentatorPrefix
	 *            the one character prefix
	 * @param calendar
	 *            the date whose year is used in the prefix
	 * @return the sellorderrange
	 */
	public static Sellorderrange findOrCreate(String zentatorPrefix, Calendar calendar) {
		EntityManager em = EntityManagerFinder.find();
		// Check
		if (zentatorPrefix == null || zentatorPrefix.length() != 1) {
			throw new IllegalArgumentException("Prefix is not valid: " + zentatorPrefix);
		}
		if (calendar == null) {
			throw new IllegalArgumentException("Calendar is mandatory");
		}
		// Clone the calendar and set the parameters
		calendar = (Calendar) calendar.clone();
		// Working on a clone leaves the caller's calendar untouched; these week settings do not
		// change the Calendar.YEAR read below.
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.setMinimalDaysInFirstWeek(4);
		// Setup the prefix
		String lYearPrefix = StringUtil.right("" + calendar.get(Calendar.YEAR), 2);
		String lZentatorYearPrefix = zentatorPrefix + lYearPrefix;
		Sellorderrange lSellorderrange = findFirstInLineFor(lZentatorYearPrefix);
		if (lSellorderrange == null) {
			lSellorderrange = new Sellorderrange();
			lSellorderrange.setPrefix(lZentatorYearPrefix);
			lSellorderrange.setFrom(BigInteger.ZERO);
			// A new range spans 0 to 99999, exactly the five-digit sequence field of the composed
			// number.
			lSellorderrange.setTo(BigInteger.valueOf(99999));
			em.persist(lSellorderrange);
		}
		return lSellorderrange;
	}

	/**
	 * Allocates the next sellorder number
	 * 
	 * @param zentatorPrefix
	 *            the one character prefix
	 * @param calendar
	 *            the date whose year and week are used in the number
	 * @return the allocated number
	 */
	public static String allocateOneFor(String zentatorPrefix, Calendar calendar) {
		java.util.Calendar lCalendar;
		EntityManager em = EntityManagerFinder.find();
		// A null calendar fails here with a NullPointerException, before the check in
		// findOrCreate.
		lCalendar = (Calendar) calendar.clone();
		// Monday start and at least four days in week one give ISO week numbers, but the year
		// prefix uses the calendar year: 2024-12-30 yields "24" with week "01".
		lCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		lCalendar.setMinimalDaysInFirstWeek(4);
		// Check and get the first in line
		Sellorderrange lSellorderrange = findOrCreate(zentatorPrefix, lCalendar);
		// Lock on object for read and write, then reload its current state
		lSellorderrange.lock();
		// Reloading after the lock makes From reflect what other transactions committed before
		// this one obtained the row.
		if (lSellorderrange.isAlreadyPersisted() && !lSellorderrange.isDirty()) {
			em.refresh(lSellorderrange);
		}
		// The current From is handed out; when it has reached To, that was the last number and the
		// range row is deleted instead of advanced, so a one-number reclaimed range is used up in
		// one call.
		BigInteger lAllocated = lSellorderrange.getFrom();
		if (NumberUtil.equalOrGreater(lSellorderrange.getFrom(), lSellorderrange.getTo())) {
			// When the range is gone, remove this object from the database
			em.remove(lSellorderrange);
		} else {
			lSellorderrange.setFrom(lAllocated.add(BigInteger.ONE));
		}
		// Compose a good response
		String lWeekPrefix = StringUtil.right("00" + lCalendar.get(java.util.Calendar.WEEK_OF_YEAR), 2);
		// Prefix (3) + week (2) + sequence (5), e.g. "Z24" + "07" + "00042" = "Z240700042";
		// reclaim relies on these positions.
		return lSellorderrange.getPrefix() + lWeekPrefix + StringUtil.right("00000" + lAllocated, 5);
	}

	/**
	 * The lowest From comes first, so reclaimed numbers below the running range are handed out
	 * before it; null when there is no EntityManager or no range.
	 */
	public static Sellorderrange findFirstInLineFor(String prefix) {
		EntityManager em = EntityManagerFinder.find();
		if (em == null) {
			return null;
		}
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(em.hashCode()));
		}
		Query lQuery = em.createQuery(
				"select t from Sellorderrange t where t.iPrefix = :prefix order by t.iFrom asc");
		lQuery.setParameter("prefix", prefix);
		List lList = lQuery.getResultList();
		if (lList.size() > 0) {
			return (Sellorderrange) lList.get(0);
		}
		// Nothing present
		return null;
	}

	/**
	 * Reclaims an old sellorder number by storing a range holding only that number.
	 * Fails if the number already lies within an existing range.
	 */
	public static String reclaim(String oldsellordernr) {
		// Characters 3 and 4 hold the week, which is not kept, so a reclaimed number can come back
		// out with a different week.
		String lPrefix = oldsellordernr.substring(0, 3);
		// Non-numeric text throws NumberFormatException; input shorter than five characters throws
		// StringIndexOutOfBoundsException.
		BigInteger lSequence = new BigInteger(oldsellordernr.substring(5));
		// EM
		EntityManager em = EntityManagerFinder.find();
		// Find if the range already exists
		Query lQuery = em
				.createQuery(
						"select t from Sellorderrange"
								+ " t where t.iPrefix = :prefix and t.iFrom <= :from and t.iTo >= :to");
		lQuery.setParameter("prefix", lPrefix);
		lQuery.setParameter("from", lSequence);
		lQuery.setParameter("to", lSequence);
		List lList = lQuery.getResultList();
		// Storing a number that an existing range still covers would let it be allocated twice.
		if (lList.size() > 0) {
			throw new IllegalStateException("The number " + oldsellordernr
					+ " is already encapsulated in range " + ((Sellorderrange) lList.get(0)).getSellorderrangenr());
		}
		// Create the new object for the range to be reclaimed
		Sellorderrange lSellorderrange = new Sellorderrange();
		lSellorderrange.setPrefix(lPrefix);
		lSellorderrange.setFrom(lSequence);
		lSellorderrange.setTo(lSequence);
		// Save it immediately
		em.persist(lSellorderrange);
		return null;
	}
	
	/**
	 * Called after a clone operation to clean up the object's data and add it to the correct change set.
	 */
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
		/* Cloning of the transient properties of the parent class commences here. */
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}
	
	/**
	 * Called to create a new instance of the same type as this instance.
	 */
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new Sellorderrange();
	}
	
	/**
	 * Get the specified attribute's value.
	 */
	
	@Override
	public Object _persistence_get(String attributeName) {
		return super._persistence_get(attributeName);
	}
	
	/**
	 * Set the attribute specified by attributeName's value.
	 */
	
	@Override
	public void _persistence_set(String attributeName, Object value) {
		super._persistence_set(attributeName, value);
	}
}
