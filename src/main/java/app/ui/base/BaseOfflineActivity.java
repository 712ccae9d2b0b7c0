/*
 * Base activity that listens on the default EventBus from onCreate to onDestroy. It reacts to two
 * conditions: a maintenance event, which shows at most one dialog at a time guarded by the shared
 * MyConfig.isMaintenance flag, and a lost connection seen on resume, which replaces the whole task
 * with OfflineActivity.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;

import app.core3.AppUtils;
import app.download.DialogActionListener;

import com.bravemex.android.OfflineActivity;
import com.bravemex.net.MaintenanceEvent;
import com.bravemex.util.MyConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOfflineActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMaintenance(MaintenanceEvent ev) {
        if (!MyConfig.isMaintenance) {
            MyConfig.isMaintenance = true;
            AppUtils.showConfirmDialogCancelable(this, null, "maaf kami sedang melakukan maintenance, coba kembali beberapa saat lagi"
                    , "OK", new DialogActionListener(this, 11), false);
        }
        // Removing the sticky event stops activities that register later from receiving it again.
        EventBus.getDefault().removeStickyEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.connected.get()) {
            Intent intent = new Intent(this, OfflineActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the current stack, and
            // finish() then ends this one as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppUtils.startActivityWithFade(this, intent);
            this.finish();
        }
    }
}
