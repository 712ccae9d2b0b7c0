package replica

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment

/** Pull to refresh reloads the replica edition; toolbar items are left to the menu's defaults. */
class ReplicaActionListener(val fragment: NewspaperReplicaDetailFragment) :
    SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    override fun onRefresh() {
        fragment.loadNewspaperDetail()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
