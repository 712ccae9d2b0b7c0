/*
 * Listens for chip changes on one ChipGroup. It acts only when group.j.singleSelection is true,
 * and in that case it reads the group's checked chip id.
 */
package app.chip;

import app.components.GroupSelectionListener;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public final class ChipGroupListener implements GroupSelectionListener, ChipGroupChangeListener {
    public final ChipGroup group;

    public ChipGroupListener(ChipGroup chipGroup) {
        this.group = chipGroup;
    }

    @Override
    public void onChipsChanged(ChipGroup chipGroup, ArrayList arrayList) {
        if (this.group.j.singleSelection) {
            int checkedChipId = this.group.getCheckedChipId();
            throw null;
        }
    }
}
