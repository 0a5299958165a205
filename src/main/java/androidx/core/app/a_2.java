package androidx.core.app;

import app.data.dao.LibraryDao;

/**
 * Clears the DAO's history and categories.
 */
public final class a_2 implements Runnable {
    public final LibraryDao dao;

    public a_2(int id, LibraryDao dao) {
        this.dao = dao;
    }

    @Override
    public void run() {
        dao.clearAll();
    }
}
