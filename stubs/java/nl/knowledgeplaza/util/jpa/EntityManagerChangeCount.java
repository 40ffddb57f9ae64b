// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EntityManagerChangeCount, written for
// this project: which entities are changed and not yet saved, per EntityManager; and who is told of saved changes.
package nl.knowledgeplaza.util.jpa;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.persistence.EntityManager;

/**
 * An entity marked as changed is counted under the EntityManager EntityManagerFinder.find() gives at that moment
 * (or under "none"); marking it unchanged (it was saved) takes it out again. Entities are held by weak reference
 * and told apart by identity (their equals/hashCode change with their values), EntityManagers by weak key.
 * hasPendingChanges() asks about the EntityManager EntityManagerFinder.find() gives now.
 */
public final class EntityManagerChangeCount {
    /** Told the simple class names of entities whose data were saved. */
    public interface DataChangeListener {
        void dataChanged(List<String> changes);
    }

    private static final Map<EntityManager, Set<Ref>> cPending = new WeakHashMap<EntityManager, Set<Ref>>();
    private static final List<DataChangeListener> cDataChangeListeners = new CopyOnWriteArrayList<DataChangeListener>();

    private EntityManagerChangeCount() {
    }

    public static void markAsChanged(Object entity) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        synchronized (cPending) {
            cPending.computeIfAbsent(lEntityManager, k -> new HashSet<Ref>()).add(new Ref(entity));
        }
    }

    public static void markAsUnchanged(Object entity) {
        Ref lRef = new Ref(entity);
        synchronized (cPending) {
            for (Set<Ref> lRefs : cPending.values()) {
                lRefs.remove(lRef);
            }
        }
    }

    public static boolean hasPendingChanges() {
        return hasPendingChanges(EntityManagerFinder.find());
    }

    public static boolean hasPendingChanges(EntityManager entityManager) {
        synchronized (cPending) {
            Set<Ref> lRefs = cPending.get(entityManager);
            if (lRefs == null) {
                return false;
            }
            lRefs.removeIf(r -> r.get() == null);
            return !lRefs.isEmpty();
        }
    }

    /** After a commit: the counted entities the EntityManager does not hold could not be saved by it, and no longer count. */
    public static void committed(EntityManager entityManager) {
        synchronized (cPending) {
            Set<Ref> lRefs = cPending.get(entityManager);
            if (lRefs != null) {
                lRefs.removeIf(r -> r.get() == null || !entityManager.contains(r.get()));
            }
        }
    }

    /** Forgets what was counted for the EntityManager (e.g. after clear() or rollback). */
    public static void clearPendingChanges(EntityManager entityManager) {
        synchronized (cPending) {
            cPending.remove(entityManager);
        }
    }

    public static void addDataChangeListener(DataChangeListener listener) {
        cDataChangeListeners.add(listener);
    }

    /** Data of the entity type (simple class name) were saved: tells the listeners at once. */
    public static void addDataChange(String entityName) {
        List<String> lChanges = Collections.singletonList(entityName);
        for (DataChangeListener lListener : cDataChangeListeners) {
            lListener.dataChanged(lChanges);
        }
    }

    /** Weak reference compared by the identity of its referent. */
    private static final class Ref extends WeakReference<Object> {
        private final int iHash;

        Ref(Object referent) {
            super(referent);
            iHash = System.identityHashCode(referent);
        }

        @Override
        public int hashCode() {
            return iHash;
        }

        @Override
        public boolean equals(Object o) {
            return o == this || o instanceof Ref && get() != null && get() == ((Ref) o).get();
        }
    }
}
