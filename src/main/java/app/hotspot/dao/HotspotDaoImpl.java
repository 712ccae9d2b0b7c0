/*
 * Reads up to ten library-flagged rows of the hotspot table through a Room database and turns each
 * row into a Hotspot object. The constructor stores the database, and field initialisers create
 * the three converters before the constructor body runs, so both adapters built there see a fully
 * set-up DAO. The single query method acquires a pooled statement and runs it on the calling
 * thread. It looks up every column by name once and maps row by row, and its finally block closes
 * the cursor and returns the statement to Room's pool. Text in the tags, quota and authorBio
 * columns goes through the converters; every other column is read as a number, a string or a
 * Boolean built from an integer.
 */
package app.hotspot.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.adapters.DeletionAdapter;

import android.database.Cursor;

import com.bravemex.android.revamp.db.hotspot.HotspotDao;
import com.bravemex.android.revamp.entity.AuthorBio;
import com.bravemex.android.revamp.entity.AuthorBioConverter;
import com.bravemex.android.revamp.entity.Hotspot;
import com.bravemex.android.revamp.entity.Quota;
import com.bravemex.android.revamp.entity.QuotaConverter;
import com.bravemex.android.revamp.entity.Tag;
import com.bravemex.android.revamp.entity.TagConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements HotspotDao over one RoomDatabase and keeps no per-query state. The query method can
 * therefore be called any number of times, and each call acquires and releases its own statement.
 */
public final class HotspotDaoImpl implements HotspotDao {
    /**
     * The database that every query here runs against; DBUtil.query reads through it and the
     * constructor hands it to both adapters.
     */
    public final RoomDatabase __db;
    /**
     * The converters are created once per DAO and reused for every row. Each is only called after
     * a non-NULL check on its column, so none of them ever receives null.
     */
    public final TagConverter __tagConverter = new TagConverter();
    public final QuotaConverter __quotaConverter = new QuotaConverter();
    public final AuthorBioConverter __authorBioConverter = new AuthorBioConverter();

    /**
     * __db is assigned before the insert adapter receives this, so that adapter can already reach
     * the database through the DAO. The converter fields are set even earlier, by their
     * initialisers.
     */
    public HotspotDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        new EntityInsertAdapter(this, __db, 0);
        new DeletionAdapter(__db, 1);
    }

    /**
     * Room asks for this list to learn which type converters must be supplied from outside. The
     * empty list means none are needed, because this class builds its own converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Hotspot> getHotspotHaveLibrary() {
        // LIMIT 10 caps the list at ten entries, and with no ORDER BY, SQLite decides which ten
        // rows come back. isLibrary = 1 matches only rows that store exactly 1, so a row storing 2
        // is skipped here even though the mapping below would read it as true.
        final String _sql = "SELECT * FROM hotspot WHERE isLibrary = 1 LIMIT 10";
        // The second argument is the number of bind parameters, which is zero for this query. The
        // statement comes from Room's shared pool and must be released after use; the finally
        // block does this.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this blocking read is made from inside a suspending transaction, where it
        // would run outside that transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, so it stays backed by the database and
        // must be closed. null passes no cancellation signal, so once started the query runs to
        // completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name once, before the loop, so the column order of SELECT *
            // does not matter. A missing column throws IllegalArgumentException before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfPageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "pageWidth");
            final int _cursorIndexOfPageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pageHeight");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlContent");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfImageObject = CursorUtil.getColumnIndexOrThrow(_cursor, "imageObject");
            final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaption");
            final int _cursorIndexOfImageCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCredit");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
            final int _cursorIndexOfFootNote = CursorUtil.getColumnIndexOrThrow(_cursor, "footNote");
            final int _cursorIndexOfNewspaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "newspaperId");
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfFullRead = CursorUtil.getColumnIndexOrThrow(_cursor, "fullRead");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
            final int _cursorIndexOfConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation");
            final int _cursorIndexOfSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribe");
            final int _cursorIndexOfOwnEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnEdition");
            final int _cursorIndexOfOwnArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnArticle");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfAuthorBio = CursorUtil.getColumnIndexOrThrow(_cursor, "authorBio");
            final int _cursorIndexOfLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "isLibrary");
            final int _cursorIndexOfSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "isSensor");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
            // Presized to the row count, which is at most ten. No matching row gives an empty
            // list, never null.
            final List<Hotspot> _result = new ArrayList<Hotspot>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Nullable columns are read into boxed types after an isNull check, because getInt
                // on a NULL column returns 0 and would blur the difference between absent and
                // zero.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final Integer _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                }
                // page, the page size and the box geometry are read as primitives with no NULL
                // check, so a NULL stored in any of them reaches Hotspot as 0 or 0.0.
                final int _tmpPage;
                _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                final float _tmpPageWidth;
                _tmpPageWidth = _cursor.getFloat(_cursorIndexOfPageWidth);
                final float _tmpPageHeight;
                _tmpPageHeight = _cursor.getFloat(_cursorIndexOfPageHeight);
                final float _tmpLeft;
                _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                final float _tmpTop;
                _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                final float _tmpWidth;
                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                final float _tmpHeight;
                _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpHtmlContent;
                if (_cursor.isNull(_cursorIndexOfHtmlContent)) {
                    _tmpHtmlContent = null;
                } else {
                    _tmpHtmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
                }
                final String _tmpSubTitle;
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _tmpSubTitle = null;
                } else {
                    _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                final String _tmpImageObject;
                if (_cursor.isNull(_cursorIndexOfImageObject)) {
                    _tmpImageObject = null;
                } else {
                    _tmpImageObject = _cursor.getString(_cursorIndexOfImageObject);
                }
                final String _tmpImageCaption;
                if (_cursor.isNull(_cursorIndexOfImageCaption)) {
                    _tmpImageCaption = null;
                } else {
                    _tmpImageCaption = _cursor.getString(_cursorIndexOfImageCaption);
                }
                final String _tmpImageCredit;
                if (_cursor.isNull(_cursorIndexOfImageCredit)) {
                    _tmpImageCredit = null;
                } else {
                    _tmpImageCredit = _cursor.getString(_cursorIndexOfImageCredit);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpIntroduction;
                if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                    _tmpIntroduction = null;
                } else {
                    _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                }
                final String _tmpFootNote;
                if (_cursor.isNull(_cursorIndexOfFootNote)) {
                    _tmpFootNote = null;
                } else {
                    _tmpFootNote = _cursor.getString(_cursorIndexOfFootNote);
                }
                final Integer _tmpNewspaperId;
                if (_cursor.isNull(_cursorIndexOfNewspaperId)) {
                    _tmpNewspaperId = null;
                } else {
                    _tmpNewspaperId = _cursor.getInt(_cursorIndexOfNewspaperId);
                }
                final Integer _tmpArticleId;
                if (_cursor.isNull(_cursorIndexOfArticleId)) {
                    _tmpArticleId = null;
                } else {
                    _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                // tags holds encoded text that toTag decodes into a list. The two-step read turns
                // a NULL column into a null list instead of passing null to the converter.
                final List<Tag> _tmpTags;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTags);
                }
                if (_tmp == null) {
                    _tmpTags = null;
                } else {
                    _tmpTags = __tagConverter.toTag(_tmp);
                }
                final Integer _tmpFullRead;
                if (_cursor.isNull(_cursorIndexOfFullRead)) {
                    _tmpFullRead = null;
                } else {
                    _tmpFullRead = _cursor.getInt(_cursorIndexOfFullRead);
                }
                // Like page, productType is a primitive with no NULL check, so a NULL reads as 0.
                final int _tmpProductType;
                _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
                // Same two-step pattern as tags: a NULL quota column yields a null Quota, and
                // toQuota only sees non-null text.
                final Quota _tmpQuota;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfQuota)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfQuota);
                }
                if (_tmp_1 == null) {
                    _tmpQuota = null;
                } else {
                    _tmpQuota = __quotaConverter.toQuota(_tmp_1);
                }
                final Integer _tmpConfirmation;
                if (_cursor.isNull(_cursorIndexOfConfirmation)) {
                    _tmpConfirmation = null;
                } else {
                    _tmpConfirmation = _cursor.getInt(_cursorIndexOfConfirmation);
                }
                // Flag columns are stored as integers and mapped to Boolean. NULL gives null, 0
                // gives false, and any other value, for example 1 or 2, gives true.
                final Boolean _tmpSubscribe;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSubscribe)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribe);
                }
                if (_tmp_2 == null) {
                    _tmpSubscribe = null;
                } else {
                    _tmpSubscribe = _tmp_2 != 0;
                }
                final Boolean _tmpOwnEdition;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfOwnEdition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfOwnEdition);
                }
                if (_tmp_3 == null) {
                    _tmpOwnEdition = null;
                } else {
                    _tmpOwnEdition = _tmp_3 != 0;
                }
                final Boolean _tmpOwnArticle;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfOwnArticle)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfOwnArticle);
                }
                if (_tmp_4 == null) {
                    _tmpOwnArticle = null;
                } else {
                    _tmpOwnArticle = _tmp_4 != 0;
                }
                final String _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                }
                // A NULL authorBio column gives a null AuthorBio; otherwise toAuthorBio decodes
                // the stored text.
                final AuthorBio _tmpAuthorBio;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfAuthorBio)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfAuthorBio);
                }
                if (_tmp_5 == null) {
                    _tmpAuthorBio = null;
                } else {
                    _tmpAuthorBio = __authorBioConverter.toAuthorBio(_tmp_5);
                }
                // isLibrary goes through the same Boolean mapping, so every row that passed the
                // WHERE clause (value 1) ends up with true here.
                final Boolean _tmpLibrary;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfLibrary)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfLibrary);
                }
                if (_tmp_6 == null) {
                    _tmpLibrary = null;
                } else {
                    _tmpLibrary = _tmp_6 != 0;
                }
                final Boolean _tmpSensor;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfSensor)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfSensor);
                }
                if (_tmp_7 == null) {
                    _tmpSensor = null;
                } else {
                    _tmpSensor = _tmp_7 != 0;
                }
                // isVideo, unlike the other is-columns, is kept as its raw Integer. A stored 0, 1
                // or any other number reaches Hotspot unchanged, and NULL stays null.
                final Integer _tmpVideo;
                if (_cursor.isNull(_cursorIndexOfVideo)) {
                    _tmpVideo = null;
                } else {
                    _tmpVideo = _cursor.getInt(_cursorIndexOfVideo);
                }
                final Hotspot _item;
                // Arguments are positional, so neighbouring values of the same type, such as the
                // four floats for left, top, width and height or the Integer ids, could be swapped
                // without a compile error. Keep this order aligned with the Hotspot constructor.
                _item = new Hotspot(_tmpId,_tmpLocalId,_tmpPage,_tmpPageWidth,_tmpPageHeight,_tmpLeft,_tmpTop,_tmpWidth,_tmpHeight,_tmpTitle,_tmpHtmlContent,_tmpSubTitle,_tmpImageObject,_tmpImageCaption,_tmpImageCredit,_tmpAuthor,_tmpDate,_tmpIntroduction,_tmpFootNote,_tmpNewspaperId,_tmpArticleId,_tmpUrl,_tmpTags,_tmpFullRead,_tmpProductType,_tmpQuota,_tmpConfirmation,_tmpSubscribe,_tmpOwnEdition,_tmpOwnArticle,_tmpSubject,_tmpAuthorBio,_tmpLibrary,_tmpSensor,_tmpVideo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
