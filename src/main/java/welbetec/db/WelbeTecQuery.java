/*
 * Maps rows of the welbeTec table to WelbeTec objects for the Singles built in WelbeTecDaoImpl.
 * The DAO creates one instance per read, holding a query it has already bound, and call runs when
 * the Single is subscribed. call runs that query on the DAO's database, finds the three columns by
 * name, and either collects every row or keeps the first. The cursor is closed before call returns
 * or throws, and the pooled query is handed back only in finalize.
 */
package welbetec.db;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.bravemex.android.revamp.entity.WelbeTec;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one prepared read against the DAO's database. Kinds 0 and 1 return a list of
 * WelbeTec; kind 2 and any other value return exactly one row or throw.
 */
public final class WelbeTecQuery implements Callable {
    /**
     * Selects the mapping in call. The DAO passes 0 (newest 100), 1 (paged), 2 (by libraryId and
     * typeLibrary) and 3 (by libraryId).
     */
    public final int kind;
    public final WelbeTecDaoImpl dao;
    /**
     * Bound by the DAO before construction; it is only read here, never rebound.
     */
    public final RoomSQLiteQuery statement;

    public WelbeTecQuery(WelbeTecDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Every branch returns the query to Room's pool. This runs only when the collector
        // finalizes the object, so the query stays held while the callable is reachable.
        switch (this.kind) {
            case 0:
                this.statement.release();
                break;
            case 1:
                this.statement.release();
                break;
            case 2:
                this.statement.release();
                break;
            default:
                this.statement.release();
                break;
        }
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                // false skips copying the cursor into memory, and null means no cancellation
                // signal.
                Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    // Indices are resolved by name once, before the loop; a missing column throws
                    // instead of reading the wrong field.
                    int libraryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "libraryId");
                    int typeLibraryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeLibrary");
                    int lastReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastRead");
                    // Presized to the row count; an empty result gives an empty list, not an
                    // error.
                    ArrayList histories = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long libraryId = cursor.getLong(libraryIdColumn);
                        int typeLibrary = cursor.getInt(typeLibraryColumn);
                        // getLong returns 0 for SQL NULL, so isNull is checked first and a NULL
                        // becomes a null lastRead rather than 0.
                        Long lastRead = null;
                        if (!cursor.isNull(lastReadColumn)) {
                            lastRead = Long.valueOf(cursor.getLong(lastReadColumn));
                        }
                        histories.add(new WelbeTec(libraryId, typeLibrary, lastRead));
                    }
                    return histories;
                } finally {
                    // The finally closes the cursor even when a column lookup or the mapping
                    // throws.
                    cursor.close();
                }
            case 1:
                // Same mapping as kind 0; only the bound LIMIT and OFFSET differ.
                Cursor pagedCursor = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    int libraryIdColumn = CursorUtil.getColumnIndexOrThrow(pagedCursor, "libraryId");
                    int typeLibraryColumn = CursorUtil.getColumnIndexOrThrow(pagedCursor, "typeLibrary");
                    int lastReadColumn = CursorUtil.getColumnIndexOrThrow(pagedCursor, "lastRead");
                    ArrayList histories = new ArrayList(pagedCursor.getCount());
                    while (pagedCursor.moveToNext()) {
                        long libraryId = pagedCursor.getLong(libraryIdColumn);
                        int typeLibrary = pagedCursor.getInt(typeLibraryColumn);
                        Long lastRead = null;
                        if (!pagedCursor.isNull(lastReadColumn)) {
                            lastRead = Long.valueOf(pagedCursor.getLong(lastReadColumn));
                        }
                        histories.add(new WelbeTec(libraryId, typeLibrary, lastRead));
                    }
                    return histories;
                } finally {
                    pagedCursor.close();
                }
            case 2:
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery sqlStatement = this.statement;
                Cursor matchCursor = DBUtil.query(database, sqlStatement, false, null);
                try {
                    int libraryIdColumn = CursorUtil.getColumnIndexOrThrow(matchCursor, "libraryId");
                    int typeLibraryColumn = CursorUtil.getColumnIndexOrThrow(matchCursor, "typeLibrary");
                    int lastReadColumn = CursorUtil.getColumnIndexOrThrow(matchCursor, "lastRead");
                    WelbeTec welbeTec = null;
                    Long lastRead = null;
                    // Only the first row is read and further matches are ignored; with no row,
                    // welbeTec stays null.
                    if (matchCursor.moveToFirst()) {
                        long libraryId = matchCursor.getLong(libraryIdColumn);
                        int typeLibrary = matchCursor.getInt(typeLibraryColumn);
                        if (!matchCursor.isNull(lastReadColumn)) {
                            lastRead = Long.valueOf(matchCursor.getLong(lastReadColumn));
                        }
                        welbeTec = new WelbeTec(libraryId, typeLibrary, lastRead);
                    }
                    // welbeTec is null only when the cursor had no rows, because a constructed
                    // WelbeTec is never null. An unknown libraryId therefore reaches the
                    // exception, which the Single delivers as an error.
                    if (welbeTec != null) {
                        return welbeTec;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + sqlStatement.getSql());
                } finally {
                    matchCursor.close();
                }
            default:
                // Same single-row logic as kind 2, reached by kind 3 for the libraryId-only
                // lookup.
                RoomDatabase idDatabase = this.dao.db;
                RoomSQLiteQuery idStatement = this.statement;
                Cursor idCursor = DBUtil.query(idDatabase, idStatement, false, null);
                try {
                    int libraryIdColumn = CursorUtil.getColumnIndexOrThrow(idCursor, "libraryId");
                    int typeLibraryColumn = CursorUtil.getColumnIndexOrThrow(idCursor, "typeLibrary");
                    int lastReadColumn = CursorUtil.getColumnIndexOrThrow(idCursor, "lastRead");
                    WelbeTec welbeTec = null;
                    Long lastRead = null;
                    if (idCursor.moveToFirst()) {
                        long libraryId = idCursor.getLong(libraryIdColumn);
                        int typeLibrary = idCursor.getInt(typeLibraryColumn);
                        if (!idCursor.isNull(lastReadColumn)) {
                            lastRead = Long.valueOf(idCursor.getLong(lastReadColumn));
                        }
                        welbeTec = new WelbeTec(libraryId, typeLibrary, lastRead);
                    }
                    if (welbeTec != null) {
                        return welbeTec;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + idStatement.getSql());
                } finally {
                    idCursor.close();
                }
        }
    }
}
