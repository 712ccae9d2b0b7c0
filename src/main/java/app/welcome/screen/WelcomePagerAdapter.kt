/*
 * Supplies the two welcome pages to a RecyclerView-based pager. Position 0 is the page with a next
 * button, and position 1 is the page with a start button. Each layout is inflated, then checked
 * child by child before its binding and holder are created. Both buttons report their page's
 * position to the onClick callback.
 */
package app.welcome.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.WelcomePageThreeBinding
import app.binding.WelcomePageTwoBinding
import app.util2.setOnSafeClickListener
import androidx.viewbinding.ViewBindings
import com.bravemex.android.R

class WelcomePagerAdapter(
val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The page count is fixed. getItemViewType maps position 0 to view type 11 and every other
   * position to 12.
   */
  override fun getItemCount() = 2

  override fun getItemViewType(position: Int) : Int {
    return when (position) {
      0 -> 11
      else -> 12
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewHolder) {
      is NextButtonHolder -> viewHolder.binding.buttonNext.setOnSafeClickListener {
        onClick.invoke(position)
      }
      is StartButtonHolder -> viewHolder.binding.buttonStart.setOnSafeClickListener {
        onClick.invoke(position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Each page is bound by hand; the first missing view is reported by its resource name
    if (viewType == 11) {
      // View type 11 inflates the next-button page. Any other type falls through to the
      // start-button page below.
      val view = inflater.inflate(R.layout.welcome_screen_two, parent, false)
      val buttonNext = ViewBindings.findChildViewById<android.view.View>(view, R.id.button_next) as Button?
      val missingId = when {
        buttonNext == null -> R.id.button_next
        ViewBindings.findChildViewById<android.view.View>(view, R.id.dot_2) as ImageView? == null -> R.id.dot_2
        ViewBindings.findChildViewById<android.view.View>(view, R.id.dot_3) as ImageView? == null -> R.id.dot_3
        ViewBindings.findChildViewById<android.view.View>(view, R.id.dot_holder) as LinearLayout? == null -> R.id.dot_holder
        ViewBindings.findChildViewById<android.view.View>(view, R.id.image_view_state) as ImageView? == null -> R.id.image_view_state
        ViewBindings.findChildViewById<android.view.View>(view, R.id.text_view_state) as TextView? == null -> R.id.text_view_state
        ViewBindings.findChildViewById<android.view.View>(view, R.id.text_view_state_2) as TextView? == null -> R.id.text_view_state_2
        else -> return NextButtonHolder(WelcomePageTwoBinding(view as ConstraintLayout, buttonNext))
      }
      // This is reached only when a required child is absent, so a page is never built around an
      // incomplete layout.
      throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
    val view = inflater.inflate(R.layout.welcome_screen_three, parent, false)
    val buttonStart = ViewBindings.findChildViewById<android.view.View>(view, R.id.button_start) as Button?
    val missingId = when {
      buttonStart == null -> R.id.button_start
      ViewBindings.findChildViewById<android.view.View>(view, R.id.image_view_state) as ImageView? == null -> R.id.image_view_state
      ViewBindings.findChildViewById<android.view.View>(view, R.id.text_view_state) as TextView? == null -> R.id.text_view_state
      ViewBindings.findChildViewById<android.view.View>(view, R.id.text_view_state_2) as TextView? == null -> R.id.text_view_state_2
      else -> return StartButtonHolder(WelcomePageThreeBinding(view as ConstraintLayout, buttonStart))
    }
    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
  }

}
