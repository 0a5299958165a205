package roomdb;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;

/**
 * Runs query and write blocks on a database's connection.
 */
public final class DBUtil {
    /**
     * Returns what the block gives. In a transaction only the outermost one commits, and an
     * exception rolls it back. A checked exception comes out as a RuntimeException.
     */
    public static Object performBlocking(BaseDatabase database, boolean readOnly, boolean inTransaction, Function<Connection, Object> block) {
        synchronized (database) {
            try {
                Connection connection = database.connection;
                boolean outermost = inTransaction && connection.getAutoCommit();
                if (outermost) {
                    connection.setAutoCommit(false);
                }
                try {
                    Object result = block.apply(connection);
                    if (outermost) {
                        connection.commit();
                    }
                    return result;
                } catch (Throwable e) {
                    if (outermost) {
                        connection.rollback();
                    }
                    throw e;
                } finally {
                    if (outermost) {
                        connection.setAutoCommit(true);
                    }
                }
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
    }
}
