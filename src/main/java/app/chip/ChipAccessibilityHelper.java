/*
 * Exposes a chip to accessibility services as virtual views: id 0 is always listed, and id 1 is
 * added only when chip.c() returns true, the chip's ChipState reports a visible close icon and
 * chip.j is non-null. getVisibleVirtualViews decides which ids exist. onPopulateNodeForVirtualView
 * then fills the node for each id, giving id 1 a description, the bounds from Chip.a(chip), a
 * click action and the chip's enabled state.
 */
package app.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import app.node.NodeAction;
import app.node.NodeInfo;
import app.touch.VirtualViewHelper;

import com.google.android.material.chip.Chip;
import com.bravemex.android.R;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.G;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipState chipState = chip.e;
            // A null ChipState counts as no close icon, so only id 0 is listed.
            if ((chipState == null || !chipState.closeIconVisible ? false : true) && chip.j != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, NodeInfo node) {
        Chip chip = this.chip;
        if (i == 1) {
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                Object[] objArr = new Object[1];
                // Null or empty chip text becomes an empty format argument, and trim strips any
                // leading or trailing whitespace from the formatted result.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                objArr[0] = text;
                node.setContentDescription(context.getString(R.string.mtrl_chip_close_icon_content_description, objArr).trim());
            }
            node.setBoundsInParent(Chip.a(chip));
            node.addAction(NodeAction.CLICK);
            node.setEnabled(chip.isEnabled());
            return;
        }
        // Any id other than 1 gets an empty description and the Chip.G bounds.
        node.setContentDescription("");
        node.setBoundsInParent(Chip.G);
    }
}
