/*
 * Forwards two callbacks of the library home screen to static handlers on the activity. An
 * activity result triggers the reload handler, and a toolbar menu tap goes to the search handler.
 */
package app.download;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;

public final class AlvinorActivityListener implements ActivityResultCallback, Toolbar.OnMenuItemClickListener
{
    public final AlvinorActivity activity;

    public AlvinorActivityListener(AlvinorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        AlvinorActivity.handleReloadResult(activity, (ActivityResult) result);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AlvinorActivity.handleSearchMenuItem(activity, item);
        // Returning false reports the menu tap as not consumed.
        return false;
    }
}
