package app.setting;

import android.widget.TextView;

/** The devices screen's note from GET /text/storage. */
public final class StorageTextCallback extends HtmlNoteCallback {
    public StorageTextCallback(TextView textView) {
        super(textView);
    }
}
