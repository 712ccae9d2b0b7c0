/*
 * Evicts the Picasso-cached icon of each hotspot in a list on a background thread, starting at
 * index 0, and returns nothing.
 */
package app.core3;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public final class HotspotSaveTask extends AsyncTask {

    public final List hotspots;

    public HotspotSaveTask(ArrayList hotspotStrings) {
        super();
        hotspots = hotspotStrings;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        DownloadUtils.invalidateImages((ArrayList)hotspots, 0);
        return null;
    }
}
