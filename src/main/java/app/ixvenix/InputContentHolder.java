/*
 * Version-independent front for committed input content. Each getter goes to an InputContentSource
 * chosen at construction: InputContentInfoWrapper on API 25 and later, InputContentData otherwise.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

public final class InputContentHolder {
    public final InputContentSource impl;

    public InputContentHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoWrapper(uri, clipDescription, uri2);
        } else {
            this.impl = new InputContentData(uri, clipDescription, uri2);
        }
    }

    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    /**
     * Used when a platform InputContentInfo already exists, as ImageCommitConnection does on API
     * 25 and later.
     */
    public InputContentHolder(InputContentInfoWrapper inputContentInfoWrapper) {
        this.impl = inputContentInfoWrapper;
    }
}
