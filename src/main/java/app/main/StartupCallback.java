/*
 * Drives the end of app startup for an AppLoader, with the kind choosing the step.
 * checkLoginAndFetchConfig picks a config fetch by login state and passes a new instance of kind 4
 * or 5 as its ready listener. onReady then loads the config, may request the Firebase messaging
 * token and routes the launch intent. Instances of kinds 3 and 6 act as token listeners whose
 * onComplete posts the token to the API.
 */
package app.main;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bravemex.android.AppLoader;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import app.core.Utils2;
import app.core3.PrefUtil;
import app.core3.ReadyListener;
import logging.Logger;

public final class StartupCallback implements ReadyListener, OnCompleteListener {

    /**
     * onReady handles 0, 1 and 4 specially and treats any other value like 1. onComplete handles 3
     * and treats any other value the same except for the API callback class.
     */
    public final int kind;
    public final AppLoader loader;

    public StartupCallback(AppLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void onReady() {
        AppLoader appLoader = loader;
        switch (kind) {
            case 0: {
                MyConfig.loadConfig();
                // The token request completes later on its own listener, so routing does not wait
                // for the upload.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new StartupCallback(appLoader, 3));
                AppLoader.reloadSubscriptions();
                // new Handler() binds to the calling thread's Looper. The intent is routed about
                // 50 ms later through DelayedLaunch kind 1, instead of at once as in kind 4.
                new Handler().postDelayed(new DelayedLaunch(appLoader, 1), 50);
                break;
            }
            case 1: {
                // The default branch repeats these steps, so kind 5 from checkLoginAndFetchConfig
                // also marks a fresh non-member as a guest before routing.
                PrefUtil.putString("is_login_as_guest", "1");
                MyConfig.loadConfig();
                appLoader.routeIntent();
                break;
            }
            case 4: {
                MyConfig.loadConfig();
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new StartupCallback(appLoader, 6));
                AppLoader.reloadSubscriptions();
                appLoader.routeIntent();
                break;
            }
            default: {
                PrefUtil.putString("is_login_as_guest", "1");
                MyConfig.loadConfig();
                appLoader.routeIntent();
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        String firebaseTokenParam;
        String url;
        switch (kind) {
            case 3: {
                // A failed token task is dropped with no upload and no retry.
                if (task.isSuccessful()) {
                    String firebaseToken = (String) task.getResult();
                    Logger.instance.log(firebaseToken, new Object[0]);
                    // The token is sent as a form-style body under the name firebase_token, posted
                    // to BASE_API_URL followed by /firebase-token.
                    firebaseTokenParam = "firebase_token=" + firebaseToken;
                    ApiTask apiTask = new ApiTask(new SilentApiCallback(), "firebase-token");
                    apiTask.setPost(firebaseTokenParam);
                    url = Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/firebase-token");
                    apiTask.execute(new String[]{url});
                }
                break;
            }
            default: {
                if (task.isSuccessful()) {
                    String firebaseToken = (String) task.getResult();
                    Logger.instance.log(firebaseToken, new Object[0]);
                    firebaseTokenParam = "firebase_token=" + firebaseToken;
                    ApiTask apiTask = new ApiTask(new QuietApiCallback(), "firebase-token");
                    apiTask.setPost(firebaseTokenParam);
                    url = Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/firebase-token");
                    apiTask.execute(new String[]{url});
                }
            }
        }
    }

    /**
     * Called by VersionCheckCallback whenever startup may proceed, and by the skip button of the
     * optional update dialog. Members fetch config with kind 4, which also registers the push
     * token. Non-members not yet marked as guests fetch with kind 5, which marks them. Known
     * guests load the config without fetching and are routed at once.
     */
    public void checkLoginAndFetchConfig() {
        AppLoader self = loader;
        if (MyMember.isLoggedIn()) {
            MyConfig.fetchConfig(new StartupCallback(self, 4));
        } else if (!MyConfig.is_login_as_guest) {
            MyConfig.fetchConfig(0L, new StartupCallback(self, 5));
        } else {
            MyConfig.loadConfig();
            self.routeIntent();
        }
    }
}
