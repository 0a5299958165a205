package androidx.media3.exoplayer.analytics;

import app.data.dao.LibraryDao;

import com.mbm_soft.palvisionplatinum.data.model.LiveStream;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

/**
 * Stores the one live stream through the DAO.
 */
public final class b_2 implements Action {
    public final LibraryDao dao;
    public final LiveStream stream;

    public b_2(LibraryDao dao, int id, LiveStream stream) {
        this.dao = dao;
        this.stream = stream;
    }

    @Override
    public void run() {
        dao.insertLiveStreams(List.of(stream));
    }
}
