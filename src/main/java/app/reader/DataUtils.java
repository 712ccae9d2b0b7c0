package app.reader;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.Newspaper;

import app.core3.AppUtils;
import app.core3.DownloadQueue;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;

/**
 * Opens an edition the member may read at a page: a fully downloaded edition opens in the reader
 * at that page; otherwise the edition is queued for download.
 */
public final class DataUtils {

    public static void openNewspaperPage(Context context, Newspaper newspaper, int page) {
        MyDatabase db = DownloadUtils.getDb();
        LibraryData data = db == null ? null : db.getNewspaper(newspaper.id, false);
        File file = data == null ? null : FileCacheUtils.getPdfFile(data);
        if (file != null && file.exists() && file.length() == data.pdf_size && context instanceof Activity) {
            AppUtils.openPdfReader((Activity) context, data, page, true);
        } else {
            DownloadQueue.enqueue(newspaper, context);
        }
    }
}
