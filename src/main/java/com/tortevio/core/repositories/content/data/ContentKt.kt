/*
 * Filters a component list by typename string, then keeps only instances of the matching concrete
 * class.
 */
@file:JvmName("ContentKt")

package com.tortevio.core.repositories.content.data

/**
 * A component with a matching typename but another class is silently dropped.
 */
fun List<CmsComponent>.getBreakZoneComponents(): List<BannerEmerchComponent> {
    return this.filter {
        it.typename == "ProductListBannerEmerchComponent"
    }.filterIsInstance<BannerEmerchComponent>()
}

fun List<CmsComponent>.getFakeButterflyComponents(): List<ImpulsePurchaseButterFlyComponent> {
    return this.filter {
        it.typename == "ProductListButterflyComponent"
    }.filterIsInstance<ImpulsePurchaseButterFlyComponent>()
}
