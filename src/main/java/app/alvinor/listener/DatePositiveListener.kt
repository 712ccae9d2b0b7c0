package app.alvinor.listener

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Hands the date picked in a library-setting date picker (its selection, a UTC timestamp) to
 * [function]; [kind] tells which screen's picker it serves.
 */
class DatePositiveListener(
    private val function: (Any?) -> Any?,
    private val kind: Int,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function.invoke(selection)
    }
}
