// Placeholder until HUB brings the click-listener group com.google.android.material.datepicker.p (new p(target, kind))
package com.google.android.material.datepicker;

import android.view.View;

public final class p implements View.OnClickListener {
    public p(Object target, int kind) {
    }

    @Override
    public void onClick(View v) {
    }
}
