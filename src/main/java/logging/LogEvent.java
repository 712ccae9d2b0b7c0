/*
 * Getter-only view of one recorded log call: its level, logger name, marker, message, thread name,
 * throwable, argument array and timestamp.
 */
package logging;

public abstract interface LogEvent {
    public abstract Object[] getArgumentArray();

    public abstract b_2 getLevel();

    public abstract String getLoggerName();

    public abstract u6.c_2 getMarker();

    public abstract String getMessage();

    public abstract String getThreadName();

    public abstract Throwable getThrowable();

    public abstract long getTimeStamp();
}
