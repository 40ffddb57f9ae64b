// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EclipselinkUtil, written for this
// project: EclipseLink-specific helpers.
package nl.knowledgeplaza.util.jpa;

import java.math.BigDecimal;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.sessions.Session;

public final class EclipselinkUtil {
    private EclipselinkUtil() {
    }

    /**
     * The next primary key for an entity class, taken from its sequence exactly as a persist would take it:
     * EclipseLink's sequencing for the class's @GeneratedValue/@TableGenerator (table sequence, seq_name =
     * pkColumnValue, seq_count incremented by allocationSize). It runs on the connection EclipseLink uses for
     * sequencing (the separate sequence connection pool, or else the EntityManager's transaction), so it can be
     * used inside an active transaction before native inserts. Returned as a BigInteger.
     */
    public static Number getNextSequenceNumberValue(EntityManager entityManager, Class<?> entityClass) {
        if (entityManager == null) {
            throw new IllegalStateException("No EntityManager to take a sequence number for " + entityClass.getName());
        }
        JpaEntityManager lJpaEntityManager = entityManager.unwrap(JpaEntityManager.class);
        Session lSession = lJpaEntityManager.getActiveSession();
        ClassDescriptor lDescriptor = lSession.getClassDescriptor(entityClass);
        if (lDescriptor == null || !lDescriptor.usesSequenceNumbers() || lDescriptor.getSequence() == null) {
            throw new IllegalArgumentException(entityClass.getName() + " has no sequence (@GeneratedValue with @TableGenerator)");
        }
        Object lValue = lSession.getNextSequenceNumberValue(entityClass);
        return new BigDecimal(lValue.toString()).toBigIntegerExact();
    }

    public static Object getSingleResultOrNull(Query query) {
        return JpaUtil.getSingleResultOrNull(query);
    }

    /** The only result, or defaultValue when there is none or it is null. */
    public static Object getSingleResultOrDefault(Query query, Object defaultValue) {
        Object lResult = JpaUtil.getSingleResultOrNull(query);
        return lResult != null ? lResult : defaultValue;
    }
}
