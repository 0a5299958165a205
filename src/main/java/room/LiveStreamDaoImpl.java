/*
 * Holds the database through BaseDao and declares nothing else itself.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class LiveStreamDaoImpl extends BaseDao {
    public LiveStreamDaoImpl(AppDatabase database) {
        super(database);
    }
}
