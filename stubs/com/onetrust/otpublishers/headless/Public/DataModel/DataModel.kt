// Stand-in for the OneTrust consent SDK settings (not served here): holds what it is given.
package com.onetrust.otpublishers.headless.Public.DataModel

import android.graphics.Typeface
import org.json.JSONObject

class OTConfiguration private constructor(val typefaces: Map<String, Typeface>) {
    class OTConfigurationBuilder private constructor() {
        private val typefaces = mutableMapOf<String, Typeface>()

        fun addOTTypeFace(name: String, typeface: Typeface): OTConfigurationBuilder {
            typefaces[name] = typeface
            return this
        }

        fun build() = OTConfiguration(typefaces.toMap())

        companion object {
            @JvmStatic
            fun newInstance() = OTConfigurationBuilder()
        }
    }
}

class OTUXParams private constructor(val theme: String?, val uxParams: JSONObject?) {
    class OTUXParamsBuilder private constructor() {
        private var theme: String? = null
        private var uxParams: JSONObject? = null

        fun setOTSDKTheme(theme: String): OTUXParamsBuilder {
            this.theme = theme
            return this
        }

        fun setUXParams(uxParams: JSONObject): OTUXParamsBuilder {
            this.uxParams = uxParams
            return this
        }

        fun build() = OTUXParams(theme, uxParams)

        companion object {
            @JvmStatic
            fun newInstance() = OTUXParamsBuilder()
        }
    }
}

class OTSdkParams private constructor(val otUXParams: OTUXParams?) {
    class SdkParamsBuilder private constructor() {
        private var otUXParams: OTUXParams? = null

        fun setOTUXParams(params: OTUXParams): SdkParamsBuilder {
            otUXParams = params
            return this
        }

        fun build() = OTSdkParams(otUXParams)

        companion object {
            @JvmStatic
            fun newInstance() = SdkParamsBuilder()
        }
    }
}
