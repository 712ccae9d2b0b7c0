// Placeholder until HUB brings app/ui/alvinor/MultiScreenTextWatcher.kt
package app.ui.alvinor

import android.text.Editable
import android.text.TextWatcher

class MultiScreenTextWatcher(target: Any, mode: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
