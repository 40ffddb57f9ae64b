// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.JdbcUtil, written for this project.
package nl.knowledgeplaza.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public final class JdbcUtil {
    private JdbcUtil() {
    }

    /** Runs one SQL statement on the connection. */
    public static void execute(Connection connection, String sql) throws SQLException {
        try (Statement lStatement = connection.createStatement()) {
            lStatement.execute(sql);
        }
    }
}
