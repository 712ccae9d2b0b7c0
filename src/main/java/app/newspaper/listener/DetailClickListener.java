/*
 * Handles clicks on the newspaper detail screen by action code. Code 0 goes back through the
 * activity's back-press dispatcher. Code 1 toggles the summary between a four-line view and its
 * full length, fading the text in each time. Any other code opens the publisher screen with a fade
 * and passes the current newspaper's publisher as an extra.
 */
package app.newspaper.listener;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailActivity;
import com.bravemex.android.newspaper.NewspaperPublisherActivity;

public final class DetailClickListener implements View.OnClickListener {

    public final int action;
    public final NewspaperDetailActivity activity;

    public DetailClickListener(NewspaperDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int maxLine = activity.summaryText.getMaxLines();
                // Both paddings are dp values converted to pixels. The top is 16dp when expanded
                // and 8dp when collapsed; the sides are always 16dp and the bottom is 0.
                int padMax = AppUtils.dpToPx(16);
                int padTpb = AppUtils.dpToPx(8);
                // Four lines is the collapsed state; toggle between collapsed and full text
                if (maxLine == 4) {
                    // Expanding sets max lines to the current line count. For example, a 9-line
                    // summary gets setMaxLines(9), which fails the == 4 test on the next click and
                    // so collapses. A summary of exactly 4 lines stays at 4 either way.
                    activity.summaryText.setMaxLines(
                            activity.summaryText.getLineCount()
                    );
                    activity.summaryText.startAnimation(
                            AnimationUtils.loadAnimation(
                                    activity.getContext(),
                                    R.anim.fade_in
                            )
                    );
                    activity.summaryExpand.setImageResource(2131230979);
                    activity.summaryLayout.setPadding(padMax, padMax, padMax, 0);
                } else {
                    activity.summaryText.setMaxLines(4);
                    activity.summaryText.startAnimation(
                            AnimationUtils.loadAnimation(
                                    activity.getContext(),
                                    R.anim.fade_in
                            )
                    );
                    activity.summaryExpand.setImageResource(2131230978);
                    activity.summaryLayout.setPadding(padMax, padTpb, padMax, 0);
                }
                break;
            default:
                Intent intent = new Intent(activity.getActivity(), NewspaperPublisherActivity.class);
                intent.putExtra("nsp_extra_pub", activity.newspaper.publisher);
                AppUtils.startActivityWithFade(activity.getActivity(), intent);
                break;
        }
    }
}
