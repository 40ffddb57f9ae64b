/*
 * Maps the addresstype table as a JPA entity and adds only EclipseLink's clone, factory and
 * name-based attribute hooks over its superclass. It does not implement the lazy-loading interface
 * the other entities use, so it has no reference holders to copy on clone.
 */
package nl.zentator.bm;

@javax.persistence.Entity
@javax.persistence.Table(name="addresstype")
public class Addresstype extends nl.zentator.bm.generated.Addresstype implements java.io.Serializable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {
    static final long serialVersionUID = 0l;
    static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

    static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Addresstype.class.getName());

/**
 * Only per-instance tracking state needs clearing here: listener, fetch group, session, primary
 * key and cache key.
 */
@Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;
        return this;
    }
    
    /**
     * Ignores the factory argument and returns a new empty entity.
     */
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) { return new Addresstype(); }
    
    @Override
    public Object _persistence_get(String string) { return super._persistence_get( string ); }
    
    @Override
    public void _persistence_set(String string, Object object) { super._persistence_set( string, object ); }
    
}
