/*
 * Callback contract that receives a ChipGroup along with an untyped list of chips.
 */
package app.chip;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public interface ChipGroupChangeListener {
    void onChipsChanged(ChipGroup chipGroup, ArrayList chipList);
}
