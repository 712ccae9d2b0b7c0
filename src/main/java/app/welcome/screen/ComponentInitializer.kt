package app.welcome.screen

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerOnlyBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.welcome.WelcomeActivity

/**
 * Builds the welcome screen's parts on first use: kind 0 the binding of recycler_only (a
 * horizontal pager), kind 1 the page adapter, whose buttons call advanceWelcomePage.
 */
class ComponentInitializer(val activity: WelcomeActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val root = activity.layoutInflater.inflate(R.layout.recycler_only, null) as ConstraintLayout
            val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            RecyclerOnlyBinding(root, recyclerView)
        }
        else -> WelcomePagerAdapter { position -> WelcomeActivity.advanceWelcomePage(activity, position) }
    }
}
