/*
 * Every row goes through BaseDatabase.insert on the caller's connection, so inside a
 * performBlocking transaction a list commits or rolls back as a whole.
 */
package room;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;
import java.util.List;

import roomdb.BaseDatabase;

/**
 * Inserts or replaces one row, or each row of a list, in the table that the id picks.
 */
public final class WriteBlock implements Function<Connection, Object> {
    public final int id;
    public final Object rows;

    public WriteBlock(BaseDao dao, int id, Object rows) {
        this.id = id;
        this.rows = rows;
    }

    @Override
    public Object apply(Connection connection) throws Exception {
        // Ids 1 to 6 and 8 name a table; 7 and every other id write to watch_history. Id 4, for
        // instance, writes to categories.
        String table = switch (id) {
            case 1 -> "episode_watch_history";
            case 2 -> "live_categories";
            case 3 -> "user_settings";
            case 4 -> "categories";
            case 5 -> "movie_streams";
            case 6 -> "episode_streams";
            case 8 -> "live_streams";
            default -> "watch_history";
        };
        // A value that is not a List is taken as one row; an empty list writes nothing.
        for (Object row : rows instanceof List ? (List<?>) rows : List.of(rows)) {
            BaseDatabase.insert(connection, table, row);
        }
        return null;
    }
}
