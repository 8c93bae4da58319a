/*
 * Maps each filter template constant to the string key it is identified by. Several keys differ
 * from the constant name, such as RED_LABEL to label-rouge.
 */
package fr.tortevio.mobileapps.plp.shared.common

enum class FilterTemplate(val key: String) {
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
    CLOSE_TO_EXPIRY_DATE("antigaspi")
}
