/*
 * Enum of three condition kinds, START_WITH, CONTAINS and START_END; it holds no matching logic.
 */
package com.tortevio.core.remoteconfig.data

enum class ConditionType{
    START_WITH,
    CONTAINS,
    START_END
}
