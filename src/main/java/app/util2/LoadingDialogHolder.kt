package app.util2

import com.bravemex.android.revamp.utils.LoadingUtils.LoadingDialogFragment

/**
 * The loading dialog currently shown, if any, so a later result can dismiss it.
 */
object LoadingDialogHolder {
    var dialog: LoadingDialogFragment? = null
}
