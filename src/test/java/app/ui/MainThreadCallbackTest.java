/*
 * Checks how MainThreadCallback hands a result over. Two callbacks, one of them cancelled
 * beforehand, receive internalSuccess on a worker thread. After the worker ends and the main
 * looper runs, only the live callback's success has run, once, with its data and on the main
 * looper's thread.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A background result reaches its callback on the main thread, unless the callback was cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadCallbackTest {

    @Test
    public void resultArrivesOnTheMainThreadUnlessCancelled() throws Exception {
        List<Object> delivered = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        MainThreadCallback callback = new MainThreadCallback() {
            @Override
            public void success(Object data) {
                delivered.add(data);
                threads.add(Thread.currentThread());
            }
        };
        MainThreadCallback cancelled = new MainThreadCallback() {
            @Override
            public void success(Object data) {
                delivered.add("cancelled " + data);
            }
        };
        cancelled.cancel();
        Thread worker = new Thread(() -> {
            callback.internalSuccess("page 3");
            cancelled.internalSuccess("page 4");
        });
        worker.start();
        // join makes both internalSuccess calls return before the looper runs, so idle() sees
        // everything they posted.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled delivery would have added "cancelled page 4", so the one-item list shows
        // that cancel() suppressed it.
        assertEquals(Arrays.asList("page 3"), delivered);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
