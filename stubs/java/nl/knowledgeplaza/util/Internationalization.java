// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.Internationalization, written for this
// project: texts from message bundles named after the class (nl/zentator/bm/Sellorder.properties,
// Sellorder_nl.properties, ...), then after its superclasses; the key itself when no bundle has it. The locale asked
// for falls back to the base bundle, not to the default locale.
package nl.knowledgeplaza.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Internationalization {
    private static final Internationalization cInstance = new Internationalization();

    private static final ResourceBundle.Control cControl = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);

    private final ConcurrentMap<String, Optional<ResourceBundle>> iBundles = new ConcurrentHashMap<String, Optional<ResourceBundle>>();

    public static Internationalization get() {
        return cInstance;
    }

    public String translate(Class<?> owner, String key) {
        return translate(owner, key, Locale.getDefault());
    }

    public String translate(Class<?> owner, String key, Locale locale) {
        if (key == null) {
            return null;
        }
        Locale lLocale = locale != null ? locale : Locale.getDefault();
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            ResourceBundle lBundle = bundle(c, lLocale);
            if (lBundle != null && lBundle.containsKey(key)) {
                return lBundle.getString(key);
            }
        }
        return key;
    }

    private ResourceBundle bundle(Class<?> owner, Locale locale) {
        return iBundles.computeIfAbsent(owner.getName() + "|" + locale, k -> {
            try {
                ClassLoader lLoader = owner.getClassLoader() != null ? owner.getClassLoader() : ClassLoader.getSystemClassLoader();
                return Optional.of(ResourceBundle.getBundle(owner.getName(), locale, lLoader, cControl));
            } catch (MissingResourceException e) {
                return Optional.empty();
            }
        }).orElse(null);
    }
}
