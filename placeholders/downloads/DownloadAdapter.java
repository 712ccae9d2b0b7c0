// Placeholder until LIB writes downloads.DownloadAdapter (missing class: the download list of LibraryZineDownloadActivity / LibraryZinePublisherDownloadActivity)
package downloads;

public class DownloadAdapter {
    public DownloadAdapter(android.content.Context activity, int type) {
    }
}
