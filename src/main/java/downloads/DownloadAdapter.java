package downloads;

import android.content.Context;

/**
 * The download list of the zine download screens (type 1: LibraryZineDownloadActivity, 2:
 * LibraryZinePublisherDownloadActivity), missing from the first commit. Its only callers,
 * ScreenFactory kinds 25 and 26, construct it and call nothing else, and nothing runs those kinds:
 * both screens list through app.library4.LibraryAdapter and PublisherAdapter. It keeps what it is
 * given and no more.
 */
public class DownloadAdapter {
    final Context activity;
    final int type;

    public DownloadAdapter(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
