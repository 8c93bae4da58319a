/*
 * Holds a private MutableSharedFlow whose replay buffer size comes from the constructor,
 * defaulting to one.
 */
package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

class ReplayFlow<T>(replay: Int = 1) {

    private val flow = MutableSharedFlow<T>(replay)
}
