/*
 * Maps the v_relation_contactinfo view to an entity and adds a finder for all rows of one
 * relation. The finder obtains the EntityManager from EntityManagerFinder and runs an unordered
 * JPQL query. The other methods implement the EclipseLink weaving interfaces: on clone they copy
 * the single relation holder and clear tracking state, and they delegate attribute access to the
 * superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "v_relation_contactinfo")
public class VRelationContactinfo
  extends nl.zentator.bm.generated.VRelationContactinfo
  implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = 0;
  static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

  static Logger log4j = Logger.getLogger(VRelationContactinfo.class.getName());

  /**
   * Return the VRelationContactinfos of a relation.
   * @param relation The relation to filter on.
   * @return the list of VRelationContactinfos for the given relation.
   */
  public static List<VRelationContactinfo> findByRelation(Relation relation) {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Logs the EntityManager's hash code in hex so debug output shows which instance ran the
    // query.
    if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
    // No ordering is applied, so rows come back in database order; a relation with no contact info
    // yields an empty list.
    Query lQuery = lEntityManager.createQuery("select t from VRelationContactinfo t where t.iRelation=:relation");
    lQuery.setParameter("relation", relation);
    java.util.List<VRelationContactinfo> lList = lQuery.getResultList();
    return lList;
  }

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();

    // Only the relation holder needs copying here, so that a clone keeps no reference to the
    // original's holder.
    if (_persistence_iRelation_vh != null) {
      this._persistence_iRelation_vh = (WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
    }

    // Clears tracking, session and key state so the copy carries none of the original's cache
    // identity.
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
    return new VRelationContactinfo();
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
