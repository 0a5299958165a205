package app.data.dao;

import com.mbm_soft.palvisionplatinum.data.model.EpisodeWatchHistory;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;
import com.mbm_soft.palvisionplatinum.data.model.WatchHistory;

import completable.CompletableTask;

import java.util.ArrayList;
import java.util.List;

import stream.RxStream;

/**
 * Library storage for streams, categories, settings and watch history. Methods returning Boolean,
 * Long or List hand back the value itself rather than a stream. The observe* methods return query
 * objects for the caller to subscribe to.
 */
public interface LibraryDao {
    android.support.v4.media.session.a_2 observeLiveIds();

    android.support.v4.media.session.a_2 observeSettingsByName(String settingName);

    android.support.v4.media.session.a_2 observeItemSettings(String seriesId, String itemLabel, String itemType);

    Boolean isWatched(String streamId, String streamType);

    android.support.v4.media.session.a_2 observeCategoryMovies(String categoryId);

    RxStream observeSeriesStreams();

    RxStream observeMappedEpisodes(String categoryId);

    android.support.v4.media.session.a_2 observeLiveFavourites();

    void saveCustomOrder(String categoryName, String itemId, String itemLabel);

    RxStream observeMappedLiveStreams(String categoryId);

    /**
     * A null or empty list is ignored, the same as insertLiveStreams. The other insert methods
     * need a non-null list.
     */
    void insertEpisodes(List episodes);

    android.support.v4.media.session.a_2 observeItemGroup(String type, String mediaType);

    void insertSettings(List settings);

    void saveSettings(ItemSettings settings);

    void insertLiveStreams(List streams);

    RxStream observeMovieStreams();

    void saveWatchHistory(WatchHistory history);

    void insertMovieStreams(List streams);

    CompletableTask saveLiveStream(LiveStream stream);

    Boolean isMovieFavourite(String streamId);

    void saveEpisodeHistory(EpisodeWatchHistory history);

    RxStream observeMappedLiveCategories();

    List getAllSettings();

    void insertWatchHistoryList(List historyList);

    android.support.v4.media.session.a_2 observeStreamsByCategory(int streamType);

    android.support.v4.media.session.a_2 observeLiveCategory(String categoryId);

    android.support.v4.media.session.a_2 observeEpisodeList();

    android.support.v4.media.session.a_2 observeSeriesHistory(String seriesId);

    android.support.v4.media.session.a_2 observeLiveFavouriteMarks(String streamId);

    android.support.v4.media.session.a_2 observeAllWatchHistory();

    android.support.v4.media.session.a_2 observeAllEpisodeStreams();

    void updateSettings(ItemSettings setting);

    Boolean isEpisodeWatched(String episodeId);

    android.support.v4.media.session.a_2 observeSeriesEpisodes(String categoryId);

    android.support.v4.media.session.a_2 observeRecentItems();

    Boolean hasItemSetting(String itemId, String itemGroup, String itemType);

    android.support.v4.media.session.a_2 observeSettingsById(String itemId);

    CompletableTask deleteFavourite(String streamId, String streamType);

    void insertLiveCategories(List categories);

    android.support.v4.media.session.a_2 observeAllMovieStreams();

    /**
     * True only when the category count is 0. Blocks until the count arrives.
     */
    Boolean isDatabaseEmpty();

    android.support.v4.media.session.a_2 observeEpisodeProgressFor(String seriesId, String episodeId);

    /**
     * Clears watch history, then episode history, then categories, waiting for each before
     * starting the next.
     */
    void clearAll();

    android.support.v4.media.session.a_2 observeHistoryByType(int streamType);

    android.support.v4.media.session.a_2 observeOrdering();

    /**
     * Episodes in "item_group_series_episode" are looked up by id alone, other groups by id and
     * group. A missing row gives 0.
     */
    Long getWatchPosition(String streamId, String itemGroup);

    void runInTransaction();

    Boolean isItemFavourite(String itemId, String itemGroup, String itemType);

    android.support.v4.media.session.a_2 observeAllSettings();

    RxStream observeAllLiveStreams();

    /**
     * Runs inside a database transaction and needs an ArrayList, not any List.
     */
    void replaceAll(ArrayList items);

    Boolean isSeriesFavourite(String seriesId);
}
