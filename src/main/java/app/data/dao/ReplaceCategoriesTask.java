/*
 * Runs two blocking calls on the library DAO's database. Each is its own transaction unless one is
 * already open, so the delete commits before any item is written.
 */
package app.data.dao;

import java.util.ArrayList;

import room.CategoryDaoImpl;
import room.WriteBlock;

import roomdb.DBUtil;
import roomdb.StaticQuery;

/**
 * Deletes every category, then stores the items as the categories.
 */
public final class ReplaceCategoriesTask implements Runnable {
    public final LibraryDaoImpl dao;
    public final ArrayList items;

    public ReplaceCategoriesTask(LibraryDaoImpl dao, int id, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        CategoryDaoImpl categories = dao.database.categoryDao();
        DBUtil.performBlocking(categories.database, false, true, new StaticQuery(16));
        // WriteBlock id 4 writes to categories; a failing insert rolls back only this step.
        DBUtil.performBlocking(categories.database, false, true, new WriteBlock(categories, 4, items));
    }
}
