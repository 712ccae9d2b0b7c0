// Placeholder until HUB brings app/callbacks/AppScope.kt
package app.callbacks

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AppScope(val target: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener,
    app.core3.LoginResultListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
    }

    override fun onResult(success: Boolean) {
    }

    override fun onRefresh() {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
