// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EntityManagerFinder, written for this
// project: finds "the" EntityManager for the code that runs now.
package nl.knowledgeplaza.util.jpa;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.persistence.EntityManager;

/**
 * Asks the registered strategies in turn: first EntityManagerFinderThread (the EntityManager associated with the
 * current thread), then EntityManagerFinderSingleton (the one for the whole application). A closed EntityManager
 * is passed over. Null when none is found.
 */
public abstract class EntityManagerFinder {
    private static final List<EntityManagerFinder> cFinders = new CopyOnWriteArrayList<EntityManagerFinder>();

    public static EntityManager find() {
        for (EntityManagerFinder lFinder : cFinders) {
            EntityManager lEntityManager = lFinder.findEntityManager();
            if (lEntityManager != null && lEntityManager.isOpen()) {
                return lEntityManager;
            }
        }
        return null;
    }

    /** Installs a strategy once; first = asked before the others. */
    static synchronized void register(EntityManagerFinder finder, boolean first) {
        for (EntityManagerFinder lFinder : cFinders) {
            if (lFinder.getClass() == finder.getClass()) {
                return;
            }
        }
        cFinders.add(first ? 0 : cFinders.size(), finder);
    }

    protected abstract EntityManager findEntityManager();
}
