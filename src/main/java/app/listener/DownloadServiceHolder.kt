package app.listener

import android.animation.AnimatorListenerAdapter

/**
 * Listener for the date bar's slide back into place; the animation needs no follow-up work.
 */
class DownloadServiceHolder : AnimatorListenerAdapter()
