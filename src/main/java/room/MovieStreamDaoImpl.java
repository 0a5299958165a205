/*
 * Only forwards the database to BaseDao and has no other members.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class MovieStreamDaoImpl extends BaseDao {
    public MovieStreamDaoImpl(AppDatabase database) {
        super(database);
    }
}
