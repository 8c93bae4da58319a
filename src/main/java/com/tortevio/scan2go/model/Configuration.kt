/*
 * Holds one immutable snapshot of settings as plain strings, booleans and integers. Nothing here
 * parses, checks or limits the values, so any format, range or unit rule must be kept by the code
 * that builds or reads an instance.
 */
package com.tortevio.scan2go.model

/**
 * Every property is a non-null val with no default, so a Kotlin caller must pass all of them and
 * cannot pass null. As a data class, two instances are equal when all values match, and changing
 * one setting means making a new instance with copy.
 */
data class Configuration(
    val amountLabelPattern: String,
    val checkoutMode: String,
    val currencySymbol: String,
    val customerFeedbackActive: Boolean,
    val defaultStoreLocale: String,
    val demandToCheckIfAllItemsWereScannedActive: Boolean,
    val discountDisplayInEndTrip: Boolean,
    val displayCouponGuide: Boolean,
    val displayPromotionCatalogue: Boolean,
    val endOfTripLength: Int,
    val endOfTripPrefix: String,
    val exitGateEnabled: Boolean,
    val externalDiscountFeatureActive: Boolean,
    val futurePosSessionFeatureActive: Boolean,
    val futurePosSessionTime: Int,
    val inAppPaymentActive: Boolean,
    val kioskEndOfTripPrefix: String,
    val lateFuturePosSessionTime: Int,
    val managerBarcode: String,
    val maxAuthorizedDistanceToStartTrip: Int,
    val maxAuthorizedDistanceToStartTripActive: Boolean,
    val maxFeedbackMessageSize: Int,
    val maxQuantityOfBasket: Int,
    val phoneRegistrationEnabled: Boolean,
    val phoneRegistrationNextEventWait: Int,
    val phoneRegistrationPinExpiry: Int,
    val phoneRegistrationPrefix: String,
    val preCashingFeatureActive: Boolean,
    val scanmediaFeatureActive: Boolean,
    val scanmediaOutsideShoppingTripActive: Boolean,
    val shopperEndOfTripPrefix: String,
    val shoppingEndTripFromTerminalGuiActive: Boolean,
    val shoppingListsFeatureActive: Boolean,
    val shoppingSmartphoneLoyaltyEnabled: Boolean,
    val shoppingUpdateQuantityAuthorized: Boolean,
    val smartphonePosPaymentInactive: Boolean,
    val trackingActive: Boolean
)
