// Placeholder until P0 brings app/core3/DownloadUtils
package app.core3;

import com.bravemex.db.MyDatabase;

public final class DownloadUtils {
    public static MyDatabase getDb() {
        return null;
    }
}
