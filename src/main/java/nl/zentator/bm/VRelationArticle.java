/*
 * Maps the v_relation_article view to an entity and adds a finder that selects one relation's rows
 * valid on a given date, ordered by start date. The finder gets the current EntityManager from
 * EntityManagerFinder and runs a JPQL query against fields held by the generated superclass. The
 * remaining methods implement the EclipseLink weaving interfaces the class declares: they create
 * new instances, prepare copies and route attribute access to the superclass.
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
@Table(name = "v_relation_article")
public class VRelationArticle
  extends nl.zentator.bm.generated.VRelationArticle
  implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0;

  static Logger log4j = Logger.getLogger(VRelationArticle.class.getName());

  /**
   * Return the VRelationArticles of the relation that are active on the given date.
   * @return the active VRelationArticles ordered by startdate, or null if no entity manager is available.
   */
  public static List<VRelationArticle> findActiveByRelationPivotdate(Relation relation, java.util.Calendar date) {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // With no EntityManager available the method returns null rather than an empty list, so
    // callers must handle both results.
    if (lEntityManager == null) return null;
    // Logs the EntityManager's hash code in hex so debug output shows which instance served the
    // query.
    if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
    // A row counts as active when it started on or before the date and either has no end or ends
    // strictly after it; for a row running from day 1 to day 10, day 9 matches but day 10 does
    // not.
    Query lQuery = lEntityManager.createQuery("" +
      "select t " +
      "  from VRelationArticle t " +
      " where t.iRelation=:relation " +
      "   and t.iStartdate<=:date " +
      "   and (t.iEnddate is null or t.iEnddate>:date) " +
      " order by t.iStartdate asc " +
      "");
    lQuery.setParameter("date", date);
    lQuery.setParameter("relation", relation);
    java.util.List<VRelationArticle> lResult = lQuery.getResultList();
    return lResult;
  }

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();

    // Each relationship holder is replaced by its clone only when set, so the copy keeps no
    // reference to the original's holder objects.
    if (_persistence_iRelation_vh != null) {
      this._persistence_iRelation_vh = (WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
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
    return new VRelationArticle();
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
