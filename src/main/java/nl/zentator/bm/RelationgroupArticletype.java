/*
 * Entity for the relationgroup_articletype table, which links a relation group to an article type
 * instead of a single article. Like RelationgroupArticle it implements RelationInventory.Inifill,
 * but here getArticle always yields null. The _persistence_ overrides clone the relation group and
 * article type value holders and return instances of this subclass.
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
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "relationgroup_articletype")
public class RelationgroupArticletype extends nl.zentator.bm.generated.RelationgroupArticletype implements Serializable, RelationInventory.Inifill, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0L;
    static Logger log4j = Logger.getLogger(RelationgroupArticletype.class.getName());

    /**
     * Overridden to return null whatever the inherited state. Code that handles these rows next to
     * RelationgroupArticle must test for null before it uses the article.
     */
    @Override
    public Article getArticle() {
        return null;
    }

    /**
     * Swaps each non-null value holder for its clone, so lazy loading on the copy cannot disturb
     * the original. It then clears the listener, fetch group, session, primary key and cache key.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (_persistence_iRelationgroup_vh != null) {
            _persistence_iRelationgroup_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_iRelationgroup_vh.clone();
        }
        if (_persistence_iArticletype_vh != null) {
            _persistence_iArticletype_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_iArticletype_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    /**
     * Returns a new RelationgroupArticletype whatever the argument.
     */
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
        return new RelationgroupArticletype();
    }

    @Override
    public Object _persistence_get(String name) {
        return super._persistence_get(name);
    }

    @Override
    public void _persistence_set(String name, Object value) {
        super._persistence_set(name, value);
    }
}
