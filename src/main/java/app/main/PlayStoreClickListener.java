/*
 * Sends the user to the app's store listing from an update dialog button and then finishes the
 * AppLoader; both kinds behave the same. Afterwards a stored skip marker is dropped only if it
 * matches this listener's version, so a skip recorded for another version survives.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bravemex.android.AppLoader;
import com.bravemex.android.R;

import app.core3.PrefUtil;

public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Only its loader is used, as the activity that opens the store and is then finished.
     */
    public final VersionCheckCallback owner;
    public final int version;

    public PlayStoreClickListener(VersionCheckCallback owner, int i, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.version = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final AppLoader loader = owner.loader;
        switch (kind) {
            case 0: { // same as default
                goto_playstore(loader);
                loader.finish();
                // For example, with version 125 a stored "125" is removed, while a stored "124" or
                // the empty default is kept.
                if (PrefUtil.getString("IS_ALREADY_NOTICE_VERSION", "").equals(String.valueOf(version))) {
                    PrefUtil.remove("IS_ALREADY_NOTICE_VERSION");
                }
                break;
            }
            default: {
                goto_playstore(loader);
                loader.finish();
                if (PrefUtil.getString("IS_ALREADY_NOTICE_VERSION", "").equals(String.valueOf(version))) {
                    PrefUtil.remove("IS_ALREADY_NOTICE_VERSION");
                }
            }
        }
    }

    public void goto_playstore(final AppLoader appLoader) {
        final String packageName = appLoader.getPackageName();
        // The market scheme needs an installed store app. When no activity handles it, the
        // fallback opens the web listing built from the url_playstore string followed by the
        // package name.
        try {
            appLoader.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            appLoader.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLoader.getString(R.string.url_playstore) + packageName)));
        }
    }
}
