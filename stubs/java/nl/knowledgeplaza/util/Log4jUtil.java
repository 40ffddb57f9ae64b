// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.Log4jUtil, written for this project.
package nl.knowledgeplaza.util;

import org.apache.log4j.Logger;

public final class Log4jUtil {
    private static final StackWalker cStackWalker = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private Log4jUtil() {
    }

    /** A logger named after the class that calls this method. */
    public static Logger createLogger() {
        return Logger.getLogger(cStackWalker.getCallerClass().getName());
    }
}
