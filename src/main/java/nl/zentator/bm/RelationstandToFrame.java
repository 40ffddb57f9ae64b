/*
 * JPA entity for table relationstand_to_frame that links one Relationstand to one Relationframe.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity(name="RelationstandToFrame")
@Table(name="relationstand_to_frame")
public class RelationstandToFrame extends nl.zentator.bm.generated.RelationstandToFrame 
		implements Serializable {
	static final long	serialVersionUID	= 0L;
	static final String	SOURCECODE_VERSION	= "$Revision: 1.1 $";

	static Logger	log4j	= Logger.getLogger( RelationstandToFrame.class.getName() );
	/**
	 * Standard constructor for JPA
	 */
	public RelationstandToFrame() {}

	/**
	 * If either setter throws, both links are reset to null before rethrowing, so the object keeps
	 * no partial link.
	 */
	public RelationstandToFrame( final Relationstand relationstand,
			final Relationframe relationframe ) {
		try {
			setRelationstand( relationstand );
			setRelationframe( relationframe );
		} catch ( RuntimeException t ) {
			setRelationstand( null );
			setRelationframe( null );
			throw t;
		}
	}
}
