package app.flow

import Li.b

/**
 * replay defaults to 1 and is passed unchanged to the wrapped flow.
 */
class ReplayFlow<T>(replay: Int = 1) {

    private val flow = b<T>(replay)
}
