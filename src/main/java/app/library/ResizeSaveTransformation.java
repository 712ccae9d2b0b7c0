/*
 * Picasso transformation that first writes the decoded cover to a file as a JPEG and then shrinks
 * it to fit the owning adapter's cover box. kind picks the adapter that owner is cast to: 0 for
 * BookAdapter, 1 for NewspaperAdapter and any other value for LibraryZineAdapter. The three
 * branches differ only in that cast and in how a write failure is logged. data supplies the title
 * named in that log line, and a null file skips the write.
 */
package app.library;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.db.LibraryData;
import com.squareup.picasso.Transformation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ResizeSaveTransformation implements Transformation
{
    public final int kind;
    public final File file;
    public final LibraryData data;
    public final RecyclerView.Adapter<?> owner;
    
    public ResizeSaveTransformation(final RecyclerView.Adapter<?> owner, final File file, final LibraryData data, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
        this.data = data;
    }
    
    /**
     * Every kind returns the same key, and Picasso includes the key in its cache key, so instances
     * with different files or kinds cannot be told apart by it.
     */
    @Override
    public final String key() {
        switch (this.kind) {
            default: {
                return "resize_save";
            }
            case 1: {
                return "resize_save";
            }
            case 0: {
                return "resize_save";
            }
        }
    }
    
    @Override
    public final Bitmap transform(final Bitmap bitmap) {
        switch (this.kind) {
            default: {
                final LibraryZineAdapter libraryZineAdapter = (LibraryZineAdapter)this.owner;
                final File file = this.file;
                if (file != null) {
                    // The full-size bitmap is saved before scaling, as JPEG at quality 90, and
                    // FileOutputStream creates or overwrites the file. A failed write is only
                    // logged, so the bitmap is still scaled and returned.
                    try (final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    }
                    catch (IOException ex) {
                        Log.e(libraryZineAdapter.tag, "Error save zine image : " + this.data.title);
                    }
                }
                // Fits the bitmap inside coverWidth by coverHeight while keeping its aspect ratio:
                // height is tried first, and width is used only when that overflows. With a 300 by
                // 400 box, a 1000 by 800 bitmap gives width 500, which is too wide, so it becomes
                // 300 by 240. A 600 by 1200 bitmap becomes 200 by 400.
                int scaledHeight = libraryZineAdapter.coverHeight;
                int scaledWidth = Math.round(scaledHeight * (bitmap.getWidth() / (float)bitmap.getHeight()));
                final int coverWidth = libraryZineAdapter.coverWidth;
                if (scaledWidth > coverWidth) {
                    scaledHeight = Math.round(coverWidth * (bitmap.getHeight() / (float)bitmap.getWidth()));
                    scaledWidth = coverWidth;
                }
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                // Picasso requires the source to be recycled when a new bitmap is returned.
                // createScaledBitmap can hand back the same object when the size is unchanged, and
                // recycling it then would destroy the result.
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                }
                return scaledBitmap;
            }
            case 1: {
                final File file = this.file;
                if (file != null) {
                    try (final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    }
                    catch (IOException ex) {
                        // This branch logs through logging.Logger, unlike the Log.e calls in the
                        // other two.
                        final String s = "Error save newspaper image : " + this.data.title;
                        final Object[] array = new Object[0];
                        logging.Logger.INSTANCE.log(s, array);
                    }
                }
                final NewspaperAdapter newspaperAdapter = (NewspaperAdapter)this.owner;
                int scaledHeight = newspaperAdapter.coverHeight;
                int scaledWidth = Math.round(scaledHeight * (bitmap.getWidth() / (float)bitmap.getHeight()));
                final int coverWidth = newspaperAdapter.coverWidth;
                if (scaledWidth > coverWidth) {
                    scaledHeight = Math.round(coverWidth * (bitmap.getHeight() / (float)bitmap.getWidth()));
                    scaledWidth = coverWidth;
                }
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                }
                return scaledBitmap;
            }
            case 0: {
                // Book covers follow the same save-then-fit steps, using BookAdapter's box and
                // tag.
                final BookAdapter bookAdapter = (BookAdapter)this.owner;
                final File file = this.file;
                if (file != null) {
                    try (final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    }
                    catch (IOException ex) {
                        Log.e(bookAdapter.tag, "Error save zine image : " + this.data.title);
                    }
                }
                int scaledHeight = bookAdapter.coverHeight;
                int scaledWidth = Math.round(scaledHeight * (bitmap.getWidth() / (float)bitmap.getHeight()));
                final int coverWidth = bookAdapter.coverWidth;
                if (scaledWidth > coverWidth) {
                    scaledHeight = Math.round(coverWidth * (bitmap.getHeight() / (float)bitmap.getWidth()));
                    scaledWidth = coverWidth;
                }
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                }
                return scaledBitmap;
            }
        }
    }
}
