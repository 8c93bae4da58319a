package app.capture

class BatchContainer(
    val url: String,
    val payload: ByteArray
) {

    /**
     * Payload is compared by content, so distinct arrays holding the same bytes and url are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Check for reference equality
        if (this === other) return true

        // Check if the class is the same
        if (javaClass != other?.javaClass) return false

        // Cast the object to the same class and compare properties
        other as BatchContainer
        return payload.contentEquals(other.payload) && url == other.url
    }

    /**
     * Uses contentHashCode to stay consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = payload.contentHashCode()
        result = 31 * result + url.hashCode()
        return result
    }


    override fun toString(): String {
        return "BatchContainer(payload=${payload.contentToString()}, url=$url)"
    }
}
