package app.coroutine

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Block that registers [uri] through the registrar of this [NewspaperView].
 */
fun NewspaperView.handleUri(uri: Uri): suspend CoroutineScope.() -> Unit = {
  registrar.registerUri(uri)
}
