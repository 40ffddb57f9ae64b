package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * BM-specific Javabean encapsulating an Contacttel.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "contacttel")
public class Contacttel extends nl.zentator.bm.generated.Contacttel implements Serializable {

	//
	// Private class-level fields
	//

	/** <code>serialVersionUid</code> field. */
	static final long serialVersionUID = 0L;

	/** The SVN version of this file. */
	static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

	/** The logging destination. */
	static Logger log4j = Logger.getLogger(Contacttel.class.getName());
}
