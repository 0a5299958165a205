/*
 * A BaseDao subclass that only passes the database to its parent.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class LiveCategoryDaoImpl extends BaseDao {
    public LiveCategoryDaoImpl(AppDatabase database) {
        super(database);
    }
}
