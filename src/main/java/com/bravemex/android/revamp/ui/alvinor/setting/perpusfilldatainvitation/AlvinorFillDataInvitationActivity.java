/*
 * Inflates activity_alvinor_fill_data_invitation as its content after the base class's onCreate,
 * and reads no extras and wires no listeners itself.
 */
package com.bravemex.android.revamp.ui.alvinor.setting.perpusfilldatainvitation;

import android.os.Bundle;

import com.bravemex.android.R;

import app.ui.base2.BaseActivity;

public final class AlvinorFillDataInvitationActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_alvinor_fill_data_invitation);
    }
}
