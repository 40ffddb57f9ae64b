/*
 * Maps the v_sellmoney view to an entity with no custom queries or relationship holders of its
 * own. Its methods implement the EclipseLink weaving interfaces: a clone is stripped of the
 * original's listener, fetch group, session and keys, and attribute reads and writes go straight
 * to the generated superclass.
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
@Table(name = "v_sellmoney")
public class VSellmoney
  extends nl.zentator.bm.generated.VSellmoney
  implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = 0;

  static final String SOURCECODE_VERSION = "$Revision: 1.1 $";
  static Logger log4j = Logger.getLogger(VSellmoney.class.getName());

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();

    // Having no relationship holders, the copy only needs its tracking and identity state cleared.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;

    return this;
  }

  @Override
  public Object _persistence_new(PersistenceObject object) {
    // Ignores the argument and returns a new empty instance.
    return new VSellmoney();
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
