@file:JvmName("MarkupKt")

package com.tortevio.core.repositories.discount.data

// A free single item (100 % off) or a markup spanning several trigger groups
val Markup.isComplex
    get() =
        quantityThreshold == 1 && value == 100 && valueType == ValueTypeEnum.PERCENTAGE ||
                (triggerGroups?.size ?: -1) > 1
