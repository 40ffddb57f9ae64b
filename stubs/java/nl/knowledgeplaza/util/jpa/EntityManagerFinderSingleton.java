// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EntityManagerFinderSingleton, written
// for this project: the EntityManagerFinder strategy "one EntityManager for the whole application".
package nl.knowledgeplaza.util.jpa;

import javax.persistence.EntityManager;

public class EntityManagerFinderSingleton extends EntityManagerFinder {
    private static volatile EntityManager cEntityManager;

    public static void register() {
        register(new EntityManagerFinderSingleton(), false);
    }

    public static void setEntityManager(EntityManager entityManager) {
        cEntityManager = entityManager;
    }

    @Override
    protected EntityManager findEntityManager() {
        return cEntityManager;
    }
}
