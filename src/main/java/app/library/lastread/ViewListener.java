/*
 * Single-method callback that receives a View through onViewBound.
 */
package app.library.lastread;

import android.view.View;

public interface ViewListener {
    void onViewBound(View view);
}
