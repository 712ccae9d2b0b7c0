// Placeholder until HUB brings app/library/ClickHandler.java
package app.library;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(Object target, int kind) {
    }

    @Override
    public void onClick(View v) {
    }
}
