/*
 * Maps the websort table as a JPA entity on top of its generated base class and implements the
 * EclipseLink weaving hooks. The clone hook clears per-instance persistence state, the factory
 * hook makes blank instances, and named attribute reads and writes go straight to the superclass.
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

/**
 * Webshop sort order.
 *
 * @pgen localvars
 * @model extends="standarddao"
 * @table websort
 */
@Entity
@Table(name = "websort")
public class Websort extends nl.zentator.bm.generated.Websort implements
    Serializable, PersistenceWeaved, PersistenceObject,
      PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
  {

  /** The serialVersionUID. */
  static final long serialVersionUID = 0;
  /** The version of this class. */
  static final String SOURCECODE_VERSION = "$Revision: 1.3 $";
  /** An object for writing log4j output. */
  static Logger log4j = Logger.getLogger (Websort.class.getName ());
  /**
   * Defer CLONING behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_post_clone()
   */
  @Override
  public Object _persistence_post_clone ()
    {
    // The superclass runs first, and only then are the fields below cleared, so the clone keeps
    // none of the original's listener, fetch group, session, primary key or cache key.
    super._persistence_post_clone ();
    
    
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    
    // Returns this same instance rather than a new object.
    return this;
    }
  /**
   * Defer NEW behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject)
   */
  @Override
  public Object _persistence_new (final PersistenceObject eObj)
    {
    // Ignores eObj and always builds an empty Websort.
    return new Websort ();
    }
  /**
   * Defer READ behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_get(java.lang.String)
   */
  @Override
  public Object _persistence_get (final String eArg)
    {
    // Any attribute name is resolved by the superclass.
    return super._persistence_get (eArg);
    }
  /**
   * Defer WRITE behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_set(java.lang.String, java.lang.Object)
   */
  @Override
  public void _persistence_set (final String eArg, final Object eValue)
    {
    // The superclass stores the value for the named attribute.
    super._persistence_set (eArg, eValue);
    }
  }
