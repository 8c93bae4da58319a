/*
 * One stack frame: file, class, method and line define identity, while the mutable index and
 * offset do not.
 */
package app.monitoring.model

class Frame (
        val file: String,
        val clazz: String,
        val method: String,
        val line: Int
) {
    var frameIndex : Int = 0
    var frameOffset : Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Frame) return false
        if (file != other.file) return false
        if (clazz != other.clazz) return false
        if (method != other.method) return false
        return line == other.line
    }

    /**
     * Hashes the same four fields as equals, so frames that differ only in index or offset collide
     * and match.
     */
    override fun hashCode(): Int {
        return 31 * (31 * (31 * file.hashCode() + clazz.hashCode()) + method.hashCode()) + line
    }

    override fun toString(): String {
        return "Frame(file=$file, clazz=$clazz, method=$method, line=$line)"
    }
}
