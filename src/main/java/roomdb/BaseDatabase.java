package roomdb;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * Owns the one SQLite connection that every block runs on.
 */
public abstract class BaseDatabase {
    public final Connection connection;

    protected BaseDatabase(String path) {
        try {
            connection = DriverManager.getConnection("jdbc:sqlite:" + path);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the task in a transaction, or inside the one that is open already.
     */
    public void runInTransaction(Runnable task) {
        DBUtil.performBlocking(this, false, true, connection -> {
            task.run();
            return null;
        });
    }

    /**
     * Runs the SQL. Each row is built through the type's constructor, or is its first column.
     */
    public static List<Object> rows(Connection connection, Class<?> type, String sql, Object... args) throws Exception {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                statement.setObject(i + 1, args[i]);
            }
            List<Object> rows = new ArrayList<>();
            if (statement.execute()) {
                ResultSet result = statement.getResultSet();
                Object[] values = new Object[result.getMetaData().getColumnCount()];
                while (result.next()) {
                    for (int i = 0; i < values.length; i++) {
                        values[i] = result.getObject(i + 1);
                    }
                    rows.add(type == null ? values[0] : type.getConstructors()[0].newInstance(values));
                }
            }
            return rows;
        }
    }

    /**
     * Inserts or replaces the row's fields, each into the column of its name in snake case.
     */
    public static void insert(Connection connection, String table, Object row) throws Exception {
        Field[] fields = row.getClass().getFields();
        StringJoiner columns = new StringJoiner(",");
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            columns.add(fields[i].getName().replaceAll("([A-Z])", "_$1").toLowerCase());
            values[i] = fields[i].get(row);
        }
        rows(connection, null, "INSERT OR REPLACE INTO " + table + " (" + columns + ") VALUES (" + "?,".repeat(fields.length - 1) + "?)", values);
    }
}
