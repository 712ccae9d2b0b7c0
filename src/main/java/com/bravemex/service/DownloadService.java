/*
 * Bound Android service that tracks PDF downloads keyed by SKU. startDownload wraps a DownloadPdf
 * in a ThreadItem and files it in normalTasks or previewTasks, depending on is_preview. It then
 * calls requestDownloadUrl, which posts the item's id and SKU through an ApiTask built with a
 * PdfDownloadCallback for the same item. startQueuedDownloads starts ready entries from
 * queuedTasks, and cancelAllDownloads stops the normal ones. Clients reach the service through the
 * single DownloadBinder returned by onBind.
 */
package com.bravemex.service;

import app.core.Utils2;
import app.download3.DownloadBinder;
import app.download3.PdfDownloadCallback;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bravemex.db.LibraryData;
import com.bravemex.net.ApiTask;
import com.bravemex.net.ThreadItem;
import com.bravemex.net.download.DownloadPdf;
import com.bravemex.util.MyConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import logging.Logger;

public class DownloadService extends Service {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final DownloadBinder binder = new DownloadBinder(this);
    /**
     * Each map is keyed by SKU and holds a ThreadItem. The synchronized wrapper makes single get
     * or put calls atomic, but iterating over a map still requires holding that map's own lock.
     */
    public final Map normalTasks = Collections.synchronizedMap(new HashMap());
    public final Map previewTasks = Collections.synchronizedMap(new HashMap());
    public final Map queuedTasks = Collections.synchronizedMap(new HashMap());

    /**
     * Only normalTasks is cancelled and cleared. Preview and queued entries are left in place.
     */
    public final synchronized void cancelAllDownloads() {
        if (this.normalTasks.size() > 0) {
            Iterator it = this.normalTasks.entrySet().iterator();
            while (it.hasNext()) {
                ((ThreadItem) ((Map.Entry) it.next()).getValue()).downloadTask.cancelRunning();
            }
            this.normalTasks.clear();
        }
    }

    /**
     * Both flags go unchanged to the DownloadPdf constructor. A null or empty SKU is ignored.
     * Preview and full downloads live in separate maps, so the same SKU can have one of each at
     * once. A repeated call for a SKU that already has an entry only logs and returns.
     */
    public final void startDownload(LibraryData libraryData, boolean firstFlag, boolean secondFlag) {
        String sku = libraryData.sku;
        if (sku == null || sku.equals("")) {
            return;
        }
        if (!libraryData.is_preview) {
            if (this.normalTasks.get(libraryData.sku) != null) {
                Logger.instance.log("%s sedang di download.", libraryData.sku);
                return;
            }
            ThreadItem threadItem = new ThreadItem(libraryData.sku);
            threadItem.downloadTask = new DownloadPdf(this, libraryData, firstFlag, secondFlag);
            // The entry stays in the map after the request is sent, so later calls for this SKU
            // are refused until it is removed, for example by cancelAllDownloads.
            this.normalTasks.put(libraryData.sku, threadItem);
            requestDownloadUrl(libraryData);
            return;
        }
        if (this.previewTasks.get(libraryData.sku) != null) {
            Logger.instance.log(Utils2.appendTwoToBuilder(new StringBuilder("Preview "), libraryData.sku, " sedang di download."), new Object[0]);
            return;
        }
        ThreadItem previewItem = new ThreadItem(libraryData.sku);
        previewItem.downloadTask = new DownloadPdf(this, libraryData, firstFlag, secondFlag);
        this.previewTasks.put(libraryData.sku, previewItem);
        requestDownloadUrl(libraryData);
    }

    public final void startQueuedDownloads() {
        // The iteration holds the map's lock, as the synchronized wrapper requires. Only ready
        // tasks advance i, and the check comes before each entry. After the fifth ready task i is
        // 5, so the loop returns, and at most five ready tasks are started or left running per
        // call.
        synchronized (this.queuedTasks) {
            int i = 0;
            Iterator it = this.queuedTasks.entrySet().iterator();
            while (it.hasNext()) {
                if (i > 4) {
                    return;
                }
                ThreadItem threadItem = (ThreadItem) ((Map.Entry) it.next()).getValue();
                if (threadItem.downloadTask.isReadyToDownload()) {
                    if (!threadItem.downloadTask.isRunning()) {
                        threadItem.startDownloadTask();
                    }
                    i++;
                }
            }
        }
    }

    /**
     * The body for id 7, SKU "ABC" and a full download is "id=7&sku=ABC&full=1", and a preview
     * sends full=0. The endpoint path is chosen by content type, checked in the order yearbook,
     * zine, book, newspaper, and the first match wins. If none match, the task is built but never
     * executed.
     */
    public final void requestDownloadUrl(LibraryData libraryData) {
        ApiTask apiTask = new ApiTask(new PdfDownloadCallback(this, libraryData), libraryData.sku);
        StringBuilder sb = new StringBuilder("id=");
        sb.append(libraryData.id);
        sb.append("&sku=");
        sb.append(libraryData.sku);
        sb.append("&full=");
        sb.append(libraryData.is_preview ? "0" : "1");
        apiTask.setPost(sb.toString());
        String baseUrl = MyConfig.BASE_API_URL;
        if (libraryData.isYearBook()) {
            apiTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), baseUrl, "/yearbook/request-file")});
        } else if (libraryData.isZine()) {
            apiTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), baseUrl, "/zine/request-file")});
        } else if (libraryData.isBook()) {
            apiTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), baseUrl, "/book/request-file")});
        } else if (libraryData.isNewspaper()) {
            apiTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), baseUrl, "/newspaper/request-file")});
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Every client gets the same binder instance.
        return this.binder;
    }
}
