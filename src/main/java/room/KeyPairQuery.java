/*
 * A block for DBUtil.performBlocking that binds first and second to the placeholders and runs one
 * statement chosen by id; any id other than 0 to 3 takes the last case.
 */
package room;

import static roomdb.BaseDatabase.rows;

import com.mbm_soft.palvisionplatinum.data.model.EpisodeWatchHistory;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;
import java.util.List;

public final class KeyPairQuery implements Function<Connection, Object> {
    public final String first;
    public final String second;
    public final int id;

    public KeyPairQuery(String first, String second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object apply(Connection connection) throws Exception {
        switch (id) {
            case 0:
                return rows(connection, EpisodeWatchHistory.class, "SELECT * FROM episode_watch_history WHERE series_id = ? AND episode_id = ?", first, second);
            case 1:
                {
                    List<Object> positions = rows(connection, null, "SELECT position FROM watch_history WHERE stream_id = ? AND item_group = ?", first, second);
                    // Only the first row counts, and with no history for that stream and group the
                    // result is null. Number covers either Integer or Long from the driver.
                    return positions.isEmpty() ? null : ((Number) positions.get(0)).longValue();
                }
            case 2:
                // The type is fixed to favourite; a DELETE yields no result set, so this returns
                // an empty list.
                return rows(connection, null, "DELETE FROM item_settings WHERE item_id = ? AND item_group = ? AND item_type = ?", first, second, "item_type_favourite");
            case 3:
                return !rows(connection, null, "SELECT 1 FROM watch_history WHERE stream_id = ? AND item_group = ?", first, second).isEmpty();
            default:
                // Here first binds item_type and second binds item_group, unlike case 2, where
                // first is the item id.
                return rows(connection, ItemSettings.class, "SELECT * FROM item_settings WHERE item_type = ? AND item_group = ?", first, second);
        }
    }
}
