package app.data.dao;

/**
 * Clears the DAO's history and categories.
 */
public final class ClearAllTask implements Runnable {
    public final LibraryDao dao;

    public ClearAllTask(int id, LibraryDao dao) {
        this.dao = dao;
    }

    @Override
    public void run() {
        dao.clearAll();
    }
}
