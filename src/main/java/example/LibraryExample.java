/*
 * Chains two DaoFactory instances over the database to get the LibraryDao, writes categories,
 * streams and one favourite, then reads results back with blocking calls.
 */
package example;

import app.data.dao.DaoFactory;
import app.data.dao.LibraryDao;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase_Impl;
import com.mbm_soft.palvisionplatinum.data.model.Category;
import com.mbm_soft.palvisionplatinum.data.model.ItemSettings;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;

import java.util.List;

/**
 * Stores a few rows in the SQLite file named by the argument and prints what it reads back.
 */
public final class LibraryExample {
    public static void main(String[] args) {
        // The file path comes from the first argument; with no argument this throws
        // ArrayIndexOutOfBoundsException.
        AppDatabase_Impl database = new AppDatabase_Impl(args[0]);
        DaoFactory builder = new DaoFactory(null, () -> database, 0);
        // The second factory wraps the first; get returns Object, hence the cast.
        LibraryDao dao = (LibraryDao) new DaoFactory(null, builder, 2).get();

        dao.insertLiveCategories(List.of(new Category("1", "News", 1), new Category("2", "Sport", 1)));
        dao.insertLiveStreams(List.of(new LiveStream("10", "World News", "1"), new LiveStream("20", "Match Day", "2")));
        // Marks stream 20 as a live favourite with an empty value; stream 10 gets no such row.
        dao.saveSettings(new ItemSettings("item_group_live_stream", "20", "item_type_favourite", ""));

        System.out.println("live ids: " + dao.observeLiveIds().blockingGet());
        // blockingGet waits on this thread, and each list element is cast to Category.
        for (Object category : (List<?>) dao.observeLiveCategory("2").blockingGet()) {
            System.out.println("category 2: " + ((Category) category).categoryName);
        }
        for (Object stream : (List<?>) dao.observeLiveFavourites().blockingGet()) {
            System.out.println("favourite: " + ((LiveStream) stream).name);
        }
        System.out.println("10 is a favourite: " + dao.isItemFavourite("10", "item_group_live_stream", "item_type_favourite"));
    }
}
