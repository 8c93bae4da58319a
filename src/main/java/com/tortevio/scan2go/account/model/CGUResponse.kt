/*
 * Wraps the single CGUStatusType status returned for the CGU check.
 */
package com.tortevio.scan2go.account.model

data class CGUResponse(
  val status: CGUStatusType
)
