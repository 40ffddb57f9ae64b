/*
 * Maps the v_standcurfut view to an entity with no finder of its own. Its methods implement the
 * EclipseLink weaving interfaces: a clone gets a copy of its single iStandversion holder and loses
 * the original's tracking and identity state, new instances are created empty, and attribute
 * access is delegated to the generated superclass.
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

@Entity
@Table(name = "v_standcurfut")
public class VStandcurfut
  extends nl.zentator.bm.generated.VStandcurfut
  implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = 0;

  static Logger log4j = Logger.getLogger(VStandcurfut.class.getName());

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();

    // The holder is copied only when present, so the clone keeps no reference to the original's
    // holder.
    if (_persistence_iStandversion_vh != null) {
      this._persistence_iStandversion_vh = (WeavedAttributeValueHolderInterface)_persistence_iStandversion_vh.clone();
    }

    // Clears listener, fetch group, session and keys so the copy carries none of the original's
    // cache identity.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;

    return this;
  }

  @Override
  public Object _persistence_new(PersistenceObject object) {
    // The argument is ignored; each call returns a new empty instance.
    return new VStandcurfut();
  }

  @Override
  public Object _persistence_get(String attributeName) {
    return super._persistence_get(attributeName);
  }

  @Override
  public void _persistence_set(String attributeName, Object value) {
    super._persistence_set(attributeName, value);
  }
}
