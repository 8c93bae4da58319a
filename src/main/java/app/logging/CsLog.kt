/*
 * Formats messages and forwards them to one logger shared through the companion, which the
 * instance methods and the static info helpers all use. Instance methods tag entries with the tag
 * built in init, except logFormat, which uses TAG. The output depends on which logger is current,
 * so setLogLevel affects every instance at once. A null message, or a null throwable in the
 * WithThrowable variants, logs nothing and returns null; otherwise the logger's result is
 * returned.
 */
package app.logging

import app.recording.LogRecorder
import java.util.Locale

/**
 * Tagged logger forwarding messages to the current [LoggerProvider.Logger].
 * The companion's [info] and [infoFormat] methods log the message as an info entry under [TAG].
 */
class CsLog @JvmOverloads constructor(tag: String? = null) {
    private val logTag: String

    init {
        // A null tag gives "CSLIB"; a tag of "Scan" gives "CSLIB|Scan".
        logTag = if (tag == null) TAG else withPrefix(tag)
    }

    fun debug(message: String?): Int? {
        return if (message != null) currentLogger.debug(logTag, message) else null
    }

    fun debugFormat(message: String?, vararg parameters: Any?): Int? {
        // String.format here uses the default locale, so number formatting follows the device
        // settings.
        return if (message != null) currentLogger.debug(logTag, String.format(message, *parameters)) else null
    }

    /**
     * Both the throwable and the message must be non-null, or nothing is logged.
     */
    fun debugFormatWithThrowable(t: Throwable?, message: String?, vararg parameters: Any?): Int? {
        return if (t != null && message != null) currentLogger.debugWithThrowable(
            logTag,
            String.format(
                message,
                *parameters
            ),
            t
        ) else null
    }

    fun errorFormat(message: String?, vararg parameters: Any?): Int? {
        return if (message != null) currentLogger.error(logTag, String.format(message, *parameters)) else null
    }

    fun errorFormatWithThrowable(t: Throwable?, message: String?, vararg parameters: Any?): Int? {
        return if (t != null && message != null) currentLogger.errorWithThrowable(
            logTag,
            String.format(
                message,
                *parameters
            ),
            t
        ) else null
    }

    fun logFormat(message: String?, vararg parameters: Any?): Int? {
        // Uses the shared TAG, not logTag, and Locale.ENGLISH, so "%.1f" with 1.5 always gives
        // "1.5". Only the INFO and VERBOSE loggers write these entries.
        return if (message != null) currentLogger.log(TAG, String.format(Locale.ENGLISH, message, *parameters)) else null
    }

    fun warnFormat(message: String?, vararg parameters: Any?): Int? {
        return if (message != null) currentLogger.warn(logTag, String.format(message, *parameters)) else null
    }

    fun warnFormatWithThrowable(t: Throwable?, message: String?, vararg parameters: Any?): Int? {
        return if (t != null && message != null) currentLogger.warnWithThrowable(
            logTag,
            String.format(
                message,
                *parameters
            ),
            t
        ) else null
    }

    private fun withPrefix(tag: String): String {
        return "$TAG|$tag"
    }

    companion object {
        private val logFactory = LoggerProvider()
        private val defaultLogger = logFactory.createLogger(LoggerProvider.LogType.PUBLIC)

        /**
         * Starts as the PUBLIC logger, which writes only info entries; debug, warn and error calls
         * then return 0.
         */
        var currentLogger: LoggerProvider.Logger = defaultLogger

        // The tag name to use when logging in the console
        val TAG = "CSLIB"

        @JvmStatic
        fun info(message: String?): Int? {
            return if (message != null) currentLogger.info(TAG, message) else null
        }

        @JvmStatic
        fun infoFormat(message: String?, vararg parameters: Any?): Int? {
            return if (message != null) currentLogger.info(TAG, String.format(message, *parameters)) else null
        }

        /**
         * setLogLevel checks whether this recorder is recording.
         */
        val store = LogRecorder()

        fun setLogLevel(logType: LoggerProvider.LogType) {
            // While recording, the VERBOSE logger is always chosen. Otherwise the requested type
            // is used, so INFO gives an InfoLogger.
            currentLogger = if (!store.isRecording() && logType != LoggerProvider.LogType.VERBOSE) {
                logFactory.createLogger(logType)
            } else {
                logFactory.createLogger(LoggerProvider.LogType.VERBOSE)
            }
        }
    }
}
