// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EntityManagerExtender, written for
// this project: an EntityManager wrapper that lets entities take part in persist, merge and remove.
package nl.knowledgeplaza.util.jpa;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.RollbackException;

import org.eclipse.persistence.internal.sessions.RepeatableWriteUnitOfWork;

/**
 * persist(entity), merge(entity) and remove(entity) of an entity that is an {@link EventListener} outside a
 * transaction call its pre...OutsideTransaction hook before and its post...OutsideTransaction hook after the real
 * call. Inside a transaction the entity is remembered instead (once, with its first operation): these delayed actions run when the
 * transaction commits, before a flush and the real commit (which writes what the entities' save hooks in that flush
 * changed, persisted or removed), as pre...InsideTransaction then post...InsideTransaction; a
 * rollback or clear() forgets them, clearWithoutClearingDelayedActions does not. After a commit, the changed entities
 * that the EntityManager does not hold no longer count as its pending changes (EntityManagerChangeCount.committed). The hooks get the wrapped
 * EntityManager; merge's hooks go to the instance merge returns. Everything else goes to the real EntityManager.
 * The wrapper equals only itself and keeps its hash code (it serves as a map key).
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
    /** The delayed actions: operation and entity, each entity once (its first operation), in order. */
    private final List<Object[]> iDelayedActions = new ArrayList<Object[]>();
    /** While a flush runs: the persist and remove operations of the hooks it calls, and their entities. */
    private List<Object[]> iWhileFlushing;

    protected EntityManagerExtender(EntityManager entityManager) {
        iEntityManager = entityManager;
    }

    /** EntityManager.clear(), keeping the actions delayed until the commit. */
    public static void clearWithoutClearingDelayedActions(EntityManager entityManager) {
        if (Proxy.isProxyClass(entityManager.getClass()) && Proxy.getInvocationHandler(entityManager) instanceof EntityManagerExtender) {
            ((EntityManagerExtender) Proxy.getInvocationHandler(entityManager)).iEntityManager.clear();
        } else {
            entityManager.clear();
        }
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
        if (iWhileFlushing != null && (lName.equals("persist") || lName.equals("remove")) && lArgCount == 1) {
            iWhileFlushing.add(new Object[] { lName, args[0] });
        }
        if (lName.equals("flush") && lArgCount == 0) {
            flush();
            return null;
        }
        if (lArgCount == 1 && args[0] instanceof EventListener
                && (lName.equals("persist") || lName.equals("merge") || lName.equals("remove"))) {
            EntityManager lEntityManager = (EntityManager) proxy;
            if (iEntityManager.getTransaction().isActive()) {
                Object lResult = invokeActual(method, args);
                delay(lName, lResult instanceof EventListener ? lResult : args[0]);
                return lResult;
            }
            fire(lName, true, false, (EventListener) args[0], lEntityManager);
            Object lResult = invokeActual(method, args);
            fire(lName, false, false, (EventListener) (lResult instanceof EventListener ? lResult : args[0]), lEntityManager);
            return lResult;
        }
        if (lName.equals("clear") && lArgCount == 0) {
            iDelayedActions.clear();
        }
        if (lName.equals("getTransaction") && lArgCount == 0) {
            return transaction((EntityManager) proxy, (EntityTransaction) invokeActual(method, args));
        }
        return invokeActual(method, args);
    }

    private void delay(String operation, Object entity) {
        for (Object[] lAction : iDelayedActions) {
            if (lAction[1] == entity) {
                return;
            }
        }
        iDelayedActions.add(new Object[] { operation, entity });
    }

    /** The transaction, whose commit first runs the delayed actions (also those they cause) and whose rollback forgets them. */
    private EntityTransaction transaction(final EntityManager proxy, final EntityTransaction transaction) {
        return (EntityTransaction) Proxy.newProxyInstance(EntityTransaction.class.getClassLoader(), new Class<?>[] { EntityTransaction.class }, new InvocationHandler() {
            @Override
            public Object invoke(Object transactionProxy, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("commit")) {
                    while (!iDelayedActions.isEmpty()) {
                        Object[] lAction = iDelayedActions.remove(0);
                        fire((String) lAction[0], true, true, (EventListener) lAction[1], proxy);
                        fire((String) lAction[0], false, true, (EventListener) lAction[1], proxy);
                    }
                    try {
                        flush(); // the commit writes what the hooks of this flush change and persist
                    } catch (RuntimeException e) { // as a failing commit: rolled back
                        ((EntityTransaction) transactionProxy).rollback();
                        throw new RollbackException(e.getMessage(), e);
                    }
                }
                if (method.getName().equals("rollback")) {
                    iDelayedActions.clear();
                }
                try {
                    Object lResult = method.invoke(transaction, args);
                    if (method.getName().equals("commit")) {
                        EntityManagerChangeCount.committed(proxy);
                    }
                    return lResult;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * Flushes. EclipseLink calculates a flush's changes before or while it calls the entities' hooks, so what a hook
     * persists or removes may not be written, and is forgotten afterwards (an entity not inserted is taken for an
     * existing one): that is done again, for the next flush or the commit to write it.
     */
    private void flush() {
        iWhileFlushing = new ArrayList<Object[]>();
        try {
            iEntityManager.flush();
            RepeatableWriteUnitOfWork lUnitOfWork = iEntityManager.unwrap(RepeatableWriteUnitOfWork.class);
            for (Object[] lAction : iWhileFlushing) {
                if (lAction[0].equals("remove")) {
                    if (iEntityManager.contains(lAction[1])) {
                        iEntityManager.remove(lAction[1]);
                    }
                } else if (!lUnitOfWork.isCloneNewObject(lAction[1]) && lUnitOfWork.getCumulativeUOWChangeSet().getObjectChangeSetForClone(lAction[1]) == null) {
                    lUnitOfWork.getNewObjectsCloneToOriginal().put(lAction[1], null);
                }
            }
        } finally {
            iWhileFlushing = null;
        }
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
