/*
 * Gives typed access to the auto-download settings screen: four spinners, four storage texts, the
 * phone and tablet rows, and a message view. bind looks up 17 ids in order, throws on the first
 * missing one, and casts each found view by its position into the constructor. The ids array, the
 * constructor's parameters and the casts all list the views in the same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;

/**
 * Views of the auto-download settings screen: the connection and the three auto-delete spinners,
 * the cache sizes, the member's phone and tablet, and the server's note on devices.
 */
public final class ActivityDownloadSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Spinner connectionSpinner;

  @NonNull
  public final Spinner zineSpinner;

  @NonNull
  public final Spinner newspaperSpinner;

  @NonNull
  public final Spinner bookSpinner;

  @NonNull
  public final TextView storageAppZine;

  @NonNull
  public final TextView storageAppBook;

  @NonNull
  public final TextView storageAppNewspaper;

  @NonNull
  public final TextView storageAppTemporer;

  @NonNull
  public final TextView devText;

  @NonNull
  public final LinearLayout devPhoneWrap;

  @NonNull
  public final TextView devPhoneName;

  @NonNull
  public final TextView devPhoneSerial;

  @NonNull
  public final LinearLayout devTabletWrap;

  @NonNull
  public final TextView devTabletName;

  @NonNull
  public final TextView devTabletSerial;

  @NonNull
  public final TextView messageView;

  /**
   * Parameters follow the ids order in bind, from toolbar through messageView.
   */
  private ActivityDownloadSettingBinding(LinearLayout rootView, MaterialToolbar toolbar, Spinner connectionSpinner, Spinner zineSpinner, Spinner newspaperSpinner, Spinner bookSpinner, TextView storageAppZine, TextView storageAppBook, TextView storageAppNewspaper, TextView storageAppTemporer, TextView devText, LinearLayout devPhoneWrap, TextView devPhoneName, TextView devPhoneSerial, LinearLayout devTabletWrap, TextView devTabletName, TextView devTabletSerial, TextView messageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.connectionSpinner = connectionSpinner;
    this.zineSpinner = zineSpinner;
    this.newspaperSpinner = newspaperSpinner;
    this.bookSpinner = bookSpinner;
    this.storageAppZine = storageAppZine;
    this.storageAppBook = storageAppBook;
    this.storageAppNewspaper = storageAppNewspaper;
    this.storageAppTemporer = storageAppTemporer;
    this.devText = devText;
    this.devPhoneWrap = devPhoneWrap;
    this.devPhoneName = devPhoneName;
    this.devPhoneSerial = devPhoneSerial;
    this.devTabletWrap = devTabletWrap;
    this.devTabletName = devTabletName;
    this.devTabletSerial = devTabletSerial;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and checked through bind.
    return bind(inflater.inflate(R.layout.activity_download_setting, null, false));
  }

  @NonNull
  public static ActivityDownloadSettingBinding bind(@NonNull View rootView) {
    // Seventeen ids: the toolbar, then the connection, zine, newspaper and book spinners, the four
    // storage texts, the device text, the phone row and its two texts, the tablet row and its two
    // texts, and the message view.
    int[] ids = {R.id.toolbar, R.id.connection_spinner, R.id.zine_spinner, R.id.newspaper_spinner, R.id.book_spinner, R.id.storage_app_zine, R.id.storage_app_book, R.id.storage_app_newspaper, R.id.storage_app_temporer, R.id.dev_text, R.id.dev_phone_wrap, R.id.dev_phone_name, R.id.dev_phone_serial, R.id.dev_tablet_wrap, R.id.dev_tablet_name, R.id.dev_tablet_serial, R.id.message_view};
    View[] views = new View[ids.length];
    for (int n = 0; n < ids.length; n++) {
      views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
      // The message gives the missing view's full resource name, and no binding is returned.
      if (views[n] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[n]));
      }
    }
    // Two positions hold LinearLayouts rather than TextViews: views[10] is the phone row and
    // views[13] the tablet row. Reordering the ids without changing these casts throws
    // ClassCastException.
    return new ActivityDownloadSettingBinding((LinearLayout) rootView, (MaterialToolbar) views[0], (Spinner) views[1], (Spinner) views[2], (Spinner) views[3], (Spinner) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (LinearLayout) views[10], (TextView) views[11], (TextView) views[12], (LinearLayout) views[13], (TextView) views[14], (TextView) views[15], (TextView) views[16]);
  }
}
