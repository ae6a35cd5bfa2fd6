// Stand-in for androidx.room.paging.LimitOffsetPagingSource of Room's room-paging artifact, which
// Maven Central serves only at 2.8.4 (this build uses Room 2.6.1, whose generated DAOs call it).
// Written from those calls: pages of a DAO query read with LIMIT/OFFSET on the caller's thread;
// the source invalidates itself when a table of the query changes.
package androidx.room.paging;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unlike Room's class, which overrides jumpingSupported to true, this stub keeps PagingSource's
 * default of false.
 */
public abstract class LimitOffsetPagingSource<Value> extends PagingSource<Integer, Value> {

    private final RoomSQLiteQuery sourceQuery;
    private final RoomDatabase db;
    private final InvalidationTracker.Observer observer;
    private boolean observing;

    public LimitOffsetPagingSource(@NonNull RoomSQLiteQuery sourceQuery, @NonNull RoomDatabase db,
            @NonNull String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(@NonNull Set<String> changed) {
                invalidate();
            }
        };
        registerInvalidatedCallback(() -> {
            db.getInvalidationTracker().removeObserver(observer);
            return Unit.INSTANCE;
        });
    }

    /** Turns the rows of one page into items. */
    @NonNull
    protected abstract List<Value> convertRows(@NonNull Cursor cursor);

    @Nullable
    @Override
    public Object load(@NonNull LoadParams<Integer> params,
            @NonNull Continuation<? super LoadResult<Integer, Value>> continuation) {
        synchronized (this) {
            if (!observing) {
                observing = true;
                db.getInvalidationTracker().addObserver(observer);
            }
        }
        LoadResult<Integer, Value> result = db.runInTransaction(() -> loadPage(params));
        return getInvalid() ? new LoadResult.Invalid<Integer, Value>() : result;
    }

    private LoadResult<Integer, Value> loadPage(LoadParams<Integer> params) {
        // Room's class counts the rows only on the first load and reuses that count for later
        // loads; this stub counts again on every load, inside the same transaction as the page.
        int count = count();
        int key = params.getKey() == null ? 0 : params.getKey();
        int limit = params.getLoadSize();
        int offset;
        if (params instanceof LoadParams.Prepend) {
            // The key of a prepend is where the page after it starts.
            limit = Math.min(limit, key);
            offset = key - limit;
        } else if (params instanceof LoadParams.Append) {
            offset = key;
        } else {
            offset = key >= count ? Math.max(0, count - limit) : key;
        }
        List<Value> data = rows(limit, offset);
        int end = offset + data.size();
        return new LoadResult.Page<>(data,
                offset > 0 ? offset : null,
                end < count ? end : null,
                offset,
                Math.max(0, count - end));
    }

    private int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
        query.copyArgumentsFrom(sourceQuery);
        try (Cursor cursor = db.query(query, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            query.release();
        }
    }

    private List<Value> rows(int limit, int offset) {
        int argCount = sourceQuery.getArgCount();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?", argCount + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.bindLong(argCount + 1, limit);
        query.bindLong(argCount + 2, offset);
        try (Cursor cursor = db.query(query, null)) {
            return convertRows(cursor);
        } finally {
            query.release();
        }
    }

    /** Reloads around the first item the user was looking at. */
    @Nullable
    @Override
    public Integer getRefreshKey(@NonNull PagingState<Integer, Value> state) {
        Integer anchor = state.getAnchorPosition();
        if (anchor == null) {
            return null;
        }
        return Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }
}
