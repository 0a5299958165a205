/*
 * On each subscription, waits for the Single's value, hands it to the mapper and relays the
 * Observable the mapper returns; errors from either reach the observer.
 */
package flatten;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import stream.RxStream;

public final class FlatMappedStream extends RxStream {
    public final Single<Object> single;
    public final Function<Object, Object> mapper;

    public FlatMappedStream(Single<Object> single, Function<Object, Object> mapper) {
        this.single = single;
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super Object> observer) {
        // If the mapper returns anything other than an Observable, the cast fails and the observer
        // receives onError.
        single.flatMapObservable(value -> (Observable<Object>) mapper.apply(value)).subscribe(observer);
    }
}
