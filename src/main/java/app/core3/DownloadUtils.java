/*
 * Removes a product's downloaded files through a shared MyDatabase that is created on first use.
 * Each delete method asks the database for the product's downloaded LibraryData rows and deletes
 * each row's file. The newspaper path also reads each row's hotspots and passes them to a
 * HotspotSaveTask, which evicts their icon images from Picasso's cache in the background. It then
 * deletes those hotspot rows.
 */
package app.core3;

import android.content.Context;
import android.text.TextUtils;

import com.bravemex.android.MyApplication;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.util.MyMember;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import model.Hotspot2;

public abstract class DownloadUtils {
    /**
     * Filled by getDb on first use and tied to the member id read at that moment.
     */
    public static MyDatabase database;

    /**
     * Walks the list recursively from idx and invalidates each non-empty iconName in Picasso. An
     * idx at or past the end stops the walk, so a call with 0 covers the whole list, using one
     * stack frame per element.
     */
    public static void invalidateImages(ArrayList hotspots, int idx) {
        if (hotspots.size() <= idx) return;
        Hotspot2 hotspot = ((Hotspot2)hotspots.get(idx));
        if (!TextUtils.isEmpty(hotspot.iconName)) {
            Picasso.get().invalidate(hotspot.iconName);
        }
        invalidateImages(hotspots, idx + 1);

    }

    public static void deleteBookFiles(int product_id) {
        LibraryData ldt;
        MyDatabase db = getDb();
        if (db != null) {
            List<LibraryData> lst = db.getBookDownloaded(product_id);
            if (lst == null) return;
            if (lst.size() > 0) {
                for (LibraryData i : lst) {
                    ldt = i;
                    ldt.deleteDownloadedFile();
                }
            }
        }
    }

    public static void deleteNewspaperFiles(int product_id) {
        LibraryData ld;
        MyDatabase db = getDb();
        if (db != null) {
            List<LibraryData> lst = db.getNewspaperDownloaded(product_id);
            if(lst == null) return;
            if (lst.size() > 0) {

                for (LibraryData ld_it : lst) {
                    ld = ld_it;
                    ld.deleteDownloadedFile();
                    // The last matching check wins, so a row that is both a book and a yearbook
                    // uses the yearbook table; a row that matches none keeps newspaper.
                    String table = "newspaper";
                    if (ld.isZine()) table = "zine";
                    if (ld.isBook()) table = "book";
                    if (ld.isYearBook()) table = "yearbook";
                    ArrayList<Hotspot2> hotspots = null;
                    // Hotspots are read before deleteHotspots runs, so the task still holds their
                    // icon names after the rows are gone.
                    hotspots = db.getHotspotDatas((int)ld.id, table);
                    new HotspotSaveTask(hotspots).execute();
                    db.deleteHotspots((int)ld.id, table);
                }
            }
        }

    }

    public static void deleteZineFiles(int product_id) {
        LibraryData ldt;
        MyDatabase db = getDb();
        if (db != null) {
            List<LibraryData> lst = db.getZineDownloaded(product_id);
            if (lst == null) return;
            if (lst.size() > 0) {
                for (LibraryData i : lst) {
                    ldt = i;
                    ldt.deleteDownloadedFile();
                }
            }
        }

    }

    /**
     * Builds the database once from the application context and the current member id; this method
     * never rebuilds it, even if the member later changes.
     */
    public static MyDatabase getDb() {
        if (database ==null) {
            long member_id = MyMember.getMemberId();
            Context c = MyApplication.Companion.getInstance().getApplicationContext();
            database = new MyDatabase(c, member_id);
        }
        return database;
    }
}
