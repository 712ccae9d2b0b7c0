/*
 * Routes a dialog button press to one action across many screens, chosen by kind. The actions
 * delete an allocation, friend, cart item or member; queue downloads; open the PDF reader; remove
 * a bookmark; mark a publisher subscribed; feed adapter callbacks; open the cart; or redirect to
 * login. owner and payload are untyped and cast per case, so each creator must pass the pair its
 * kind expects, or a ClassCastException follows. Cases 0, 1, 10, 12 and 14 dismiss the dialog
 * here, and case 9 hands it on.
 */
package app.alvinor.member;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.core.Utils2;
import app.core3.AppUtils;
import app.core3.DownloadQueue;
import app.library.BookAdapter;
import app.library.ItemViewHolder;
import app.library.LibraryZineAdapter;
import app.library.NewspaperAdapter;
import app.library.NewspaperViewHolder;
import app.library.SubscriptionItemViewHolder;
import app.library.lastread.LastReadAdapter;
import app.library2.NewspaperLibraryAdapter;
import app.library4.LibraryAdapter;
import app.newspaper.BookmarkAdapter;
import app.newspaper.BookmarkRemoveCallback;
import app.payment.CartCallback;
import app.quadavio.QuadavioDeleteMemberApiCallback;
import app.ui.base.BaseActivity;
import app.ui.base.BaseOfflineActivity;
import app.ui.base.DataDisplayTask;

import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.android.revamp.entity.WelbeTec;
import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.revamp.entity.ZinePublisher;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation;
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting;
import com.bravemex.android.revamp.entity.venture.VentureMember;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionByGroupActivity;
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity;
import com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupEvent;
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.db.LibraryData;
import com.bravemex.model.CartItem;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyPayment;

import androidx.appcompat.app.AppCompatActivity;

// Shared dialog button listener; kind selects the action, owner and payload depend on it.
public final class DialogClickHandler implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object owner;
	public final Object payload;

	public DialogClickHandler(final int kind, final Object owner, final Object payload) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		final Object payload = this.payload;
		final Object owner = this.owner;
		switch (this.kind) {
			case 0: {
				final int defaultValue = AlvinorSettingCollectionByGroupActivity.defaultValue;
				// owner must be the collection-by-group activity and payload the allocation to
				// delete, and the dialog closes before the event is sent.
				dialogInterface.dismiss();
				((AlvinorSettingCollectionByGroupActivity)owner).getViewModel().onEvent(new AlvinorSettingCollectionByGroupEvent.Delete((AlvinorAllocation)payload));
				return;
			}
			case 1: {
				// Posting to the main looper runs DataDisplayTask only after this click returns,
				// while the dismiss happens at once.
				new Handler(Looper.getMainLooper()).post(new DataDisplayTask((BaseActivity)owner, (LibraryData)payload, 1));
				dialogInterface.dismiss();
				return;
			}
			// Cases 2, 4 and 6 share one pattern: they first switch the row's views to their
			// in-progress state, then queue the download for payload with both flags false.
			case 2: {
				((ItemViewHolder)owner).footer.setVisibility(View.GONE);
				((ItemViewHolder)owner).icon.setVisibility(View.GONE);
				((ItemViewHolder)owner).divider.setVisibility(View.VISIBLE);
				DownloadQueue.startDownload((LibraryData)payload, false, false);
				return;
			}
			case 3: {
				// Cases 3, 5 and 7 open payload in the PDF reader with the adapter's context and
				// with 0 and false as the last arguments. None of them dismisses the dialog.
				AppUtils.openPdfReader(((BookAdapter)owner).context, (LibraryData)payload, 0, false);
				return;
			}
			case 4: {
				((NewspaperViewHolder)owner).paused.setVisibility(View.GONE);
				((NewspaperViewHolder)owner).download.setVisibility(View.GONE);
				((NewspaperViewHolder)owner).progressHolder.setVisibility(View.VISIBLE);
				DownloadQueue.startDownload((LibraryData)payload, false, false);
				return;
			}
			case 5: {
				AppUtils.openPdfReader(((NewspaperAdapter)owner).context, (LibraryData)payload, 0, false);
				return;
			}
			case 6: {
				((SubscriptionItemViewHolder)owner).footer.setVisibility(View.GONE);
				((SubscriptionItemViewHolder)owner).premiumIcon.setVisibility(View.GONE);
				((SubscriptionItemViewHolder)owner).header.setVisibility(View.VISIBLE);
				DownloadQueue.startDownload((LibraryData)payload, false, false);
				return;
			}
			case 7: {
				AppUtils.openPdfReader(((LibraryZineAdapter)owner).context, (LibraryData)payload, 0, false);
				return;
			}
			case 8: {
				final BookmarkAdapter bookmarkAdapter = (BookmarkAdapter)owner;
				final NewspaperBookmark newspaperBookmark = (NewspaperBookmark)payload;
				// The article id is sent twice, as the id_article POST field and at the end of the
				// URL, and the callback is given the adapter and the bookmark.
				final ApiTask apiTask = new ApiTask(new BookmarkRemoveCallback(bookmarkAdapter, newspaperBookmark), "do_remove_bookmark_newspaper");
				apiTask.setPost("id_article=" + newspaperBookmark.getArticle_id());
				apiTask.execute(new String[] { MyConfig.BASE_API_URL + "/newspaper/remove-bookmark-newspaper/" + newspaperBookmark.getArticle_id() });
				return;
			}
			case 9: {
				// The dialog itself is passed along, so any dismissing is left to
				// handleSettingDialogClick.
				SubscriptionSettingActivity.handleSettingDialogClick((SubscriptionSettingActivity)owner, (SubscribeSetting)payload, dialogInterface);
				return;
			}
			case 10: {
				// payload is the member whose id goes to deleteFriend, and the dialog is dismissed
				// only after that call returns.
				final int defaultValue = VentureDetailActivity.defaultValue;
				((VentureDetailActivity)owner).getViewModel().deleteFriend(((VentureMember)payload).getId());
				dialogInterface.dismiss();
				return;
			}
			case 11: {
				final String promoCode = ShoppingCartActivity.promoCode;
				final ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity)owner;
				// The loader becomes visible before the delete is synced, and CartCallback kind 0
				// is built around the same activity.
				shoppingCartActivity.loaderView.setVisibility(View.VISIBLE);
				final CartCallback cartCallback = new CartCallback(shoppingCartActivity, 0);
				MyPayment.syncDelCartItem((CartItem)payload, cartCallback);
				return;
			}
			case 12: {
				AppUtils.openPdfReader((app.base.BaseActivity)owner, (LibraryData)payload, 0, false);
				dialogInterface.dismiss();
				return;
			}
			case 13: {
				final int noValue = QuadavioDistributeActivity.NO_VALUE;
				final QuadavioDistributeActivity quadavioDistributeActivity = (QuadavioDistributeActivity)owner;
				final ApiTask apiTask = new ApiTask(new QuadavioDeleteMemberApiCallback(quadavioDistributeActivity), "task_deleteQuadavioMember");
				// payload here is the member id string sent as the POST field id, and the refresh
				// indicator turns on only after execute is called.
				apiTask.setPost("id=" + (String)payload);
				apiTask.execute(new String[] { Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/quadavio-delete") });
				quadavioDistributeActivity.refreshLayout.setRefreshing(true);
				return;
			}
			case 14: {
				final int defaultValue2 = ZineDetailActivity.defaultValue;
				dialogInterface.dismiss();
				// Here owner is the Zine and payload the detail activity, the reverse of the other
				// cases. A null publisher skips the flag, but the views still update.
				final ZinePublisher publisher = ((Zine)owner).getPublisher();
				if (publisher != null) {
					publisher.setSubscribed(true);
				}
				final ZineDetailActivity zineDetailActivity = (ZineDetailActivity)payload;
				zineDetailActivity.updateViews();
				return;
			}
			// Cases 15 to 17 pass payload to the adapter's own callback: onUpdate for library data
			// and onInsert for a last-read item.
			case 15: {
				((NewspaperLibraryAdapter)owner).getCallback().onUpdate((LibraryData)payload);
				return;
			}
			case 16: {
				((LastReadAdapter)owner).getCallback().onInsert((WelbeTec)payload);
				return;
			}
			case 17: {
				((LibraryAdapter)owner).getCallback().onUpdate((LibraryData)payload);
				return;
			}
			case 18: {
				final Context context = (Context)owner;
				final Intent intent = new Intent(context, ShoppingCartActivity.class);
				// The cart item travels in the intent under the key cartItem.
				intent.putExtra("cartItem", (CartItem)payload);
				// Starts the cart for result with request code 1 only when the context is an AppCompatActivity.
				// Otherwise the click does nothing.
				if (context instanceof AppCompatActivity) {
					((AppCompatActivity)context).startActivityForResult(intent, 1);
				}
				return;
			}
			default: {
				// Here owner is a string and payload the context. Only a string containing login
				// together with a BaseOfflineActivity opens the login redirect; otherwise the
				// press does nothing.
				if (((String)owner).contains("login")) {
					final Context context = (Context)payload;
					if (context instanceof BaseOfflineActivity) {
						((BaseOfflineActivity)context).openLoginRedirect();
					}
				}
			}
		}
	}
}
