/*
 * Click handler for a cart row, where kind chooses between two actions. Kind 0 wishlists the item
 * through the API call matching its product type, shows the loader and deletes the item from the
 * cart, with CartCallback kind 0 handling the outcome. Any other kind opens a two-button delete
 * confirmation. Its first button runs ConfirmClickListener kind 0 with the clicked view, and its
 * second runs a DialogClickHandler.
 */
package app.payment;

import app.alvinor.member.DialogClickHandler;

import android.content.Context;
import android.view.View;

import com.bravemex.android.R;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.model.CartItem;
import com.bravemex.net.ApiConsumer;
import com.bravemex.util.MyPayment;

import app.core3.AppUtils;

public final class CartItemClickListener implements View.OnClickListener {

	public final int kind;
	public final ShoppingCartActivity activity;
	public final CartItem item;

	public CartItemClickListener(ShoppingCartActivity activity, CartItem item, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CartItem item = this.item;
		switch (kind) {
			case 0:
				ShoppingCartActivity shoppingCartActivity = activity;
				// An item that is none of newspaper, book or zine is still deleted, just not
				// wishlisted.
				if (item.isNewspaper()) {
					ApiConsumer.wishlistNewspaper(item.product_id, true);
				} else if (item.isBook()) {
					ApiConsumer.wishlistBook(item.product_id, true);
				} else if (item.isZine()) {
					ApiConsumer.wishlistZine(item.product_id, true);
				}
				shoppingCartActivity.loaderView.setVisibility(View.VISIBLE);
				MyPayment.syncDelCartItem(item, new CartCallback(shoppingCartActivity, 0));
				return;
			default:
				Context context = activity;
				// The first button reads delete-and-add-to-wishlist only when the item can be
				// wishlisted, otherwise cancel, matching ConfirmClickListener's check of
				// canWishlist.
				AppUtils.showTwoButtonDialog(context, null, item.descDelete, context.getString(item.canWishlist ? R.string.delete_and_add_to_wishlist : R.string.cancel), new ConfirmClickListener(context, v, item, 0), context.getString(R.string.delete), new DialogClickHandler(11, context, item));
		}
	}
}
