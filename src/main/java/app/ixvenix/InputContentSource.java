/*
 * Common contract for committed content, letting InputContentHolder switch between the
 * platform-backed and plain implementations.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Object getInputContentInfo();

    Uri getLinkUri();

    void requestPermission();
}
