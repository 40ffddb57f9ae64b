// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.ClassUtil, written for this project.
package nl.knowledgeplaza.util;

public final class ClassUtil {
    private ClassUtil() {
    }

    /** Class.forName (the context class loader first), failing with an unchecked exception. */
    public static Class<?> forName(String className) {
        ClassLoader lLoader = Thread.currentThread().getContextClassLoader();
        try {
            return Class.forName(className, true, lLoader != null ? lLoader : ClassUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Class not found: " + className, e);
        }
    }
}
