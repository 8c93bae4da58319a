package app.ids.misc

/**
 * The device kind sent as X-UA-DEVICE.
 */
enum class DeviceType(val value: String) {
    PHONE("Phone"),
    TABLET("Tablet");

    fun toHeaderValue(): String = value
}
