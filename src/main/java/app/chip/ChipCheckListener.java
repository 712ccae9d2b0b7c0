/*
 * Passes a chip's checked changes first to its selection group and then to the
 * OnCheckedChangeListener held in chip.m. When chip.n is set, the SelectionGroup in its b field
 * selects the chip on check, or deselects it on uncheck passing the group's required flag.
 * Listeners are notified only when that call reports a change.
 */
package app.chip;

import android.widget.CompoundButton;

import androidx.window.layout.SharedCallback;

import app.components.SelectionChangeCallback;
import app.components.SelectionGroup;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip = this.chip;
        SelectionChangeCallback callback = chip.n;
        if (callback != null) {
            SelectionGroup selectionGroup = (SelectionGroup) ((SharedCallback) callback).b;
            boolean changed = z ? selectionGroup.select(chip) : selectionGroup.deselect(chip, selectionGroup.required);
            if (changed) {
                selectionGroup.notifySelectionChanged();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.m;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
