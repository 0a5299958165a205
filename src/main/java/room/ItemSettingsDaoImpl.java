/*
 * Binds BaseDao to the given database and declares no further members.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class ItemSettingsDaoImpl extends BaseDao {
    public ItemSettingsDaoImpl(AppDatabase database) {
        super(database);
    }
}
