// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.configuration.Configuration, written for
// this project: the settings file, classpath resource zentator.properties.
package nl.knowledgeplaza.util.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Keys: get(key); get(prefix, key) reads "prefix.key"; get(owner, key) reads "SimpleName.key", SimpleName being
 * the owner's name when it is a Class, else that of the owner's class. A Java system property with the same full
 * key wins over the file. Values are trimmed; an absent or empty value is null (so an empty system property
 * blanks a setting).
 */
public class Configuration {
    public static final String RESOURCE = "zentator.properties";
    private static final Logger log4j = Logger.getLogger(Configuration.class.getName());

    private static class Holder {
        static final Configuration cInstance = new Configuration();
    }

    private final Properties iProperties = new Properties();

    /** Reads the settings file afresh. */
    public Configuration() {
        ClassLoader lLoader = Thread.currentThread().getContextClassLoader();
        try (InputStream lIn = (lLoader != null ? lLoader : Configuration.class.getClassLoader()).getResourceAsStream(RESOURCE)) {
            if (lIn == null) {
                log4j.warn(RESOURCE + " not found on the classpath; only system properties are used");
            } else {
                iProperties.load(lIn);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
    }

    /** The settings read once for the whole application. */
    public static Configuration get() {
        return Holder.cInstance;
    }

    public String get(String key) {
        String lValue = System.getProperty(key);
        if (lValue == null) {
            lValue = iProperties.getProperty(key);
        }
        if (lValue == null) {
            return null;
        }
        lValue = lValue.trim();
        return lValue.isEmpty() ? null : lValue;
    }

    public String get(String prefix, String key) {
        return get(prefix + "." + key);
    }

    public String get(Object owner, String key) {
        return get(ownerName(owner), key);
    }

    protected static String ownerName(Object owner) {
        return owner instanceof Class ? ((Class<?>) owner).getSimpleName() : owner.getClass().getSimpleName();
    }
}
