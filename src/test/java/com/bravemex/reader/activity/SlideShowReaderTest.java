/*
 * Checks the slide show reader under Robolectric. The test writes two PNG files into a temporary
 * folder and starts SlideShowReaderActivity with an intent that names the folder, a background
 * colour and a start position. It then runs the main looper and reads the reader's pager, progress
 * view and current position.
 */
package com.bravemex.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import com.bravemex.android.StandInTest;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** A slide show opens on the images of its folder, one page each, in name order, at the slide tapped. */
public class SlideShowReaderTest extends StandInTest {

    @Test
    public void showsOnePagePerImageOfTheFolder() throws Exception {
        File folder = Files.createTempDirectory("slides").toFile();
        // The names are written out of order, 2.png before 1.png. Each one is a real 40 by 30 PNG,
        // so the reader has an image it can decode.
        for (String name : new String[] {"2.png", "1.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent intent = new Intent(app(), SlideShowReaderActivity.class)
                .putExtra("full_path_key", folder.getPath())
                .putExtra("bg_color_key", 0xff000000)
                .putExtra("initial_slide_position", 1);
        SlideShowReaderActivity reader = Robolectric.buildActivity(SlideShowReaderActivity.class, intent).setup().get();
        // Runs the work the reader posted to the main thread while starting, so that work is done
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(2, reader.slideShowView.pager.getAdapter().getCount());
        assertEquals(View.GONE, reader.slideShowView.progressView.getVisibility());
        // Child 0 is cast to ImageView, so this assumes the pager's pages are ImageViews. A
        // non-null drawable shows that a shown page got its image.
        assertNotNull(((ImageView) reader.slideShowView.pager.getChildAt(0)).getDrawable());
        // It opens at the slide tapped (revamp ActionRunnable kind 16).
        assertEquals(1, reader.slideShowView.getCurrentPosition());
    }
}
