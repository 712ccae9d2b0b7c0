/*
 * Dispatches clicks on the zine detail screen by type: back, buy balloon, publisher page,
 * description toggle, interactive help link, price, and preview for any other value.
 */
package app.selrodex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.revamp.entity.ZinePublisher;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.android.zine.ZinePublisherActivity;

import app.core3.AppUtils;

/**
 * Apply click to view.
 * @param activity current activity
 * @param type 0: back, 1: buy balloon, 2: more from publisher, 3: toggle description,
 *             4: try interactive, 5: price (buy), others: preview
 */
public final class ZineDetailClickListener implements View.OnClickListener {
	
	public final ZineDetailActivity activity;
	public final int type;
	
	public ZineDetailClickListener(ZineDetailActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public final void onClick(View view) {
		Zine zine;
		ZinePublisher publisher;
		switch (type) {
			case 0:
				activity.onBackPressed(); break;
			case 1:
				activity.showBuyBalloon(view);
				break;
			case 2:
				zine = activity.getZine();
				// With a null zine or a null publisher this click does nothing.
				if (zine != null) {
					publisher = zine.getPublisher();
					if (publisher != null) {
						Intent intent = new Intent(activity, ZinePublisherActivity.class);
						// The publisher goes under the zp_publisher extra as the value returned by
						// move(), and the page opens through AppUtils with a fade.
						intent.putExtra("zp_publisher", publisher.move());
						AppUtils.startActivityWithFade(activity, intent);
					}
				}
				break;
			case 3:
				activity.toggleDescription(); break;
			case 4:
				// ACTION_VIEW lets the system pick an app that can show the fixed link.
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.zine.example/doc/interaktif"))); break;
			case 5:
				activity.btnPriceClick(view); break;
			default:
				activity.btnPreviewClick(view); break;
		}
	}
}
