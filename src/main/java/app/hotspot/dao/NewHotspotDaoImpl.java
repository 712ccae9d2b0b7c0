/*
 * Gives Room access to the new_hotspot table in three ways: a blocking list read, an RxJava
 * Flowable of all rows for one edition, and a Single for one article. Both reactive reads bind
 * their statement here and hand it to NewHotspotQueryCallable. That callable repeats the row
 * mapping the blocking method does inline, so the two mappings must change together. The callable
 * reaches the article detail converter through its owner reference to this DAO. insertAll defers
 * its work to a WorkerCallable given this DAO and the list, which runs only when the returned
 * Completable is subscribed.
 */
package app.hotspot.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RxRoom;

import app.database.adapters.DeletionAdapter;
import app.task.WorkerCallable;
import app.ui.MultiTypeHandler;

import android.database.Cursor;

import com.bravemex.android.revamp.db.hotspot.NewHotspotDao;
import com.bravemex.android.revamp.entity.ArticleDetail;
import com.bravemex.android.revamp.entity.NewArticleDetailConverter;
import com.bravemex.android.revamp.entity.NewHotspot;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the database, one converter and the insert adapter; instances carry no per-query state.
 */
public final class NewHotspotDaoImpl implements NewHotspotDao {
    public final RoomDatabase __db;
    /**
     * Shared with NewHotspotQueryCallable, which reads it through its owner field. Field
     * initialisation creates it before the constructor body runs, so it exists before any callable
     * can be built.
     */
    public final NewArticleDetailConverter __articleDetailConverter = new NewArticleDetailConverter();
    /**
     * Built in the constructor from this DAO and the database, and kept for the life of the DAO.
     */
    public final EntityInsertAdapter __hotspotAdapter;

    public NewHotspotDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // __db is set on the line before, so the adapter, which receives this, can reach the
        // database through the DAO.
        __hotspotAdapter = new EntityInsertAdapter(this, __db, 1);
        new DeletionAdapter(__db, 2);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Flowable getByEditionId(int editionId) {
        // One bind slot. Slots start at 1, so editionId 42 is bound into slot 1, making the query
        // match rows whose editionId is 42.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM new_hotspot WHERE editionId = ?", 1);
        _statement.bindLong(1, editionId);
        // The table names handed to the handler that drives re-emissions.
        final String[] _tables = {"new_hotspot"};
        // Kind 0 marks the edition query. The statement is not released in this method because the
        // callable reuses it for every emission and releases it in its own finalize.
        final NewHotspotQueryCallable _callable = new NewHotspotQueryCallable(this, _statement, 0);
        final RoomDatabase _db = this.__db;
        // Room's query executor becomes the scheduler for subscribe, unsubscribe and observe, so
        // both the watching and every re-query run off the caller's thread.
        final Scheduler _scheduler = Schedulers.from(_db.getQueryExecutor());
        // One Maybe is built and shared: each upstream signal subscribes to it again, which calls
        // the callable again and reads the current rows. The callable returns a list, never null,
        // so an empty result still emits an empty list. LATEST keeps only the newest pending
        // signal, so a burst of changes arriving while a query runs leads to one more query rather
        // than one per change.
        final Maybe _maybe = Maybe.fromCallable(_callable);
        // Re-runs the query on the database executor whenever the table is invalidated
        return Flowable.create(new MultiTypeHandler(9, _tables, false, _db), BackpressureStrategy.LATEST)
                .subscribeOn(_scheduler).unsubscribeOn(_scheduler).observeOn(_scheduler)
                .flatMapMaybe(o -> _maybe);
    }

    @Override
    public final Completable insertAll(ArrayList list) {
        return Completable.fromCallable(new WorkerCallable(1, this, list));
    }

    @Override
    public final Single getByArticleId(int articleId) {
        // Same binding as the edition query, but on articleId; the callable below gets kind 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM new_hotspot WHERE articleId = ?", 1);
        _statement.bindLong(1, articleId);
        // RxRoom.createSingle runs the callable once per subscription. Since the callable always
        // returns a list, the Single succeeds with an empty list when no row matches.
        return RxRoom.createSingle(new NewHotspotQueryCallable(this, _statement, 1));
    }

    @Override
    public List<NewHotspot> getHotspotHaveLibrary() {
        // There is no WHERE clause, so this returns up to ten rows of the whole table, in an order
        // SQLite chooses.
        final String _sql = "SELECT * FROM new_hotspot LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this blocking read is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Uncopied cursor with no cancellation signal; it must be closed, which the finally block
        // does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name-based lookup as NewHotspotQueryCallable.readHotspots. A missing column
            // throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfPageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "pageWidth");
            final int _cursorIndexOfPageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pageHeight");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "editionId");
            final int _cursorIndexOfPubType = CursorUtil.getColumnIndexOrThrow(_cursor, "pubType");
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
            final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
            final int _cursorIndexOfActionFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFlag");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            final int _cursorIndexOfSensorInt = CursorUtil.getColumnIndexOrThrow(_cursor, "isSensorInt");
            final int _cursorIndexOfVideoInt = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoInt");
            final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
            final List<NewHotspot> _result = new ArrayList<NewHotspot>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Every column of this entity, including page and the geometry, is nullable and
                // read after an isNull check, so a stored NULL stays null instead of becoming 0.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final Integer _tmpPage;
                if (_cursor.isNull(_cursorIndexOfPage)) {
                    _tmpPage = null;
                } else {
                    _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                }
                final Float _tmpPageWidth;
                if (_cursor.isNull(_cursorIndexOfPageWidth)) {
                    _tmpPageWidth = null;
                } else {
                    _tmpPageWidth = _cursor.getFloat(_cursorIndexOfPageWidth);
                }
                final Float _tmpPageHeight;
                if (_cursor.isNull(_cursorIndexOfPageHeight)) {
                    _tmpPageHeight = null;
                } else {
                    _tmpPageHeight = _cursor.getFloat(_cursorIndexOfPageHeight);
                }
                final Float _tmpTop;
                if (_cursor.isNull(_cursorIndexOfTop)) {
                    _tmpTop = null;
                } else {
                    _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                }
                final Float _tmpLeft;
                if (_cursor.isNull(_cursorIndexOfLeft)) {
                    _tmpLeft = null;
                } else {
                    _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                }
                final Float _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                }
                final Float _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                }
                final Integer _tmpEditionId;
                if (_cursor.isNull(_cursorIndexOfEditionId)) {
                    _tmpEditionId = null;
                } else {
                    _tmpEditionId = _cursor.getInt(_cursorIndexOfEditionId);
                }
                final String _tmpPubType;
                if (_cursor.isNull(_cursorIndexOfPubType)) {
                    _tmpPubType = null;
                } else {
                    _tmpPubType = _cursor.getString(_cursorIndexOfPubType);
                }
                final Integer _tmpArticleId;
                if (_cursor.isNull(_cursorIndexOfArticleId)) {
                    _tmpArticleId = null;
                } else {
                    _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                }
                final String _tmpPubDate;
                if (_cursor.isNull(_cursorIndexOfPubDate)) {
                    _tmpPubDate = null;
                } else {
                    _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
                }
                final Integer _tmpActionFlag;
                if (_cursor.isNull(_cursorIndexOfActionFlag)) {
                    _tmpActionFlag = null;
                } else {
                    _tmpActionFlag = _cursor.getInt(_cursorIndexOfActionFlag);
                }
                final String _tmpMediaUrl;
                if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
                    _tmpMediaUrl = null;
                } else {
                    _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                }
                // isSensorInt and isVideoInt stay raw Integers; no Boolean conversion happens
                // here.
                final Integer _tmpSensorInt;
                if (_cursor.isNull(_cursorIndexOfSensorInt)) {
                    _tmpSensorInt = null;
                } else {
                    _tmpSensorInt = _cursor.getInt(_cursorIndexOfSensorInt);
                }
                final Integer _tmpVideoInt;
                if (_cursor.isNull(_cursorIndexOfVideoInt)) {
                    _tmpVideoInt = null;
                } else {
                    _tmpVideoInt = _cursor.getInt(_cursorIndexOfVideoInt);
                }
                final ArticleDetail _tmpArticle;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfArticle)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfArticle);
                }
                // Unlike the converters in HotspotDaoImpl, toArticleDetail is called even when the
                // column is NULL, so it receives null in that case.
                _tmpArticle = __articleDetailConverter.toArticleDetail(_tmp);
                final NewHotspot _item;
                // Positional arguments follow the lookup order, with top before left. The six
                // Floats in a row could be swapped without a compile error, so keep this order
                // matched to the NewHotspot constructor.
                _item = new NewHotspot(_tmpId,_tmpPage,_tmpPageWidth,_tmpPageHeight,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpEditionId,_tmpPubType,_tmpArticleId,_tmpPubDate,_tmpActionFlag,_tmpMediaUrl,_tmpSensorInt,_tmpVideoInt,_tmpArticle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on any exception, so the cursor is always closed and the
            // statement returned to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
