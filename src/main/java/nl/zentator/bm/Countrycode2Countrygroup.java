package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * BM-specific Javabean encapsulating an Countrycode2Countrygroup.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "countrycode2countrygroup")
public class Countrycode2Countrygroup extends nl.zentator.bm.generated.Countrycode2Countrygroup implements Serializable {

	//
	// Private class-level fields
	//

	/** <code>serialVersionUid</code> field. */
	static final long serialVersionUID = 0L;

	/** The SVN version of this file. */
	static final String SOURCECODE_VERSION = "$Revision: 1.1 $";

	/** The logging destination. */
	static Logger log4j = Logger.getLogger(Countrycode2Countrygroup.class.getName());

	//
	// Constructors
	//

	/**
	 * Default constructor.
	 */
	public Countrycode2Countrygroup() {
		// Do nothing
	}

	/**
	 * Fully populating constructor.
	 * @param country
	 * @param countrygroup
	 */
	public Countrycode2Countrygroup(Countrycodetable country, Countrygroup countrygroup) {
		try {
			setCountrygroup(countrygroup);
			setCountrycode(country);

		} catch (RuntimeException e) {
			// undo a partial population before rethrowing
			setCountrygroup(null);
			setCountrycode(null);
			throw e;
		}
	}
}
