/*
 * Chooses the CsLog log level from two boolean preferences and passes it through LogLevelSetter.
 * The init block registers for preference changes and then applies the level once. Only changes to
 * those two keys cause the level to be computed again.
 */
package app.logging

import app.logging.LoggerProvider.LogType
import app.preferences.PreferenceKey
import app.preferences.PreferencesStore

/**
 * Sets the [CsLog] log level from the stored preferences and updates it when they change.
 */
class LogLevelController internal constructor(
    private val loggerNonStatic: LogLevelSetter,
    private val preferencesStore: PreferencesStore
) : PreferencesStore.PreferencesListener {

    /**
     * Forwards the log level to [CsLog.setLogLevel].
     */
    class LogLevelSetter {
        /**
         * Wraps the static CsLog call in an instance that is passed in through the constructor.
         */
        fun setLogLevel(logType: LogType) {
            CsLog.setLogLevel(logType)
        }
    }

    init {
        preferencesStore.registerListener(this)
        applyLogLevel()
    }

    private fun applyLogLevel() {
        val defaultLevel = LogType.PUBLIC
        // Precedence is VERBOSE_LOG first, then activation, then PUBLIC. When both preferences are
        // absent they read as false, which gives PUBLIC.
        val activationLevel = if (preferencesStore.getBoolean(
                PreferenceKey.CLIENT_MODE_ACTIVATION_STATE,
                false
            )
        ) {
            LogType.INFO
        } else defaultLevel
        val verboseLevel = if (preferencesStore.getBoolean(
                PreferenceKey.VERBOSE_LOG,
                false
            )
        ) {
            LogType.VERBOSE
        } else activationLevel
        loggerNonStatic.setLogLevel(verboseLevel)
    }

    override fun onPreferenceChanged(key: String) {
        // Changes to any other key are ignored.
        if (PreferenceKey.VERBOSE_LOG.matches(key)
            || PreferenceKey.CLIENT_MODE_ACTIVATION_STATE.matches(key)
        ) {
            applyLogLevel()
        }
    }

}
