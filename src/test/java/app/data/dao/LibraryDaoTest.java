/*
 * Exercises the library DAO, checking that inserts, saves and updates are read back correctly by
 * its queries. Each test writes through the dao field and reads results as blocking Singles,
 * Observables or lists. The values helper pulls one public field from each row by reflection, and
 * map takes the first emission of a query that yields a map. Several writes return a
 * CompletableTask that does nothing until awaited, and tests read before blockingAwait to show the
 * old state still holds. The string constants are passed as the group and type arguments of
 * settings and history rows.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase_Impl;
import com.mbm_soft.palvisionplatinum.data.model.Category;
import com.mbm_soft.palvisionplatinum.data.model.EpisodeStream;
import com.mbm_soft.palvisionplatinum.data.model.EpisodeWatchHistory;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;
import com.mbm_soft.palvisionplatinum.data.model.MovieStream;
import com.mbm_soft.palvisionplatinum.data.model.UserSettings;
import com.mbm_soft.palvisionplatinum.data.model.WatchHistory;

import completable.CompletableTask;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import manager.DataManager;

import org.junit.Test;

public class LibraryDaoTest {
    static final String LIVE = "item_group_live_stream", MOVIE = "item_group_movie_stream";
    static final String SERIES = "item_group_series_stream", EPISODE = "item_group_series_episode";
    static final String FAVOURITE = "item_type_favourite", ORDER = "item_type_custom_order";

    /**
     * Built once per test instance; JUnit 4 creates a new instance for each test method, so each
     * test starts from its own database object.
     */
    final LibraryDao dao = open(new AppDatabase_Impl(":memory:"));

    static LibraryDao open(AppDatabase_Impl database) {
        // Wraps the database in an inner factory with id 0 and passes that as the provider of an
        // outer factory with id 2, whose get yields the dao the cast expects.
        return (LibraryDao) new DaoFactory(null, new DaoFactory(null, () -> database, 0), 2).get();
    }

    /** The field of each row of a list or of a query's result. */
    static List<Object> values(Object rows, String field) throws Exception {
        List<Object> values = new ArrayList<>();
        // Takes either a Single, which is blocked on, or a list already in hand; a non-list value
        // fails the cast.
        for (Object row : (List<?>) (rows instanceof Single ? ((Single<?>) rows).blockingGet() : rows)) {
            // getField finds only public fields, so a missing or non-public field throws
            // NoSuchFieldException.
            values.add(row.getClass().getField(field).get(row));
        }
        return values;
    }

    static Map<?, ?> map(Observable<Object> query) {
        // Blocks only for the first emission, so the call returns even if the stream stays open;
        // an empty stream throws NoSuchElementException.
        return (Map<?, ?>) query.blockingFirst();
    }

    @Test
    public void factoryWiring() throws Exception {
        AppDatabase_Impl database = new AppDatabase_Impl(":memory:");
        DaoFactory builder = new DaoFactory(() -> database);
        LibraryDaoImpl first = (LibraryDaoImpl) builder.get();
        // Each get builds a new dao.
        assertNotSame(first, builder.get());
        first.insertLiveStreams(List.of(new LiveStream("1", "A", "c")));
        // A dao opened later on the same database object sees the first dao's row, so the data
        // lives in the database, not in the dao.
        assertEquals(List.of("1"), open(database).observeLiveIds().blockingGet());
        // With ids 2 and 1 the factory hands back its provider's object itself.
        assertSame(first, new DaoFactory(null, () -> first, 2).get());
        DataManager manager = new DataManager();
        assertSame(manager, new DaoFactory(null, () -> manager, 1).get());
        for (int id = 1; id <= 2; id++) {
            DaoFactory empty = new DaoFactory(null, () -> null, id);
            // Both ids reject a null from the provider with this exact message.
            assertEquals("Cannot return null from a non-@Nullable @Provides method", assertThrows(NullPointerException.class, empty::get).getMessage());
        }
    }

    @Test
    public void liveChannels() throws Exception {
        dao.insertLiveStreams(List.of(new LiveStream("1", "A", "c1"), new LiveStream("2", "B", "c2")));
        // Only builds the task: the next read shows channel 3 is absent until blockingAwait runs
        // it.
        CompletableTask save = dao.saveLiveStream(new LiveStream("3", "C", "c1"));
        assertEquals(List.of("1", "2"), dao.observeLiveIds().blockingGet());
        save.blockingAwait();
        assertEquals(List.of("1", "2", "3"), dao.observeLiveIds().blockingGet());
        // The mapped result is keyed by channel id and holds only category c1's channels, 1 and 3,
        // not 2.
        assertEquals(Set.of("1", "3"), map(dao.observeMappedLiveStreams("c1")).keySet());
        // This query emits rows one by one, so toList gathers them before the names are read.
        assertEquals(List.of("A", "B", "C"), values(dao.observeAllLiveStreams().toList().blockingGet(), "name"));
    }

    @Test
    public void liveCategories() throws Exception {
        dao.insertLiveCategories(List.of(new Category("1", "News", 1), new Category("2", "Sport", 1)));
        // The mapped categories are keyed by category id, so key 2 gives Sport.
        assertEquals("Sport", ((Category) map(dao.observeMappedLiveCategories()).get("2")).categoryName);
        assertEquals(List.of("News"), values(dao.observeLiveCategory("1"), "categoryName"));
    }

    @Test
    public void movies() throws Exception {
        dao.insertMovieStreams(List.of(new MovieStream("1", "A", "c1"), new MovieStream("2", "B", "c2"), new MovieStream("3", "C", "c1")));
        assertEquals(List.of("1", "2", "3"), values(dao.observeAllMovieStreams(), "streamId"));
        // observeMovieStreams maps each category id to its movies; c1 holds 1 and 3.
        assertEquals(List.of("1", "3"), values(map(dao.observeMovieStreams()).get("c1"), "streamId"));
        assertEquals(List.of("1", "3"), values(dao.observeCategoryMovies("c1"), "streamId"));
    }

    @Test
    public void seriesAndEpisodes() throws Exception {
        dao.insertEpisodes(List.of(new EpisodeStream("e1", "s2", 1, "a"), new EpisodeStream("e2", "s1", 2, "b"), new EpisodeStream("e3", "s1", 1, "c")));
        // s1's episodes come back as e3 then e2, following their third constructor argument, 1
        // before 2, not insertion order.
        assertEquals(List.of("e3", "e2"), values(dao.observeSeriesEpisodes("s1"), "id"));
        // observeMappedEpisodes keys by that same number: for s1, key 2 holds only e2.
        assertEquals(List.of("e2"), values(map(dao.observeMappedEpisodes("s1")).get(2), "id"));
        // The order e3, e2, e1 is consistent with sorting by series first and then by that number.
        assertEquals(List.of("e3", "e2", "e1"), values(dao.observeEpisodeList(), "id"));
        assertEquals(3, values(dao.observeAllEpisodeStreams(), "id").size());
        // observeSeriesStreams groups episodes by series id in the same order.
        assertEquals(List.of("e3", "e2"), values(map(dao.observeSeriesStreams()).get("s1"), "id"));
    }

    @Test
    public void favourites() throws Exception {
        dao.insertLiveStreams(List.of(new LiveStream("1", "A", "c"), new LiveStream("2", "B", "c")));
        // Only channel 2 is marked as a favourite, so the favourites query gives just its name, B.
        dao.saveSettings(new ItemSettings(LIVE, "2", FAVOURITE, ""));
        dao.saveSettings(new ItemSettings(MOVIE, "m", FAVOURITE, ""));
        dao.saveSettings(new ItemSettings(SERIES, "s", FAVOURITE, ""));
        assertTrue(dao.isSeriesFavourite("s"));
        assertEquals(List.of("B"), values(dao.observeLiveFavourites(), "name"));
        assertEquals(List.of("2"), values(dao.observeLiveFavouriteMarks("2"), "itemId"));
        assertEquals(List.of("m"), values(dao.observeItemGroup(FAVOURITE, MOVIE), "itemId"));
        // Lazy like the save task: the movie stays a favourite until the task is awaited.
        CompletableTask delete = dao.deleteFavourite("m", MOVIE);
        assertTrue(dao.isMovieFavourite("m"));
        delete.blockingAwait();
        assertFalse(dao.isMovieFavourite("m"));
    }

    @Test
    public void itemSettingsAndOrder() throws Exception {
        dao.saveCustomOrder("cat", "1", "2");
        dao.saveCustomOrder("cat", "2", "1");
        dao.saveSettings(new ItemSettings("g", "1", "t", "old"));
        // Rewrites the value of the row saved just before; see positionsAndSettingKeys for an
        // update with no existing row.
        dao.updateSettings(new ItemSettings("g", "1", "t", "new"));
        assertEquals(List.of("2", "1"), values(dao.observeOrdering(), "value"));
        assertEquals(List.of("new"), values(dao.observeItemSettings("1", "g", "t"), "value"));
        // Item 2 is found under the custom-order type in category cat, as saved by the second
        // saveCustomOrder call.
        assertTrue(dao.hasItemSetting("2", "cat", ORDER));
    }

    @Test
    public void userSettings() throws Exception {
        dao.insertSettings(List.of(new UserSettings("1", "theme", "dark"), new UserSettings("2", "lang", "en")));
        assertEquals(List.of("dark", "en"), values(dao.getAllSettings(), "value"));
        assertEquals(List.of("1", "2"), values(dao.observeAllSettings(), "id"));
        // Lookups by name and by id each return only the matching row.
        assertEquals(List.of("en"), values(dao.observeSettingsByName("lang"), "value"));
        assertEquals(List.of("theme"), values(dao.observeSettingsById("1"), "name"));
    }

    @Test
    public void watchHistory() throws Exception {
        dao.saveWatchHistory(new WatchHistory("1", MOVIE, 2, 50));
        dao.insertWatchHistoryList(List.of(new WatchHistory("2", LIVE, 1, 0), new WatchHistory("3", MOVIE, 2, 7)));
        // Same stream and group as the first save, so it replaces that row: the position reads 60
        // and the row count stays 3.
        dao.saveWatchHistory(new WatchHistory("1", MOVIE, 2, 60));
        assertTrue(dao.isWatched("1", MOVIE));
        // The same stream id under another group is a separate entry.
        assertFalse(dao.isWatched("1", LIVE));
        assertEquals(60L, (long) dao.getWatchPosition("1", MOVIE));
        // Compared as a set, since this query's order is not asserted.
        assertEquals(Set.of("1", "3"), Set.copyOf(values(dao.observeHistoryByType(2), "streamId")));
        // The order 1, 3, 2 is consistent with newest write first: stream 1 was saved last, and 3
        // was written after 2.
        assertEquals(List.of("1", "3", "2"), values(dao.observeRecentItems(), "streamId"));
        assertEquals(3, values(dao.observeAllWatchHistory(), "position").size());
    }

    @Test
    public void episodeHistory() throws Exception {
        dao.saveEpisodeHistory(new EpisodeWatchHistory("e1", "s1", 30));
        dao.saveEpisodeHistory(new EpisodeWatchHistory("e2", "s1", 40));
        dao.saveEpisodeHistory(new EpisodeWatchHistory("e3", "s2", 50));
        assertTrue(dao.isEpisodeWatched("e2"));
        assertFalse(dao.isEpisodeWatched("e9"));
        assertEquals(List.of("e1", "e2"), values(dao.observeSeriesHistory("s1"), "episodeId"));
        assertEquals(List.of(40L), values(dao.observeEpisodeProgressFor("s1", "e2"), "position"));
        // With the episode group, getWatchPosition reads episode history, so e3's 50 comes back
        // although no WatchHistory row was saved.
        assertEquals(50L, (long) dao.getWatchPosition("e3", EPISODE));
    }

    @Test
    public void categories() throws Exception {
        assertTrue(dao.isDatabaseEmpty());
        // replaceAll drops earlier categories: after the second call only id 3 remains.
        dao.replaceAll(new ArrayList<>(List.of(new Category("1", "A", 1), new Category("2", "B", 1))));
        // Id 3 appears twice with types 1 and 2; both rows survive, one under each type.
        dao.replaceAll(new ArrayList<>(List.of(new Category("3", "C", 1), new Category("3", "C", 2))));
        assertFalse(dao.isDatabaseEmpty());
        assertEquals(List.of("3"), values(dao.observeStreamsByCategory(1), "categoryId"));
        assertEquals(List.of(2), values(dao.observeStreamsByCategory(2), "streamType"));
    }

    @Test
    public void clearing() throws Exception {
        dao.insertLiveStreams(List.of(new LiveStream("1", "A", "c")));
        dao.saveWatchHistory(new WatchHistory("1", LIVE, 1, 5));
        dao.saveEpisodeHistory(new EpisodeWatchHistory("e1", "s1", 30));
        dao.replaceAll(new ArrayList<>(List.of(new Category("1", "A", 1))));
        // Called with no arguments, it clears categories, watch history and episode history but
        // leaves live channels in place.
        dao.runInTransaction();
        assertTrue(dao.isDatabaseEmpty());
        assertFalse(dao.isWatched("1", LIVE));
        assertFalse(dao.isEpisodeWatched("e1"));
        assertEquals(List.of("1"), dao.observeLiveIds().blockingGet());
    }

    @Test
    public void nullLists() {
        // Null lists are ignored here for live streams and episodes but throw for the other
        // inserts.
        dao.insertLiveStreams(null);
        dao.insertEpisodes(null);
        assertThrows(NullPointerException.class, () -> dao.insertSettings(null));
        assertThrows(NullPointerException.class, () -> dao.insertMovieStreams(null));
        assertThrows(NullPointerException.class, () -> dao.insertLiveCategories(null));
        assertThrows(NullPointerException.class, () -> dao.insertWatchHistoryList(null));
        // saveLiveStream reports the null as the task's error rather than throwing at the call.
        dao.saveLiveStream(null).test().assertError(NullPointerException.class);
    }

    @Test
    public void positionsAndSettingKeys() {
        // With no history row, both the movie and the episode groups give 0 rather than null.
        assertEquals(0L, (long) dao.getWatchPosition("1", MOVIE));
        assertEquals(0L, (long) dao.getWatchPosition("1", EPISODE));
        dao.saveWatchHistory(new WatchHistory("1", MOVIE, 2, 5));
        dao.saveWatchHistory(new WatchHistory("1", SERIES, 3, 9));
        assertEquals(5L, (long) dao.getWatchPosition("1", MOVIE));
        // The series group is read from watch history, unlike the episode group.
        assertEquals(9L, (long) dao.getWatchPosition("1", SERIES));
        dao.updateSettings(new ItemSettings("g", "1", "t", "v"));
        // An update with no matching row does not create one.
        assertFalse(dao.hasItemSetting("1", "g", "t"));
    }

    @Test
    public void failedReplaceKeepsOldCategories() throws Exception {
        dao.replaceAll(new ArrayList<>(List.of(new Category("1", "A", 1))));
        // A non-Category element makes the replace fail as a whole: the earlier category 1 is
        // still there afterwards.
        assertThrows(RuntimeException.class, () -> dao.replaceAll(new ArrayList<>(List.of(new Category("2", "B", 1), "not a category"))));
        assertEquals(List.of("1"), values(dao.observeStreamsByCategory(1), "categoryId"));
    }
}
