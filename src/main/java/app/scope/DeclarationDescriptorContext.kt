/*
 * Ties a public callable declaration descriptor to a context built from a receiver type and an
 * optional original holder, with an optional type-context name.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationDescriptorContext(
    val declarationDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    override val typeContext: Name?,
    original: TypeHolder?,
) : BaseContext(receiverType, original), TypeContextOwner {
    override fun toString() = "Cxt { $declarationDescriptor }"
}
