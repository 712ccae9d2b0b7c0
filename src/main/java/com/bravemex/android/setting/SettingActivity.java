/*
 * Runs the main settings menu: a header with the member's name, email and picture, a drawer, and
 * View-taking handlers that start other settings screens with a fade. The header is filled from
 * the local member record on every onResume. A missing record posts a SessionTerminatedEvent on
 * the default EventBus, which this activity registers with in onCreate and leaves in onDestroy.
 * When AppUtils reports a connection, onCreate also asks MyMember to fetch fresh member data with
 * a SettingLogoutCallback.
 */
package com.bravemex.android.setting;

import app.core3.AppUtils;

import app.download.DialogActionListener;

import app.library.ClickHandler;

import logging.Logger;

import app.newspaper.listener.DismissDialogListener;

import app.setting.SettingLogoutCallback;

import app.ui.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.MyApplication;
import com.bravemex.android.R;
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;
import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity;
import com.bravemex.android.revamp.ui.setting.about.AboutAppActivity;
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity;
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseSettingActivity;
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity;
import com.bravemex.android.revamp.ui.setting.venture.VentureSettingActivity;
import com.bravemex.android.revamp.ui.setting.voucher.VoucherActivity;
import com.bravemex.model.Member;
import com.bravemex.net.SessionTerminatedEvent;
import com.bravemex.util.MyMember;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    public TextView fullNameText;
    public TextView emailText;
    public ImageView profileImage;

    public WelbeTecDao welbeTecDao;

    /**
     * Needs the three header views, which onCreate assigns before onResume calls this. A null
     * member logs an error and posts the session event without touching the views. Otherwise the
     * picture loads only for a non-empty URL, and the email view is made visible before it is
     * filled.
     */
    public final void updateUserHeader() {
        Member member = MyMember.getMemberFromDatabase();
        if (member == null) {
            Logger.logger.error("Gagal mengambil data member dari database.", new Object[0]);
            EventBus.getDefault().post(new SessionTerminatedEvent());
        } else {
            if (member.picture != null && !member.picture.equals("")) {
                Picasso.get().load(member.picture).into(profileImage);
            }
            fullNameText.setText(member.full_name);
            emailText.setVisibility(View.VISIBLE);
            emailText.setText(member.email);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate, so the DAO is already set while the base class's onCreate
        // runs.
        welbeTecDao = MyApplication.coreComponent.provideWelbeTecDao();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // An ended session's dialog shows on this screen while it is open.
        EventBus.getDefault().register(this);

        MaterialToolbar materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setNavigationOnClickListener(new ClickHandler(this, 27));

        DrawerLayout drawerLayout = findViewById(R.id.library_drawer_layout);
        View drawer = findViewById(R.id.library_drawer);

        setupDrawer(drawerLayout, drawer);

        fullNameText = findViewById(R.id.smenu_user_title);
        emailText = findViewById(R.id.smenu_user_email);
        profileImage = findViewById(R.id.smenu_user_image);

        // When offline the fetch is skipped, and the header shows only the stored member data.
        if (AppUtils.connected.get()) {
            MyMember.fetchMemberData(this, new SettingLogoutCallback(this, 0));
        }
    }

    /**
     * Shows the same logout dialog text as ProfileActivity, with its own listener arguments.
     */
    public void onLogoutClick(View view) {
        AppUtils.showTwoButtonDialog(getContext(),
                "Logout",
                "Anda akan keluar dari aplikasi Rak Baca. Semua publikasi terunduh akan dihapus. Anda dapat mengunduh ulang publikasi saat telah login",
                getString(R.string.okay),
                new DialogActionListener(this, 18),
                getString(R.string.cancel),
                new DismissDialogListener(15));
    }

    public void onProfileClick(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, ProfileSettingActivity.class));
    }

    @Override
    public final void onResume() {
        // Runs after onCreate and again on every return to this screen, so the header shows the
        // member record as stored at that moment.
        super.onResume();
        updateUserHeader();
    }

    /**
     * Opens ConfigurationDeviceActivity, not DevicesActivity.
     */
    public void openDevices(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, ConfigurationDeviceActivity.class));
    }

    /**
     * openProfile opens ProfileActivity, while onProfileClick opens ProfileSettingActivity.
     */
    public void openProfile(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, ProfileActivity.class));
    }

    public void openSubscription(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, SubscriptionSettingActivity.class));
    }

    public void openTransaction(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, PurchaseSettingActivity.class));
    }

    public void openQuadavio(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, VentureSettingActivity.class));
    }

    public void openVersion(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, AboutAppActivity.class));
    }

    public void openVoucher(View view) {
        AppUtils.startActivityWithFade(this, new Intent(this, VoucherActivity.class));
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
