package com.bravemex.net;

import android.util.Log;

/**
 * Pairs a product SKU with its download task. downloadTask must be set before startDownloadTask is
 * called.
 */
public class ThreadItem {
	private final String TAG = "ThreadItem";
	public CancelableRunnable downloadTask;
	public String sku;

	/**
	 * Constructor
	 * 
	 * @param sku
	 *            Product SKU.
	 */
	public ThreadItem(String sku) {
		this.sku = sku;
	}

	/**
	 * Start download task.
	 */
	public synchronized void startDownloadTask() {
		// Each start runs the task on a new minimum-priority thread. A task that reports isRunning
		// is not started again.
		if (downloadTask.isRunning()) {
			Log.d(TAG, sku + ": download already running.");
		} else {
			Log.d(TAG, sku + ": starting download...");

			Thread thread = new Thread(downloadTask);
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}

	public interface CancelableRunnable extends Runnable {
		/**
		 * Check if ready to download.
		 * 
		 * @return True / False.
		 */
		boolean isReadyToDownload();

		/**
		 * 设置参数
		 * Set params if not ready.
		 * 
		 * @param sku
		 *            Product SKU.
		 * @param url
		 *            File url.
		 * @param zipPath
		 *            Zip file path.
		 * @param xmlPath
		 *            XML file path.
		 * @param backupExisting
		 *            Backup flag.
		 */
		void setParams(String sku, String url, String zipPath, String xmlPath,
				boolean backupExisting);
		
		/**
		 * Stop running.
		 */
		void cancelRunning();

		/**
		 * Check is running.
		 * 
		 * @return True if running, false otherwise.
		 */
		boolean isRunning();
	}
}
