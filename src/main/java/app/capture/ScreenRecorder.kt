/*
 * Supplies one process-wide ScreenRecorder that keeps listeners per ProcessType, an enum with a
 * single value.
 */
package app.capture

internal class ScreenRecorder : ListenerRegistry<ScreenRecorder.ProcessType>() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val instance: Lazy<ScreenRecorder> = lazy { ScreenRecorder() }

        @JvmStatic
        fun getInstance(): ScreenRecorder = instance.value
    }

    enum class ProcessType {
        ANDROID_VIEW_TO_VIEW_LIGHT_PROCESS
    }
}
