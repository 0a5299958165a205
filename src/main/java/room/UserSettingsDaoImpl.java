/*
 * A BaseDao subclass with only a constructor; AppDatabase hands one out from two accessors.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class UserSettingsDaoImpl extends BaseDao {
    public UserSettingsDaoImpl(AppDatabase database) {
        super(database);
    }
}
