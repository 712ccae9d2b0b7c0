package app.setting;

import android.widget.TextView;

/** The devices screen's note from GET /text/device. */
public final class DeviceTextCallback extends HtmlNoteCallback {
    public DeviceTextCallback(TextView textView) {
        super(textView);
    }
}
