package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The images of one slide show: every file in the folder at path, in name order, or the single
 * file when path names a file.
 */
public final class SlideImageSource {
    public final String path;
    private final List<File> images = new ArrayList<>();

    public SlideImageSource(String path) {
        this.path = path;
        File file = path == null ? null : new File(path);
        if (file != null && file.isDirectory()) {
            File[] files = file.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files);
                images.addAll(Arrays.asList(files));
            }
        } else if (file != null && file.isFile()) {
            images.add(file);
        }
    }

    public int count() {
        return images.size();
    }

    /** Null when the file is not an image the platform can decode. */
    public Bitmap load(int position) {
        return BitmapFactory.decodeFile(images.get(position).getPath());
    }
}
