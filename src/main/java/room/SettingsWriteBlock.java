package room;

import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;

import roomdb.BaseDatabase;

/**
 * Id 0 inserts or replaces the item setting. Id 1 sets the value of the row with its key, and
 * leaves the table as it is when there is none.
 */
public final class SettingsWriteBlock implements Function<Connection, Object> {
    public final ItemSettings settings;
    public final int id;

    public SettingsWriteBlock(BaseDao dao, ItemSettings settings, int id) {
        this.settings = settings;
        this.id = id;
    }

    @Override
    public Object apply(Connection connection) throws Exception {
        if (id == 0) {
            BaseDatabase.insert(connection, "item_settings", settings);
        } else {
            BaseDatabase.rows(connection, null, "UPDATE item_settings SET value = ? WHERE item_group = ? AND item_id = ? AND item_type = ?", settings.value, settings.itemGroup, settings.itemId, settings.itemType);
        }
        return null;
    }
}
