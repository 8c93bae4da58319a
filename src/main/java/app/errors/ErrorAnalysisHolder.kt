/*
 * Holds one optional EventSink, reached through the shared instance and set or cleared with
 * setErrorAnalysisModule.
 */
package app.errors

import monitoring.api.EventSink

class ErrorAnalysisHolder {

    private var errorAnalysisModule: EventSink? = null

    companion object {
        /**
         * Lets Java callers use ErrorAnalysisHolder.getInstance().
         */
        @JvmStatic
        val instance = ErrorAnalysisHolder()
    }

    fun setErrorAnalysisModule(errorAnalysisModule: EventSink?) {
        this.errorAnalysisModule = errorAnalysisModule
    }
}
