/*
 * Holds the drawable, the request and the metadata of a finished image load, and compares results
 * by the values of those three fields.
 */
package image.request

import android.graphics.drawable.Drawable

/** The result of a successful image execution. */
class SuccessResult(
    private val drawable: Drawable,
    private val request: ExceptionalHourUi2,
    val metadata: ImageResult.Metadata,
) : ImageResult() {

    override fun getDrawable() = drawable

    override fun getRequest() = request


    /**
     * Two results are equal only when their drawable, request and metadata are each equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (getDrawable() != other.getDrawable()) return false
        if (getRequest() != other.getRequest()) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * This uses the same three fields as equals, each step multiplying by 31, so equal results
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = getDrawable().hashCode()
        result = 31 * result + getRequest().hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuccessResult(drawable=${getDrawable()}, request=${getRequest()}, metadata=$metadata)"
    }
}
