package app.setting;

import android.widget.TextView;

/** The devices screen's note from GET /text/storage_app. */
public final class StorageAppTextCallback extends HtmlNoteCallback {
    public StorageAppTextCallback(TextView textView) {
        super(textView);
    }
}
