/*
 * Keeps the database in BaseDao and adds no members of its own.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class WatchHistoryDaoImpl extends BaseDao {
    public WatchHistoryDaoImpl(AppDatabase database) {
        super(database);
    }
}
