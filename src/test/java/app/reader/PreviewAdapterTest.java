/*
 * Checks PreviewAdapter.getView against a thumbnail already on disk. A JPEG is written under the
 * cache folder the reader reports, and the adapter gets an empty in-memory cache and a placeholder
 * bitmap. Background tasks run inline. The row for position 1 must show the label "1" and display
 * the bitmap the adapter put in its cache for page index 0. When tapped, the row must tell the
 * reader to show page 0.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.reader.core.OutlineItem;
import com.bravemex.reader.core.ReaderCore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;

import app.task.AsyncTask2;
import model.ReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewAdapterTest {

    private int shownPage = -1;

    @Test
    public void bindsPageLabelAndCachedThumbnailAndPassesTheTapOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "thumbs");
        dir.mkdirs();
        // Page 1 of the list is page index 0; its thumbnail is already cached as "0.jpg".
        try (FileOutputStream out = new FileOutputStream(new File(dir, "0.jpg"))) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PreviewAdapter adapter = new PreviewAdapter();
        adapter.reader = new ReaderView() {
            public HashSet<Integer> getBookmarkDataCall() { return new HashSet<>(); }
            public int getCurrentPageIndexCall() { return 5; }
            public Context getContextCall() { return context; }
            public ReaderCore getCoreCall() { return null; }
            public OutlineItem[] getOutlineItems() { return null; }
            public String getSubfolderNameCall() { return "thumbs"; }
            public void setDisplayIndexCall(int index) { shownPage = index; }
        };
        // The path points at the folder the JPEG was written to and ends in a separator.
        adapter.cacheDir = dir.getPath() + "/";
        adapter.pageSize = new Point(20, 30);
        adapter.cache = new SparseArray();
        adapter.placeholder = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        // With Runnable::run as the executor, each task runs at once on the thread that submits
        // it, so the thumbnail load finishes inside getView rather than on another thread. idle()
        // below then runs whatever it posted to the main looper.
        AsyncTask2.setDefaultExecutor(Runnable::run);

        View row = adapter.getView(1, null, new FrameLayout(context));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", ((TextView) row.findViewById(R.id.Preview_TextView)).getText().toString());
        ImageView cover = row.findViewById(R.id.Preview_ImageView);
        // assertSame, not assertEquals: the image view must hold the very bitmap stored in the
        // cache under index 0, which shows the load went through the cache.
        assertSame(adapter.cache.get(0), ((BitmapDrawable) cover.getDrawable()).getBitmap());
        row.findViewById(R.id.Preview_Layout).performClick();
        assertEquals(0, shownPage);
    }
}
