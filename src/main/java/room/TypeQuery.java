/*
 * Reads rows of one stream type, binding streamType to the placeholder: id 0 reads categories as
 * Category, and any other id reads watch_history as WatchHistory.
 */
package room;

import static roomdb.BaseDatabase.rows;

import com.mbm_soft.palvisionplatinum.data.model.Category;
import com.mbm_soft.palvisionplatinum.data.model.WatchHistory;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;

public final class TypeQuery implements Function<Connection, Object> {
    public final int streamType;
    public final int id;

    public TypeQuery(int streamType, int id) {
        this.streamType = streamType;
        this.id = id;
    }

    @Override
    public Object apply(Connection connection) throws Exception {
        if (id == 0) {
            // With no row of that type the result is an empty list, not null.
            return rows(connection, Category.class, "SELECT * FROM categories WHERE stream_type = ?", streamType);
        }
        return rows(connection, WatchHistory.class, "SELECT * FROM watch_history WHERE stream_type = ?", streamType);
    }
}
