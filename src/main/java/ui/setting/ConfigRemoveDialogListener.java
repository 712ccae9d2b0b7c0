/*
 * Confirm handler for removing a device. Kind 0 removes the phone and any other kind the tablet,
 * through the activity's view model, and then the dialog is closed.
 */
package ui.setting;

import android.content.DialogInterface;

import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity;

public final class ConfigRemoveDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfigurationDeviceActivity activity;

    public ConfigRemoveDialogListener(ConfigurationDeviceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ConfigurationDeviceActivity host = this.activity;
        switch (this.kind) {
            case 0:
                // Removal runs before dismiss, and it still runs when dialogInterface is null; in
                // that case only the dismiss is skipped.
                host.getViewModel().removeDevicePhone();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
            default:
                // Same order as kind 0, with the tablet instead of the phone.
                host.getViewModel().removeDeviceTablet();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
        }
    }
}
