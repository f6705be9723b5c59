/*
 * Closes JDBC resources without checked exceptions. Each close overload skips a null argument and
 * turns a SQLException into an unchecked RuntimeException with an Italian message. closeAll
 * releases the result set, then the statement, then the connection, the reverse of the order in
 * which they are opened.
 */
package it.ixrarex.eLisa.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class JDBCUtils {
    public static void close(Connection connection) {
        try {
            if (connection != null)
                connection.close();
        } catch (SQLException e) {
            throw new RuntimeException("Impossibile chiudere la connessione");
        }
    }

    public static void close(Statement statement) {
        try {
            if (statement != null)
                statement.close();
        } catch (SQLException e) {
            throw new RuntimeException("Impossibile chiudere lo statement");
        }
    }

    public static void close(ResultSet rs) {
        try {
            if (rs != null)
                rs.close();
        } catch (SQLException e) {
            throw new RuntimeException("Impossibile chiudere il recordset");
        }
    }

    public static void closeAll(Connection connection, Statement statement) {
        JDBCUtils.closeAll(connection, statement, null);
    }

    public static void closeAll(Connection connection, Statement statement, ResultSet rs) {
        // The innermost resource goes first; if any close throws, the calls after it are not
        // reached, so the connection stays open.
        JDBCUtils.close(rs);
        JDBCUtils.close(statement);
        JDBCUtils.close(connection);
    }
}
