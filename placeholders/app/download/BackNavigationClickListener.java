// Placeholder until HUB brings app/download/BackNavigationClickListener.java
package app.download;

import android.view.View;

import app.ui.base.BaseActivity;

public final class BackNavigationClickListener implements View.OnClickListener {
    public BackNavigationClickListener(BaseActivity target, int mode) {
    }

    @Override
    public final void onClick(View v) {
    }
}
