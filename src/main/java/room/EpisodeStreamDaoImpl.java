/*
 * Adds nothing to BaseDao but a constructor taking the database.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class EpisodeStreamDaoImpl extends BaseDao {
    public EpisodeStreamDaoImpl(AppDatabase database) {
        super(database);
    }
}
