/*
 * Filter templates, each tied to a fixed string key. The keys mix kebab-case and camelCase, so
 * they must be matched exactly as written.
 */
package fr.tortevio.mobileapps.plp.shared.v0

public enum class FilterTemplate(public val key: String) {
    DISCOUNT("discount"),
    PROMO("promo"),
    BELTALIX("beltalix"),

    GLUTEN_FREE("gluten-free"),
    RED_LABEL("label-rouge"),

    NEW("new"),
    RESPONSABILITY("filieres-responsable"),

    PICK_UP("activeContextPickup"),
    SHIPPING("activeContextShipping"),

    BIO("bio"),
    ECO("ecolo"),

    PLANE("plane"),

    CLOSE_TO_EXPIRY_DATE("antigaspi"),
}
