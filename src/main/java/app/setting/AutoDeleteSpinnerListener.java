package app.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.core3.PrefUtil;

import com.bravemex.android.setting.DevicesActivity;

/**
 * Auto-delete spinners of the devices screen: 0 for zines ("1 minggu", "2 minggu", "<n> bulan"),
 * 1 for newspapers ("<n> hari"); "Matikan" is 0. The chosen duration is stored under the key
 * DevicesActivity reads and, when it changed, both durations are sent to the server.
 */
public final class AutoDeleteSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DevicesActivity activity;
    public final ArrayAdapter<CharSequence> adapter;
    public final int type;

    public AutoDeleteSpinnerListener(DevicesActivity activity, ArrayAdapter<CharSequence> adapter, int type) {
        this.activity = activity;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String label = String.valueOf(adapter.getItem(position));
        String number = label.split(" ")[0];
        String value;
        if (label.equals("Matikan")) {
            value = "0";
        } else if (type == 0 && label.endsWith("minggu")) {
            value = String.valueOf(Integer.parseInt(number) * 7);
        } else {
            value = number;
        }
        String key = type == 0 ? "auto_delete_zine_value" : "auto_delete_newspaper_value";
        if (!value.equals(PrefUtil.getString(key, ""))) {
            PrefUtil.putString(key, value);
            DevicesActivity.saveAutoDeleteSettings(activity);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
