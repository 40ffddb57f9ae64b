// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jdbc.Driver, written for this project:
// the logging JDBC driver for URLs jdbc:log4j:<driver class>#<url>.
package nl.knowledgeplaza.util.jdbc;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Loads &lt;driver class&gt; (so that it registers itself), connects to &lt;url&gt; through the DriverManager and
 * returns the connection wrapped by {@link Connection}, which logs every SQL text at DEBUG on logger
 * "nl.knowledgeplaza.util.jdbc.Connection.sql". Registered with the DriverManager when loaded.
 */
public class Driver implements java.sql.Driver {
    public static final String PREFIX = "jdbc:log4j:";
    private static final Logger log4j = Logger.getLogger(Driver.class.getName());

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new IllegalStateException("JDBC driver can't be registered: " + e, e);
        }
    }

    @Override
    public java.sql.Connection connect(String url, Properties info) throws SQLException {
        if (url == null || !url.startsWith(PREFIX)) { // not acceptsURL(): subclasses narrow that to their own prefix
            return null;
        }
        String lRest = url.substring(PREFIX.length());
        int lHash = lRest.indexOf('#');
        String lUrl = lRest.substring(lHash + 1);
        if (lHash > 0) {
            loadDriver(lRest.substring(0, lHash));
        }
        if (log4j.isDebugEnabled()) {
            log4j.debug("connect " + lUrl);
        }
        return Connection.wrap(DriverManager.getConnection(lUrl, info == null ? new Properties() : info));
    }

    private static void loadDriver(String className) throws SQLException {
        try {
            Class.forName(className, true, Driver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            ClassLoader lLoader = Thread.currentThread().getContextClassLoader();
            try {
                Class.forName(className, true, lLoader);
            } catch (ClassNotFoundException | RuntimeException e2) {
                throw new SQLException("JDBC driver class not found: " + className, e);
            }
        }
    }

    @Override
    public boolean acceptsURL(String url) throws SQLException {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("log4j is used");
    }
}
