/*
 * Maps the v_standassignlastcurfut view to an entity and adds a finder that returns all rows for
 * one article. The finder gets the EntityManager from EntityManagerFinder and runs an unordered
 * JPQL query. The other methods implement the EclipseLink weaving interfaces: on clone the
 * _persistence_iStand_vh, _persistence_iStandassign_vh and _persistence_iArticle_vh holders are
 * each replaced by a copy and tracking state is cleared, while attribute access is delegated to
 * the superclass.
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
@Table(name = "v_standassignlastcurfut")
public class VStandassignlastcurfut
  extends nl.zentator.bm.generated.VStandassignlastcurfut
  implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0;
  static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

  static Logger log4j = Logger.getLogger(VStandassignlastcurfut.class.getName());

  /**
   * Return the VStandassignlastcurfuts of an article.
   * @return the list of VStandassignlastcurfuts for the given article.
   */
  public static List<VStandassignlastcurfut> findByArticle(Article article) {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Debug output records the EntityManager's hash code in hex to show which instance ran the
    // query.
    if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
    // Rows come back in database order; an article with no matching rows gives an empty list.
    Query lQuery = lEntityManager.createQuery("select t from VStandassignlastcurfut t where t.iArticle=:article");
    lQuery.setParameter("article", article);
    java.util.List<VStandassignlastcurfut> lList = lQuery.getResultList();
    return lList;
  }

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();

    // Each of the three relationship holders is copied only when set, so the clone keeps no
    // reference to the original's holders.
    if (_persistence_iStand_vh != null) {
      this._persistence_iStand_vh = (WeavedAttributeValueHolderInterface)_persistence_iStand_vh.clone();
    }

    if (_persistence_iStandassign_vh != null) {
      this._persistence_iStandassign_vh = (WeavedAttributeValueHolderInterface)_persistence_iStandassign_vh.clone();
    }

    if (_persistence_iArticle_vh != null) {
      this._persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
    }

    // Clearing these leaves the copy with none of the original's listener, fetch group, session or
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
    return new VStandassignlastcurfut();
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
