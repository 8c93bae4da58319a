package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Defines the flap for a product
 *
 * @property id                                 the id of the flap
 * @property label                              the name of the flap
 * @property backgroundColor                    the background color of the flap
 * @property textColor                          the text color of the flap
 * @property url                                the url of the promotion
 * @property description                        the description of the promotion
 * @property position                           the position of the promotion
 */
@Serializable
public data class AppPdpFlap(
    val id: String?,
    val label: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val url: String?,
    val description: String?,
    val position: Int?
)
