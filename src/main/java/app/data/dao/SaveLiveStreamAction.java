/*
 * Runs as an RxJava Action: List.of wraps the one stream for the DAO's list insert, and throws
 * NullPointerException at run time if the stream is null.
 */
package app.data.dao;

import com.mbm_soft.palvisionplatinum.data.model.LiveStream;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

/**
 * Stores the one live stream through the DAO.
 */
public final class SaveLiveStreamAction implements Action {
    public final LibraryDao dao;
    public final LiveStream stream;

    public SaveLiveStreamAction(LibraryDao dao, int id, LiveStream stream) {
        this.dao = dao;
        this.stream = stream;
    }

    @Override
    public void run() {
        dao.insertLiveStreams(List.of(stream));
    }
}
