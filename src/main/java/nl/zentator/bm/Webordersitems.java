/*
 * JPA entity for one row of the webordersitems table, extending a generated base class and
 * implementing the EclipseLink weaving interfaces itself. The clone hook calls the base hook and
 * then detaches the copy from the source's per-instance persistence state. The factory hook builds
 * instances of this subclass, and the get and set hooks pass attribute access by name to the base
 * class.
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

/**
 * One article in a sales order from the webshop.
 *
 * @pgen localvars
 */
@Entity
@Table(name = "webordersitems")
public class Webordersitems extends nl.zentator.bm.generated.Webordersitems implements
    Serializable, PersistenceWeaved, PersistenceObject,
      PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
  {

  /** The serialVersionUID. */
  static final long serialVersionUID = 0;
  /** The version of this class. */
  static final String SOURCECODE_VERSION = "$Revision: 1.1 $";
  /** An object for writing log4j output. */
  static Logger log4j = Logger.getLogger (Webordersitems.class.getName ());
  /**
   * Defer CLONING behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_post_clone()
   */
  @Override
  public Object _persistence_post_clone ()
    {
    // The base class hook runs first, so the resets below apply last and are not undone by it.
    super._persistence_post_clone ();
    
    
    // Revert to non-instantiated state.
    if (_persistence_iWeborders_vh != null)
      this._persistence_iWeborders_vh = (WeavedAttributeValueHolderInterface)_persistence_iWeborders_vh.clone ();
    // Each non-null lazy holder is replaced by the result of its clone(), so the copy does not
    // keep the source's holder object.
    if (_persistence_iArticle_vh != null)
      this._persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone ();
    
    // Clearing the listener, fetch group, session, primary key and cache key stops the copy from
    // carrying the source's change tracking, fetch state or cached identity.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    
    // The object that was passed in is changed in place and returned.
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
    // The eObj argument is ignored, and the factory always returns a new instance of this subclass
    // rather than of the generated base.
    return new Webordersitems ();
    }
  /**
   * Defer READ behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_get(java.lang.String)
   */
  @Override
  public Object _persistence_get (final String eArg)
    {
    // Reading an attribute by name is left wholly to the base class.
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
    // Writing an attribute by name is left wholly to the base class.
    super._persistence_set (eArg, eValue);
    }

  }
