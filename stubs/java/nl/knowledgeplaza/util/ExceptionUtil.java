// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.ExceptionUtil, written for this project.
package nl.knowledgeplaza.util;

import java.sql.SQLException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    /** The exception and its causes (for an SQLException also its next exceptions and SQL state), one per line. */
    public static String describe(Exception exception) {
        StringBuilder lResult = new StringBuilder();
        Set<Throwable> lSeen = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        for (Throwable t = exception; t != null && lSeen.add(t); t = next(t)) {
            if (lResult.length() > 0) {
                lResult.append("\n caused by: ");
            }
            lResult.append(t);
            if (t instanceof SQLException) {
                SQLException s = (SQLException) t;
                lResult.append(" [SQLState=").append(s.getSQLState()).append(", errorCode=").append(s.getErrorCode()).append(']');
            }
        }
        return lResult.toString();
    }

    private static Throwable next(Throwable t) {
        if (t.getCause() == null && t instanceof SQLException) {
            return ((SQLException) t).getNextException();
        }
        return t.getCause();
    }

    /** The message a user can read: that of the innermost cause that has one. */
    public static String determineDisplayableMessage(Throwable throwable) {
        String lMessage = null;
        Set<Throwable> lSeen = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        for (Throwable t = throwable; t != null && lSeen.add(t); t = next(t)) {
            if (t.getMessage() != null && !t.getMessage().isBlank()) {
                lMessage = t.getMessage();
            }
        }
        return lMessage != null ? lMessage : throwable == null ? null : throwable.getClass().getSimpleName();
    }
}
