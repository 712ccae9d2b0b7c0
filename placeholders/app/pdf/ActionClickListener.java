// Placeholder until HUB brings app/pdf/ActionClickListener.kt
package app.pdf;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(int kind, Object host, Object item) {
    }

    @Override
    public void onClick(View v) {
    }
}
