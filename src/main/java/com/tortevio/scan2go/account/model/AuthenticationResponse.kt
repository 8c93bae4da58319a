/*
 * Pairs an authentication status with content holding configuration and names.
 */
package com.tortevio.scan2go.account.model

data class AuthenticationResponse(
  val content: Content,
  val status: AuthenticationStatusType,
)
