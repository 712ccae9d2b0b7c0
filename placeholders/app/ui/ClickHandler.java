// Placeholder until HUB brings app/ui/ClickHandler.java
package app.ui;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(Object target, int action) {
    }

    @Override
    public void onClick(View v) {
    }
}
