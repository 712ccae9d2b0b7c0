/*
 * Holds an application Context supplied through constructor injection.
 */
package app.prefs

import android.content.Context
import javax.inject.Inject

class ContextHolder @Inject constructor(val context: Context)
