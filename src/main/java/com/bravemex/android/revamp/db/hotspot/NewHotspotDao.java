/*
 * Declares hotspot access with RxJava 2 types: Flowable streams by edition, Single by article,
 * Completable for bulk insert, plus one synchronous list.
 */
package com.bravemex.android.revamp.db.hotspot;

import com.bravemex.android.revamp.entity.NewHotspot;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface NewHotspotDao {

    Flowable getByEditionId(int id);

    Completable insertAll(ArrayList hotspots);

    Single getByArticleId(int id);

    List<NewHotspot> getHotspotHaveLibrary();
}
