// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EntityManagerExtender, written for
// this project: an EntityManager wrapper that lets entities take part in persist, merge and remove.
package nl.knowledgeplaza.util.jpa;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.persistence.EntityManager;

/**
 * persist(entity), merge(entity) and remove(entity) of an entity that is an {@link EventListener} call its
 * pre...Transaction hook before and its post...Transaction hook after the real call: the ...InsideTransaction
 * ones when the EntityManager's transaction is active, else the ...OutsideTransaction ones. The hooks get the
 * wrapped EntityManager; the post hook of merge goes to the instance merge returns. Everything else goes to the
 * real EntityManager. The wrapper equals only itself and keeps its hash code (it serves as a map key).
 */
public class EntityManagerExtender implements InvocationHandler {
    public interface EventListener {
        void prePersistOutsideTransaction(EntityManager entityManager);

        void prePersistInsideTransaction(EntityManager entityManager);

        void postPersistOutsideTransaction(EntityManager entityManager);

        void postPersistInsideTransaction(EntityManager entityManager);

        void preMergeOutsideTransaction(EntityManager entityManager);

        void preMergeInsideTransaction(EntityManager entityManager);

        void postMergeOutsideTransaction(EntityManager entityManager);

        void postMergeInsideTransaction(EntityManager entityManager);

        void preRemoveOutsideTransaction(EntityManager entityManager);

        void preRemoveInsideTransaction(EntityManager entityManager);

        void postRemoveOutsideTransaction(EntityManager entityManager);

        void postRemoveInsideTransaction(EntityManager entityManager);
    }

    protected final EntityManager iEntityManager;

    protected EntityManagerExtender(EntityManager entityManager) {
        iEntityManager = entityManager;
    }

    /** This stand-in keeps no delayed actions of its own, so this is EntityManager.clear(). */
    public static void clearWithoutClearingDelayedActions(EntityManager entityManager) {
        entityManager.clear();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String lName = method.getName();
        int lArgCount = args == null ? 0 : args.length;
        if (lName.equals("equals") && lArgCount == 1) {
            return proxy == args[0];
        }
        if (lName.equals("hashCode") && lArgCount == 0) {
            return System.identityHashCode(proxy);
        }
        if (lName.equals("toString") && lArgCount == 0) {
            return getClass().getSimpleName() + "(" + iEntityManager + ")";
        }
        if (lArgCount == 1 && args[0] instanceof EventListener
                && (lName.equals("persist") || lName.equals("merge") || lName.equals("remove"))) {
            EntityManager lEntityManager = (EntityManager) proxy;
            boolean lInside = iEntityManager.getTransaction().isActive();
            fire(lName, true, lInside, (EventListener) args[0], lEntityManager);
            Object lResult = invokeActual(method, args);
            fire(lName, false, lInside, (EventListener) (lResult instanceof EventListener ? lResult : args[0]), lEntityManager);
            return lResult;
        }
        return invokeActual(method, args);
    }

    private Object invokeActual(Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(iEntityManager, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static void fire(String operation, boolean pre, boolean inside, EventListener l, EntityManager em) {
        switch (operation + (pre ? "Pre" : "Post") + (inside ? "Inside" : "Outside")) {
        case "persistPreInside": l.prePersistInsideTransaction(em); break;
        case "persistPreOutside": l.prePersistOutsideTransaction(em); break;
        case "persistPostInside": l.postPersistInsideTransaction(em); break;
        case "persistPostOutside": l.postPersistOutsideTransaction(em); break;
        case "mergePreInside": l.preMergeInsideTransaction(em); break;
        case "mergePreOutside": l.preMergeOutsideTransaction(em); break;
        case "mergePostInside": l.postMergeInsideTransaction(em); break;
        case "mergePostOutside": l.postMergeOutsideTransaction(em); break;
        case "removePreInside": l.preRemoveInsideTransaction(em); break;
        case "removePreOutside": l.preRemoveOutsideTransaction(em); break;
        case "removePostInside": l.postRemoveInsideTransaction(em); break;
        default: l.postRemoveOutsideTransaction(em); break;
        }
    }
}
