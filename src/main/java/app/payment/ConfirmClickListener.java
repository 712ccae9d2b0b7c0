/*
 * Dialog button handler shared by several screens, where kind chooses the action and the three
 * untyped fields are cast to whatever that action needs. Kind 0 wishlists and deletes a cart item,
 * and kind 1 posts a voucher agreement. Kinds 2 and 3 switch a library or last-read row into its
 * progress state and pass the item to the adapter's update callback. Any other kind shows progress
 * and calls the adapter's start callback. Field types that don't match the kind fail with
 * ClassCastException only when the button is clicked.
 */
package app.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.bravemex.android.R;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.android.revamp.entity.WelbeTec;
import com.bravemex.android.setting.voucher.VoucherAddFragment;
import com.bravemex.db.LibraryData;
import com.bravemex.model.CartItem;
import com.bravemex.net.ApiConsumer;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyPayment;

import app.voucher.VoucherApiCallback;
import app.library2.LibraryViewHolder;
import app.library2.NewspaperLibraryAdapter;
import app.library.lastread.BindingHolder;
import app.library.lastread.LastReadAdapter;
import app.library4.LibraryAdapter;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

	// Selects which of the shared dialog actions runs; the meaning of the other fields depends on it.
	public final int kind;

	/**
	 * Depending on kind, target holds the activity, fragment or row holder, extra a view, string
	 * or adapter, and data the item or voucher code.
	 */
	public final Object target;
	public final Object extra;
	public final Object data;

	public ConfirmClickListener(Object target, Object extra, Object data, int kind) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
		this.data = data;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Object target = this.target;
		Object extra = this.extra;
		Object data = this.data;
		switch (kind) {
			case 0:
				ShoppingCartActivity context = (ShoppingCartActivity) target;
				Context ctx = ((View) extra).getContext();
				CartItem ci = (CartItem) data;
				// When the item cannot be wishlisted this button is labelled cancel, so it only
				// dismisses and nothing is deleted.
				if (ci.canWishlist) {
					if (ci.isNewspaper()) {
						ApiConsumer.wishlistNewspaper(ci.product_id, true);
					} else if (ci.isBook()) {
						ApiConsumer.wishlistBook(ci.product_id, true);
					} else if (ci.isZine()) {
						ApiConsumer.wishlistZine(ci.product_id, true);
					}
					Toast.makeText(ctx, R.string.berhasil_tambah_wishlist, Toast.LENGTH_SHORT).show();
					context.loaderView.setVisibility(View.VISIBLE);
					// CartCallback kind 0 later hides the loader and resyncs, or shows the error
					// message.
					MyPayment.syncDelCartItem(ci, new CartCallback(context, 0));
				} else {
					dialog.dismiss();
				}
				return;
			case 1:
				VoucherAddFragment addFragment = (VoucherAddFragment) target;
				addFragment.progressDialog.show();
				String logo = (String) extra;
				String code = (String) data;
				// The progress dialog is shown before the request starts; VoucherApiCallback
				// receives the fragment to report the outcome.
				ApiTask task = new ApiTask(new VoucherApiCallback(addFragment));
				String url = MyConfig.BASE_API_URL + "/voucher-agree";
				StringBuilder sbr = new StringBuilder();
				// Sends both values as a form body, e.g. logo A and code B give logo=A&code=B.
				sbr.append("logo=").append(logo).append("&code=").append(code);
				task.setPost(sbr.toString());
				task.execute(url);
				// The dialog closes right away, without waiting for the response.
				dialog.dismiss();
				return;
			case 2:
				LibraryViewHolder libraryViewHolder = (LibraryViewHolder) target;
				// The download icon and status text are hidden and the progress holder shown
				// before the adapter callback runs, so the row shows progress at once.
				libraryViewHolder.binding.downloadIcon.setVisibility(View.GONE);
				libraryViewHolder.binding.statusText.setVisibility(View.GONE);
				libraryViewHolder.binding.progressHolder.setVisibility(View.VISIBLE);
				((NewspaperLibraryAdapter) extra).getCallback().onUpdate((LibraryData) data);
				return;
			case 3:
				BindingHolder bindingHolder = (BindingHolder) target;
				bindingHolder.binding.coverDownload.setVisibility(View.GONE);
				bindingHolder.binding.lnsPaused.setVisibility(View.GONE);
				bindingHolder.binding.lnsProgressHolder.setVisibility(View.VISIBLE);
				((LastReadAdapter) extra).getCallback().onUpdate((WelbeTec) data);
				return;
			// Any kind above 3 lands here, using the library4 holder and adapter types rather than
			// those of kind 2.
			default:
				((app.library4.LibraryViewHolder) target).getBinding().lnsProgressHolder.setVisibility(View.VISIBLE);
				((LibraryAdapter) extra).getCallback().onStart((LibraryData) data);
		}
	}
}
