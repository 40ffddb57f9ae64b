/*
 * JPA entity for the permissionnode table with one static lookup by action name. The lookup runs a
 * JPQL query through the EntityManager that EntityManagerFinder supplies. The rest is EclipseLink
 * clone, construction and attribute-access hooks, which mostly hand off to the generated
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

/**
 * Class definition for Permissionnode
 */
@Entity
@Table(name = "permissionnode")
public class Permissionnode extends nl.zentator.bm.generated.Permissionnode implements Serializable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0;
	static final String SOURCECODE_VERSION = "$Revision: 1.6 $";
	static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Permissionnode.class.getName());

	/**
	 * Returns null in two cases: EntityManagerFinder gives no EntityManager, or no row has this
	 * action name. When several rows match, the first in result order is returned, and the query
	 * sets no ordering.
	 */
	public static Permissionnode findByActionname(String actionname) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) return null;
		// Logs the EntityManager's identity hash in hex, which shows which manager instance served
		// the lookup when debug logging is on.
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		Query lQuery = lEntityManager.createQuery("select t from Permissionnode t where t.iActionname=:actionname");
		lQuery.setParameter("actionname", actionname);
		List lList = lQuery.getResultList();
		if (lList.size() == 0) return null;
		return (Permissionnode)lList.get(0);
	}

	@Override
	public Object _persistence_post_clone() {
		// Unlike the order-linked entities, this one has no lazy value holders to copy. Clearing
		// the five session-bound fields is all it adds.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		return new Permissionnode();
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
