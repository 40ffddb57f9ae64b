/*
 * JPA entity for table relationstand_to_cat that adds only serialization and logging constants;
 * any mapped state is inherited from the generated superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * Koppeltabel van Relationstand naar RelationstandCat
 */
@Entity(name="RelationstandToCat")
@Table(name="relationstand_to_cat")
public class RelationstandToCat extends nl.zentator.bm.generated.RelationstandToCat 
		implements Serializable {
	static final long	serialVersionUID	= 0L;
	static final String	SOURCECODE_VERSION	= "$Revision: 1.1 $";

	static Logger	log4j	= Logger.getLogger( RelationstandToCat.class.getName() );

}
