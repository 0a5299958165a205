/*
 * Hands out DAOs bound to one BaseDatabase, whose constructor opens the SQLite connection from the
 * path. Every accessor builds a fresh DAO on each call that holds only this database, so all DAOs
 * share its one connection.
 */
package com.mbm_soft.palvisionplatinum.data.local.db;

import room.CategoryDaoImpl;
import room.EpisodeStreamDaoImpl;
import room.EpisodeWatchHistoryDaoImpl;
import room.ItemSettingsDaoImpl;
import room.LiveCategoryDaoImpl;
import room.LiveStreamDaoImpl;
import room.MovieStreamDaoImpl;
import room.SeriesStreamDaoImpl;
import room.UserSettingsDaoImpl;
import room.WatchHistoryDaoImpl;

import roomdb.BaseDatabase;

public abstract class AppDatabase extends BaseDatabase {
    /**
     * BaseDatabase opens the connection here, before any subclass constructor can run statements
     * on it.
     */
    protected AppDatabase(String path) {
        super(path);
    }

    public LiveStreamDaoImpl liveStreamDao() {
        return new LiveStreamDaoImpl(this);
    }

    public LiveCategoryDaoImpl liveCategoryDao() {
        return new LiveCategoryDaoImpl(this);
    }

    public MovieStreamDaoImpl movieStreamDao() {
        return new MovieStreamDaoImpl(this);
    }

    public SeriesStreamDaoImpl seriesStreamDao() {
        return new SeriesStreamDaoImpl(this);
    }

    public EpisodeStreamDaoImpl episodeStreamDao() {
        return new EpisodeStreamDaoImpl(this);
    }

    public ItemSettingsDaoImpl itemSettingsDao() {
        return new ItemSettingsDaoImpl(this);
    }

    public UserSettingsDaoImpl userSettingsDao() {
        return new UserSettingsDaoImpl(this);
    }

    /**
     * Returns the same kind of object as userSettingsDao, a new one on each call.
     */
    public UserSettingsDaoImpl settingsDao() {
        return new UserSettingsDaoImpl(this);
    }

    public WatchHistoryDaoImpl watchHistoryDao() {
        return new WatchHistoryDaoImpl(this);
    }

    public EpisodeWatchHistoryDaoImpl episodeWatchHistoryDao() {
        return new EpisodeWatchHistoryDaoImpl(this);
    }

    /**
     * ReplaceCategoriesTask takes this DAO's database to run its delete and write blocks.
     */
    public CategoryDaoImpl categoryDao() {
        return new CategoryDaoImpl(this);
    }
}
