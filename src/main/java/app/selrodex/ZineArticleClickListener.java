/*
 * Routes clicks on the zine article screen by type: 0 queues the zine for download, 1 starts
 * payment for it, and any other value goes back.
 */
package app.selrodex;

import android.view.View;

import com.bravemex.android.R;
import com.bravemex.android.zine.ZineArticleActivity;
import com.bravemex.model.CartItem;
import com.bravemex.net.ApiConsumer;

import app.core3.DownloadQueue;

/**
 * On-class implementation of click listener, accept parameters for functionality type
 * @param activity is current activity
 * @param type is 0: download, 1: payment, others: back
 */
public final class ZineArticleClickListener implements View.OnClickListener {
	
	public final ZineArticleActivity activity;
	public final int type;
	
	public ZineArticleClickListener(ZineArticleActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				DownloadQueue.enqueue(activity.zine, false); break;
			case 1:
				// The cart item takes the publisher's product type and the zine id, and the
				// publisher name becomes its description.
				CartItem cartItem = new CartItem(activity.zine.publisher.product_type, activity.zine.id);
				cartItem.description = activity.zine.publisher.name;
				
				// The dark logo is used only when the is_dark_mode resource is true and
				// logo_url_dark is non-empty; e.g. dark mode with an empty dark URL falls back to
				// logo_url.
				String logoUrl = activity.getResources().getBoolean(R.bool.is_dark_mode)
						&& !activity.zine.publisher.logo_url_dark.isEmpty() ?
						activity.zine.publisher.logo_url_dark :
						activity.zine.publisher.logo_url;
				
				ApiConsumer.paymentZine(
						activity.getActivity(),
						cartItem,
						logoUrl,
						activity.zine.publisher.name,
						new ZinePaymentCallback(activity)
				);
				break;
			default:
				activity.onBackPressed(); break;
		}
	}
}
