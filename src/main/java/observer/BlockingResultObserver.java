/*
 * Bridges RxJava callbacks to a waiting thread: every terminal callback records its outcome and
 * opens a one-shot latch that awaitResult waits on.
 */
package observer;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public final class BlockingResultObserver implements SingleObserver<Object>, CompletableObserver {
    /**
     * Counts down only once, so later awaitResult calls return at once with the same outcome.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object value;
    private volatile Throwable error;

    public BlockingResultObserver(int id) {
    }

    /**
     * The Disposable is not kept, so the wait cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        done.countDown();
    }

    @Override
    public void onComplete() {
        done.countDown();
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        done.countDown();
    }

    /**
     * Returns the result, null for a completable, or throws the error.
     */
    public Object awaitResult() {
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (error != null) {
            // Unchecked exceptions pass through as they are; checked exceptions and Errors come
            // out wrapped in a RuntimeException.
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        return value;
    }
}
