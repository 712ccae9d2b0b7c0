/*
 * Handles subscribe and unsubscribe clicks for a publisher on ZineDetailActivity. Both paths do
 * nothing when the publisher is null and send a logged-out member to the login redirect. Type 0
 * subscribes at once; any other type asks for confirmation in a dialog whose positive button hands
 * the publisher id to SubscriptionDialogClickListener.
 */
package app.selrodex;

import android.view.View;

import com.bravemex.android.R;
import com.bravemex.android.revamp.entity.ZinePublisher;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.util.MyMember;

import app.core.Utils2;
import androidx.appcompat.app.AlertDialog;
import app.library.SubscriptionDialogClickListener;

/**
 * Basic on-click implementation for this class.
 *
 * @param activity current activity
 * @param type     0: subscribe, others: unsubscribe
 */
public final class ZinePublisherClickListener implements View.OnClickListener {
	
	public final ZineDetailActivity activity;
	public final int type;
	public final ZinePublisher publisher;
	
	public ZinePublisherClickListener(ZinePublisher zp, ZineDetailActivity activity, int type) {
		this.activity = activity;
		this.type = type;
		this.publisher = zp;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				// Subscribe action
				if (publisher != null) {
					long publisherId = publisher.getId();
					
					if (MyMember.isLoggedIn())
						activity.subscribePublisher(publisherId);
					else
						activity.openLoginRedirect();
				}
				break;
			default:
				// Unsubscribe action
				if (publisher != null) {
					long publisherId = publisher.getId();
					String title = publisher.getName();
					// A null name becomes empty so the message never contains the text null.
					if (title == null) title = "";
					
					if (MyMember.isLoggedIn()) {
						AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
						
						// launch unsubscribe
						String msg = Utils2.concatThreeStrings("Anda akan berhenti langganan ", title, "?");
						// The prompt is the fixed text followed by the publisher name and a
						// question mark.
						dialogBuilder.setMessage(msg);
						dialogBuilder.setPositiveButton(
								activity.getString(R.string.yes),
								new SubscriptionDialogClickListener(
										activity, // activity
										publisherId, // publisher id
										3
								)
						);
						// A null listener on the negative button just closes the dialog.
						dialogBuilder.setNegativeButton(activity.getString(R.string.cancel), null);
						dialogBuilder.show();
					} else {
						activity.openLoginRedirect();
					}
				}
				break;
		}
	}
}
