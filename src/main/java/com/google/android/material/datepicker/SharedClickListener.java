package com.google.android.material.datepicker;

import android.view.View;

import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.reader.activity.WebViewReaderActivity;

/**
 * The app's click listeners sharing this group; kind names the screen and its button.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SharedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 11: {
                // The to-top button: the pending refresh is cancelled, the list goes back to its
                // first item and the button is hidden.
                ZineFragmentArticle fragment = (ZineFragmentArticle) target;
                fragment.handler.removeCallbacks(fragment.refreshRunnable);
                fragment.recyclerView.scrollToPosition(0);
                fragment.toTopButton.setVisibility(View.GONE);
                return;
            }
            case 14:
                // The done button closes the web reader.
                ((WebViewReaderActivity) target).finish();
                return;
        }
    }
}
