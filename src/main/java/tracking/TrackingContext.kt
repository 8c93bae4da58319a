package tracking

/**
 * The values the tracking attaches to the events sent after they are put, such as the store the
 * user is in; one instance for the whole app.
 */
class TrackingContext private constructor() {

    private val values = mutableMapOf<String, String?>()

    fun put(key: String, value: String?) {
        values[key] = value
    }

    fun remove(key: String) {
        values.remove(key)
    }

    companion object {
        private val instance = TrackingContext()

        @JvmStatic
        fun getInstance(): TrackingContext = instance
    }
}
