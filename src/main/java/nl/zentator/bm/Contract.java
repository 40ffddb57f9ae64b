package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * BM-specific Javabean encapsulating an Contract.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "contract")
public class Contract extends nl.zentator.bm.generated.Contract implements Serializable {

	//
	// Private class-level fields
	//

	/** <code>serialVersionUid</code> field. */
	static final long serialVersionUID = 0L;

	/** The SVN version of this file. */
	static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

	/** The logging destination. */
	static Logger log4j = Logger.getLogger(Contract.class.getName());
}
