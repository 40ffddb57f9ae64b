package nl.zentator.bm;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * BM-specific Javabean encapsulating an Contact.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "contact")
public class Contact extends nl.zentator.bm.generated.Contact
	implements Serializable {

	//
	// Private class-level fields
	//

	/** <code>serialVersionUid</code> field. */
	static final long serialVersionUID = 0L;

	/** The SVN version of this file. */
	static final String SOURCECODE_VERSION = "$Revision: 1.5 $";


	/** The logging destination. */
	static Logger log4j = Logger.getLogger(Contact.class.getName());

	//
	// Public class-level methods
	//

	/**
	 * Finds all entities, ordered by name.
	 * @return
	 */
	public static List<Contact> findAllOrderedByName() {
		return findAllOrderedBy("iName");
	}

	//
	// Public object-level methods
	//

	/**
	 * Create a string for listboxen: the name of this contact,
	 * followed by a Dutch "not active" indicator if the contact is inactive.
	 * @return the name of this contact, and its inactive indicator.
	 * 
	 */
	public String createStringForDisplay() {
		StringBuilder lStringBuilder = new StringBuilder();

		lStringBuilder.append(getName());

		/*
		 * Append a "not-active" indicator
		 */
		if (this.getActive() != null && !this.getActive()) {
			lStringBuilder.append(" (");
			lStringBuilder.append("niet aktief");
			lStringBuilder.append(")");
		}

		return lStringBuilder.toString();
	}

	//
	// Public inner classes
	//

	/**
	 * Encapsulation of the default way to compare one entity to another.
	 */
	public static final ComparatorName COMPARATOR_NAME = new ComparatorName();

	public static class ComparatorName implements Comparator<Contact> {

		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Contact o1, Contact o2) {
			if (o1 == null && o2 == null) { return 0; }
			if (o1 == null && o2 != null) { return -1; }
			if (o1 != null && o2 == null) { return 1; }

			if (o1.getName() == null && o2.getName() == null) { return 0; }
			if (o1.getName() == null && o2.getName() != null) { return -1; }
			if (o1.getName() != null && o2.getName() == null) { return 1; }
			return o1.getName().compareTo(o2.getName());
		}
	}

}
