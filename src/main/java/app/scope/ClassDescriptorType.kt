/*
 * Wraps a class descriptor as a type holder whose type is the descriptor's default type. Equality
 * and hash depend only on the descriptor, so two wrappers of one class are equal whatever their
 * original.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassDescriptorType(
    final override val classDescriptor: ClassDescriptor,
    original: ClassDescriptorType?,
) :
    TypeHolder, ClassDescriptorHolder {
    /**
     * Falls back to this object when no original is given.
     */
    private val original: ClassDescriptorType = original ?: this
    private val defaultClassDescriptor: ClassDescriptor = classDescriptor

    override val type: SimpleType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String = "Class{$type}"
}
