/*
 * Forwards a checkbox change to the adapter's onCheckedChange, passing the new state and the
 * option at the bound position.
 */
package app.adapter2

import android.widget.CompoundButton

class OptionCheckedChangeListener(
    val owner: OptionGroupAdapter,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val onChecked = owner.onCheckedChange
        // The position is fixed at bind time, but the data list is read when the change happens.
        onChecked(isChecked, owner.data[position])
    }
}
