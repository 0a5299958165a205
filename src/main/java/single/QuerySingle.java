package single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

import java.sql.Connection;

import roomdb.BaseDatabase;
import roomdb.DBUtil;

/**
 * Runs its block as a read on each subscribe, on the subscribing thread, and gives the result.
 */
public final class QuerySingle extends Single<Object> {
    public final BaseDatabase database;
    public final Function<Connection, Object> block;

    public QuerySingle(BaseDatabase database, Function<Connection, Object> block) {
        this.database = database;
        this.block = block;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.fromCallable(() -> DBUtil.performBlocking(database, true, false, block)).subscribe(observer);
    }
}
