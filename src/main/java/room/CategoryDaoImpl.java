/*
 * Adds only a constructor; ReplaceCategoriesTask reads its database field.
 */
package room;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

public final class CategoryDaoImpl extends BaseDao {
    public CategoryDaoImpl(AppDatabase database) {
        super(database);
    }
}
