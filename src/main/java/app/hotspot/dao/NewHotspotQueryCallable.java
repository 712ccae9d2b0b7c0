/*
 * Runs a Room query that NewHotspotDaoImpl has already bound and maps its rows to NewHotspot
 * objects, serving as the Callable behind that DAO's Flowable and Single reads. The callable owns
 * its statement. call() may run many times, once per emission or subscription, and each run opens
 * and closes only a cursor. The statement itself goes back to Room's pool in finalize. The row
 * mapping matches the DAO's blocking method and reuses the owner's article detail converter.
 */
package app.hotspot.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.bravemex.android.revamp.entity.ArticleDetail;
import com.bravemex.android.revamp.entity.NewHotspot;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A raw Callable whose result is an ArrayList of NewHotspot. Callers pass it to Maybe.fromCallable
 * or RxRoom.createSingle, which take the result as the emitted value.
 */
public final class NewHotspotQueryCallable implements Callable {
    /**
     * Set to 0 by the edition query and 1 by the article query. call() and finalize() switch on
     * it, and both branches do the same work, so any int value behaves alike.
     */
    public final int kind;
    /**
     * Supplies the database to query and the article detail converter used for every row.
     */
    public final NewHotspotDaoImpl owner;
    /**
     * Bound by the DAO before construction and never rebound here, so every call runs with the
     * same parameters.
     */
    public final RoomSQLiteQuery query;

    public NewHotspotQueryCallable(NewHotspotDaoImpl newHotspotDaoImpl, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = newHotspotDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return readHotspots();
            default:
                return readHotspots();
        }
    }

    /**
     * Neither asserts transaction state nor releases the statement, because the same statement
     * must still be usable on the next call.
     */
    private ArrayList<NewHotspot> readHotspots() {
        final NewHotspotDaoImpl _dao = this.owner;
        // A fresh uncopied cursor is opened on the owner's database for each call, with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(_dao.__db, this.query, false, null);
        try {
            // Indexes are looked up by name on every call, because each call gets a new cursor. A
            // missing column throws IllegalArgumentException, which the Maybe or Single delivers
            // as onError.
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
            // Presized to the row count; no matching row gives an empty list, never null.
            final ArrayList<NewHotspot> _result = new ArrayList<NewHotspot>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Every column is nullable here and read after an isNull check, so a stored NULL
                // stays null rather than becoming 0.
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
                // toArticleDetail is reached through the owner and is called even when the column
                // is NULL, so it receives null in that case.
                _tmpArticle = _dao.__articleDetailConverter.toArticleDetail(_tmp);
                final NewHotspot _item;
                // Positional argument order must match the NewHotspot constructor and the mapping
                // in NewHotspotDaoImpl; note that top comes before left.
                _item = new NewHotspot(_tmpId,_tmpPage,_tmpPageWidth,_tmpPageHeight,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpEditionId,_tmpPubType,_tmpArticleId,_tmpPubDate,_tmpActionFlag,_tmpMediaUrl,_tmpSensorInt,_tmpVideoInt,_tmpArticle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed. Releasing the statement here would leave later calls from
            // the same Flowable or Single with a statement already back in the pool.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
