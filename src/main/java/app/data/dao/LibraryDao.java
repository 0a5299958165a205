/*
 * Declares the library data operations: lookups of live, movie, series and episode streams and
 * categories, watch history and per-item settings, plus bulk inserts, single saves and clearing.
 * Reads come in three result shapes. Single<Object> carries a raw query result, RxStream carries a
 * mapped result, and plain Boolean, Long or List values come back directly. Writes either return
 * void or hand back a CompletableTask for the caller to run. The element types of the List
 * parameters are not checked at compile time, so callers must pass what the implementation
 * expects.
 */
package app.data.dao;

import com.mbm_soft.palvisionplatinum.data.model.EpisodeWatchHistory;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;
import com.mbm_soft.palvisionplatinum.data.model.WatchHistory;

import completable.CompletableTask;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import stream.RxStream;

public interface LibraryDao {
    Single<Object> observeLiveIds();

    Single<Object> observeSettingsByName(String settingName);

    Single<Object> observeItemSettings(String seriesId, String itemLabel, String itemType);

    /**
     * Returns a boxed Boolean, so the implementation decides whether null can come back;
     * isMovieFavourite, isEpisodeWatched and the other Boolean lookups share this.
     */
    Boolean isWatched(String streamId, String streamType);

    Single<Object> observeCategoryMovies(String categoryId);

    RxStream observeSeriesStreams();

    RxStream observeMappedEpisodes(String categoryId);

    Single<Object> observeLiveFavourites();

    void saveCustomOrder(String categoryName, String itemId, String itemLabel);

    RxStream observeMappedLiveStreams(String categoryId);

    /**
     * The insert methods take raw Lists, and each implementation decides how it treats null or
     * empty input.
     */
    void insertEpisodes(List episodes);

    Single<Object> observeItemGroup(String type, String mediaType);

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

    /**
     * Filters by an int stream type rather than by the String keys that most other lookups take.
     */
    Single<Object> observeStreamsByCategory(int streamType);

    Single<Object> observeLiveCategory(String categoryId);

    Single<Object> observeEpisodeList();

    Single<Object> observeSeriesHistory(String seriesId);

    Single<Object> observeLiveFavouriteMarks(String streamId);

    Single<Object> observeAllWatchHistory();

    Single<Object> observeAllEpisodeStreams();

    void updateSettings(ItemSettings setting);

    Boolean isEpisodeWatched(String episodeId);

    Single<Object> observeSeriesEpisodes(String categoryId);

    Single<Object> observeRecentItems();

    Boolean hasItemSetting(String itemId, String itemGroup, String itemType);

    Single<Object> observeSettingsById(String itemId);

    /**
     * Returns a task instead of completing the delete before returning, like saveLiveStream.
     */
    CompletableTask deleteFavourite(String streamId, String streamType);

    void insertLiveCategories(List categories);

    Single<Object> observeAllMovieStreams();

    Boolean isDatabaseEmpty();

    Single<Object> observeEpisodeProgressFor(String seriesId, String episodeId);

    void clearAll();

    Single<Object> observeHistoryByType(int streamType);

    Single<Object> observeOrdering();

    /**
     * Returns a boxed Long for a stream within an item group.
     */
    Long getWatchPosition(String streamId, String itemGroup);

    /**
     * Takes no arguments, so the work done inside the transaction is fixed by the implementation.
     */
    void runInTransaction();

    Boolean isItemFavourite(String itemId, String itemGroup, String itemType);

    Single<Object> observeAllSettings();

    RxStream observeAllLiveStreams();

    /**
     * Takes an ArrayList, not the plain List that the insert methods accept.
     */
    void replaceAll(ArrayList items);

    Boolean isSeriesFavourite(String seriesId);
}
