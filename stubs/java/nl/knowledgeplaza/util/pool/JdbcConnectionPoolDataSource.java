// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.pool.JdbcConnectionPoolDataSource, written
// for this project. The library's connection pool is not used (EclipseLink pools the connections); the code only
// logs on the pool's log4j logger, which this class provides.
package nl.knowledgeplaza.util.pool;

import org.apache.log4j.Logger;

public final class JdbcConnectionPoolDataSource {
    public static final Logger log4j = Logger.getLogger(JdbcConnectionPoolDataSource.class.getName());

    private JdbcConnectionPoolDataSource() {
    }
}
