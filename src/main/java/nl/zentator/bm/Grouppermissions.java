/*
 * Maps the grouppermissions table as a JPA entity, taking all columns and accessors from its
 * generated superclass and adding only a class logger.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name="grouppermissions")
public class Grouppermissions
	extends nl.zentator.bm.generated.Grouppermissions
	implements Serializable {
	//	Members.
	static final long serialVersionUID = 0;
	static final String	SOURCECODE_VERSION = "$Revision: 1.3 $";
	static Logger log4j = Logger.getLogger(Grouppermissions.class.getName());

	
}
