/*
 * Every public method funnels into write, which picks the tag, builds the text from the message,
 * its arguments and an optional throwable, and prints it at that method's priority.
 */
package logging

import android.util.Log

/**
 * A logger writing to android.util.Log. A message with arguments is formatted with String.format;
 * tag(name) sets the tag of the next message only.
 */
open class BaseLogger {
    /**
     * Per thread, so a tag set on one thread never labels another thread's message.
     */
    private val nextTag = ThreadLocal<String?>()

    fun setTag(tag: String?) {
        nextTag.set(tag)
    }

    fun tag(tag: String?): BaseLogger {
        nextTag.set(tag)
        return this
    }

    fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)

    fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)

    fun d(t: Throwable?) = write(Log.DEBUG, t, null, emptyArray())

    fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    fun log(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    fun warn(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)

    fun error(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)

    fun e(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)

    fun e(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)

    fun logError(t: Throwable?) = write(Log.ERROR, t, null, emptyArray())

    fun logException(tag: String?, message: String?, t: Throwable?) = tag(tag).write(Log.ERROR, t, message, emptyArray())

    private fun write(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        val tag = nextTag.get() ?: "Reader"
        // remove leaves no value behind for this thread, so with nothing set again, get returns
        // null and the tag falls back to Reader.
        nextTag.remove()
        // Formatting only happens when arguments are given, so a message containing % with no
        // arguments is written as is; a null message becomes empty text.
        var text = if (message != null && args.isNotEmpty()) String.format(message, *args) else message ?: ""
        if (t != null) text = if (text.isEmpty()) Log.getStackTraceString(t) else text + "\n" + Log.getStackTraceString(t)
        Log.println(priority, tag, text)
    }
}
