/*
 * One click handler class serves two views of NewspaperAboutFragment, chosen by mode. Mode 0
 * toggles the summary between four lines and its full length. Any other mode finishes the
 * activity, but only when the clicked view is the back button.
 */
package app.listener;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.fragment.NewspaperAboutFragment;

import app.core3.AppUtils;

public final class NewspaperAboutClickListener implements View.OnClickListener {
  public final int mode;
  public final NewspaperAboutFragment fragment;
  public NewspaperAboutClickListener(NewspaperAboutFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        NewspaperAboutFragment fragment = this.fragment;

        int maxLines = fragment.summaryText.getMaxLines();
        int padding = AppUtils.dpToPx(16f);
        int paddingTop = AppUtils.dpToPx(8f);

        // Exactly four max lines means collapsed. Expanding sets maxLines to the current line
        // count, say 9, swaps in the expand-less icon and raises the top padding to 16dp.
        // Collapsing returns to 4 lines with 8dp top padding. Both branches replay the fade-in
        // animation.
        if (maxLines == 4) {
          fragment.summaryText.setMaxLines(fragment.summaryText.getLineCount());
          fragment.summaryText.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_in));
          fragment.summaryExpand.setImageResource(R.drawable.ic_expand_less_24dp);
          fragment.summaryLayout.setPadding(padding, padding, padding, 0);
        } else {
          fragment.summaryText.setMaxLines(4);
          fragment.summaryText.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_in));
          fragment.summaryExpand.setImageResource(R.drawable.ic_expand_more_24dp);
          fragment.summaryLayout.setPadding(padding, paddingTop, padding, 0);
        }
        break;
      default:
        fragment = this.fragment;
        if (v == fragment.backButton) {
          fragment.getActivity().finish();
        }
    }
  }
}
