package app.ids.misc

import android.content.Context
import javax.inject.Inject

/**
 * Tells whether the app runs on a phone or a tablet (smallest width of 710dp or more).
 */
class XuaDeviceRepository @Inject constructor(context: Context) {
    private val type: DeviceType =
        if (context.resources.configuration.smallestScreenWidthDp >= 710) DeviceType.TABLET else DeviceType.PHONE

    fun getType(): DeviceType = type
}
