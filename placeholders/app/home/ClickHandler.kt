// Placeholder until HUB brings app/home/ClickHandler.kt
package app.home

import android.view.View

class ClickHandler(
  val type: Int,
  val target: Any,
  val payload: Any
) : View.OnClickListener {
  override fun onClick(v: View) {}
}
