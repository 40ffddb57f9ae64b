/*
 * Entity for table t_sellstandinifill that adds only the EclipseLink weaving hooks for creating,
 * cloning and property access on top of its superclass.
 */
package nl.zentator.bm;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@javax.persistence.Entity
@javax.persistence.Table(name = "t_sellstandinifill")
@SuppressWarnings("serial")
public class TSellstandinifill
  extends nl.zentator.bm.generated.TSellstandinifill
  implements java.io.Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  static final long serialVersionUID = 0L;
  static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(TSellstandinifill.class.getName());

  /**
   * After the superclass copy, clears listener, fetch group, session, primary key and cache key so
   * the clone is detached from the source's persistence state; this entity has no lazy value
   * holders to clone.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    this._persistence_cacheKey = null;
    return this;
  }

  /**
   * Returns a new empty instance whatever the argument is.
   */
  public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
    return new TSellstandinifill();
  }

  /**
   * Attribute access by name goes straight to the superclass, as does the setter below.
   */
  public Object _persistence_get(String s) {
    return super._persistence_get(s);
  }

  public void _persistence_set(String s, Object obj) {
    super._persistence_set(s, obj);
  }
}
