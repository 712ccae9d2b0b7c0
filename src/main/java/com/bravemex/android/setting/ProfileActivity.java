/*
 * Shows the logged-in member's name, email and picture from the local database and offers a logout
 * dialog. onCreate gets the WelbeTecDao from the application component and wires a long press on
 * the logout button to the reset-data button. It fills the header only when a member record
 * exists.
 */
package com.bravemex.android.setting;

import app.core3.AppUtils;

import app.download.DialogActionListener;

import app.library.ClickHandler;

import app.newspaper.listener.DismissDialogListener;

import app.pagination.NoOpClickListener;

import app.setting.ResetDataLongClickListener;

import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.MyApplication;
import com.bravemex.android.R;
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import com.squareup.picasso.Picasso;

public class ProfileActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    public WelbeTecDao welbeTecDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welbeTecDao = MyApplication.coreComponent.provideWelbeTecDao();
        setContentView(R.layout.activity_profile);

        MaterialToolbar materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setNavigationOnClickListener(new ClickHandler(this, 26));

        TextView fullnameText = findViewById(R.id.profile_fullname);
        TextView emailText = findViewById(R.id.profile_email);
        Button logoutButton = findViewById(R.id.profile_logout_button);
        Button resetDataButton = findViewById(R.id.profile_reset_data);

        if (logoutButton != null && resetDataButton != null) {
            // This runs only when both buttons exist, and the long-press listener is built around
            // the reset button.
            logoutButton.setOnLongClickListener(new ResetDataLongClickListener(resetDataButton));
            resetDataButton.setOnClickListener(new NoOpClickListener(1));
        }

        Member member = MyMember.getMemberFromDatabase();
        if (member != null) {
            if (fullnameText != null && emailText != null) {
                fullnameText.setText(member.full_name);
                emailText.setText(member.email);
                String str = member.picture;
                // The picture loads only for a non-empty URL. The image view is looked up here
                // without a null check, so the layout must contain it.
                if (str != null && !str.equals("")) {
                    ImageView profileImage = findViewById(R.id.profile_picture);
                    Picasso.get().load(member.picture).into(profileImage);
                }
            }
        }
    }

    /**
     * Takes a View, the signature a layout onClick attribute needs. It opens a two-button dialog
     * whose confirm button runs DialogActionListener and whose cancel button runs
     * DismissDialogListener.
     */
    public void onLogoutClick(View view) {
        AppUtils.showTwoButtonDialog(getContext(),
                "Logout",
                "Anda akan keluar dari aplikasi Rak Baca. Semua publikasi terunduh akan dihapus. Anda dapat mengunduh ulang publikasi saat telah login",
                getString(R.string.okay),
                new DialogActionListener(this, 17),
                getString(R.string.cancel),
                new DismissDialogListener(14));
    }

}
