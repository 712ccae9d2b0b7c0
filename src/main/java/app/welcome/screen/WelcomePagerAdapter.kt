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
import app.view.ViewLookup
import com.bravemex.android.R

/**
 * Fixed two-page pager. onClick gets the adapter position of the page whose button was tapped: 0
 * for next, 1 for start.
 */
class WelcomePagerAdapter(
val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = 2

  /**
   * onCreateViewHolder depends on these values. Type 11 builds the next-button page and every
   * other type builds the start-button page.
   */
  override fun getItemViewType(position: Int) : Int {
    return when (position) {
      0 -> 11
      else -> 12
    }
  }

  /**
   * The listener is set again on each bind and captures the bound position, so page 0 always
   * reports 0 and page 1 reports 1.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewHolder) {
      is NextButtonHolder -> setOnSafeClickListener(viewHolder.binding.buttonNext) {
        onClick.invoke(position)
      }
      is StartButtonHolder -> setOnSafeClickListener(viewHolder.binding.buttonStart) {
        onClick.invoke(position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Each page is bound by hand; the first missing view is reported by its resource name
    if (viewType == 11) {
      val view = inflater.inflate(R.layout.welcome_screen_two, parent, false)
      // The checks run in order and stop at the first view that is absent, so the message names
      // only that view.
      val buttonNext = ViewLookup.findChild(R.id.button_next, view) as Button?
      val missingId = when {
        buttonNext == null -> R.id.button_next
        ViewLookup.findChild(R.id.dot_2, view) as ImageView? == null -> R.id.dot_2
        ViewLookup.findChild(R.id.dot_3, view) as ImageView? == null -> R.id.dot_3
        ViewLookup.findChild(R.id.dot_holder, view) as LinearLayout? == null -> R.id.dot_holder
        ViewLookup.findChild(R.id.image_view_state, view) as ImageView? == null -> R.id.image_view_state
        ViewLookup.findChild(R.id.text_view_state, view) as TextView? == null -> R.id.text_view_state
        ViewLookup.findChild(R.id.text_view_state_2, view) as TextView? == null -> R.id.text_view_state_2
        else -> return NextButtonHolder(WelcomePageTwoBinding(view as ConstraintLayout, buttonNext))
      }
      // getResourceName turns the numeric id into its package:type/name form for the message.
      throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
    // Any type other than 11 reaches this layout.
    val view = inflater.inflate(R.layout.welcome_screen_three, parent, false)
    val buttonStart = ViewLookup.findChild(R.id.button_start, view) as Button?
    val missingId = when {
      buttonStart == null -> R.id.button_start
      ViewLookup.findChild(R.id.image_view_state, view) as ImageView? == null -> R.id.image_view_state
      ViewLookup.findChild(R.id.text_view_state, view) as TextView? == null -> R.id.text_view_state
      ViewLookup.findChild(R.id.text_view_state_2, view) as TextView? == null -> R.id.text_view_state_2
      else -> return StartButtonHolder(WelcomePageThreeBinding(view as ConstraintLayout, buttonStart))
    }
    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
  }

}
