/*
 * Click handler for the subscribe button in the free subscription dialog. Depending on two flags
 * and the newspaper's state, it opens the payment screen or login, sends a free subscription
 * request, opens transactions, or starts a cart payment. The only constructor sets purchased false
 * and freeOffer true. With it, a click never opens the payment screen; it goes through the login
 * and ownership checks and then dismisses the dialog.
 */
package app.hotspot;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.Utils2;
import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.auth.NewLoginActivity;
import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.android.payment.PaymentArticleMethodActivity;
import com.bravemex.android.setting.transaction.TransactionActivity;
import com.bravemex.model.CartItem;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiConsumer;
import com.bravemex.net.ApiTask;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import model.Hotspot2;

public final class SubscribeClickListener implements View.OnClickListener {
    public final HotspotArticleActivity activity;

    /**
     * Both flags are set only by the constructor, and together they decide whether the payment
     * screen opens.
     */
    public final boolean purchased;

    public final boolean freeOffer;

    public final Newspaper newspaper;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        if (!this.purchased && !this.freeOffer) {
            Intent intent = new Intent(this.activity, PaymentArticleMethodActivity.class);

            Bundle bundle = new Bundle();
            bundle.putParcelable("newspaper", this.newspaper);
            HotspotArticleActivity activity = this.activity;
            // When no hotspot was loaded, a placeholder carrying the article id and endOffset 25
            // is stored on the activity, so the payment screen still receives a hotspot parcel.
            if (activity.article == null) {
                Hotspot2 hotspot = new Hotspot2();
                activity.article = hotspot;
                hotspot.articleId = activity.articleId;
                hotspot.endOffset = 25;
            }

            bundle.putParcelable("hotspot", activity.article);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } else {
            // A logged-out user is sent to login, and the dialog is still dismissed afterwards.
            if (!MyMember.isLoggedIn()) {
                AppUtils.startActivityWithFade(this.activity, new Intent(this.activity, NewLoginActivity.class));
            } else {
                // Free newspapers and ownership_status 1 take the free subscription path. An
                // already subscribed newspaper sends nothing and only dismisses the dialog.
                if (this.newspaper != null && (this.newspaper.isFree || this.newspaper.ownership_status == 1)) {
                    if (!this.newspaper.subscribed) {
                        long publisherId = this.newspaper.publisher.id;
                        ApiTask task = new ApiTask(new FreeSubscribeCallback(this.activity), "zd_sub_add");
                        // For example, publisher 5 and newspaper 12 give "id=5&id_newspaper=12".
                        // The newspaper id is read from activity.newspaper, not from
                        // this.newspaper.
                        task.setPost("id=" + publisherId + "&id_newspaper=" + this.activity.newspaper.id);
                        task.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/newspaper/free-subscription")});
                    }

                } else if (this.newspaper != null) {
                    // Status 2 opens the transaction list. Any other status builds a cart item of
                    // type 7 and starts the payment flow.
                    if (this.newspaper.ownership_status == 2) {
                        AppUtils.startActivityWithFade(this.activity, new Intent(this.activity, TransactionActivity.class));
                    } else {
                        CartItem item = new CartItem(7, this.newspaper.id);
                        item.image_url = this.newspaper.imageUrl;
                        String logo = null;
                        String title = null;
                        if (this.newspaper.publisher != null) {
                            boolean isDark = this.activity.getResources().getBoolean(R.bool.is_dark_mode);
                            // The logo is chosen as in NewspaperLoadCallback. Logo and title stay
                            // null when the newspaper has no publisher.
                            if (isDark && !this.newspaper.publisher.logoUrlDark.isEmpty()) {
                                logo = this.newspaper.publisher.logoUrlDark;
                            } else  {
                                logo = this.newspaper.publisher.logoUrl;
                            }

                            title = this.newspaper.publisher.name;
                        }

                        ApiConsumer.payment(3, this.activity, item, logo, title, new CallbackDispatcher(this.activity, 24));
                    }
                }
            }
            // Every non-payment path ends here, including logged-out users and a null newspaper.
            this.dialog.dismiss();
        }
    }

    public SubscribeClickListener(HotspotArticleActivity activity, Newspaper newspaper, AlertDialog dialog) {
        this.activity = activity;
        this.purchased = false;
        this.freeOffer = true;
        this.newspaper = newspaper;
        this.dialog = dialog;
    }
}
