/*
 * Two CGU states, UNKNOWN and AUTHENTICATION_CGU_ACCEPTED, read through CGUResponse.
 */
package com.tortevio.scan2go.account.model

enum class CGUStatusType {
  UNKNOWN, AUTHENTICATION_CGU_ACCEPTED
}
