/*
 * Holds the AppDatabase a DAO was built for, fixed at construction.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public abstract class BaseDao {
    public final AppDatabase database;

    protected BaseDao(AppDatabase database) {
        this.database = database;
    }
}
