/*
 * JPA entity for table relationstand_type; it declares only constants, and any mapped state comes
 * from the generated superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity(name="RelationstandType")
@Table(name="relationstand_type")
public class RelationstandType extends nl.zentator.bm.generated.RelationstandType 
		implements Serializable {
	static final long	serialVersionUID	= 0L;
	static final String	SOURCECODE_VERSION	= "$Revision: 1.1 $";

	static Logger	log4j	= Logger.getLogger( RelationstandType.class.getName() );

}
