/*
 * Runnable that runs one of several reader setup steps, chosen by action. Action 0 starts the
 * hotspot request for the edition. Action 1 hides the controls. Action 2 rebuilds the root layout,
 * fades it in and schedules action 4 half a second later. Actions 3 and above request focus for
 * the page view.
 */
package app.reader.ui;

import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.reader.MyReader;
import com.bravemex.util.MyConfig;

public final class ReaderInitTask implements Runnable {

    private final MyReader reader;
    private final int action;

    public ReaderInitTask(MyReader reader, int action) {
        this.action = action;
        this.reader = reader;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0:
                // Editions that are neither yearbooks nor newspapers, books included, are
                // requested as "zine".
                final String pubType = reader.edition.isYearBook() ? "yearbook" : reader.edition.isNewspaper() ? "newspaper" : "zine";
                // The task is stored on the reader before it runs; HotspotLoadCallback clears the
                // field when the request ends.
                reader.bookmarkTask = new ApiTask(new HotspotLoadCallback(reader));
                if (pubType.equalsIgnoreCase("yearbook")) {
                    StringBuilder url = new StringBuilder();
                    // Yearbooks use a path without the "-v2" suffix:
                    // BASE/yearbook/all-hotspot/<id>, against BASE/newspaper-v2/all-hotspot/<id>
                    // for the others.
                    url.append(MyConfig.BASE_API_URL).append("/").append(pubType).append("/all-hotspot/");
                    reader.bookmarkTask.execute(url.append(reader.edition.id).toString());
                } else {
                    StringBuilder url = new StringBuilder();
                    url.append(MyConfig.BASE_API_URL).append("/").append(pubType).append("-v2/all-hotspot/");
                    reader.bookmarkTask.execute(url.append(reader.edition.id).toString());
                }
                return;
            case 1:
                reader.hideControls();
                return;
            case 2:
                // The add order sets the drawing order, so the table of contents sits above the
                // controls and the controls above the pages.
                reader.rootLayout.removeAllViews();
                reader.rootLayout.addView(reader.pageView2);
                reader.rootLayout.addView(reader.controlView);
                reader.rootLayout.addView(reader.tocContainer);
                reader.rootLayout.startAnimation(AnimationUtils.loadAnimation(reader.getContext(), R.anim.fade_in_smooth));
                // Focus is requested 500 ms later on the main looper, after the new views have
                // been added.
                new Handler(reader.getMainLooper()).postDelayed(new ReaderInitTask(reader, 4), 500);
                return;
            case 3:
                reader.pageView2.requestFocus();
                return;
            default:
                reader.pageView2.requestFocus();
                return;
        }
    }
}
