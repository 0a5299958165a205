/*
 * Stores the database through BaseDao, with no methods or fields of its own.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class SeriesStreamDaoImpl extends BaseDao {
    public SeriesStreamDaoImpl(AppDatabase database) {
        super(database);
    }
}
