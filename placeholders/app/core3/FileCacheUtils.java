// Placeholder until P0 brings app/core3/FileCacheUtils.java
package app.core3;

import com.bravemex.db.LibraryData;

import java.io.File;

public class FileCacheUtils {
    public static File getDataDir(LibraryData data) {
        throw new UnsupportedOperationException("placeholder");
    }

    public static File getPdfFile(LibraryData data) {
        throw new UnsupportedOperationException("placeholder");
    }
}
