/*
 * Logger that turns each call into an event object and appends it to the events queue instead of
 * writing output. Every level method passes its message to log with a fixed level, and c and i add
 * fixed messages for cipher and base64 exceptions. This class never assigns name, events or
 * logger, so events must be set before any logging call, or the add in log throws
 * NullPointerException.
 */
package logging;

import java.security.GeneralSecurityException;
import java.util.Queue;

public final class QueueLogger implements u6.a_2 {
    public String name;

    public Queue events;

    public w6.d_2 logger;

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final void f(String msg) {
        log(b_2.TRACE, msg, null);
    }

    @Override
    public final void debug(String msg) {
        log(b_2.DEBUG, msg, null);
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final void info(String msg) {
        log(b_2.INFO, msg, null);
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final void error(String msg) {
        log(b_2.ERROR, msg, null);
    }

    @Override
    public final void h(String msg, Exception ex) {
        log(b_2.ERROR, msg, ex);
    }

    @Override
    public final void warn(String msg) {
        log(b_2.WARN, msg, null);
    }

    @Override
    public final void g(String msg, Exception ex) {
        log(b_2.WARN, msg, ex);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public final void c(GeneralSecurityException ex) {
        log(b_2.INFO, "Exception finalizing AES cipher.", ex);
    }

    @Override
    public final void i(Exception ex) {
        log(b_2.DEBUG, "Exception during base64 encoding or decoding.", ex);
    }

    // Records the call as an event in the queue instead of printing it.
    public final void log(b_2 logLevel, String msg, Exception ex) {
        // The timestamp and thread name are taken inside log, on the calling thread, so they
        // describe the moment and thread of the call.
        d_2 logEvent = new d_2();
        logEvent.setTimeStamp(System.currentTimeMillis());
        logEvent.setLevel(logLevel);
        logEvent.setLogger(logger);
        logEvent.setLoggerName(name);
        // Marker and argument array are always null for events made here, so readers of getMarker
        // or getArgumentArray must expect null.
        logEvent.setMarker(null);
        logEvent.setMessage(msg);
        logEvent.setThreadName(Thread.currentThread().getName());
        logEvent.setArgumentArray(null);
        logEvent.setThrowable(ex);

        // Queue.add throws IllegalStateException when a capacity-bound queue is full, so the
        // logging call fails rather than dropping the event.
        events.add(logEvent);
    }
}
