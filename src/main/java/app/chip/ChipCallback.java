/*
 * Receives font load results and routes them by kind: kind 0 treats the target as a Chip, and any
 * other kind treats it as a TextHelper. For a chip, a loaded font makes it set its text again,
 * taken from its ChipState when that state draws text and from the chip otherwise, then request
 * layout and redraw so the new typeface is measured and drawn; a failed load is ignored. For a
 * text helper, a failed load, or a loaded one with z false, marks it dirty and calls
 * onStateChanged on the delegate when delegate.get() returns one.
 */
package app.chip;

import android.graphics.Typeface;

import app.components.TextHelper;
import app.components.TextHelperDelegate;
import app.font.ViewBindings;

import com.google.android.material.chip.Chip;

public final class ChipCallback extends ViewBindings {
    public final int kind;
    public final Object target;

    public ChipCallback(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    private final void updateState(int i) {
    }

    @Override
    public final void onFontLoadFailed(int i) {
        switch (kind) {
            case 0:
                break;
            default:
                TextHelper textHelper = (TextHelper) target;
                textHelper.dirty = true;
                TextHelperDelegate delegate = (TextHelperDelegate) textHelper.delegate.get();
                if (delegate != null) {
                    delegate.onStateChanged();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean z) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipState chipState = chip.e;
                chip.setText(chipState.drawsText ? chipState.getText() : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                if (!z) {
                    TextHelper textHelper = (TextHelper) target;
                    textHelper.dirty = true;
                    TextHelperDelegate delegate = (TextHelperDelegate) textHelper.delegate.get();
                    if (delegate != null) {
                        delegate.onStateChanged();
                        break;
                    }
                }
                break;
        }
    }
}
