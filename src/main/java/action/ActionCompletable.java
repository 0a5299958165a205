/*
 * Adapts an RxJava Action into a Completable: every subscription runs the action again through
 * Completable.fromAction, then completes the observer or passes on whatever the action throws.
 */
package action;

import completable.CompletableTask;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

public final class ActionCompletable extends CompletableTask {
    public final Action action;

    public ActionCompletable(int id, Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }
}
