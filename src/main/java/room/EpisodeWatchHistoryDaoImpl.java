/*
 * A BaseDao over the given database, with no members of its own.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class EpisodeWatchHistoryDaoImpl extends BaseDao {
    public EpisodeWatchHistoryDaoImpl(AppDatabase database) {
        super(database);
    }
}
