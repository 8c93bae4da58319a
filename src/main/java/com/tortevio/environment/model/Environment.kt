package com.tortevio.environment.model

/**
 * The backend settings of one environment. Every backend URL derives from the system property
 * "backend.url" (default http://127.0.0.1:8080/), so the app talks only to a server this machine
 * names.
 */
abstract class Environment(
    val urls: Urls = Urls(System.getProperty("backend.url", "http://127.0.0.1:8080/")),
    val apiKeys: ApiKeys = ApiKeys(),
    val clientId: String = "mobile-app",
    val oauthRedirectUri: String = "${urls.base}oauth/callback",
    val airshipAppKey: String = "",
    val airshipAppSecret: String = "",
    val firebaseProjectId: String = "",
    val firebaseGcmSenderId: String = "",
    val firebaseApplicationId: String = "",
    val oneTrustStorageLocation: String = "",
    val oneTrustDomainIdentifier: String = ""
)

class ItgEnvironment : Environment()

class StagingEnvironment : Environment()

class ProdEnvironment : Environment()

/**
 * The backend addresses, all under one base URL that ends with "/".
 */
class Urls(val base: String) {
    val oldBase = base
    val basePublic = base
    val baseCheckout = "${base}checkout/"
    val s2gBaseCheckout = "${base}s2g/checkout/"
    val baseWebsite = base
    val baseImage = "${base}images/"
    val keycloak = "${base}auth/"
    val local = base.trimEnd('/').substringBeforeLast(':')
    val loyaltyCardLost = "${base}loyalty/lost"
    val loyaltyCardForgottenSecretCode = "${base}loyalty/secret-code"
    val appStore = "${base}store"
    val firebaseDataBase = ""
    val firebaseStorageBucket = ""
    /**
     * No path prefix per service: every service answers under the base URL.
     */
    val suffixUrl: SuffixUrl = object : SuffixUrl {
        override val defaultEnv = ""
        override val cart = ""
        override val customer = ""
        override val slot = ""
        override val delivery = ""
        override val loyalty = ""
        override val product = ""
        override val store = ""
        override val search = ""
        override val content = ""
        override val wishlist = ""
        override val journey = ""
        override val discount = ""
        override val merch = ""
        override val coupon = ""
        override val solbeLio = ""
        override val place = ""
        override val geocoding = ""
        override val s2g = ""
    }

    companion object {
        /**
         * An absolute url is kept; a relative path gets the image base in front.
         */
        fun Urls.addBaseIfNeeded(url: String): String =
            if (url.startsWith("http")) url else baseImage + url.removePrefix("/")
    }
}

/**
 * Gateway keys per backend service; the local backend needs none.
 */
class ApiKeys {
    val firebase = ""
    val customer = ""
    val search = ""
    val place = ""
    val geocoding = ""
    val journeyV2 = ""
    val slotV0 = ""
    val slotV1 = ""
    val rdoPlus = ""
    val crmForm = ""
    val solbeLio = ""
    val bffAccount = ""
    val bffBeltalix = ""
    val bffCart = ""
    val bffCatalog = ""
    val bffCoupon = ""
    val bffDeeplink = ""
    val bffFavorite = ""
    val bffHp = ""
    val bffInterstitial = ""
    val bffPdp = ""
    val bffPlp = ""
    val bffSlots = ""
    val bffStore = ""
    val bffWishlist = ""
    val bffZenroLix = ""
}
