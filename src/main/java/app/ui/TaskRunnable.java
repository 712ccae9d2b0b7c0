/*
 * Each kind performs one screen action. Kind 1 focuses a text field and asks for the soft
 * keyboard, kinds 2 and 3 hide a floating button, and kind 9 advances a slideshow and schedules
 * itself again.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.reader.activity.SlideShowReaderActivity;

/**
 * Runs one of several actions chosen by kind; target must have the type that kind casts to, or
 * run() throws ClassCastException. Kinds 1, 2, 3 and 9 are handled here; any other kind does
 * nothing.
 */
public final class TaskRunnable implements Runnable {

  public final Object target;
  public final int kind;

  public TaskRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void run() {
    int i = 0;
    switch (kind) {
      case 1:
        EditText editText = (EditText) target;
        // The keyboard is only requested when focus was actually granted, and a missing input
        // service is skipped.
        if (editText.requestFocus()) {
          final InputMethodManager imm =
              (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
          }
        }
        break;
      case 2:
        ((NewspaperNavSavedFragment) target).fab.hide();
        break;
      case 3:
        ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) target;
        // Hiding is skipped once the activity is destroyed.
        if (!shoppingCartActivity.getActivity().isDestroyed()) {
          shoppingCartActivity.toTopButton.hide();
        }
        break;
      case 9:
        Log.d("SlideShowActivity", "autoPlayHandler start");
        SlideShowReaderActivity slideShowReaderActivity = (SlideShowReaderActivity) target;
        int currentPosition = slideShowReaderActivity.slideShowView.getCurrentPosition();
        slideShowReaderActivity.slideShowView.showPosition(currentPosition + 1, slideShowReaderActivity.transition);
        // Reposting this same runnable makes kind 9 repeat every playDelay milliseconds. From
        // position 4 it shows 5, then 6 on the next run, for as long as the handler keeps it
        // queued.
        slideShowReaderActivity.handler
            .postDelayed(this, slideShowReaderActivity.playDelay);
        break;
    }
  }
}
