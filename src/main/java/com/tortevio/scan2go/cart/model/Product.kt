/*
 * Holds one cart line as a plain data record: each amount appears both as a nullable display
 * string and as an Int, beside flags and counts for discounts, points and weighing.
 */
package com.tortevio.scan2go.cart.model

/**
 * Every non-String parameter has no default and must be passed. discount, futureDiscount,
 * totalPrice and totalPriceWithDiscount are var, and the data-class equals and hashCode read them,
 * so reassigning one changes a stored instance's hash.
 */
data class Product(val availableInfo : Boolean,
                   val catalogue : Boolean,
                   val code : String,
                   val description : String? = null,
                   var discount : String? = null,
                   val discountFound: Boolean,
                   val displayChip : Boolean,
                   var futureDiscount : String? = null,
                   val futureDiscountFound: Boolean,
                   val label : String? = null,
                   val neededQty : Int,
                   val pointOrFutureDiscountFound: Boolean,
                   val points : Int,
                   val possibleDiscountFound: Boolean,
                   val possiblePoints : Int,
                   val price : String? = null,
                   val priceAsLong : Int,
                   val quantity : Int,
                   var totalPrice : String? = null,
                   val totalPriceAsLong : Int,
                   var totalPriceWithDiscount: String? = null,
                   val totalPriceWithOutDepositPrice: String? = null,
                   val underDepartment: String? = null,
                   val unknownItem : Boolean,
                   val weighted : Boolean)
