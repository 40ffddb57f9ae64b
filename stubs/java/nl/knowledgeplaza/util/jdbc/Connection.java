// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jdbc.Connection, written for this project:
// the logging wrapper around the connections the logging Driver hands out.
package nl.knowledgeplaza.util.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Statement;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Logs at DEBUG on logger "nl.knowledgeplaza.util.jdbc.Connection.sql" each SQL text given to the connection
 * (prepareStatement, prepareCall, nativeSQL) or to one of its statements (execute..., addBatch); everything
 * else goes straight to the real connection.
 */
public final class Connection implements InvocationHandler {
    public static final Logger log4jSql = Logger.getLogger(Connection.class.getName() + ".sql");
    private static final Set<String> SQL_METHODS = Set.of("prepareStatement", "prepareCall", "nativeSQL", "execute",
            "executeQuery", "executeUpdate", "executeLargeUpdate", "addBatch");

    private final Object iTarget;

    private Connection(Object target) {
        iTarget = target;
    }

    public static java.sql.Connection wrap(java.sql.Connection connection) {
        return connection == null ? null : proxy(connection, java.sql.Connection.class);
    }

    private static <T> T proxy(T target, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Connection(target)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals("equals") && args != null && args.length == 1) {
            return proxy == args[0];
        }
        if (method.getName().equals("hashCode") && args == null) {
            return System.identityHashCode(proxy);
        }
        if (args != null && args.length > 0 && args[0] instanceof String && SQL_METHODS.contains(method.getName())
                && log4jSql.isDebugEnabled()) {
            log4jSql.debug(args[0]);
        }
        Object lResult;
        try {
            lResult = method.invoke(iTarget, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Class<?> lType = method.getReturnType();
        if (lResult instanceof Statement && Statement.class.isAssignableFrom(lType)) {
            return proxyStatement(lResult, lType);
        }
        return lResult;
    }

    @SuppressWarnings("unchecked")
    private static <T> Object proxyStatement(Object statement, Class<T> type) {
        return proxy((T) statement, type);
    }
}
