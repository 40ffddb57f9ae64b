/*
 * JPA entity for the timeframe table. It adds no queries, only the EclipseLink weaving hooks on
 * top of the generated superclass. After a clone, _persistence_post_clone clears the copy's
 * session and identity state. Named attribute access passes straight to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "timeframe")
public class Timeframe extends nl.zentator.bm.generated.Timeframe
     implements Serializable, PersistenceWeaved, PersistenceObject,
                PersistenceWeavedFetchGroups,
                PersistenceWeavedChangeTracking
{
  static final  long    serialVersionUID =  0L;
  static final  String  SOURCECODE_VERSION = "$Revision: 1.3 $";

  static Logger         log4j = 
        Logger.getLogger (Timeframe.class.getName ());



	
  public Timeframe () {
    super ();
  } // Timeframe ()



	
  /**
   * The superclass does its part first; then listener, fetch group, session, primary key and cache
   * key are nulled so the copy is detached from the source's session and cache entry.
   */
  @Override
  public Object _persistence_post_clone () {
    super._persistence_post_clone ();
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    return this;
  } // _persistence_post_clone ()



  /**
   * Ignores the argument and returns a new Timeframe, so the framework instantiates this subclass.
   */
  @Override
  public Object _persistence_new (PersistenceObject anObject) {
    return new nl.zentator.bm.Timeframe();
  } // _persistence_new (PersistenceObject)



  @Override
  public Object _persistence_get (String attributeName) {
    return super._persistence_get (attributeName);
  } // _persistence_get (String)



  @Override
  public void _persistence_set (String attributeName, Object value) {
    super._persistence_set (attributeName, value);
  } // _persistence_set (String, Object)



} // Timeframe
