package image.request

/**
 * An immutable map of parameters, each with an optional cache key.
 */
class Parameters private constructor(private val map: Map<String, Entry>) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())


    fun cacheKeys(): Map<String,String>{
        // An empty instance returns early without building a map.
        if (isEmpty()) return emptyMap()
        val cacheKeyMap = mutableMapOf<String, String>()
        for ((key, entry) in map) {
            val cacheKey = entry.cacheKey
            // Entries without a cache key are left out, so they never change the result.
            if (cacheKey != null) {
                cacheKeyMap[key] = cacheKey
            }
        }
        return cacheKeyMap

    }

    override fun equals(other: Any?) = this === other || other is Parameters && map == other.map

    override fun hashCode() = map.hashCode()

    override fun toString() = "Parameters(map=$map)"

    /** Returns true if there are no parameters. */
    fun isEmpty() = map.isEmpty()

    /**
     * Iterates over a list built when the call is made, in the map's own order.
     */
    override fun iterator() = map.map { Pair(it.key, it.value) }.iterator()

    fun newBuilder() = Builder(this)

    /**
     * A cacheable, immutable wrapper around an arbitrary type.
     *
     */
    class Entry(
        /** The arbitrary value of the [Entry]. */
        val value: Any?,

        /**
         * The cache key that represents [value].
         *
         * If this is not null, it is included in [Parameters.cacheKeys].
         */
        val cacheKey: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false
            if (value != other.value) return false
            if (cacheKey != other.cacheKey) return false
            return true
        }

        // Uses the same two fields as equals, with a null field hashing as 0, so equal entries
        // hash alike.
        override fun hashCode() = 31 * (value?.hashCode() ?: 0) + (cacheKey?.hashCode() ?: 0)

        override fun toString() = "Entry(value=$value, cacheKey=$cacheKey)"
    }

    /** Builds a new [Parameters] instance. */
    class Builder(parameters: Parameters) {
        /**
         * A copy, so builder changes never reach the source instance; build copies again so later
         * changes never reach a built one.
         */
        private val map = parameters.map.toMutableMap()


        /** Build a new [Parameters] instance. */
        fun build() = Parameters(map.toMap())
    }

    companion object {
        @JvmField
        val EMPTY = Parameters()
    }
}
