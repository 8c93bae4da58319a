// Stand-in for the screen analytics SDK called as sb (not served here): keeps the screen names it is given, sends nothing.
package sb

import android.content.Context

object Solraren {
    private val screenNames = mutableListOf<String>()
    var isStarted = false
        private set

    @JvmStatic
    fun start(context: Context) {
        isStarted = true
    }

    @JvmStatic
    fun send(screenName: String) {
        synchronized(screenNames) { screenNames.add(screenName) }
    }
}
