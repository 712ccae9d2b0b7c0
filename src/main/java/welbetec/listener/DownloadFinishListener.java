package welbetec.listener;

/**
 * Told when a download has finished (DownloadController keeps the slot for one).
 */
public interface DownloadFinishListener {
}
