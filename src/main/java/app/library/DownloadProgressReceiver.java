/*
 * Updates NewspaperAdapter entries from local broadcasts, acting only on intents whose type extra
 * is bc_newspaper. Progress messages look up the entry by id, rewrite its download fields in place
 * and ask the adapter to redraw it. Finished-item messages replace the matching entry with the
 * parcelled LibraryData.
 */
package app.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravemex.db.LibraryData;

import app.core3.AppUtils;

/**
 * One receiver class with two behaviours chosen by mode. NewspaperAdapter uses mode 0 for the
 * "com.bravemex.progress" filter and mode 1 for "com.bravemex.download".
 */
public final class DownloadProgressReceiver extends BroadcastReceiver {

    public final int mode;
    public final NewspaperAdapter adapter;

    public DownloadProgressReceiver(NewspaperAdapter adapter, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // mode 0 handles progress updates, any other mode handles finished items
        switch (mode) {
            default:

                // The parcelled object replaces the adapter entry with the same id through
                // updateItem; an id that is not in the list is ignored.
                if ("bc_newspaper".equals(intent.getStringExtra("type"))) {
                    LibraryData data = intent.getParcelableExtra("lib_data");
                    if (data != null) {
                        NewspaperAdapter.updateItem(adapter, data);
                    }
                }
                break;
            case 0:
                long id = intent.getLongExtra("id", 0);
                String type = intent.getStringExtra("type");
                // Ids of 0 or less are ignored, including a missing id extra, which defaults to 0.
                if ("bc_newspaper".equals(type) && id > 0) {

                    LibraryData data = null;
                    // Linear search for the first entry with the broadcast id. If there is no
                    // match, data stays null and nothing changes.
                    if (adapter.newspapers != null && adapter.newspapers.size() > 0) {
                        for (Object element : adapter.newspapers) {
                            LibraryData item = (LibraryData) element;
                            if (item.id != id) {
                                continue;
                            }
                            data = item;
                            break;
                        }
                    }

                    if (data != null) {
                        int progress = intent.getIntExtra("progress", 0);
                        long total = intent.getLongExtra("total", 0L);
                        long downloaded = intent.getLongExtra("downloaded", 0L);
                        // Progress of 100 or more marks the entry complete and no longer
                        // downloading. For example, 99 keeps it downloading and 100 completes it.
                        data.isDownloading = progress < 100;
                        data.is_complete = progress >= 100;
                        data.progress = progress;
                        data.progressText = AppUtils.formatSizeWithTotal(total, downloaded);
                        NewspaperAdapter.updateItem(adapter, data);
                    }
                }
        }
    }
}
