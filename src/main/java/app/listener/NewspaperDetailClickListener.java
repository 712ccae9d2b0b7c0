/*
 * Click handler for NewspaperDetailFragment whose mode selects one of seven actions: open the
 * publisher screen, subscribe free, confirm unsubscribing, close the activity, show the balloon
 * above the question button, open the shopping cart, or toggle the summary length. Subscribe and
 * unsubscribe run only when a newspaper with a publisher is loaded. Signed-out users are sent to
 * the login redirect instead.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.newspaper.NewspaperPublisherActivity;
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment;
import com.bravemex.util.MyMember;

import app.core.Utils2;
import app.core3.AppUtils;
import androidx.appcompat.app.AlertDialog;

public final class NewspaperDetailClickListener implements View.OnClickListener {
  public final int mode;
  public final NewspaperDetailFragment fragment;
  public NewspaperDetailClickListener(NewspaperDetailFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        NewspaperDetailFragment fragment0 = this.fragment;
        // NewspaperDetailMenuListener builds the same intent, with the same two extra keys, for
        // its previous-item menu entry, so changes must be kept in step.
        Intent publisherIntent = new Intent(fragment0.getActivity(), NewspaperPublisherActivity.class);
        publisherIntent.putExtra("nsp_extra_pub", fragment0.newspaper.publisher);
        publisherIntent.putExtra("nsp_extra_newspaper", fragment0.newspaper);
        AppUtils.startActivityWithFade(fragment0.requireActivity(), publisherIntent);
        break;
      case 1:
        fragment0 = this.fragment;
        if (fragment0.newspaper != null && fragment0.newspaper.publisher != null) {
          if (MyMember.isLoggedIn()) {
            fragment0.subscribeFree(fragment0.newspaper.publisher.id);
          } else {
            ((NewspaperDetailNavActivity) fragment0.requireActivity()).openLoginRedirect();
          }
        }
        break;
      case 2:
        fragment0 = this.fragment;
        if (fragment0.newspaper != null && fragment0.newspaper.publisher != null) {
          if (MyMember.isLoggedIn()) {
            // Utils2.appendTwoToBuilder builds the message from the prefix, the publisher name and
            // a question mark. Only the Yes button acts, through NewspaperDetailDialogListener
            // mode 0, which sends the remove-subscription request. Cancel passes a null listener
            // and just closes the dialog.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment0.requireContext());
            StringBuilder str = new StringBuilder("Anda akan berhenti langganan ");
            alertBuilder.setMessage(Utils2.appendTwoToBuilder(str, fragment0.newspaper.publisher.name, "?"));
            alertBuilder.setPositiveButton(fragment0.getString(R.string.yes),
              new NewspaperDetailDialogListener(fragment0, 0));
            alertBuilder.setNegativeButton(fragment0.getString(R.string.cancel), null);
            alertBuilder.show();
          } else {
            ((NewspaperDetailNavActivity) fragment0.requireActivity()).openLoginRedirect();
          }
        }
        break;
      case 3:
        this.fragment.requireActivity().finish();
        break;
      case 4:
        fragment0 = this.fragment;
        fragment0.balloon.showAlignTop(fragment0.questionButton);
        break;
      case 5:
        AppUtils.openShoppingCart(this.fragment.getActivity());
        break;
      default:
        fragment0 = this.fragment;
        int maxLines = fragment0.summaryText.getMaxLines();
        int padding = AppUtils.dpToPx(16f);
        int paddingTop = AppUtils.dpToPx(8f);

        // Same expand/collapse toggle as the about screen, but with a three-line collapsed height.
        // Three max lines means collapsed, so a click expands to the full line count with 16dp top
        // padding. Any other value collapses back to three lines with 8dp.
        if (maxLines == 3) {
          fragment0.summaryText.setMaxLines(fragment0.summaryText.getLineCount());
          fragment0.summaryText.startAnimation(
            AnimationUtils.loadAnimation(fragment0.getContext(), R.anim.fade_in));
          fragment0.summaryExpand.setImageResource(R.drawable.ic_expand_less_24dp);
          fragment0.summaryLayout.setPadding(padding, padding, padding, 0);
        } else {
          fragment0.summaryText.setMaxLines(3);
          fragment0.summaryText.startAnimation(
            AnimationUtils.loadAnimation(fragment0.getContext(), R.anim.fade_in));
          fragment0.summaryExpand.setImageResource(R.drawable.ic_expand_more_24dp);
          fragment0.summaryLayout.setPadding(padding, paddingTop, padding, 0);
        }
    }
  }
}
