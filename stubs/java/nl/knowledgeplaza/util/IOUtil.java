// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.IOUtil, written for this project.
package nl.knowledgeplaza.util;

import java.io.Closeable;
import java.io.IOException;

import org.apache.log4j.Logger;

public final class IOUtil {
    private static final Logger log4j = Logger.getLogger(IOUtil.class.getName());

    private IOUtil() {
    }

    /** Closes quietly: null is ignored, a failure is only logged. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                log4j.warn("close failed: " + e, e);
            }
        }
    }
}
