package app.core3;

import com.bravemex.db.LibraryData;
import com.bravemex.net.download.DownloadPdf;
import com.bravemex.service.DownloadService;

import java.util.ArrayList;

/**
 * The editions waiting for the bound DownloadService (DownloadServiceConnection sets service and
 * bound). Downloads asked for before the service is bound wait in queue.
 */
public final class DownloadQueue {
    public static DownloadService service;
    public static boolean bound;
    public static final ArrayList<LibraryData> queue = new ArrayList<>();

    private DownloadQueue() {
    }

    public static void startDownload(LibraryData data, boolean firstFlag, boolean secondFlag) {
        if (bound && service != null) {
            service.startDownload(data, firstFlag, secondFlag);
        } else if (!queue.contains(data)) {
            queue.add(data);
        }
    }

    /** Queues a zine edition: its full file, or its preview when preview is set. */
    public static void enqueue(com.bravemex.model.zine.Zine zine, boolean preview) {
        LibraryData data = new LibraryData(zine);
        data.is_preview = preview;
        startDownload(data, false, preview);
    }

    /** Queues a newspaper edition's full file. */
    public static void enqueue(com.bravemex.model.newspaper.Newspaper newspaper, android.content.Context context) {
        startDownload(new LibraryData(newspaper), false, false);
    }

    /** Queues an edition's record, as startDownload does. */
    public static void enqueue(LibraryData data, boolean firstFlag, boolean secondFlag) {
        startDownload(data, firstFlag, secondFlag);
    }

    /** Queues a book: its full file, or its preview when preview is set. */
    public static void enqueue(com.bravemex.model.book.Book book, boolean preview) {
        LibraryData data = new LibraryData(book);
        data.is_preview = preview;
        startDownload(data, false, preview);
    }

    /** Drops an edition waiting in the queue, matched by id. */
    public static void cancel(LibraryData data) {
        queue.removeIf(queued -> queued.id == data.id);
    }

    public static void clear() {
        queue.clear();
        if (bound && service != null) {
            service.cancelAllDownloads();
        }
    }

    public static void saveCover(LibraryData data) {
        DownloadPdf.saveCover(data, null);
    }
}
