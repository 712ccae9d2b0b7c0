/*
 * Plain holder of a content URI, a description and a link URI, used by InputContentHolder below
 * API 25. It has no platform InputContentInfo, so requestPermission does nothing and
 * getInputContentInfo returns null.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentData implements InputContentSource {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    /**
     * uri2 is kept as the link URI.
     */
    public InputContentData(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.contentUri = uri;
        this.description = clipDescription;
        this.linkUri = uri2;
    }

    @Override
    public Uri getContentUri() {
        return this.contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return this.description;
    }

    @Override 
    public Uri getLinkUri() {
        return this.linkUri;
    }

    @Override 
    public final void requestPermission() {
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }
}
