package android.support.v4.media.session;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * A query that gives one result to whoever subscribes.
 */
public abstract class a_2 extends Single<Object> {
    public final void x(SingleObserver<Object> observer) {
        subscribe(observer);
    }
}
