package app.scope

import Dh.e_2
import ci.f_2
import ui.G_2

class ClassDescriptorContext(
    private val classDescriptor: e_2,
    receiverType: G_2,
    override val typeContext: f_2?,
    original: TypeHolder?,
) : BaseContext(receiverType, original), TypeContextOwner {
    /**
     * type comes from BaseContext and is printed before the descriptor.
     */
    override fun toString() = "${type}: Ctx { $classDescriptor }"
}
