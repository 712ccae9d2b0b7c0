/*
 * Dialog button handler for NewspaperDetailFragment. Mode 0 sends the request that removes the
 * publisher's free subscription. Any other mode dismisses the dialog and refreshes the fragment
 * header.
 */
package app.listener;

import android.content.DialogInterface;

import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public final class NewspaperDetailDialogListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final NewspaperDetailFragment fragment;
  public NewspaperDetailDialogListener(NewspaperDetailFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
   switch (mode) {
     case 0:
       NewspaperDetailFragment fragment0 = this.fragment;
       // For publisher id 42 the request goes to BASE_API_URL +
       // "/newspaper/remove-free-subscription/42". It runs on an ApiTask built with the fragment
       // and the tag "zd_sub_remove".
       long publisherId = fragment0.newspaper.publisher.id;
       (new ApiTask(fragment0, "zd_sub_remove"))
           .execute(MyConfig.BASE_API_URL + "/newspaper/remove-free-subscription/" +
               publisherId);
       break;
     default:
       fragment0 = this.fragment;
       dialog.dismiss();
       fragment0.updateHeader();
   }
  }
}
