/*
 * Maps library items to folders under the app's files directory, using external storage when it is
 * mounted and internal storage otherwise. getRootStorageDir feeds getStorageSubDir, which gives
 * the cover and pdf trees; the type folders zine, book, news and yearbook sit under those. An item
 * resolves to a folder named by its sku or to a pdf named by its file_id. Every subfolder getter
 * creates missing folders as it goes and returns null if creation fails, so callers must check for
 * null.
 */
package app.core3;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.bravemex.android.MyApplication;
import com.bravemex.db.LibraryData;

import java.io.File;

public abstract class FileCacheUtils {


    /**
     * Deletes only the four full-download pdf type folders and leaves the pdfcache tree alone;
     * getPdfSubDir creates any missing folder first, so such a folder is made and then removed.
     */
    public static void clearCache() {

        File target;
        if ((target = getPdfSubDir("news", false)) != null) deleteRecursive(target);

        if ((target = getPdfSubDir("yearbook", false)) != null) deleteRecursive(target);

        if ((target = getPdfSubDir("book", false)) != null) deleteRecursive(target);

        if ((target = getPdfSubDir("zine", false)) != null) deleteRecursive(target);

    }

    /**
     * Depth-first, so children are removed before their directory, because File.delete does not
     * remove a non-empty directory; the results of delete are ignored.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) for (File child : fileOrDirectory.listFiles()) deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Returns cover/<type>, creating it when absent; returns null if the cover root is unavailable
     * or mkdirs fails.
     */
    public static File getCoverSubDir(String type) {
        File dir = getCoverDir();
        if (dir != null) {
            dir = new File(dir, type);
            if (!dir.exists()) if (!dir.mkdirs()) {
                Log.e("A", "Failed to create folder:" + dir.toString());
                dir = null;
            }

        }
        return dir;
    }

    /**
     * Sums file lengths recursively; for example, a folder holding a 100-byte file and a subfolder
     * with a 50-byte file gives 150.
     */
    public static long getDirSize(File path) {
        File[] flist = path.listFiles();
        long total = 0;
        for (File f : flist) {
            if (f.isFile()) total += f.length();
            else total += getDirSize(f);
        }
        return total;
    }

    /**
     * Returns cover/<type>/<sku> without creating that last folder; returns null when data or its
     * sku is missing, or when the item matches none of the four types.
     */
    public static File getDataDir(LibraryData data) {
        if (data == null) return null;
        if (data.sku == null || data.sku.equals("")) return null;

        File typedir = null;
        // Checks run in the order zine, book, newspaper, yearbook, so the first match picks the
        // folder.
        if (data.isZine()) typedir = getCoverSubDir("zine");
        else if (data.isBook()) typedir = getCoverSubDir("book");
        else if (data.isNewspaper()) typedir = getCoverSubDir("news");
        else if (data.isYearBook()) typedir = getCoverSubDir("yearbook");

        if (typedir != null) return new File(typedir, data.sku);
        return null;
    }

    /**
     * Previews go under pdfcache and full downloads under pdf; for example, a preview book
     * resolves to pdfcache/book.
     */
    public static File getPdfSubDir(String type, boolean cache) {
        // check which subdirectory to be created
        File tmp2 = null;
        if (cache) tmp2 = getStorageSubDir("pdfcache");
        else tmp2 = getStorageSubDir("pdf");

        // create the subdirectory if needed
        if (tmp2 != null) {
            tmp2 = new File(tmp2, type);
            if (!tmp2.exists()) if (!tmp2.mkdirs()) {
                Log.e("A", "Failed to create folder:" + tmp2.toString());
                tmp2 = null;
            }

        }
        return tmp2;
    }

    public static File getPdfFile(LibraryData data) {
        if (data == null) return null;
        if (data.file_id == null || data.file_id.equals("")) return null;

        File typedir = null;
        if (data.isZine()) typedir = getPdfSubDir("zine", data.is_preview);
        else if (data.isBook()) typedir = getPdfSubDir("book", data.is_preview);
        else if (data.isNewspaper()) typedir = getPdfSubDir("news", data.is_preview);
        else if (data.isYearBook()) typedir = getPdfSubDir("yearbook", data.is_preview);

        // A file_id of 123 for a full zine gives pdf/zine/123.pdf; only the folder is created, not
        // the file.
        if (typedir != null) return new File(typedir, data.file_id + ".pdf");
        return null;
    }

    public static File getCoverDir() {
        return getStorageSubDir("cover");
    }

    /**
     * Makes the same storage choice as getRootStorageDir, but for the cache area.
     */
    public static File getRootCacheDir() {
        Context c = MyApplication.Companion.getInstance().getApplicationContext();
        File tmp;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) tmp = c.getExternalCacheDir();
        else tmp = c.getCacheDir();

        // Unlike the subfolder getters, a failed mkdirs here is only logged, and the path is still
        // returned.
        if (tmp != null) if (!tmp.exists()) if (!tmp.mkdirs()) {
            Log.e("A", "Failed to create folder:" + tmp.toString());
        }

        return tmp;
    }

    public static File getRootStorageDir() {
        Context c = MyApplication.Companion.getInstance().getApplicationContext();
        File tmp;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) tmp = c.getExternalFilesDir(null);
        else tmp = c.getFilesDir();

        if (tmp != null) if (!tmp.exists()) if (!tmp.mkdirs()) {
            Log.e("A", "Failed to create folder:" + tmp.toString());
        }

        return tmp;
    }

    /**
     * Shared by the cover and pdf trees; a null result here makes getCoverSubDir, getPdfSubDir,
     * getDataDir and getPdfFile all return null.
     */
    public static File getStorageSubDir(String type) {
        File tmp = getRootStorageDir();
        if (tmp != null) {
            tmp = new File(tmp, type);
            if (!tmp.exists()) if (!tmp.mkdirs()) {
                Log.e("A", "Failed to create folder:" + tmp.toString());
                tmp = null;
            }

        }
        return tmp;
    }
}
