/*
 * A Completable base whose subscribeObserver is a final pass-through to subscribe; subclasses
 * supply subscribeActual.
 */
package completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public abstract class CompletableTask extends Completable {
    public final void subscribeObserver(CompletableObserver observer) {
        subscribe(observer);
    }
}
