/*
 * Maps the addr2addrtype table as a JPA entity whose columns and accessors come from its
 * superclass, and adds only the EclipseLink hooks for cloning, creating instances and reading or
 * writing attributes by name. The clone hook is the one with real work: it copies the two lazy
 * reference holders and clears per-instance tracking state.
 */
package nl.zentator.bm;

@javax.persistence.Entity
@javax.persistence.Table(name="addr2addrtype")
public class Addr2Addrtype extends nl.zentator.bm.generated.Addr2Addrtype implements java.io.Serializable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {
    static final long serialVersionUID = 0l;
    static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

    static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Addr2Addrtype.class.getName());
    
    /**
     * Runs after the superclass copy; each non-null holder for iAddress and iCategory is swapped
     * for its own clone(), so the copy and the original do not point at the same holder objects.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if(_persistence_iAddress_vh!=null ) {
            this._persistence_iAddress_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iAddress_vh.clone();
        }
        if(_persistence_iCategory_vh!=null ) {
            this._persistence_iCategory_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iCategory_vh.clone();
        }
        // Listener, fetch group, session and keys belong to the source instance, so the clone
        // starts without them.
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;
        return this;
    }
    
    /**
     * Factory hook: the argument is not used and a new empty entity is returned.
     */
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) { return new Addr2Addrtype(); }
    
    /**
     * Attribute access by name goes straight to the superclass; this class adds no attributes of
     * its own.
     */
    @Override
    public Object _persistence_get(String string) { return super._persistence_get( string ); }
    
    @Override
    public void _persistence_set(String string, Object object) { super._persistence_set( string, object ); }
}
