/*
 * Maps the source's value lazily: nothing runs until subscribe, and each subscription builds a
 * fresh map over the source, so the source is subscribed once per observer.
 */
package single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

public final class MappedSingle extends Single<Object> {
    public final Single<Object> source;
    public final Function<Object, Object> mapper;

    public MappedSingle(Single<Object> source, Function<Object, Object> mapper, int id) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.map(mapper).subscribe(observer);
    }
}
