/*
 * Abstract launch-for-result contract: subclasses build the Intent and parse the returned code and
 * Intent, and may supply an optional synchronous result.
 */
package app.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract {

    open fun getSynchronousResult(context: Context, input: Any?): PermissionCallback? {
        return null
    }

    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, result: Intent?): Any?

}
