/*
 * One click listener for ConfigurationDeviceActivity with three actions chosen by kind. Kind 0
 * goes back through the back-press dispatcher, 1 asks to remove the first device, and any other
 * kind asks to remove the second.
 */
package ui.setting;

import android.view.View;

import app.core3.AppUtils;
import app.download.DismissDialogListener;

import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity;

public final class ConfigActionListener implements View.OnClickListener {
    public final int kind;
    public final ConfigurationDeviceActivity activity;

    public ConfigActionListener(ConfigurationDeviceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfigurationDeviceActivity host = this.activity;
        switch (this.kind) {
            case 0:
                host.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // The device name is read at click time, so the prompt shows the current label.
                // The Hapus button runs ConfigRemoveDialogListener kind 0, and Batal goes to a
                // DismissDialogListener.
                AppUtils.showTwoButtonDialog(host, "", "Hapus " + host.getBinding().tvDevice1Name.getText() + "?", "Hapus", new ConfigRemoveDialogListener(host, 0), "Batal", new DismissDialogListener(29));
                break;
            default:
                // Same dialog for the second device, whose confirm listener uses kind 1.
                AppUtils.showTwoButtonDialog(host, "", "Hapus " + host.getBinding().tvDevice2Name.getText() + "?", "Hapus", new ConfigRemoveDialogListener(host, 1), "Batal", new DismissDialogListener(28));
                break;
        }
    }
}
