/*
 * Implements LibraryDao by choosing one of the AppDatabase's DAOs for each operation and running a
 * query or write object on that DAO's database field. Reads that return Single<Object> go through
 * RxStream.singleQuery, and some of them are then wrapped with a ResultMapper to become RxStream
 * values. The direct Boolean, Long and List lookups and the void insert, save and update methods
 * go through DBUtil.performBlocking and return once it returns. clearAll and isDatabaseEmpty block
 * on subscriptions, and two methods hand task objects to database.runInTransaction.
 */
package app.data.dao;

import action.ActionCompletable;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;
import com.mbm_soft.palvisionplatinum.data.model.EpisodeWatchHistory;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;
import com.mbm_soft.palvisionplatinum.data.model.WatchHistory;

import completable.CompletableTask;

import flatten.FlatMappedStream;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import mapper.ResultMapper;

import observer.BlockingResultObserver;

import room.EpisodeStreamDaoImpl;
import room.EpisodeWatchHistoryDaoImpl;
import room.ItemSettingsDaoImpl;
import room.KeyPairQuery;
import room.KeyQuery;
import room.KeyTripleQuery;
import room.LiveCategoryDaoImpl;
import room.LiveStreamDaoImpl;
import room.MovieStreamDaoImpl;
import room.SeriesStreamDaoImpl;
import room.SettingsWriteBlock;
import room.TypeQuery;
import room.UserSettingsDaoImpl;
import room.WatchHistoryDaoImpl;
import room.WriteBlock;

import roomdb.DBUtil;
import roomdb.StaticQuery;

import single.MappedSingle;
import single.QuerySingle;
import single.SingleStream;

import stream.RxStream;

/**
 * Implements LibraryDao over one AppDatabase. Each method runs on the database field of the DAO it
 * reaches through.
 */
public final class LibraryDaoImpl implements LibraryDao {
    /**
     * This is the only state the class holds: every method reaches its DAOs through it, and no
     * result is cached between calls.
     */
    public final AppDatabase database;

    public LibraryDaoImpl(AppDatabase database) {
        this.database = database;
    }

    @Override
    public final Single<Object> observeLiveIds() {
        // Every Single-returning method follows this shape: pick a DAO, take its database, and
        // pass it with a new query object to RxStream.singleQuery, returning the Single as is.
        return RxStream.singleQuery(database.liveStreamDao().database, new StaticQuery(28));
    }

    @Override
    public final Single<Object> observeSettingsByName(String settingName) {
        return RxStream.singleQuery(database.userSettingsDao().database, new KeyQuery(settingName, 4));
    }

    @Override
    public final Single<Object> observeItemSettings(String seriesId, String itemLabel, String itemType) {
        // The keys are passed in the order seriesId, itemLabel, itemType, and KeyTripleQuery with
        // other numbers also backs hasItemSetting and isItemFavourite.
        return RxStream.singleQuery(database.itemSettingsDao().database, new KeyTripleQuery(seriesId, itemLabel, itemType, 1));
    }

    @Override
    public final Boolean isWatched(String streamId, String streamType) {
        // Lookups here pass true then false to performBlocking, while the write methods pass false
        // then true; isEpisodeWatched, hasItemSetting and isItemFavourite pass true for both.
        return (Boolean) DBUtil.performBlocking(database.watchHistoryDao().database, true, false, new KeyPairQuery(streamId, streamType, 3));
    }

    @Override
    public final Single<Object> observeCategoryMovies(String categoryId) {
        // Keyed by categoryId on the episode stream DAO; observeSeriesEpisodes and
        // observeMappedEpisodes use the same DAO with other KeyQuery numbers.
        return RxStream.singleQuery(database.episodeStreamDao().database, new KeyQuery(categoryId, 5));
    }

    @Override
    public final RxStream observeSeriesStreams() {
        QuerySingle query = RxStream.singleQuery(database.movieStreamDao().database, new StaticQuery(18));
        // The raw Single is wrapped first in a MappedSingle with a ResultMapper and then in a
        // SingleStream, so callers get an RxStream of mapped results instead of Single<Object>.
        return new SingleStream(new MappedSingle(query, new ResultMapper(24), 0));
    }

    @Override
    public final RxStream observeMappedEpisodes(String categoryId) {
        QuerySingle query = RxStream.singleQuery(database.episodeStreamDao().database, new KeyQuery(categoryId, 7));
        // Same wrapping as observeSeriesStreams, with its own ResultMapper number.
        return new SingleStream(new MappedSingle(query, new ResultMapper(28), 0));
    }

    @Override
    public final Single<Object> observeLiveFavourites() {
        return RxStream.singleQuery(database.movieStreamDao().database, new StaticQuery(17));
    }

    @Override
    public final void saveCustomOrder(String categoryName, String itemId, String itemLabel) {
        // Custom ordering is stored as an ItemSettings whose type is item_type_custom_order,
        // written with the same SettingsWriteBlock argument 0 that saveSettings uses.
        ItemSettings settings = new ItemSettings(categoryName, itemId, "item_type_custom_order", itemLabel);
        ItemSettingsDaoImpl dao = database.itemSettingsDao();
        DBUtil.performBlocking(dao.database, false, true, new SettingsWriteBlock(dao, settings, 0));
    }

    @Override
    public final RxStream observeMappedLiveStreams(String categoryId) {
        QuerySingle query = RxStream.singleQuery(database.liveStreamDao().database, new KeyQuery(categoryId, 10));
        return new SingleStream(new MappedSingle(query, new ResultMapper(29), 0));
    }

    @Override
    public final void insertEpisodes(List episodes) {
        // A null or empty list returns without any database call.
        if (episodes != null && !episodes.isEmpty()) {
            EpisodeStreamDaoImpl dao = database.episodeStreamDao();
            DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 6, episodes));
        }
    }

    @Override
    public final Single<Object> observeItemGroup(String type, String mediaType) {
        return RxStream.singleQuery(database.watchHistoryDao().database, new KeyPairQuery(type, mediaType, 4));
    }

    @Override
    public final void insertSettings(List settings) {
        // settings must not be null, because isEmpty is called on it directly; an empty list
        // returns without touching the database.
        if (settings.isEmpty()) {
            return;
        }
        UserSettingsDaoImpl dao = database.userSettingsDao();
        DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 3, settings));
    }

    @Override
    public final void saveSettings(ItemSettings settings) {
        ItemSettingsDaoImpl dao = database.itemSettingsDao();
        // Passes 0 to SettingsWriteBlock, where updateSettings passes 1 on the same DAO.
        DBUtil.performBlocking(dao.database, false, true, new SettingsWriteBlock(dao, settings, 0));
    }

    @Override
    public final void insertLiveStreams(List streams) {
        // Like insertEpisodes, this accepts null as well as empty and skips both.
        if (streams != null && !streams.isEmpty()) {
            LiveStreamDaoImpl dao = database.liveStreamDao();
            DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 8, streams));
        }
    }

    @Override
    public final RxStream observeMovieStreams() {
        QuerySingle query = RxStream.singleQuery(database.seriesStreamDao().database, new StaticQuery(24));
        return new SingleStream(new MappedSingle(query, new ResultMapper(26), 0));
    }

    @Override
    public final void saveWatchHistory(WatchHistory history) {
        WatchHistoryDaoImpl dao = database.watchHistoryDao();
        // A single WatchHistory goes to the same WriteBlock class that the list inserts use, with
        // its own number.
        DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 9, history));
    }

    @Override
    public final void insertMovieStreams(List streams) {
        // streams must not be null; an empty list returns at once.
        if (streams.isEmpty()) {
            return;
        }
        MovieStreamDaoImpl dao = database.movieStreamDao();
        DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 5, streams));
    }

    @Override
    public final CompletableTask saveLiveStream(LiveStream stream) {
        // Returns a task built around SaveLiveStreamAction, which holds this DAO and the stream,
        // instead of calling performBlocking here as the void save methods do.
        return new ActionCompletable(1, new SaveLiveStreamAction(this, 14, stream));
    }

    @Override
    public final Boolean isMovieFavourite(String streamId) {
        // Fixed group item_group_movie_stream and type item_type_favourite; isSeriesFavourite
        // differs only in the group.
        return isItemFavourite(streamId, "item_group_movie_stream", "item_type_favourite");
    }

    @Override
    public final void saveEpisodeHistory(EpisodeWatchHistory history) {
        EpisodeWatchHistoryDaoImpl dao = database.episodeWatchHistoryDao();
        DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 1, history));
    }

    @Override
    public final RxStream observeMappedLiveCategories() {
        QuerySingle query = RxStream.singleQuery(database.liveCategoryDao().database, new StaticQuery(10));
        return new SingleStream(new MappedSingle(query, new ResultMapper(27), 0));
    }

    @Override
    public final List getAllSettings() {
        // Runs on settingsDao, which is separate from userSettingsDao and itemSettingsDao, and
        // casts whatever the query returns to a raw List.
        return (List) DBUtil.performBlocking(database.settingsDao().database, true, false, new StaticQuery(5));
    }

    @Override
    public final void insertWatchHistoryList(List historyList) {
        // historyList must not be null; an empty list returns early. The write goes through the
        // series stream DAO.
        if (historyList.isEmpty()) {
            return;
        }
        SeriesStreamDaoImpl dao = database.seriesStreamDao();
        DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 7, historyList));
    }

    @Override
    public final Single<Object> observeStreamsByCategory(int streamType) {
        // The int goes to TypeQuery on the category DAO; observeHistoryByType uses TypeQuery on
        // the watch history DAO with another number.
        return RxStream.singleQuery(database.categoryDao().database, new TypeQuery(streamType, 0));
    }

    @Override
    public final Single<Object> observeLiveCategory(String categoryId) {
        return RxStream.singleQuery(database.liveStreamDao().database, new KeyQuery(categoryId, 8));
    }

    @Override
    public final Single<Object> observeEpisodeList() {
        return RxStream.singleQuery(database.episodeStreamDao().database, new StaticQuery(20));
    }

    @Override
    public final Single<Object> observeSeriesHistory(String seriesId) {
        return RxStream.singleQuery(database.episodeWatchHistoryDao().database, new KeyQuery(seriesId, 1));
    }

    @Override
    public final Single<Object> observeLiveFavouriteMarks(String streamId) {
        return RxStream.singleQuery(database.liveStreamDao().database, new KeyQuery(streamId, 9));
    }

    @Override
    public final Single<Object> observeAllWatchHistory() {
        return RxStream.singleQuery(database.liveStreamDao().database, new StaticQuery(26));
    }

    @Override
    public final Single<Object> observeAllEpisodeStreams() {
        return RxStream.singleQuery(database.episodeStreamDao().database, new StaticQuery(22));
    }

    @Override
    public final void updateSettings(ItemSettings setting) {
        ItemSettingsDaoImpl dao = database.itemSettingsDao();
        DBUtil.performBlocking(dao.database, false, true, new SettingsWriteBlock(dao, setting, 1));
    }

    @Override
    public final Boolean isEpisodeWatched(String episodeId) {
        // Passes true for both flags, unlike isWatched, which passes true then false.
        return (Boolean) DBUtil.performBlocking(database.episodeWatchHistoryDao().database, true, true, new KeyQuery(episodeId, 2));
    }

    @Override
    public final Single<Object> observeSeriesEpisodes(String categoryId) {
        return RxStream.singleQuery(database.episodeStreamDao().database, new KeyQuery(categoryId, 6));
    }

    @Override
    public final Single<Object> observeRecentItems() {
        return RxStream.singleQuery(database.liveCategoryDao().database, new StaticQuery(9));
    }

    @Override
    public final Boolean hasItemSetting(String itemId, String itemGroup, String itemType) {
        // Same KeyTripleQuery class and DAO as isItemFavourite, differing only in the number
        // passed.
        return (Boolean) DBUtil.performBlocking(database.itemSettingsDao().database, true, true, new KeyTripleQuery(itemId, itemGroup, itemType, 2));
    }

    @Override
    public final Single<Object> observeSettingsById(String itemId) {
        return RxStream.singleQuery(database.userSettingsDao().database, new KeyQuery(itemId, 3));
    }

    @Override
    public final CompletableTask deleteFavourite(String streamId, String streamType) {
        // Builds a CompletableTask through completableQuery instead of blocking, so nothing here
        // waits for the delete.
        return RxStream.completableQuery(database.watchHistoryDao().database, new KeyPairQuery(streamId, streamType, 2));
    }

    @Override
    public final void insertLiveCategories(List categories) {
        if (categories.isEmpty()) {
            return;
        }
        LiveCategoryDaoImpl dao = database.liveCategoryDao();
        DBUtil.performBlocking(dao.database, false, true, new WriteBlock(dao, 2, categories));
    }

    @Override
    public final Single<Object> observeAllMovieStreams() {
        return RxStream.singleQuery(database.seriesStreamDao().database, new StaticQuery(23));
    }

    @Override
    public final Boolean isDatabaseEmpty() {
        // Blocks the calling thread: the Single is subscribed with a BlockingResultObserver and
        // its result is unboxed as an Integer. For example, 0 gives true and 3 gives false, and a
        // null result would throw NullPointerException when it is unboxed.
        Single<Object> query = RxStream.singleQuery(database.categoryDao().database, new StaticQuery(15));
        BlockingResultObserver observer = new BlockingResultObserver(1);
        query.subscribe(observer);
        return ((Integer) observer.awaitResult()).intValue() == 0;
    }

    @Override
    public final Single<Object> observeEpisodeProgressFor(String seriesId, String episodeId) {
        // Keyed by the pair seriesId, episodeId; KeyPairQuery with other numbers also backs
        // isWatched, observeItemGroup, deleteFavourite and getWatchPosition.
        return RxStream.singleQuery(database.episodeWatchHistoryDao().database, new KeyPairQuery(seriesId, episodeId, 0));
    }

    // Runs each clearing query in turn and blocks until it has finished.
    @Override
    public final void clearAll() {
        // Order is watch history, then episode watch history, then categories; each observer is
        // awaited before the next query is built, so the three never run at the same time.
        CompletableTask clearHistory = RxStream.completableQuery(database.watchHistoryDao().database, new StaticQuery(29));
        BlockingResultObserver historyObserver = new BlockingResultObserver(1);
        clearHistory.subscribeObserver(historyObserver);
        historyObserver.awaitResult();
        CompletableTask clearEpisodeHistory = RxStream.completableQuery(database.episodeWatchHistoryDao().database, new StaticQuery(7));
        BlockingResultObserver episodeObserver = new BlockingResultObserver(1);
        clearEpisodeHistory.subscribeObserver(episodeObserver);
        episodeObserver.awaitResult();
        CompletableTask clearCategories = RxStream.completableQuery(database.categoryDao().database, new StaticQuery(16));
        BlockingResultObserver categoryObserver = new BlockingResultObserver(1);
        clearCategories.subscribeObserver(categoryObserver);
        categoryObserver.awaitResult();
    }

    @Override
    public final Single<Object> observeHistoryByType(int streamType) {
        return RxStream.singleQuery(database.watchHistoryDao().database, new TypeQuery(streamType, 1));
    }

    @Override
    public final Single<Object> observeOrdering() {
        return RxStream.singleQuery(database.itemSettingsDao().database, new StaticQuery(8));
    }

    @Override
    public final Long getWatchPosition(String streamId, String itemGroup) {
        // Series episodes keep their positions in the episode history table.
        boolean isEpisode = itemGroup.equals("item_group_series_episode");
        // For example, item_group_series_episode looks up streamId alone in the episode history,
        // while item_group_movie_stream looks up the pair streamId and group in the watch history.
        // A null itemGroup throws at the equals call above.
        long fallback = 0L;
        if (isEpisode) {
            Long position = (Long) DBUtil.performBlocking(database.episodeWatchHistoryDao().database, true, false, new KeyQuery(streamId, 0));
            // A missing position becomes 0 in both branches, so this method never returns null.
            return position != null ? position.longValue() : fallback;
        }
        Long position = (Long) DBUtil.performBlocking(database.watchHistoryDao().database, true, false, new KeyPairQuery(streamId, itemGroup, 1));
        return position != null ? position.longValue() : fallback;
    }

    @Override
    public final void runInTransaction() {
        // Hands a ClearAllTask that holds this DAO to database.runInTransaction, rather than
        // running anything on a DAO's database field.
        database.runInTransaction(new ClearAllTask(21, this));
    }

    @Override
    public final Boolean isItemFavourite(String itemId, String itemGroup, String itemType) {
        // Both flags are true, and the Boolean is returned as given, so a null result passes
        // through unchanged.
        return (Boolean) DBUtil.performBlocking(database.itemSettingsDao().database, true, true, new KeyTripleQuery(itemId, itemGroup, itemType, 0));
    }

    @Override
    public final Single<Object> observeAllSettings() {
        return RxStream.singleQuery(database.userSettingsDao().database, new StaticQuery(12));
    }

    @Override
    public final RxStream observeAllLiveStreams() {
        QuerySingle query = RxStream.singleQuery(database.userSettingsDao().database, new StaticQuery(13));
        // Uses FlatMappedStream instead of the MappedSingle and SingleStream chain that the other
        // RxStream methods use, and reads through the user settings DAO.
        return new FlatMappedStream(query, new ResultMapper(25));
    }

    @Override
    public final void replaceAll(ArrayList items) {
        // Passes this DAO and the list to ReplaceCategoriesTask, which runs inside one database
        // transaction.
        database.runInTransaction(new ReplaceCategoriesTask(this, 23, items));
    }

    @Override
    public final Boolean isSeriesFavourite(String seriesId) {
        // Same lookup as isMovieFavourite, with the group item_group_series_stream.
        return isItemFavourite(seriesId, "item_group_series_stream", "item_type_favourite");
    }
}
