/*
 * Provides the persistence weaving hooks for the Reservation entity, mapped to the reservation
 * table, on top of its generated superclass. After a copy is made, the post-clone hook gives it
 * its own value holders for the three weaved-lazy relations and clears the per-instance weaving
 * state. New instances come from a plain constructor, and attribute reads and writes by name go
 * straight to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity(name = "Reservation")
@Table(name = "reservation")
public class Reservation extends nl.zentator.bm.generated.Reservation implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	static final         long	serialVersionUID	= 0; 
	static final         String	SOURCECODE_VERSION	= "$Revision: 1.3 $";
	                           	
  /**
   * The java logger.
   */
  static Logger log4j = Logger.getLogger( Reservation.class.getName() );

  //-- =============================================================================
  @Override public Object _persistence_post_clone()
  {
    // Superclass fix-ups run first; then each holder that is set is swapped for its own clone, so
    // copy and source stop sharing holder objects, while null holders stay null.
    super._persistence_post_clone();
    //-- Make clones of all our weaved-lazy fields
    if ( _persistence_iSellorderline_vh != null )
    {
      _persistence_iSellorderline_vh = (WeavedAttributeValueHolderInterface)_persistence_iSellorderline_vh.clone();
    }
    if ( _persistence_iBuyorderline_vh != null )
    {
      _persistence_iBuyorderline_vh = (WeavedAttributeValueHolderInterface)_persistence_iBuyorderline_vh.clone();
    }
    if ( _persistence_iBatchsellline_vh != null )
    {
      _persistence_iBatchsellline_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchsellline_vh.clone();
    }
    //-- Clear the weaving state of the clone
    _persistence_listener = null;
    // Clearing these leaves the clone with none of the source's listener, fetch group, session,
    // primary key or cache key references.
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    // Returns this same instance after fixing it in place, not a new object.
    return this;
  }

  //-- =============================================================================
  @Override public Object _persistence_new( PersistenceObject original )
  {
    // The original argument is ignored, so the result is always an empty Reservation.
    return new Reservation();
  }

  //-- =============================================================================
  @Override public Object _persistence_get( String name )
  {
    // Pure delegation; the name-to-attribute lookup lives in the superclass.
    return super._persistence_get( name );
  }

  //-- =============================================================================
  @Override public void _persistence_set( String name, Object value )
  {
    super._persistence_set( name, value );
  }

  //-- =============================================================================
}
