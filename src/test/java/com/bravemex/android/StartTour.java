package com.bravemex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README, "Start the program"), not a test: the surefire run leaves it out. It
 * starts the app at its launcher against the stand-in server and prints each screen it reaches
 * with the texts shown, taking the welcome pages through to the home screen, then starts again.
 */
public class StartTour extends StandInTest {

    @Test
    public void tour() throws Exception {
        System.out.println("stand-in server: " + server.baseUrl());
        show(Robolectric.buildActivity(AppLoader.class).setup().get());
        Activity welcome = next();
        RecyclerView pager = welcome.findViewById(R.id.recycler_view);
        pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_next).performClick();
        waitFor(() -> pager.findViewHolderForAdapterPosition(1) != null);
        show(welcome);
        pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_start).performClick();
        next();
        System.out.println("-- start again");
        show(Robolectric.buildActivity(AppLoader.class).setup().get());
        next();
    }

    /** Opens the screen the app started last and shows it. */
    private static Activity next() throws Exception {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        show(activity);
        return activity;
    }

    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen " + activity.getClass().getName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
