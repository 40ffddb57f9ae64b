// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EntityManagerFinderThread, written for
// this project: the EntityManagerFinder strategy "one EntityManager per thread".
package nl.knowledgeplaza.util.jpa;

import javax.persistence.EntityManager;

public class EntityManagerFinderThread extends EntityManagerFinder {
    private static final ThreadLocal<EntityManager> cEntityManager = new ThreadLocal<EntityManager>();

    /** Makes EntityManagerFinder.find() look at the current thread first. */
    public static void register() {
        register(new EntityManagerFinderThread(), true);
    }

    /** null removes the association. */
    public static void associateWithCurrentThread(EntityManager entityManager) {
        if (entityManager == null) {
            cEntityManager.remove();
        } else {
            cEntityManager.set(entityManager);
        }
    }

    @Override
    protected EntityManager findEntityManager() {
        return cEntityManager.get();
    }
}
