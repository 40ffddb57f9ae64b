package nl.zentator.bm;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Vector;

import nl.knowledgeplaza.util.jpa.EclipselinkDescriptorEventListenerRouter;
import nl.knowledgeplaza.util.jpa.EntityManagerExtender;
import nl.knowledgeplaza.util.jpa.JpaUtil;

/**
 * This is the base of the generated entities. It supplies dirty tracking, change gates, auditing
 * stamps, EclipseLink event callbacks and the members the weaver would add.
 */
@javax.persistence.MappedSuperclass
public abstract class AbstractBean<T> extends nl.knowledgeplaza.util.AbstractBean<T> implements nl.knowledgeplaza.util.PropertyChangeProvider,
                                                                                                                  JpaUtil.JpaEntityInformation,
                                                                                                                  EntityManagerExtender.EventListener,
                                                                                                                  EclipselinkDescriptorEventListenerRouter.EclipselinkEntityEventListener,
                                                                                                                  java.io.Serializable {
    static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(AbstractBean.class.getName());
    
    /**
     * compareTo, equals, hashCode and assignPrimaryKeyValue_ all call this, so every concrete
     * entity must override it.
     */
    public Object getPrimaryKeyValue_() {
        throw new IllegalStateException("PrimaryKeyValue_ not implemented");
    }
    
    public void setPrimaryKeyValue_(Object PrimaryKeyValue_) {
        throw new IllegalStateException("PrimaryKeyValue_ not implemented");
    }
    
    @SuppressWarnings("unchecked")
    public T withPrimaryKeyValue_(Object PrimaryKeyValue_) {
        setPrimaryKeyValue_(PrimaryKeyValue_);
        return (T) this;
    }
    
    public void assignPrimaryKeyValue_() {
        // A key is drawn from the sequence only for a dirty bean without one. The sequence value
        // goes through toString into a BigInteger, so the subclass setter must accept a
        // BigInteger.
        if(getPrimaryKeyValue_()==null && isDirty()) {
            Object lPK = nl.knowledgeplaza.util.jpa.EclipselinkUtil.getNextSequenceNumberValue(nl.knowledgeplaza.util.jpa.EntityManagerFinder.find(),getClass());
            setPrimaryKeyValue_(new java.math.BigInteger(lPK.toString()));
        }
    }
    
    public String describeDependencies() {
        throw new IllegalStateException("describeDependencies not implemented");
    }
    
    public Boolean isAlreadyPersisted() {
        return this.iReadFromStorage;
    }
    
    @Override
    protected void firePropertyChangeActual(String pPropertyName, Object pOldValue, Object pNewValue) {
        super.firePropertyChangeActual(pPropertyName, pOldValue, pNewValue);
        if(!isSettingDefaults()) {
            if(!ignoringChanges()) {
                // Every scalar change on a bean read from storage is merged straight away.
                // Collection values are left out. Nothing is merged while defaults are applied,
                // while changes are ignored, or when no entity manager is found.
                if(isAlreadyPersisted() && !(pNewValue!=null && pNewValue instanceof Collection)) {
                    javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
                    if(lEntityManager!=null) {
                        lEntityManager.merge(this);
                    }
                }
            }
        }
    }
    
    /**
     * Synchronized on the class, so callers obtain the configuration one at a time.
     */
    public static synchronized nl.knowledgeplaza.util.ConfigurationProperties getConfigurationProperties() {
        return nl.knowledgeplaza.util.ConfigurationProperties.get();
    }
    
    public static interface SimpleEventListener {
        public void eventHappened(String eventName);
    }
    
    @javax.persistence.Transient                                 // This field is not managed by the Entity Manager
    public final transient nl.knowledgeplaza.util.ListenerHandler<SimpleEventListener,String> simpleEventListeners = new nl.knowledgeplaza.util.ListenerHandler<SimpleEventListener,String>() {
        public void fire(SimpleEventListener pListener, String pEvent) {
            pListener.eventHappened(pEvent);
        }
    };
    
    /**
     * Returns if the given propertyName indicates that it is a meta property, a property that is
     * modified automatically instead of user-modified. META flag.
     * 
     * @param propertyName The name of the property.
     * @return If the property indicates a meta property.
     */
    public static boolean isMetaProperty(String propertyName) {
        return "dwhmodified".equals(propertyName) ||
               "dwhby".equals(propertyName);
    }
    
    public java.util.Calendar getDwhmodified() {
        throw new IllegalStateException("getDwhmodified not implemented");
    }
    
    public boolean isDirty() {
        return this.iDirty;
    }
    
    /**
     * While changes are ignored the flag cannot move either way, so postInsert or postUpdate will
     * not clear it then. Returning early on an unchanged flag keeps EntityManagerChangeCount from
     * counting one bean twice.
     */
    public void markAsDirty(boolean dirty) {
        if(ignoringChanges()) {
            return;
        }
        if(this.iDirty==dirty) {
            return;
        }
        this.iDirty = dirty;
        if(dirty) {
            nl.knowledgeplaza.util.jpa.EntityManagerChangeCount.markAsChanged(this);
            // The bean is stamped only on the transition to dirty, not on every later change.
            touch();
            markedAsDirtyHook();
        } else {
            nl.knowledgeplaza.util.jpa.EntityManagerChangeCount.markAsUnchanged(this);
        }
    }
    
    @javax.persistence.Transient                                 // This field is not managed by the Entity Manager
    private transient volatile boolean iDirty = false;
    
    protected void markedAsDirtyHook() {
        // This method is to be extended by the user.
    }
    
    public boolean isReadonly() {
        return this.iReadonly;
    }
    
    public void setReadonly(boolean pReadonly) {
        this.iReadonly = pReadonly;
    }
    
    @javax.persistence.Transient                                 // This field is not managed by the Entity Manager
    private transient volatile boolean iReadonly = false;
    
    public void ignoreChanges() {
        this.iIgnoreChangesGate.incrementAndGet();
    }
    
    @SuppressWarnings("unchecked")
    public T withIgnoreChanges() {
        ignoreChanges();
        return (T)this;
    }
    
    public void registerChanges() {
        this.iIgnoreChangesGate.decrementAndGet();
    }
    
    @javax.persistence.Transient                                 // This field is not managed by the Entity Manager
    private transient java.util.concurrent.atomic.AtomicInteger iIgnoreChangesGate = new java.util.concurrent.atomic.AtomicInteger();

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The gate is transient, so deserialization would leave it null. It is recreated at zero,
        // so a deserialized bean registers changes even if it was ignoring them when written.
        iIgnoreChangesGate = new java.util.concurrent.atomic.AtomicInteger();
    }

    public boolean ignoringChanges() {
        // The per-instance and static gates are nesting counters. Each ignoreChanges or
        // ignoreAllChanges needs exactly one matching register call, because any non-zero count,
        // negative included, keeps changes ignored.
        return this.iIgnoreChangesGate.get()!=0||iIgnoreAllChangesGate.get()!=0;
    }
    
    public static void ignoreAllChanges() {
        iIgnoreAllChangesGate.incrementAndGet();
    }

    public static void registerAllChanges() {
        iIgnoreAllChangesGate.decrementAndGet();
    }
    
    @javax.persistence.Transient                                 // This field is not managed by the Entity Manager
    private final static transient java.util.concurrent.atomic.AtomicInteger iIgnoreAllChangesGate = new java.util.concurrent.atomic.AtomicInteger();
    
    /**
     * Both counters are restored in finally even when defaults() throws. Setters called from
     * defaults() skip permission checks and neither mark dirty nor merge.
     */
    protected void applyDefaults() {
        ignoreChanges();
        iSettingDefaults++;
        try {
            defaults();
        } finally {
            iSettingDefaults--;
            registerChanges();
        }
    }
    protected void defaults() {
        // This method is to be extended by the user.
    }
    
    @javax.persistence.Transient                                 // This field is not managed by the Entity Manager
    private transient volatile int iSettingDefaults = 0;
    public boolean isSettingDefaults() {
        return iSettingDefaults>0;
    }
    
    /**
     * Permission is not checked while defaults are being applied.
     */
    protected void failIfNoPermission(Class clazz,String property) {
        if(isSettingDefaults()) {
            return;
        }
        nl.zentator.bm.BM.failIfNoPermission(clazz,property);
    }
    
    /**
     * Set the last dwh modified time in the bean. DWH flag.
     * 
     * @param dwhModifiedTime The time that the bean was modified.
     */
    public void setDwhmodified(java.util.Calendar dwhModifiedTime) {
    }

    /**
     * Set the last dwh modifier in the bean. DWH flag.
     * 
     * @param dwhModifier The last modifier in the bean.
     */
    public void setDwhby(BigInteger dwhModifier) {
    }
    
    public static BigInteger getGlobalDwhby() {
        return cGlobalDwhby;
    }
    
    /**
     * This is static and so shared by every bean in the JVM. The matching Employee is looked up at
     * once, so getLoggedInEmployee follows the last call.
     */
    public static void setGlobalDwhby(BigInteger id) {
        cGlobalDwhby = id;
        cGlobalDwhbyEmployee = Employee.findByPK(id);
    }
    
    @javax.persistence.Transient
    static transient BigInteger cGlobalDwhby = null;
    @javax.persistence.Transient
    static transient Employee cGlobalDwhbyEmployee = null;
    
    public static Employee getLoggedInEmployee() {
        return cGlobalDwhbyEmployee;
    }
    
    public Integer getLazylock() {
        // The base version marks lazylock as unsupported. An override that does not call super
        // leaves the flag null.
        iSupportsLazyLockFlag =  false;
        return null;
    }
    
    public void setLazylock(Integer pLazylock) {
    }
    
    /**
     * The answer is worked out once per instance and then cached. It is true when an overriding
     * getLazylock does not clear the flag.
     */
    public boolean supportsLazylock() {
        if(iSupportsLazyLockFlag==null) {
            // "getLazylock" sets iSupportsLazyLockFlag when it is not supported.
            getLazylock();
            if(iSupportsLazyLockFlag==null) {
                iSupportsLazyLockFlag = true;
            }
        }
        return iSupportsLazyLockFlag;
    }
    
    @javax.persistence.Transient                                 // This field is not managed by the Entity Manager
    transient Boolean iSupportsLazyLockFlag = null;
    
    public void prePersistOutsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void prePersistInsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void postPersistInsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void postPersistOutsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void preMergeOutsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void preMergeInsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void postMergeInsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void postMergeOutsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void preRemoveOutsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void preRemoveInsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void postRemoveInsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public void postRemoveOutsideTransaction(javax.persistence.EntityManager entityManager) {
        // This method is to be extended by the user.
    }
    
    public boolean isOverriddenEvent(Vector pArguments) {
        return false;
    }
    
    /**
     * iReadFromStorage is set first, so isAlreadyPersisted is true from here on. Load-time values
     * are remembered with changes ignored, so they neither mark the bean dirty nor merge it.
     * postLoadHook runs after registerChanges, so changes made in the hook do count.
     */
    public void postBuild() {
        try {
            this.iReadFromStorage = true;
            ignoreChanges();
            rememberAtLoadTimeValues();
        } finally {
            registerChanges();
        }
        postLoadHook();
    }
    private transient volatile boolean iReadFromStorage = false;
    
    public void postClone() {
        // This method is to be extended by the user.
    }
    
    public void postRefresh() {
        // This method is to be extended by the user.
    }
    
    /**
     * Inserting fails before any hook runs if no global Dwhby is set. touch() runs after the
     * hooks, so the stamp is set last.
     */
    public void preInsert() {
        if(getGlobalDwhby()==null) {
            throw new IllegalStateException("Cannot set Dwhby, because GlobalDwhby is not set.");
        }
        prePersistHook();
        preSaveHook();
        touch();
    }
    
    public void aboutToInsert() {
        // This method is to be extended by the user.
    }
    
    /**
     * The data change is counted per simple class name, and the bean is marked clean once it is
     * written.
     */
    public void postInsert() {
        postPersistHook();
        postSaveHook();
        nl.knowledgeplaza.util.jpa.EntityManagerChangeCount.addDataChange(getClass().getSimpleName());
        markAsDirty(false);
    }
    
    public void prePersist() {
        // This method is to be extended by the user.
    }
    
    public void preUpdate() {
        // This method is to be extended by the user.
    }
    
    /**
     * Unlike preInsert, there is no touch() here; the bean was already stamped when it became
     * dirty.
     */
    public void preUpdateWithChanges() {
        if(getGlobalDwhby()==null) {
            throw new IllegalStateException("Cannot set Dwhby, because GlobalDwhby is not set.");
        }
        preUpdateHook();
        preSaveHook();
    }
    
    public void aboutToUpdate() {
        // This method is to be extended by the user.
    }
    
    public void postUpdate() {
        postUpdateHook();
        postSaveHook();
        nl.knowledgeplaza.util.jpa.EntityManagerChangeCount.addDataChange(getClass().getSimpleName());
        markAsDirty(false);
    }
    
    public void preWrite() {
        // This method is to be extended by the user.
    }
    
    public void postWrite() {
        // This method is to be extended by the user.
    }
    
    public void postMerge() {
        // This method is to be extended by the user.
    }
    
    public void preDelete() {
        preRemoveHook();
    }
    
    public void aboutToDelete() {
        // This method is to be extended by the user.
    }
    
    public void postDelete() {
        postRemoveHook();
    }
    
    public void preRemove() {
        // This method is to be extended by the user.
    }
    
    public void postLoadHook() {
        // This method is to be extended by the user.
    }
    
    public void rememberAtLoadTimeValues() {
        // This method is to be extended by the user.
    }
    
    public void prePersistHook() {
        // This method is to be extended by the user.
    }
    
    public void postPersistHook() {
        // This method is to be extended by the user.
    }
    
    public void preUpdateHook() {
        // This method is to be extended by the user.
    }
    
    public void postUpdateHook() {
        // This method is to be extended by the user.
    }
    
    public void preSaveHook() {
        // This method is to be extended by the user.
    }
    
    public void postSaveHook() {
        // This method is to be extended by the user.
    }
    
    public void preRemoveHook() {
        // This method is to be extended by the user.
    }
    
    public void postRemoveHook() {
        // This method is to be extended by the user.
    }
    
    /**
     * Dwhby may be set to null here when no global value is set; only insert and update refuse
     * that case.
     */
    public void touch() {
        setDwhmodified(new java.util.GregorianCalendar());
        setDwhby(getGlobalDwhby());
    }

    /**
     * The generated setters' pattern, before the change: readonly check, permission and veto.
     * Returns false when there is nothing to change.
     */
    protected boolean beforeSet(Class clazz, String property, Object oldValue, Object newValue) {
        // A readonly bean or the identical reference means there is nothing to set. Distinct but
        // equal values skip the permission check, yet still pass the veto and return true.
        if(isReadonly() || oldValue==newValue) {
            return false;
        }
        if(!nl.knowledgeplaza.util.ObjectUtil.equals(oldValue,newValue)) {
            failIfNoPermission(clazz,property);
        }
        fireVetoableChange(property,oldValue,newValue); // Inform listeners that we are about to change...
        return true;
    }
    
    /**
     * The generated setters' pattern, after the change: mark dirty and inform the listeners.
     */
    protected void afterSet(String property, Object oldValue, Object newValue) {
        // Only a real change marks the bean dirty, but listeners are informed in every case.
        if(!nl.knowledgeplaza.util.ObjectUtil.equals(oldValue,newValue)) {
            markAsDirty(true);
        }
        firePropertyChange(property,oldValue,newValue); // Inform listeners that we have changed
    }
    
    /**
     * Entities are ordered by their primary key; one without a key comes first.
     */
    @SuppressWarnings("unchecked")
    public int compareTo(T o) {
        if(this==o) {
            return 0;
        }
        // Beans without a key sort before keyed ones and among themselves by identity hash. Keys
        // must be mutually Comparable for the final cast to work.
        if(getPrimaryKeyValue_()==null) {
            if(o!=null && ((AbstractBean<?>)o).getPrimaryKeyValue_()==null) {
                return Integer.compare(System.identityHashCode(this),System.identityHashCode(o));
            }
            return -1;
        }
        if(o==null || ((AbstractBean<?>)o).getPrimaryKeyValue_()==null) {
            return 1;
        }
        return ((Comparable<Object>)getPrimaryKeyValue_()).compareTo(((AbstractBean<?>)o).getPrimaryKeyValue_());
    }
    
    /**
     * As the generated classes compared: two instances of one entity class with a primary key are equal when their
     * keys and lazylocks are (e.g. an entity read again after a clear or rollback); one without a key only equals itself.
     */
    @Override
    public boolean equals(Object o) {
        if(this==o) {
            return true;
        }
        // Only beans of exactly the same runtime class can be equal. A bean without a key equals
        // only itself.
        if(o==null||o.getClass()!=getClass()||getPrimaryKeyValue_()==null) {
            return false;
        }
        AbstractBean<?> lOther = (AbstractBean<?>)o;
        return getPrimaryKeyValue_().equals(lOther.getPrimaryKeyValue_())&&nl.knowledgeplaza.util.ObjectUtil.equals(getLazylock(),lOther.getLazylock());
    }
    
    @Override
    public int hashCode() {
        // The hash changes once a key is assigned. A keyless bean put in a hashed collection is
        // not found there after assignPrimaryKeyValue_.
        return getPrimaryKeyValue_()==null ? System.identityHashCode(this) : getPrimaryKeyValue_().hashCode();
    }
    
    // The members EclipseLink's weaver would add (no weaving runs): the entities that declare the woven
    // interfaces use them, the lazy to-one value holders per attribute live in the generated classes.
    protected transient java.beans.PropertyChangeListener _persistence_listener;
    protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;
    protected transient boolean _persistence_shouldRefreshFetchGroup;
    protected transient org.eclipse.persistence.sessions.Session _persistence_session;
    protected transient Object _persistence_primaryKey;
    protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;
    
    /**
     * The clone is cut loose from the original's listener, fetch group, session, key and cache
     * entry. _persistence_shouldRefreshFetchGroup is left as copied.
     */
    public Object _persistence_post_clone() {
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;
        return this;
    }
    
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
    
    public Object _persistence_get(String attribute) {
        try {
            return persistenceField(attribute).get(this);
        } catch(IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
    
    public void _persistence_set(String attribute, Object value) {
        try {
            persistenceField(attribute).set(this,value);
        } catch(IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
    
    private java.lang.reflect.Field persistenceField(String attribute) {
        java.lang.reflect.Field lField = cPersistenceFields.get(getClass()).get(attribute);
        // An unknown attribute name fails here instead of returning or setting null.
        if(lField==null) {
            throw new IllegalArgumentException(getClass().getName()+" has no attribute "+attribute);
        }
        return lField;
    }
    
    /**
     * The field map is computed once per concrete class. Walking up from the class itself keeps
     * the most derived field when names are shadowed. Static fields are left out.
     */
    private static final ClassValue<java.util.Map<String,java.lang.reflect.Field>> cPersistenceFields = new ClassValue<java.util.Map<String,java.lang.reflect.Field>>() {
        @Override
        protected java.util.Map<String,java.lang.reflect.Field> computeValue(Class<?> type) {
            java.util.Map<String,java.lang.reflect.Field> lFields = new java.util.HashMap<String,java.lang.reflect.Field>();
            for(Class<?> lClass=type; lClass!=null; lClass=lClass.getSuperclass()) {
                for(java.lang.reflect.Field lField:lClass.getDeclaredFields()) {
                    if(!java.lang.reflect.Modifier.isStatic(lField.getModifiers()) && !lFields.containsKey(lField.getName())) {
                        lField.setAccessible(true);
                        lFields.put(lField.getName(),lField);
                    }
                }
            }
            return lFields;
        }
    };
    
    /**
     * The value holder of a lazy to-one attribute, made on first use from the attribute's field.
     * With pSync a value holder that EclipseLink did not fill follows a field that was set directly.
     */
    protected static org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface pValueHolder, Object pField, boolean pSync) {
        // A missing holder is created from the current field value and flagged as newly weaved. An
        // existing holder is overwritten only with pSync, only when it is coordinated or newly
        // weaved, and only when the field is a different reference.
        if(pValueHolder==null) {
            pValueHolder = new org.eclipse.persistence.indirection.ValueHolder(pField);
            pValueHolder.setIsNewlyWeavedValueHolder(true);
        } else if(pSync && (pValueHolder.isCoordinatedWithProperty() || pValueHolder.isNewlyWeavedValueHolder()) && pField!=pValueHolder.getValue()) {
            pValueHolder.setValue(pField);
        }
        return pValueHolder;
    }
}
