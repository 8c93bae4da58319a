package image.request

import target.AsyncTarget
import java.util.UUID

/**
 * Holds the id of a request together with its target.
 */
class RequestTarget(
    private val requestId: UUID,
    private val target: AsyncTarget<*>,
) : OfferStateMapper
