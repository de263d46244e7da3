/*
 * Tags each event with a name and sends it to Logs.defaultWriter with a level and an optional
 * throwable; forClass and getLogger use the simple class name. Both info and error have variants
 * that fill {} placeholders in order. report, reportError and error(Throwable) all log at ERROR
 * with the throwable's message. The static helpers from describe to dump all render a Writable
 * into a DebugWriter and return its text.
 */
package logging;

import app.logging.Logs;

import levels.LogLevel;

import app.debug.DebugWriter;
import app.debug.Writable;

/** A logger for one class: events go to the default writer, tagged with the class name. */
public final class LogFactory {
    public final String tag;

    public LogFactory(String tag) {
        this.tag = tag;
    }

    public static LogFactory forClass(Class type) {
        return new LogFactory(type.getSimpleName());
    }

    public static LogFactory getLogger(Class type) {
        return forClass(type);
    }

    public final void info(String message) {
        Logs.defaultWriter.log(LogLevel.INFO, tag, message, null, null);
    }

    /** The message with each {} replaced by the next argument. */
    public final void info(String message, Object[] args) {
        // Each argument replaces only the leftmost remaining {}, and quoteReplacement keeps any $
        // or backslash in it literal. For example, "{} of {}" with [3, 5] gives "3 of 5". Extra
        // arguments are dropped, and any unfilled {} stays as it is.
        String text = message;
        for (Object arg : args) {
            text = text.replaceFirst("\\{\\}", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
        }
        info(text);
    }

    public final void warn(String message) {
        Logs.defaultWriter.log(LogLevel.WARN, tag, message, null, null);
    }

    public final void warn(Throwable throwable) {
        // String.valueOf uses the throwable's toString, which gives its class name and message.
        Logs.defaultWriter.log(LogLevel.WARN, tag, String.valueOf(throwable), null, throwable);
    }

    public final void report(Throwable throwable) {
        error(throwable);
    }

    public final void reportError(Throwable throwable) {
        error(throwable);
    }

    public final void logError(String message, Throwable throwable) {
        Logs.defaultWriter.log(LogLevel.ERROR, tag, message, null, throwable);
    }

    /** The message with each {} replaced by the next argument, with the error. */
    public final void error(Throwable throwable, String message, Object[] args) {
        String text = message;
        for (Object arg : args) {
            text = text.replaceFirst("\\{\\}", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
        }
        logError(text, throwable);
    }

    public final void error(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" rather than passing null on to
        // the writer.
        Logs.defaultWriter.log(LogLevel.ERROR, tag, String.valueOf(throwable.getMessage()), null, throwable);
    }

    /**
     * Each call uses a fresh writer, so the result holds only this Writable's output.
     */
    private static String text(Writable writable) {
        DebugWriter writer = new DebugWriter();
        writable.write(writer);
        return writer.toString();
    }

    public static String describe(Writable writable) {
        return text(writable);
    }

    public static String toDebugString(Writable writable) {
        return text(writable);
    }

    public static String toText(Writable writable) {
        return text(writable);
    }

    public static String format(Writable writable) {
        return text(writable);
    }

    public static String dump(Writable writable) {
        return text(writable);
    }

    public final void warn(String message, Throwable error) {
        Logs.defaultWriter.log(LogLevel.WARN, tag, message, null, error);
    }
}
