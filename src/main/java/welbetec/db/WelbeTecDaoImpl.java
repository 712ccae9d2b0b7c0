/*
 * Room DAO for the welbeTec table. Each read binds a RoomSQLiteQuery and wraps it in a
 * WelbeTecQuery that RxRoom.createSingle runs. Each write wraps a callable in
 * Completable.fromCallable. No SQL runs until the returned Single or Completable is subscribed.
 * The adapters built in the constructor live in this object's fields, and the callables reach them
 * through the dao reference.
 */
package welbetec.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import adapter.DeletionAdapter;
import adapter.InsertionAdapter;

import app.task.WorkerCallable;

import callable.DeleteAllCallable;

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;
import com.bravemex.android.revamp.entity.WelbeTec;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public final class WelbeTecDaoImpl implements WelbeTecDao {
    public final RoomDatabase db;
    public final DeleteAllStatement deleteAllStatement;
    public final DeletionAdapter deleteAdapter;
    public final InsertionAdapter insertAdapter;
    public final InsertionAdapter replaceAdapter;

    /**
     * No type converters are needed by this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Each adapter is built once against the same database, so every task reuses its compiled
     * statement.
     */
    public WelbeTecDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new InsertionAdapter(database);
        this.replaceAdapter = new InsertionAdapter(database, 2);
        DeletionAdapter deletionAdapter = new DeletionAdapter(database, 5);
        this.deleteAdapter = new DeletionAdapter(database, 6);
        this.deleteAllStatement = new DeleteAllStatement(database, 0);
    }

    @Override
    public Single<List<WelbeTec>> getAllWelbeTec() {
        // Newest lastRead first, capped at 100 rows. In each query here, the first argument to
        // RoomSQLiteQuery.r equals the number of ? placeholders.
        return RxRoom.createSingle(new WelbeTecQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM welbeTec ORDER BY lastRead DESC LIMIT 100", 0), 0));
    }

    @Override
    public Completable insertLibraryHistories(List list) {
        return Completable.fromCallable(new WorkerCallable(2, this, list));
    }

    @Override
    public Completable insertWelbeTec(WelbeTec welbeTec) {
        return Completable.fromCallable(new WelbeTecWriteTask(this, welbeTec, 0));
    }

    @Override
    public Single getHistoryByIds(int typeLibrary, long libraryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM welbeTec WHERE libraryId = ? AND typeLibrary = ?", 2);
        query.bindLong(1, libraryId);
        query.bindLong(2, typeLibrary);
        return RxRoom.createSingle(new WelbeTecQuery(this, query, 2));
    }

    @Override
    public Single getWelbeTecById(long libraryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM welbeTec WHERE libraryId = ?", 1);
        query.bindLong(1, libraryId);
        // Kind 3 falls to the default branch of WelbeTecQuery: one row, or an exception when
        // none matches.
        return RxRoom.createSingle(new WelbeTecQuery(this, query, 3));
    }

    @Override
    public Completable updateWelbeTec(WelbeTec welbeTec) {
        return Completable.fromCallable(new WelbeTecWriteTask(this, welbeTec, 1));
    }

    @Override
    public Single getHistoryCount(int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM welbeTec ORDER BY lastRead DESC LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        return RxRoom.createSingle(new WelbeTecQuery(this, query, 1));
    }

    @Override
    public Completable deleteAllWelbeTec() {
        return Completable.fromCallable(new DeleteAllCallable(this, 2));
    }
}
