package com.tortevio.core.repositories.cart.data

import com.tortevio.core.repositories.journey.data.ActiveContextType

/**
 * Description of current seller user
 * @property id identify seller
 */
data class Seller(
  val external: Boolean,
  val id: String,
  val name: String,
  val type: ActiveContextType
)
