package app.coroutine

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Block that registers [uri] together with the input [event] through the registrar of this
 * [NewspaperView].
 */
fun NewspaperView.handleEvent(uri: Uri, event: InputEvent?): suspend CoroutineScope.() -> Unit = {
  registrar.registerEvent(uri, event)
}
