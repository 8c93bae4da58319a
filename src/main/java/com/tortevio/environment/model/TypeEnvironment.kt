/*
 * Enumerates three environment kinds, ITG, STAGING and PROD, in that declaration order.
 */
package com.tortevio.environment.model

enum class TypeEnvironment {
    ITG, STAGING, PROD
}
