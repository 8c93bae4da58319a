package app.scope

import Dh.a_2
import ci.f_2
import ui.G_2

class DeclarationDescriptorContext(
    val declarationDescriptor: a_2,
    receiverType: G_2,
    override val typeContext: f_2?,
    original: TypeHolder?,
) : BaseContext(receiverType, original), TypeContextOwner {
    /**
     * Prints only the declaration descriptor, unlike the class context.
     */
    override fun toString() = "Cxt { $declarationDescriptor }"
}
