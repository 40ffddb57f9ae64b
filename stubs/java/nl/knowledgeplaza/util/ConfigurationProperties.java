// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.ConfigurationProperties, written for this
// project: the same settings file as Configuration, with a lookup that falls back to the plain key.
package nl.knowledgeplaza.util;

import nl.knowledgeplaza.util.configuration.Configuration;

public class ConfigurationProperties extends Configuration {
    private static class Holder {
        static final ConfigurationProperties cInstance = new ConfigurationProperties();
    }

    public static ConfigurationProperties get() {
        return Holder.cInstance;
    }

    /** "SimpleName.key" of the owner (a Class or an object), else the plain key. */
    public String get2(Object owner, String key) {
        String lValue = get(owner, key);
        return lValue != null ? lValue : get(key);
    }
}
