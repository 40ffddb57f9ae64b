// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.JpaUtil, written for this project.
package nl.knowledgeplaza.util.jpa;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;

import org.apache.log4j.Logger;

public final class JpaUtil {
    private static final Logger log4j = Logger.getLogger(JpaUtil.class.getName());

    private JpaUtil() {
    }

    /** What an entity tells about itself (implemented by nl.zentator.bm.AbstractBean). */
    public interface JpaEntityInformation {
        Object getPrimaryKeyValue_();

        void setPrimaryKeyValue_(Object primaryKeyValue);

        /** Gives a new, changed entity its primary key from the sequence table. */
        void assignPrimaryKeyValue_();

        Boolean isAlreadyPersisted();

        boolean isDirty();

        void markAsDirty(boolean dirty);

        Integer getLazylock();

        boolean supportsLazylock();
    }

    /** The only result, null when there is none; more than one is an error (NonUniqueResultException). */
    public static Object getSingleResultOrNull(Query query) {
        List<?> lResults = query.getResultList();
        if (lResults.size() > 1) {
            throw new NonUniqueResultException("More than one result: " + lResults.size());
        }
        return lResults.isEmpty() ? null : lResults.get(0);
    }

    /** Detaches everything and forgets the pending changes counted for this EntityManager. */
    public static void clear(EntityManager entityManager) {
        if (entityManager != null) {
            entityManager.clear();
            EntityManagerChangeCount.clearPendingChanges(entityManager);
        }
    }

    /** Rolls back an active transaction and closes; null and an already closed EntityManager are ignored. */
    public static void close(EntityManager entityManager) {
        if (entityManager == null || !entityManager.isOpen()) {
            return;
        }
        try {
            if (entityManager.getTransaction().isActive()) {
                entityManager.getTransaction().rollback();
            }
        } catch (RuntimeException e) {
            log4j.warn("rollback before close failed: " + e, e);
        }
        entityManager.close();
    }

    public static void close(EntityManagerFactory entityManagerFactory) {
        if (entityManagerFactory != null && entityManagerFactory.isOpen()) {
            entityManagerFactory.close();
        }
    }
}
