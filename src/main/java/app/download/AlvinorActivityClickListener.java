/*
 * Handles taps on views of the library home screen, and the mode given at construction picks the
 * action. Mode 0 routes the user by login state and the stored prime configuration: to login, to
 * the member status screen, or to an outside view of the configured user-info address. Any other
 * mode pops the back stack through the activity's back dispatcher.
 */
package app.download;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravemex.android.revamp.model.PrimeConfig;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorMemberStatusActivity;
import com.bravemex.util.MyMember;

import app.core3.AppUtils;
import app.prefs.PrefsHelper;

public final class AlvinorActivityClickListener implements View.OnClickListener
{
    public final AlvinorActivity activity;
    public final int mode;

    public AlvinorActivityClickListener(AlvinorActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        AlvinorActivity act = activity;
        switch (mode)
        {
            case 0:
                if (!MyMember.isLoggedIn())
                {
                    act.openLoginActivity(null);
                } else {
                    PrimeConfig pref = PrefsHelper.INSTANCE.getPrimeConfig(act);

                    // A stored configuration that is not a library goes to the member status
                    // screen. A missing configuration, or one that is a library, falls through to
                    // the else branch.
                    if ((pref != null) && (!pref.isLibrary()))
                    {
                        final Intent i = new Intent(act, AlvinorMemberStatusActivity.class);
                        AppUtils.startActivityWithFade(act, i);
                    } else {
                        PrimeConfig prefs = PrefsHelper.INSTANCE.getPrimeConfig(act);

                        if (prefs != null)
                        {
                            String temp = prefs.getUserInfo();
                            // Nothing starts when the configuration is missing or its user info is
                            // empty, so in that case the tap is ignored.
                            if (temp != null && temp.length() > 0)
                            {
                                temp = prefs.getUserInfo();
                                // The user info string is parsed as a URI and handed to any app
                                // that can view it.
                                act.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse(temp == null ? "https://www.app.example/go/support" : temp)));
                            }
                        }
                    }
                }
                break;
            default:
                act.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
