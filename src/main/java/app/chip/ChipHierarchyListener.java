/*
 * Keeps a ChipGroup's SelectionGroup in step with its children, then passes every add or remove
 * event on to the optional delegate listener. Only Chip children whose parent is the group itself
 * are tracked. An added chip is registered by id, selected if it is already checked, and given an
 * internal checked-change listener tied to the group. A removed chip loses that listener and is
 * dropped from both the item map and the selected ids.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import androidx.window.layout.SharedCallback;

import app.components.SelectableItem;
import app.components.SelectionGroup;
import app.view.ViewSupport;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.WeakHashMap;

public final class ChipHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup group;
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipHierarchyListener(ChipGroup chipGroup) {
        this.group = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.group;
        if (parent == chipGroup && (child instanceof Chip)) {
            // Items are keyed by view id, so a chip with no id (-1) gets a generated one first;
            // otherwise two such chips would collide under key -1.
            if (child.getId() == -1) {
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                child.setId(View.generateViewId());
            }
            SelectionGroup selectionGroup = chipGroup.j;
            Chip chip = (Chip) child;
            int id = chip.getId();
            selectionGroup.items.put(id, chip);
            // A chip that arrives already checked is selected here, since no checked-change event
            // will report it.
            if (chip.isChecked()) {
                selectionGroup.select(chip);
            }
            chip.setInternalOnCheckedChangeListener(new SharedCallback(selectionGroup, 2));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.group;
        if (parent == chipGroup && (child instanceof Chip)) {
            SelectionGroup selectionGroup = chipGroup.j;
            SelectableItem chip = (Chip) child;
            chip.setInternalOnCheckedChangeListener(null);
            selectionGroup.items.remove(Integer.valueOf(chip.getId()));
            selectionGroup.selectedIds.remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
