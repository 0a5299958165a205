package stream;

import action.ActionCompletable;

import com.bumptech.glide.f_2;

import completable.CompletableTask;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;

import roomdb.BaseDatabase;

import single.QuerySingle;

public abstract class RxStream extends Observable<Object> {
    public static QuerySingle singleQuery(BaseDatabase database, Function<Connection, Object> block) {
        return new QuerySingle(database, block);
    }

    /**
     * A task that runs the block as a write in a transaction when it is subscribed to.
     */
    public static CompletableTask completableQuery(BaseDatabase database, Function<Connection, Object> block) {
        return new ActionCompletable(1, () -> f_2.o(database, false, true, block));
    }
}
