/*
 * Runs a statement without keys, chosen by id, on the connection from DBUtil.performBlocking.
 * Selects given a model class return rows built through its constructor, selects without one
 * return first-column values, and deletes return an empty list.
 */
package roomdb;

import static roomdb.BaseDatabase.rows;

import com.mbm_soft.palvisionplatinum.data.model.Category;
import com.mbm_soft.palvisionplatinum.data.model.EpisodeStream;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;
import com.mbm_soft.palvisionplatinum.data.model.MovieStream;
import com.mbm_soft.palvisionplatinum.data.model.UserSettings;
import com.mbm_soft.palvisionplatinum.data.model.WatchHistory;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;

public final class StaticQuery implements Function<Connection, Object> {
    public final int id;

    public StaticQuery(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Connection connection) throws Exception {
        switch (id) {
            case 5:
            case 12:
                return rows(connection, UserSettings.class, "SELECT * FROM user_settings");
            case 7:
                return rows(connection, null, "DELETE FROM episode_watch_history");
            case 8:
                return rows(connection, ItemSettings.class, "SELECT * FROM item_settings WHERE item_type = ?", "item_type_custom_order");
            case 9:
                // Newest first by rowid; INSERT OR REPLACE gives a replaced row a new rowid, so
                // rewritten entries move to the front.
                return rows(connection, WatchHistory.class, "SELECT * FROM watch_history ORDER BY rowid DESC");
            case 10:
                return rows(connection, Category.class, "SELECT * FROM live_categories");
            case 13:
                return rows(connection, LiveStream.class, "SELECT * FROM live_streams");
            case 15:
                // COUNT(*) yields exactly one row, so get(0) returns the count itself, for example
                // 0 for an empty table.
                return rows(connection, null, "SELECT COUNT(*) FROM categories").get(0);
            case 16:
                return rows(connection, null, "DELETE FROM categories");
            case 17:
                // Returns the live streams that have a favourite settings row; once the example
                // marks stream 20, only that stream comes back.
                return rows(connection, LiveStream.class, "SELECT * FROM live_streams WHERE stream_id IN (SELECT item_id FROM item_settings WHERE item_group = ? AND item_type = ?)", "item_group_live_stream", "item_type_favourite");
            case 18:
            case 20:
                // Sorted by series, then by season within each series.
                return rows(connection, EpisodeStream.class, "SELECT * FROM episode_streams ORDER BY series_id, season");
            case 22:
                return rows(connection, EpisodeStream.class, "SELECT * FROM episode_streams");
            case 23:
            case 24:
                return rows(connection, MovieStream.class, "SELECT * FROM movie_streams");
            case 26:
                return rows(connection, WatchHistory.class, "SELECT * FROM watch_history");
            case 28:
                // A list of bare stream ids, not LiveStream objects.
                return rows(connection, null, "SELECT stream_id FROM live_streams");
            default:
                // Every id without a case, such as 0 or 11, ends up here and empties
                // watch_history.
                return rows(connection, null, "DELETE FROM watch_history");
        }
    }
}
