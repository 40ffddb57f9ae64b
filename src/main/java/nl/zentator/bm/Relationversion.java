/*
 * JPA entity for table relationversion; it declares only constants, and any mapped state comes
 * from the generated superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity(name="Relationversion")
@Table(name="relationversion")
public class Relationversion extends nl.zentator.bm.generated.Relationversion 
		implements Serializable {
	static final long	serialVersionUID	= 0L;
	static final String	SOURCECODE_VERSION	= "$Revision: 1.3 $";

	static Logger	log4j	= Logger.getLogger( Relationversion.class.getName() );

}
