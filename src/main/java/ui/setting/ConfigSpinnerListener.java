package ui.setting;

import android.view.View;
import android.widget.AdapterView;

import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity;

/**
 * Dropdown selection handler. Kind 0 sets zine auto-delete, kind 1 sets newspaper auto-delete, and
 * other kinds set the load connection.
 */
public final class ConfigSpinnerListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ConfigurationDeviceActivity activity;

    public ConfigSpinnerListener(ConfigurationDeviceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ConfigurationDeviceActivity host = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = ConfigurationDeviceActivity.requestCode;
                // The clicked position is passed unchanged. Reordering the adapter's entries
                // changes which setting gets stored.
                host.getViewModel().updateZineAutoDelete(i);
                break;
            case 1:
                int i3 = ConfigurationDeviceActivity.requestCode;
                host.getViewModel().updateNewspaperAutoDelete(i);
                break;
            default:
                int i4 = ConfigurationDeviceActivity.requestCode;
                host.getViewModel().updateLoadConnection(i);
                break;
        }
    }
}
