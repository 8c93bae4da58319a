package app.logging

import android.util.Log

class LoggerProvider {

    /**
     * Return the corresponding [Logger] based on the specified [LogType].
     * <br></br>
     *
     * <br></br>
     * For given [logType] return this logger:
     * <ul>
     * <li>[LogType.PUBLIC]: [PublicLogger]</li>
     * <li>[LogType.INFO]: [InfoLogger]</li>
     * <li>default: [VerboseLogger]</li>
    </ul> *
     *
     * @param logType [LogType] defining the logger to retrieve
     * @return [Logger] corresponding to given [logType]
     */
    fun createLogger(logType: LogType): Logger {
        // Any type other than PUBLIC or INFO gets a VerboseLogger, so a new LogType constant would
        // log everything unless added here.
        return when (logType) {
            LogType.PUBLIC -> PublicLogger()
            LogType.INFO -> InfoLogger()
            else -> VerboseLogger()
        }
    }

    companion object {
        /**
         * All loggers write through this single instance. The returned Int is the android.util.Log
         * result, the number of bytes written.
         */
        private var androidLog: AndroidLog = AndroidLog()

        internal fun getAndroidLog(): AndroidLog {
            return androidLog
        }

    }

    enum class LogType {
        PUBLIC, // only info messages are logged
        INFO, // info and log messages are logged
        VERBOSE // all messages are logged
    }

    /**
     * Logging messages into log output for several type of events.<br></br>
     * Default implementations log nothing and return 0.
     */
    interface Logger {
        /**
         * Only info must be implemented; every other level defaults to dropping the message and
         * returning 0, so a logger must override a level to output it.
         */
        fun info(tag: String, msg: String): Int
        fun warn(tag: String, msg: String): Int {return 0}
        fun warnWithThrowable(tag: String, msg: String, tr: Throwable): Int {return 0}
        fun error(tag: String, msg: String): Int {return 0}
        fun errorWithThrowable(tag: String, msg: String, tr: Throwable): Int {return 0}
        fun debug(tag: String, msg: String): Int {return 0}
        fun debugWithThrowable(tag: String, msg: String, tr: Throwable): Int {return 0}
        fun log(tag: String, msg: String): Int {return 0}
    }

    /**
     * The internal constructor limits creation to this module. There is no verbose-level call, so
     * loggers send "log" messages as info entries.
     */
    class AndroidLog internal constructor() {
        fun debug(tag: String, msg: String): Int {
            return Log.d(tag, msg)
        }

        fun debugWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return Log.d(tag, msg, tr)
        }

        fun error(tag: String, msg: String): Int {
            return Log.e(tag, msg)
        }

        fun errorWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return Log.e(tag, msg, tr)
        }

        fun info(tag: String, msg: String): Int {
            return Log.i(tag, msg)
        }


        fun warn(tag: String, msg: String): Int {
            return Log.w(tag, msg)
        }

        fun warnWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return Log.w(tag, msg, tr)
        }
    }

    /**
     * [Logger] logging only info messages.
     */
    class PublicLogger : Logger {
        /**
         * Warnings, errors, debug and log messages fall to the defaults, so this logger drops them
         * and returns 0.
         */
        override fun info(tag: String, msg: String): Int {
            return getAndroidLog().info(tag, msg)
        }
    }

    /**
     * [Logger] logging all debug and error messages.
     */
    class VerboseLogger : Logger {
        override fun info(tag: String, msg: String): Int {
            return getAndroidLog().info(tag, msg)
        }

        override fun warn(tag: String, msg: String): Int {
            return getAndroidLog().warn(tag, msg)
        }

        override fun warnWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return getAndroidLog().warnWithThrowable(tag, msg, tr)
        }

        override fun error(tag: String, msg: String): Int {
            return getAndroidLog().error(tag, msg)
        }

        override fun errorWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return getAndroidLog().errorWithThrowable(tag, msg, tr)
        }

        override fun debug(tag: String, msg: String): Int {
            return getAndroidLog().debug(tag, msg)
        }

        override fun debugWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return getAndroidLog().debugWithThrowable(tag, msg, tr)
        }

        /**
         * "log" messages go out at info level.
         */
        override fun log(tag: String, msg: String): Int {
            return getAndroidLog().info(tag, msg)
        }
    }


    /**
     * [Logger] logging info and log messages as info entries.
     */
    class InfoLogger : Logger {
        override fun info(tag: String, msg: String): Int {
            return getAndroidLog().info(tag, msg)
        }

        /**
         * Same mapping as VerboseLogger: "log" messages become info entries.
         */
        override fun log(tag: String, msg: String): Int {
            return getAndroidLog().info(tag, msg)
        }
    }

}
