package app.capture

import java.util.LinkedHashMap

/**
 * A registry of listeners.
 *
 */
internal abstract class ListenerRegistry<T>(
    systemInstantiable: SystemFactory
) {

    /**
     * The no-argument form supplies a fresh SystemFactory.
     */
    constructor() : this(
        systemInstantiable = SystemFactory()
    ) {

    }

    init {
        LinkedHashMap<Any, Any>()
    }

    /**
     * Listener registry, filters duplicates
     *
     * @see [Set]
     */
    protected val listeners = mutableSetOf<Listener>()

    /**
     * Flags this registry as started.
     *
     */
    protected var started = false

    /**
     * Register the specified [listener]; duplicates are ignored.
     *
     * @param listener [Listener] The [listener] which is going to be registered
     */
    @Synchronized
    fun addListener(listener: Listener) {
        // The set keeps first-registration order and equality decides duplicates; the lock covers
        // only this write.
        listeners += listener
    }
}
