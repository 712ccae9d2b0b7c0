/*
 * Handles clicks on ZineListAdapter rows in two modes, fixed by which constructor is used. Mode 0
 * briefly disables the row, opens ZineDetailActivity with the zine and logs a select-content
 * analytics event. Other modes flip the publisher favourite for a logged-in member, send it to the
 * API, post a ZineFavChangedEvent, show a toast and swap the heart icon. Logged-out users are sent
 * to login only from a SearchActivity.
 */
package app.catalog.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsHelper;
import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.SearchActivity;
import com.bravemex.android.revamp.event.ZineFavChangedEvent;
import com.bravemex.android.revamp.viewmodel.ActionRunnable;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.model.zine.Zine;
import com.bravemex.model.zine.ZinePublisher;
import com.bravemex.net.ApiConsumer;
import com.bravemex.util.MyMember;

import org.greenrobot.eventbus.EventBus;

public final class ZineItemClickListener implements View.OnClickListener {

    // 0 opens the zine detail, 1 toggles the publisher favourite
    public final int mode;
    public final ZineListViewHolder holder;
    public final Context context;
    public final Zine zine;

    /**
     * Argument order picks the mode: zine first builds the favourite toggle.
     */
    public ZineItemClickListener(Zine zine, Context context, ZineListViewHolder holder) {
        this.mode = 1;
        this.zine = zine;
        this.context = context;
        this.holder = holder;
    }

    /**
     * Holder first builds the detail-opening listener.
     */
    public ZineItemClickListener(ZineListViewHolder holder, Context context, Zine zine) {
        this.mode = 0;
        this.holder = holder;
        this.context = context;
        this.zine = zine;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The row stops taking clicks so a quick second tap cannot start the activity
                // twice. An ActionRunnable with the holder and code 5 runs one second later on the
                // current thread's looper.
                this.holder.holderLayout.setClickable(false);
                new Handler().postDelayed(new ActionRunnable(this.holder, 5), 1000L);

                Context context = this.context;
                Intent intent = new Intent(context, ZineDetailActivity.class);
                Bundle b = new Bundle();
                Zine zine = this.zine;
                // The zine travels as a Parcelable under extra_zine_model.
                b.putParcelable("extra_zine_model", zine);
                intent.putExtras(b);
                AppUtils.startActivityWithFadeSafe(context, intent);


                AnalyticsHelper.create(context);
                // The analytics parameters are the zine id as a string, the title, the content
                // type Zine and the origin Zine Tab.
                Bundle params = AnalyticsHelper.contentBundle(String.valueOf(zine.id), zine.title, "Zine", "Zine Tab");
                AnalyticsHelper.create(context).logSelectContent(params);
                return;
            }
            default: {
                if (MyMember.isLoggedIn()) {
                    Zine zine = this.zine;
                    ZinePublisher p = zine.publisher;
                    // The flag is flipped on the shared publisher model first, so the API call,
                    // toast and icon below all read the new value.
                    p.is_fav = !p.is_fav;

                    ApiConsumer.favZinePublisher(p.id, p.is_fav);

                    //kasi tau fragment lain
                    EventBus.getDefault().post(new ZineFavChangedEvent());

                    Context context = this.context;
                    Toast.makeText(context, zine.publisher.is_fav ? context.getString(R.string.berhasil_tambah_favorit) : context.getString(R.string.berhasil_hapus_favorit), Toast.LENGTH_SHORT).show();

                    if (zine.publisher.is_fav) {
                        this.holder.favIcon.setImageResource(R.drawable.button_my_fav_merah);
                    } else {
                        this.holder.favIcon.setImageResource(R.drawable.button_my_fav);
                    }

                } else {

                    // In any other context a logged-out tap does nothing.
                    if (context instanceof SearchActivity) {
                        SearchActivity activity = (SearchActivity) context;
                        activity.openLoginRedirect();
                    }
                }
                return;
            }
        }
    }
}
