package com.tortevio.core.remoteconfig.data

/**
 * Class for restriction in App
 *
 * @property value String value to compare
 * @property conditionType Type of condition for compare
 */
class RestrictionCondition(
        val value : String,
        val conditionType : ConditionType)
