/*
 * Entity for the relationgroup_article table that links a relation group to an article over a date
 * range. defaults() sets the start date to the current moment. A link counts as active while its
 * end date is null or still after the moment checked, and its article type is read from the linked
 * article. The _persistence_ overrides give clones their own value holders and make fresh
 * instances this subclass.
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
@Table(name = "relationgroup_article")
public class RelationgroupArticle extends nl.zentator.bm.generated.RelationgroupArticle implements Serializable, RelationInventory.Inifill, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0L;
    static Logger log4j = Logger.getLogger(RelationgroupArticle.class.getName());

    /**
     * Defaults are applied on every construction, including the instances that _persistence_new
     * creates.
     */
    public RelationgroupArticle() {
        applyDefaults();
    }

    /**
     * Sets the start date to the moment of the call through the superclass setter.
     */
    @Override
    protected void defaults() {
        super.setStartdate(java.util.Calendar.getInstance());
    }

    /**
     * Compares only the end date, and strictly, so an end date equal to the given moment already
     * counts as inactive; the start date is ignored. A null argument gives false unless the end
     * date is null, because Calendar.after is false for anything that is not a Calendar.
     */
    public boolean isActive(java.util.Calendar calendar) {
        if (this.getEnddate() == null) {
            return true;
        }
        if (this.getEnddate().after(calendar)) {
            return true;
        }
        return false;
    }

    public boolean isActive() {
        return isActive(java.util.Calendar.getInstance());
    }

    /**
     * Derived from the linked article, not from a field of this row, so a link with no article
     * throws NullPointerException here.
     */
    @Override
    public Articletype getArticletype() {
        return super.getArticle().getArticletype();
    }

    /**
     * Replaces each non-null relation group and article value holder with a clone, so the copy
     * does not share lazy-loading state with the original. It then clears the tracking and
     * identity fields.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (_persistence_iRelationgroup_vh != null) {
            _persistence_iRelationgroup_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_iRelationgroup_vh.clone();
        }
        if (_persistence_iArticle_vh != null) {
            _persistence_iArticle_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_iArticle_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
        return new RelationgroupArticle();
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
