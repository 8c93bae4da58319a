/*
 * Level-filtered logger that writes through a pluggable LogSink under one fixed tag. The
 * constructor probes the sink once to find the lowest loggable priority, and log drops anything
 * below that before formatting. The static debug, warn and error helpers go through a lazily
 * created shared instance backed by Android Logcat.
 */
package app.logging2;

import android.util.Log;

import androidx.annotation.Nullable;

import net.openid.appauth.Preconditions;

public final class AppLogger {
    private static final String TAG = "AppAuth";

    private static AppLogger instance;

    private final LogSink sink;
    private final int level;

    AppLogger(final LogSink verbosityLevelSink) {
        sink = Preconditions.checkNotNull(verbosityLevelSink);

        // Walk down from ASSERT to find the lowest priority that is still loggable
        int level = Log.ASSERT;
        while (level >= Log.VERBOSE && sink.isLoggable(TAG, level)) {
            level--;
        }
        // With Log.VERBOSE 2 and Log.ASSERT 7, a sink that accepts priorities 7 down to 4 stops
        // the loop at 3 and stores 4, so INFO and above pass. If ASSERT itself is refused, the
        // stored level is 8 and nothing is logged.
        this.level = level + 1;
    }

    public static void debug(final String message, final Object... args) {
        getInstance().log(Log.DEBUG, null, message, args);
    }

    public static void error(final String message, final Object... args) {
        getInstance().log(Log.ERROR, null, message, args);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger(LogcatSink.INSTANCE);
        }
        return instance;
    }

    public static void warn(final String message, final Object... args) {
        getInstance().log(Log.WARN, null, message, args);
    }

    public void log(final int priority, @Nullable final Throwable t, final String message, final Object... args) {
        // The level is fixed at construction, so later changes to what the sink reports as
        // loggable do not affect this instance.
        if (level > priority) {
            return;
        }

        String fullMessage;
        // String.format runs only when arguments are given, so a message without args is printed
        // verbatim even if it contains a percent sign.
        if (args == null || args.length < 1) {
            fullMessage = message;
        } else {
            fullMessage = String.format(message, args);
        }

        if (t != null) {
            fullMessage += "\n" + sink.stackTraceOf(t);
        }

        sink.println(priority, TAG, fullMessage);
    }

    public interface LogSink {
        boolean isLoggable(String tag, int priority);

        void println(int priority, String tag, String msg);

        String stackTraceOf(Throwable throwable);
    }

    private static final class LogcatSink implements LogSink {

        private static final LogcatSink INSTANCE = new LogcatSink();

        @Override
        public boolean isLoggable(String tag, int priority) {
            return Log.isLoggable(tag, priority);
        }

        @Override
        public void println(int priority, String tag, String msg) {
            Log.println(priority, tag, msg);
        }

        @Override
        public String stackTraceOf(Throwable throwable) {
            return Log.getStackTraceString(throwable);
        }
    }
}
