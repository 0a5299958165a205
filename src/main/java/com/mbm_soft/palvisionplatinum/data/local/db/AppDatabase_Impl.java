/*
 * Once the connection is open, creates all nine tables in one transaction; IF NOT EXISTS keeps the
 * rows already in a reopened file.
 */
package com.mbm_soft.palvisionplatinum.data.local.db;

import roomdb.DBUtil;

/**
 * The app's database on an SQLite file, or on ":memory:". Its tables are made when it opens.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Reads build models from SELECT * in column order, so each column list follows its model's
     * constructor. The keys decide what INSERT OR REPLACE overwrites: categories, for example,
     * holds category 1 once per stream type.
     */
    private static final String[] TABLES = {
        "live_streams (stream_id TEXT PRIMARY KEY, name TEXT, category_id TEXT)",
        "live_categories (category_id TEXT PRIMARY KEY, category_name TEXT, stream_type INTEGER)",
        "categories (category_id TEXT, category_name TEXT, stream_type INTEGER, PRIMARY KEY (category_id, stream_type))",
        "movie_streams (stream_id TEXT PRIMARY KEY, name TEXT, category_id TEXT)",
        "episode_streams (id TEXT PRIMARY KEY, series_id TEXT, season INTEGER, title TEXT)",
        "item_settings (item_group TEXT, item_id TEXT, item_type TEXT, value TEXT, PRIMARY KEY (item_group, item_id, item_type))",
        "user_settings (id TEXT PRIMARY KEY, name TEXT, value TEXT)",
        "watch_history (stream_id TEXT, item_group TEXT, stream_type INTEGER, position INTEGER, PRIMARY KEY (stream_id, item_group))",
        "episode_watch_history (episode_id TEXT PRIMARY KEY, series_id TEXT, position INTEGER)"
    };

    public AppDatabase_Impl(String path) {
        super(path);
        // This must come after super, which opens the connection; any failed statement rolls back
        // every table.
        DBUtil.performBlocking(this, false, true, connection -> {
            for (String table : TABLES) {
                rows(connection, null, "CREATE TABLE IF NOT EXISTS " + table);
            }
            return null;
        });
    }
}
