package app.scope

import Dh.e_2
import ui.O_2

open class ClassDescriptorType(
    final override val classDescriptor: e_2,
    original: ClassDescriptorType?,
) :
    TypeHolder, ClassDescriptorHolder {
    /**
     * A null original makes this instance its own original.
     */
    private val original: ClassDescriptorType = original ?: this
    private val defaultClassDescriptor: e_2 = classDescriptor

    override val type: O_2
        get() = classDescriptor.t()

    override fun equals(other: Any?): Boolean {
        // Equality uses only classDescriptor and ignores original, which keeps it consistent with
        // hashCode.
        return classDescriptor == (other as? ClassDescriptorType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String = "Class{$type}"
}
