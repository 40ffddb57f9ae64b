package nl.zentator.bm;

import java.io.Serializable;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

/**
 * BM-specific Javabean encapsulating an Countrycodetable.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "countrycodetable")
public class Countrycodetable extends nl.zentator.bm.generated.Countrycodetable implements Serializable {

	//
	// Private class-level fields
	//

	/** <code>serialVersionUid</code> field. */
	static final long serialVersionUID = 0L;

	/** The SVN version of this file. */
	static final String SOURCECODE_VERSION = "$Revision: 1.15 $";

	/** The logging destination. */
	static Logger log4j = Logger.getLogger(Countrycodetable.class.getName());


	//
	// Public class-level methods
	//

	/**
	 * Default accessor method, overwritten to convert the contents to uppercase.
	 */
	@Override
	public void setCountrycode(String value) {
		super.setCountrycode(value == null ? null : value.toUpperCase());
	}

	/**
	 * Finds all countrycodes.
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<String> findAllCodes() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #"
				+ Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager
			.createQuery("select distinct t.iCountrycode from Countrycodetable t where length(t.iCountrycode) > 0 order by t.iCountrycode");
		List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Finds a particular entity.
	 * @param code
	 * @return
	 */
	public static Countrycodetable findByCode(String code) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #"
				+ Integer.toHexString(lEntityManager.hashCode()));
		}

		Query lQuery = lEntityManager
			.createQuery("select t from Countrycodetable t where t.iCountrycode=:code");
		lQuery.setParameter("code", code);
		@SuppressWarnings("unchecked")
		List<Countrycodetable> lList = lQuery.getResultList();

		if (lList.size() == 0) {
			return null;
		}
		return lList.get(0);
	}

	/**
	 * Finds all entities, ordered by code.
	 * @return
	 */
	public static List<Countrycodetable> findAllOrderedByCode() {
		return findAllOrderedBy("iCountrycode");
	}

	/**
	 * Finds all entities, ordered by description.
	 * @return
	 */
	public static List<Countrycodetable> findAllOrderedByDescription() {
		List lResult = findAll();
		Collections.sort(lResult, COMPARATOR_DESCRIPTION);
		return lResult;
	}

	//
	// Public object-level methods
	//

	/**
	 * Determines the country to use in reports: the reportCountrycode if set, otherwise this country.
	 * @return
	 */
	public Countrycodetable determineCountryForReports() {
		if (this.getReportCountrycode() != null) {
			return this.getReportCountrycode();
		}
		return this;
	}

	//
	// Public inner classes
	//

	/**
	 * Encapsulation of the default way to compare one entity to another.
	 */
	public static final ComparatorCountrycode COMPARATOR_COUNTRYCODE = new ComparatorCountrycode();

	public static class ComparatorCountrycode implements Comparator<Countrycodetable> {

		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Countrycodetable o1, Countrycodetable o2) {
			if (o1 == null && o2 == null) { return 0; }
			if (o1 == null && o2 != null) { return -1; }
			if (o1 != null && o2 == null) { return 1; }
			if (o1.getCountrycode() == null && o2.getCountrycode() == null) { return 0; }
			if (o1.getCountrycode() == null && o2.getCountrycode() != null) { return -1; }
			if (o1.getCountrycode() != null && o2.getCountrycode() == null) { return 1; }
			return o1.getCountrycode().compareTo(o2.getCountrycode());
		}
	}

	/**
	 * Encapsulation of the description-based way to compare one entity to another.
	 */
	public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

	public static class ComparatorDescription implements Comparator<Countrycodetable> {

		/* Make the comparator German sensitive.
		 */
		private Collator iCollator = Collator.getInstance(Locale.GERMAN);

		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Countrycodetable o1, Countrycodetable o2) {
			if (o1 == null && o2 == null) { return 0; }
			if (o1 == null && o2 != null) { return -1; }
			if (o1 != null && o2 == null) { return 1; }

			if (o1.getDescription() == null && o2.getDescription() == null) { return 0; }
			if (o1.getDescription() == null && o2.getDescription() != null) { return -1; }
			if (o1.getDescription() != null && o2.getDescription() == null) { return 1; }

			return iCollator.compare(o1.getDescription(), o2.getDescription());
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
			StringBuffer lStringBuffer = new StringBuffer();
			lStringBuffer.append(super.toString());
			lStringBuffer.append("&code=");
			lStringBuffer.append(getCountrycode());
			return lStringBuffer.toString();
	}


}
