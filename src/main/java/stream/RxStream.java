package stream;

import action.ActionCompletable;

import completable.CompletableTask;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;

import roomdb.BaseDatabase;
import roomdb.DBUtil;

import single.QuerySingle;

public abstract class RxStream extends Observable<Object> {
    public static QuerySingle singleQuery(BaseDatabase database, Function<Connection, Object> block) {
        return new QuerySingle(database, block);
    }

    /**
     * A task that runs the block as a write in a transaction when it is subscribed to.
     */
    public static CompletableTask completableQuery(BaseDatabase database, Function<Connection, Object> block) {
        return new ActionCompletable(1, () -> DBUtil.performBlocking(database, false, true, block));
    }
}
