package nl.zentator.bm;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * BM-specific Javabean encapsulating an Countrygroup.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "countrygroup")
public class Countrygroup extends nl.zentator.bm.generated.Countrygroup implements Serializable {

	//
	// Private class-level fields
	//

	/** <code>serialVersionUid</code> field. */
	static final long serialVersionUID = 0L;

	/** The SVN version of this file. */
	static final String SOURCECODE_VERSION = "$Revision: 1.2 $";

	/** The logging destination. */
	static Logger log4j = Logger.getLogger(Countrygroup.class.getName());

	//
	// Public object-level methods
	//

	/**
	 * Find all countries in this countrygroup.
	 * @return
	 */
	public List<Countrycodetable> findCountriesWhereIAmCountrygroup() {
		List lCountries = new ArrayList<Countrycodetable>();
		for (Countrycode2Countrygroup lCountrycode2Countrygroup : getCountrycode2CountrygroupsWhereIAmCountrygroup()) {
			lCountries.add(lCountrycode2Countrygroup.getCountrycode());
		}
		return lCountries;
	}

	//
	// Public class-level methods
	//

	/**
	 * Finds all entities, ordered by description.
	 * @return
	 */
	public static List<Countrygroup> findAllOrderedByDescription() {
		List lResult = findAll();
		Collections.sort(lResult, COMPARATOR_DESCRIPTION);
		return lResult;
	}

	//
	// Public class-level innner classes
	//

	/**
	 * Encapsulation of the description-based way to compare one entity to another.
	 */
	public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

	public static class ComparatorDescription implements Comparator<Countrygroup> {

		/* Make the comparator German sensitive.
		 */
		private Collator iCollator = Collator.getInstance(Locale.GERMAN);

		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Countrygroup o1, Countrygroup o2) {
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
			lStringBuffer.append("&Description=");
			lStringBuffer.append(getDescription());
			return lStringBuffer.toString();
	}

}
