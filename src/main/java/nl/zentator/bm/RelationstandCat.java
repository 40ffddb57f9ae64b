/*
 * Category entity for relation stands, with static lookups that find one category by exact
 * description or list all categories sorted by description, optionally passed through
 * CollectionUtil.appendNull.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CollectionUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity(name="RelationstandCat")
@Table(name="relationstand_cat")
public class RelationstandCat extends nl.zentator.bm.generated.RelationstandCat 
		implements Serializable {
	static final long	serialVersionUID	= 0L;
	static final String	SOURCECODE_VERSION	= "$Revision: 1.5 $";

	static Logger	log4j	= Logger.getLogger( RelationstandCat.class.getName() );

	/**
	 * Returns the first row whose description matches exactly, or null if none does. The query has
	 * no ordering, so among duplicate descriptions the row returned is not fixed.
	 */
	public static RelationstandCat findByDescription( final String description ) {
		final EntityManager lEntityManager = EntityManagerFinder.find();
		if ( log4j.isDebugEnabled() ) log4j.debug( "Using EM #" + Integer.toHexString( lEntityManager.hashCode() ) );
		final Query lQuery = lEntityManager.createQuery( "select t from RelationstandCat t where t.iDescription=:description" );
		lQuery.setParameter( "description", description );
		final List<RelationstandCat> list = lQuery.getResultList();
		if ( list.size() == 0 ) return null;
		return list.get( 0 );
	}

	public static List<RelationstandCat> findAllOrderedByDescription() {
		return findAllOrderedBy( "iDescription" );
	}

	/**
	 * Same sorted list as findAllOrderedByDescription, handed to CollectionUtil.appendNull.
	 */
	public static List<RelationstandCat> findAllPlusNullOrderedByDescription() {
		final List lList = findAllOrderedByDescription();
		return (List) CollectionUtil.appendNull( lList );
	}

}
