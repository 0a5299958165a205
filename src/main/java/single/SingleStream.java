/*
 * Exposes a single as a stream: each subscriber gets at most one item and then completion, or the
 * single's error.
 */
package single;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;

import stream.RxStream;

public final class SingleStream extends RxStream {
    public final Single<Object> single;

    public SingleStream(Single<Object> single) {
        this.single = single;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        single.toObservable().subscribe(observer);
    }
}
