package app.setting;

import app.core3.LoginResultListener;

import com.bravemex.android.setting.SettingActivity;

/**
 * Hears the settings screen's member refresh (GET /member). A refreshed member fills the header
 * again; a failed refresh leaves it as the stored member showed it (an ended session reaches the
 * screen as SessionTerminatedEvent).
 */
public final class SettingLogoutCallback implements LoginResultListener {
    public final SettingActivity target;
    public final int kind;

    public SettingLogoutCallback(SettingActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            target.updateUserHeader();
        }
    }
}
