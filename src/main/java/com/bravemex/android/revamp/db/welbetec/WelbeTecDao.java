/*
 * Declares WelbeTec record access with RxJava 2: writes return Completable, which only signals
 * finish or error, while reads return Single.
 */
package com.bravemex.android.revamp.db.welbetec;

import com.bravemex.android.revamp.entity.WelbeTec;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface WelbeTecDao {

    Completable insertLibraryHistories(List histories);

    Completable insertWelbeTec(WelbeTec history);

    /**
     * userId is an int and libraryId a long, so an int passed second widens silently; keep the
     * order.
     */
    Single getHistoryByIds(int userId, long libraryId);

    Single getWelbeTecById(long id);

    Completable updateWelbeTec(WelbeTec history);

    Single getHistoryCount(int userId, int status);

    Completable deleteAllWelbeTec();

    Single<List<WelbeTec>> getAllWelbeTec();
}
