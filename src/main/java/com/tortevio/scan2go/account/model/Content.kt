/*
 * Holds a Configuration plus first and last name for AuthenticationResponse.
 */
package com.tortevio.scan2go.account.model

import com.tortevio.scan2go.model.Configuration

data class Content(
  val configuration: Configuration,
  val firstName: String,
  val lastName: String
)
