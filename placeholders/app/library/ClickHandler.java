// Placeholder until HUB brings app/library/ClickHandler.java
package app.library;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(final Object target, final int caseId) {
    }

    @Override
    public void onClick(View v) {
    }
}
