/*
 * Backend stand-in (test scope): the image service. Every product, store, banner or voucher image of the data
 * points here (images/<path>); each answers a plain placeholder, one solid colour per path.
 */
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class Images : Area {
    override val routes = listOf(
        route("GET", "images/{kind}/{name}") { call -> Reply(200, placeholder(call.path), "image/png") },
    )

    companion object {
        /** A 64 x 64 PNG of one colour that the path picks. */
        fun placeholder(path: String): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val rgb = 0x404040 or (path.hashCode() and 0xBFBFBF)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}

/** The absolute URL of an image of the data (a path under images/). */
fun Backend.image(path: String): String = "${baseUrl}images/$path"
