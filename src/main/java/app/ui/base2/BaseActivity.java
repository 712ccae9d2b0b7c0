/*
 * Activity base that locks phones to sensor portrait before the superclass onCreate runs. It
 * shares one result launcher whose every result, whatever its code, calls onBackAction, which does
 * nothing unless overridden.
 */
package app.ui.base2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.core3.AppUtils;


public abstract class BaseActivity extends app.ui.base.BaseActivity {

    /**
     * Registered while fields are initialised, before onCreate, because the activity result API
     * requires registration before the activity starts.
     */
    public final ActivityResultLauncher backLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onBackAction());


    public void onBackAction() {
    }

    public final ActivityResultLauncher getBackLauncher() {
        return backLauncher;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        if (!AppUtils.isTablet()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
