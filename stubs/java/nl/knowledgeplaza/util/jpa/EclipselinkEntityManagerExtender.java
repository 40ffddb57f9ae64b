// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EclipselinkEntityManagerExtender,
// written for this project: the EntityManagerExtender wrapper for an EclipseLink EntityManager.
package nl.knowledgeplaza.util.jpa;

import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.EntityManager;

public class EclipselinkEntityManagerExtender extends EntityManagerExtender {
    protected EclipselinkEntityManagerExtender(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * The wrapped EntityManager. It implements every public interface of the real one (JpaEntityManager among
     * them), so casts keep working; unwrap() and getDelegate() reach the real one. Wrapping twice does nothing.
     */
    public static EntityManager wrap(EntityManager entityManager) {
        if (entityManager == null
                || Proxy.isProxyClass(entityManager.getClass()) && Proxy.getInvocationHandler(entityManager) instanceof EntityManagerExtender) {
            return entityManager;
        }
        Set<Class<?>> lInterfaces = new LinkedHashSet<Class<?>>();
        lInterfaces.add(EntityManager.class);
        for (Class<?> c = entityManager.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (Modifier.isPublic(i.getModifiers())) {
                    lInterfaces.add(i);
                }
            }
        }
        return (EntityManager) Proxy.newProxyInstance(entityManager.getClass().getClassLoader(),
                lInterfaces.toArray(new Class<?>[0]), new EclipselinkEntityManagerExtender(entityManager));
    }
}
