/*
 * Downloads one cover image through Picasso and writes it as JPEG to a file, then removes the SKU
 * from the service's queuedTasks and broadcasts the outcome locally. ThreadItem.startDownloadTask
 * runs it on a low-priority thread and reads isRunning to avoid starting it twice. cancelRunning
 * only clears that flag.
 */
package com.bravemex.net.download;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.bravemex.net.ThreadItem;
import com.bravemex.service.DownloadService;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadPdfCover implements ThreadItem.CancelableRunnable {
	
	private final String TAG = "DownloadPdfCover";
	private AtomicBoolean isRunning = new AtomicBoolean(false);
	private DownloadService downloadService;
	private File coverFile;
	private String coverUrl;
	private boolean replaceIfExist;
	private String sku;
	
	public DownloadPdfCover(DownloadService ds, String Sku, File bcCover, String bcUrl, boolean replace) {
		downloadService = ds;
		sku = Sku;
		coverFile = bcCover;
		coverUrl = bcUrl;
		replaceIfExist = replace;
	}

	/**
	 * Cancel running task.
	 */
	@Override
	public synchronized void cancelRunning() {
		isRunning.set(false);
	}

	/**
	 * Check if task is still running.
	 * 
	 * @return True / False.
	 */
	@Override
	public synchronized boolean isRunning() {
		return isRunning.get();
	}

	/**
	 * Set params if not ready; nothing to set for this task.
	 */
	@Override
	public void setParams(String s, String b, String c, String i, boolean rre) {
		
	}

	@Override
	public void run() {
		// Set first so that ThreadItem sees the task as running for the whole download.
		isRunning.set(true);
		boolean isSuccess = true;

		// When the file exists and replaceIfExist is false, nothing is fetched and the broadcast
		// reports success as false.
		if (coverFile.exists()) {
			// Replace existing cover file.
			if (replaceIfExist) {
				// A failed delete is only logged. The download still goes ahead, and the
				// FileOutputStream below truncates and overwrites the file.
				boolean isDeleted = coverFile.delete();
				if (!isDeleted) {
					Log.w(TAG, "Delete failed on existing cover file.");
				}
			} else {
				//Existing file, do not download.
				isSuccess = false;
			}
		}

		if (isSuccess) {
			FileOutputStream fos = null;
			try {
				//Download cover file with Picasso.
				Bitmap bitmap = Picasso.get().load(coverUrl).get();
				
				//Check img is existing
				if (bitmap != null && !bitmap.isRecycled()) {
					fos = new FileOutputStream(coverFile);
					// The success flag comes from compress itself. Quality 100 keeps the most
					// detail the JPEG format allows.
					isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					Log.i(TAG, sku + (isSuccess ? ": Cover Downloaded." : ": Cover write failed."));
				} else {
					isSuccess = false;
				}
			} catch (IOException | RuntimeException e) {
				// This covers IOException from the Picasso fetch or file writes, and runtime
				// errors such as a bad URL.
				isSuccess = false;
				Log.e(TAG, "Failed to download cover " + coverUrl + " : "
						+ e.getLocalizedMessage());
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						// Do nothing
					}
				}
			}
		}
		
		// Receivers filter on this action and read the "type" extra ("bc_cover") and the "success"
		// extra.
		Intent intent = new Intent("com.bravemex.download");
		intent.putExtra("type", "bc_cover");
		intent.putExtra("success", isSuccess);
		// The SKU is dequeued on every path and before the broadcast, so receivers already see it
		// gone from queuedTasks.
		downloadService.queuedTasks.remove(sku);
		
		LocalBroadcastManager.getInstance(downloadService).sendBroadcast(intent);
	}

	/**
	 * 是否准备下载
	 */
	@Override
	public boolean isReadyToDownload() {
		// Always ready, because every input is given in the constructor and setParams has nothing
		// to set.
		return true;
	}
}
