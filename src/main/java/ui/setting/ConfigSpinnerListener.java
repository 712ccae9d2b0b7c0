/*
 * Item-click listener that writes the chosen row position into one of three settings on the
 * activity's view model, picked by kind.
 */
package ui.setting;

import android.view.View;
import android.widget.AdapterView;

import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity;

public final class ConfigSpinnerListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ConfigurationDeviceActivity activity;

    public ConfigSpinnerListener(ConfigurationDeviceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ConfigurationDeviceActivity host = this.activity;
        switch (this.kind) {
            case 0:
                // The position is passed unchanged, so picking the third row sends 2. Kind 0 sets
                // zine auto-delete, 1 sets newspaper auto-delete, and anything else sets the load
                // connection.
                host.getViewModel().updateZineAutoDelete(position);
                break;
            case 1:
                host.getViewModel().updateNewspaperAutoDelete(position);
                break;
            default:
                host.getViewModel().updateLoadConnection(position);
                break;
        }
    }
}
