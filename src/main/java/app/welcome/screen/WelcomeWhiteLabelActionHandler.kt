/*
 * Handles two welcome events selected by kind. Kind 0 is a view click that records the welcome as
 * done and navigates on. Any other kind renders a loaded welcome configuration into the activity's
 * logo, subtitle, content and footer.
 */
package app.welcome.screen

import android.view.View
import app.core3.AppUtils
import app.prefs.PrefsHelper
import app.util2.Resource
import app.util2.ResourceStatus
import coil.load
import com.bravemex.android.R
import com.bravemex.android.revamp.model.PrimeWelcome
import com.bravemex.android.revamp.ui.welcome.WelcomeWhiteLabelActivity

class WelcomeWhiteLabelActionHandler(
  val activity: WelcomeWhiteLabelActivity,
  val kind: Int
) : (Any?) -> Any {
  override fun invoke(arg: Any?): Any {
    when (kind) {
      0 -> {
        arg as View
        // The flag is saved before the next screen is opened.
        PrefsHelper.setDoneWelcomeScreen(activity)
        AppUtils.openHomeOrWelcome(activity)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val resource = arg as Resource<PrimeWelcome>
        when (resource.status) {
          // Only SUCCESS with non-null data changes the screen. Loading, error and empty states
          // leave it untouched.
          ResourceStatus.LOADING -> {}
          ResourceStatus.ERROR -> {}
          ResourceStatus.SUCCESS -> {
            val it = resource.data
            if (it != null) {
              // If the logo image fails to load, the launcher drawable is shown instead.
              activity.binding.logoHeader.load(it.imageUrl) {
                listener(LogoLoadListener())
                error(R.drawable.dr_ic_launcher_front)
              }
              activity.binding.textSubtitle.text = it.appName
              activity.binding.textContent.text = AppUtils.fromHtml(it.description)
              activity.binding.textFooter.text = AppUtils.fromHtml(it.footerText)
            }
          }
          ResourceStatus.EMPTY -> {}
          else -> {}
        }
      }
    }
    return Unit
  }

}
