/*
 * Storage domain entity for table storage_domain, with static finders and EclipseLink weaving
 * hooks. Two fixed key constants feed findByPK to reach well-known rows. The two description
 * finders build JPQL queries on an EntityManager obtained from EntityManagerFinder, and they
 * lowercase both the column and the argument so that case is ignored. The weaving methods let the
 * persistence layer create, read, write and clone instances, and COMPARATOR_DESCRIPTION gives a
 * shared ordering by description.
 */
package nl.zentator.bm;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@javax.persistence.Entity
@javax.persistence.Table(name = "storage_domain")
@SuppressWarnings("serial")
public class StorageDomain
  extends nl.zentator.bm.generated.StorageDomain
  implements java.io.Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  static final long serialVersionUID = 0L;
  static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(StorageDomain.class.getName());

  public static final java.math.BigInteger ZENTATOR_STORAGEDOMAINNR = java.math.BigInteger.ONE;

  public final static StorageDomain findZentatorStorageDomain() {
    // Passes the fixed key 1 to findByPK, so the result is whatever that finder returns for this
    // row.
    return findByPK(ZENTATOR_STORAGEDOMAINNR);
  }

  public static final java.math.BigInteger PRODUCTIEORDER_STORAGEDOMAINNR = java.math.BigInteger.valueOf(2L);

  public final static StorageDomain findProductieorderStorageDomain() {
    // Same lookup as above, with the fixed key 2.
    return findByPK(PRODUCTIEORDER_STORAGEDOMAINNR);
  }

  public static StorageDomain findByDescriptionIgnoreCase(String value) {
    javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
    // Exact match after lowercasing both sides, so "ARCHIEF" matches a stored "Archief"; value
    // must not be null because toLowerCase is called on it.
    javax.persistence.Query lQuery = lEntityManager.createQuery("select t from StorageDomain t where lower(t.iDescription)=:description");
    lQuery.setParameter("description", value.toLowerCase());
    java.util.List lList = lQuery.getResultList();
    // The query has no ORDER BY, so when several rows share a description, the first one in the
    // database's result order is returned.
    if (lList.size() == 0) {
      return null;
    } else {
      return (StorageDomain) lList.get(0);
    }
  }

  public static StorageDomain findFirstLikeDescriptionIgnoreCase(String value) {
    javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
    javax.persistence.Query lQuery = lEntityManager.createQuery("select t from StorageDomain t where lower(t.iDescription) like :description");
    // Prefix match: "zen" becomes the pattern "zen%"; any % or _ inside value also acts as a LIKE
    // wildcard.
    lQuery.setParameter("description", value.toLowerCase() + "%");
    java.util.List lList = lQuery.getResultList();

    if (lList.size() == 0) {
      return null;
    } else {
      // shortest matching description first
      java.util.Collections.sort(lList, new java.util.Comparator() {
        public int compare(Object o1, Object o2) {
          Integer lLen1 = ((StorageDomain) o1).getDescription().length();
          Integer lLen2 = ((StorageDomain) o2).getDescription().length();
          return lLen1.compareTo(lLen2);
        }
      });
      return (StorageDomain) lList.get(0);
    }
  }

  /**
   * Fixes up a clone: the relation's lazy value holder is cloned so the copy does not share it
   * with the source, and listener, fetch group, session, primary key and cache key are cleared so
   * the copy carries no ties to the source's session or cache.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (this._persistence_iRelation_vh != null) {
      this._persistence_iRelation_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iRelation_vh.clone());
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    this._persistence_cacheKey = null;
    return this;
  }

  /**
   * Creates a fresh instance; the argument is ignored.
   */
  public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
    return new StorageDomain();
  }

  public Object _persistence_get(String s) {
    return super._persistence_get(s);
  }

  public void _persistence_set(String s, Object obj) {
    super._persistence_set(s, obj);
  }

  /**
   * Shared stateless instance, so one comparator can serve every sort.
   */
  public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

  public static class ComparatorDescription
          implements java.util.Comparator<StorageDomain> {

    public int compare(StorageDomain o1, StorageDomain o2) {
      // Case-sensitive natural String order, so "Zeta" sorts before "alpha" because uppercase
      // letters come first.
      return o1.getDescription().compareTo(o2.getDescription());
    }
  }
}
