/*
 * String constants; the first two make up MerchRequestBody's default device.
 */
package com.tortevio.product.detail.model.merch

const val SYSTEM_ANDROID = "ANDROID"

const val USER_AGENT_MOBILE = "app_android"

const val CONTENT_TYPE_MEDIA = "MEDIA"
