/*
 * Runs one statement picked by id, with the key bound to its first placeholder: ids 0 to 2 read
 * episode_watch_history, 3 and 4 user_settings, 5 movie_streams, 6 and 7 episode_streams, 8
 * live_categories, 9 item_settings, and any other id reads live_streams by category.
 */
package room;

import static roomdb.BaseDatabase.rows;

import com.mbm_soft.palvisionplatinum.data.model.Category;
import com.mbm_soft.palvisionplatinum.data.model.EpisodeStream;
import com.mbm_soft.palvisionplatinum.data.model.EpisodeWatchHistory;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;
import com.mbm_soft.palvisionplatinum.data.model.MovieStream;
import com.mbm_soft.palvisionplatinum.data.model.UserSettings;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;
import java.util.List;

public final class KeyQuery implements Function<Connection, Object> {
    public final String key;
    public final int id;

    public KeyQuery(String key, int id) {
        this.key = key;
        this.id = id;
    }

    @Override
    public Object apply(Connection connection) throws Exception {
        switch (id) {
            case 0:
                {
                    List<Object> positions = rows(connection, null, "SELECT position FROM episode_watch_history WHERE episode_id = ?", key);
                    // Returns the first match's position, or null when the episode has none; it is
                    // read through Number because the driver may give Integer or Long.
                    return positions.isEmpty() ? null : ((Number) positions.get(0)).longValue();
                }
            case 1:
                return rows(connection, EpisodeWatchHistory.class, "SELECT * FROM episode_watch_history WHERE series_id = ?", key);
            case 2:
                // A Boolean: true when at least one row has that episode id.
                return !rows(connection, null, "SELECT 1 FROM episode_watch_history WHERE episode_id = ?", key).isEmpty();
            case 3:
                return rows(connection, UserSettings.class, "SELECT * FROM user_settings WHERE id = ?", key);
            case 4:
                // Same columns as case 3 but matched on name, which is not a key, so several rows
                // can come back.
                return rows(connection, UserSettings.class, "SELECT * FROM user_settings WHERE name = ?", key);
            case 5:
                return rows(connection, MovieStream.class, "SELECT * FROM movie_streams WHERE category_id = ?", key);
            case 6:
            case 7:
                // Because seasons come in ascending order, grouping by season, as ResultMapper 28
                // does, yields keys in season order.
                return rows(connection, EpisodeStream.class, "SELECT * FROM episode_streams WHERE series_id = ? ORDER BY season", key);
            case 8:
                return rows(connection, Category.class, "SELECT * FROM live_categories WHERE category_id = ?", key);
            case 9:
                // The group is fixed to live streams; the key is the item id.
                return rows(connection, ItemSettings.class, "SELECT * FROM item_settings WHERE item_id = ? AND item_group = ?", key, "item_group_live_stream");
            default:
                return rows(connection, LiveStream.class, "SELECT * FROM live_streams WHERE category_id = ?", key);
        }
    }
}
