package com.bravemex.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bravemex.net.ApiTask;
import com.bravemex.receiver.AlarmAutoDeleteReceiver;
import com.bravemex.receiver.AlarmNotificationReceiver;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import app.core3.AppUtils;
import app.data.remote.DeeplinkRepository;
import app.main.DelayedLaunch;
import app.main.NewspaperSubscribeCallback;
import app.main.ResultObserver;
import app.main.StartupCallback;
import app.main.VersionCheckCallback;
import app.main.ZineSubscribeCallback;
import di.InjectionProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher: shows the splash, then runs the start chain in app.main (connection, version
 * check, config and push token, deep link) and ends on the welcome or main screen.
 */
public class AppLoader extends AppCompatActivity {
    public DeeplinkRepository deeplinkRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_loader);
        InjectionProvider.getViewModelInjection().inject(this);
        scheduleAlarms(this);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedLaunch(this, 0), 500);
    }

    /** GET check-version/{version}; the callback goes on to config and routing. */
    public void checkVersion() {
        ApiTask task = new ApiTask(new VersionCheckCallback(this, new StartupCallback(this, 0)), "check_version");
        task.execute(MyConfig.BASE_API_URL + "/check-version/122");
    }

    /** A link the app was opened with is checked first; otherwise the start goes on to the main screen. */
    public void routeIntent() {
        Uri link = getIntent().getData();
        if (link != null) {
            deeplinkRepository.getAppLink(link.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver(this, 0));
        } else {
            proceedToMain();
        }
    }

    public void proceedToMain() {
        AppUtils.openHomeOrWelcome(this);
        finish();
    }

    /**
     * Sets the daily auto-download (today's editions) and auto-delete alarms going, once: each
     * receiver checks the member and her choices when it goes off.
     */
    static void scheduleAlarms(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Class<?> receiver : new Class<?>[]{AlarmNotificationReceiver.class, AlarmAutoDeleteReceiver.class}) {
            Intent intent = new Intent(context, receiver);
            if (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) continue;
            alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /** Refreshes the member's newspaper and zine subscription flags. */
    public static void reloadSubscriptions() {
        if (!MyMember.isLoggedIn()) {
            return;
        }
        new ApiTask(new NewspaperSubscribeCallback(), "newspaper_subscribed")
                .execute(MyConfig.BASE_API_URL + "/newspaper/subscribed/0/48");
        new ApiTask(new ZineSubscribeCallback(), "zine_subscribed")
                .execute(MyConfig.BASE_API_URL + "/zine/subscribed/0/48");
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
