/*
 * Describes how a magnifier looks (size, corner radius, elevation, clipping and fish-eye) and
 * decides whether the platform can show it. Callers build styles through the public constructor.
 * The companion holds two shared presets, default and textDefault, and builds the latter through
 * the private constructor with its flag set. isSupported passes the style to isSupportedStyle with
 * the running SDK level, and equality, hashing and toString all take the hidden flag into account.
 */
package magnifier

import android.os.Build
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

class MagnifierStyle {
    /**
     * True only for the companion's textDefault preset, because the public constructor always sets
     * it to false.
     */
    val textDefault: Boolean
    val size: DpSize
    val cornerRadius: Dp
    val elevation: Dp
    val clippingEnabled: Boolean
    val fishEyeEnabled: Boolean

    constructor(
        size: DpSize = DpSize.Unspecified,
        cornerRadius: Dp = Dp.Unspecified,
        elevation: Dp = Dp.Unspecified,
        clippingEnabled: Boolean = true,
        fishEyeEnabled: Boolean = false
    ) {
        this.textDefault = false
        this.size = size
        this.cornerRadius = cornerRadius
        this.elevation = elevation
        this.clippingEnabled = clippingEnabled
        this.fishEyeEnabled = fishEyeEnabled
    }

    private constructor(
        textDefault: Boolean,
        size: DpSize,
        cornerRadius: Dp,
        elevation: Dp,
        clippingEnabled: Boolean,
        fishEyeEnabled: Boolean
    ) {
        this.textDefault = textDefault
        this.size = size
        this.cornerRadius = cornerRadius
        this.elevation = elevation
        this.clippingEnabled = clippingEnabled
        this.fishEyeEnabled = fishEyeEnabled
    }

    fun isSupported(): Boolean {
        return isSupportedStyle(
            this
        )
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MagnifierStyle -> false
            // The flag is compared, so textDefault never equals default even though every other
            // field matches.
            textDefault != other.textDefault -> {
                false
            }
            size != other.size -> {
                false
            }
            cornerRadius != other.cornerRadius -> {
                false
            }
            elevation != other.elevation -> {
                false
            }
            clippingEnabled != other.clippingEnabled -> {
                false
            }
            else -> fishEyeEnabled == other.fishEyeEnabled
        }
    }

    override fun hashCode(): Int {
        return (((((((textDefault.hashCode() * 31 + size.hashCode()) * 31) + cornerRadius.hashCode()) * 31) + elevation.hashCode()) * 31 + clippingEnabled.hashCode()) * 31) + fishEyeEnabled.hashCode()
    }

    override fun toString(): String {
        return if (textDefault) "MagnifierStyle.TextDefault" else "MagnifierStyle(size=" + size + ", cornerRadius=" + cornerRadius + ", elevation=" + elevation + ", clippingEnabled=" + clippingEnabled + ", fishEyeEnabled=" + fishEyeEnabled + ')'
    }

    companion object {
        val default: MagnifierStyle = MagnifierStyle()

        /**
         * Must stay after default, because it copies default's fields and companion properties
         * initialize in order.
         */
        val textDefault: MagnifierStyle = MagnifierStyle(
            true,
            default.size,
            default.cornerRadius,
            default.elevation,
            default.clippingEnabled,
            default.fishEyeEnabled
        )

        fun isSupportedStyle(
            style: MagnifierStyle,
            sdkVersion: Int = Build.VERSION.SDK_INT
        ): Boolean {
            // Requires platform support and no fish-eye, and beyond that custom styles need SDK
            // 29. If isPlatformMagnifierSupported allows both 28 and 29, a style with a changed
            // size is rejected at 28 but accepted at 29, while default and textDefault pass at
            // either.
            return isPlatformMagnifierSupported(
                sdkVersion
            ) &&
                    !style.fishEyeEnabled &&
                    (style.textDefault || style == default || sdkVersion >= 29)
        }
    }

}
