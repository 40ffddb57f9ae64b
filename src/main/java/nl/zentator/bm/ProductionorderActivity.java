/*
 * JPA entity for production order activities with three case-insensitive lookups by description.
 * Each lookup lowercases both the stored description and the argument. The three differ in
 * matching: contains, exact or prefix. The remaining methods are EclipseLink clone, construction
 * and attribute-access hooks that defer to the generated superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

/**
 * Class definition for ProductionorderActivity
 */
@Entity
@Table(name = "productionorder_activity")
public class ProductionorderActivity extends nl.zentator.bm.generated.ProductionorderActivity implements Serializable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0;
	static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(ProductionorderActivity.class.getName());

	/**
	 * Matches the value anywhere in the description, so "cut" finds "precut" and "cutting". Any %
	 * or _ in the value also act as LIKE wildcards. A null value fails at toLowerCase.
	 */
	public static List<ProductionorderActivity> findAllByLikeDescriptionIgnoreCase(String value) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		Query lQuery = lEntityManager.createQuery("select t from ProductionorderActivity t where lower(t.iDescription) like :description");
		lQuery.setParameter("description", "%" + value.toLowerCase() + "%");
		List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Exact match after lowercasing both sides. With duplicates, the first row in query order
	 * wins.
	 */
	public static ProductionorderActivity findByDescriptionIgnoreCase(String value) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		Query lQuery = lEntityManager.createQuery("select t from ProductionorderActivity t where lower(t.iDescription)=:description");
		lQuery.setParameter("description", value.toLowerCase());
		List lList = lQuery.getResultList();
		if (lList.size() == 0) return null;
		return (ProductionorderActivity)lList.get(0);
	}

	/**
	 * Prefix match that prefers the shortest description. For "cut", the stored values "Cutting"
	 * and "Cut" both match, and "Cut" (length 3) is returned.
	 */
	public static ProductionorderActivity findFirstLikeDescriptionIgnoreCase(String value) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		Query lQuery = lEntityManager.createQuery("select t from ProductionorderActivity t where lower(t.iDescription) like :description");
		lQuery.setParameter("description", value.toLowerCase() + "%");
		List lList = lQuery.getResultList();

		// Return null if list empty
		if (lList.size() == 0) return null;

		//Sort by length - short descriptions first
		Collections.sort(lList, new Comparator() {
			public int compare(Object o1, Object o2) {
				Integer lLen1 = ((ProductionorderActivity)o1).getDescription().length();
				Integer lLen2 = ((ProductionorderActivity)o2).getDescription().length();
				// Collections.sort is stable, so descriptions of equal length keep their query
				// order.
				return lLen1.compareTo(lLen2);
			}
		});
		return (ProductionorderActivity)lList.get(0);
	}

	@Override
	public Object _persistence_post_clone() {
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
		return new ProductionorderActivity();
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
