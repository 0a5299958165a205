/*
 * Binds itemId, itemGroup and itemType, in that order, to a single select; the id changes only the
 * shape of the result.
 */
package room;

import static roomdb.BaseDatabase.rows;

import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;

import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;
import java.util.List;

/**
 * A query on an item_settings key. Id 1 gives the rows, the others whether one exists.
 */
public final class KeyTripleQuery implements Function<Connection, Object> {
    public final String itemId;
    public final String itemGroup;
    public final String itemType;
    public final int id;

    public KeyTripleQuery(String itemId, String itemGroup, String itemType, int id) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.id = id;
    }

    @Override
    public Object apply(Connection connection) throws Exception {
        List<Object> rows = rows(connection, ItemSettings.class, "SELECT * FROM item_settings WHERE item_id = ? AND item_group = ? AND item_type = ?", itemId, itemGroup, itemType);
        // Those three columns are the table's primary key, so at most one row returns; any id
        // other than 1 gives a Boolean.
        return id == 1 ? rows : !rows.isEmpty();
    }
}
