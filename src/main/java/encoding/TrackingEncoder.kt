/*
 * Percent-encodes a value as UTF-8 form data, so spaces become plus signs.
 */
package encoding

import java.net.URLEncoder

object TrackingEncoder {

    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
