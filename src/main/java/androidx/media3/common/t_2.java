package androidx.media3.common;

import app.data.dao.LibraryDaoImpl;

import java.util.ArrayList;

import room.CategoryDaoImpl;
import room.WriteBlock;

import roomdb.DBUtil;
import roomdb.StaticQuery;

/**
 * Deletes every category, then stores the items as the categories.
 */
public final class t_2 implements Runnable {
    public final LibraryDaoImpl dao;
    public final ArrayList items;

    public t_2(LibraryDaoImpl dao, int id, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        CategoryDaoImpl categories = dao.database.categoryDao();
        DBUtil.performBlocking(categories.database, false, true, new StaticQuery(16));
        DBUtil.performBlocking(categories.database, false, true, new WriteBlock(categories, 4, items));
    }
}
