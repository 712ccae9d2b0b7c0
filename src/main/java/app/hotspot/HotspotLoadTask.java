/*
 * A Runnable that carries one of two actions for the hotspot article activity. Action 0 reads the
 * locally saved bookmark for the article and starts an asynchronous database lookup of its
 * hotspots, with the results going to HotspotConsumer. Any other value fades out and hides the
 * settings panel.
 */
package app.hotspot;

import android.view.View;
import android.view.animation.AnimationUtils;

import rx.RxUtils;

import app.data.remote.HotspotRepository;
import app.inject.HotspotProvider;

import com.bravemex.android.R;
import com.bravemex.reader.activity.HotspotArticleActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class HotspotLoadTask implements Runnable {
    public final HotspotArticleActivity activity;

    // 0 loads the hotspot of the article, anything else hides the settings panel
    public final int action;


    public HotspotLoadTask(HotspotArticleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                HotspotArticleActivity activity = this.activity;
                // The local bookmark is read synchronously on whatever thread runs this task,
                // before the asynchronous query starts.
                activity.bookmark = activity.db.getBookmarkArticleDataByArticleID(activity.articleId);
                HotspotRepository hotspotRepository = activity.hotspotRepository;
                int id = activity.articleId;
                // The query runs on the io scheduler and delivers on the main thread, so
                // HotspotConsumer can touch views. The repository is cast to HotspotProvider, so
                // it must implement that type.
                Disposable disposable = RxUtils.prepare(((HotspotProvider) hotspotRepository).getNewHotspotDao().getByArticleId(id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HotspotConsumer(activity, 0),
                                new HotspotConsumer(activity, 1));
                // The subscription is kept in the activity's disposables so it can be disposed
                // together with them.
                activity.disposables.add(disposable);
                break;
            default:
                activity = this.activity;
                activity.settingsPanel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
                // The fade-out starts and visibility becomes GONE at the same time. Clearing
                // settingsVisible keeps the flag matching the panel.
                activity.settingsPanel.setVisibility(View.GONE);
                activity.settingsVisible = false;
                break;
        }

    }
}
