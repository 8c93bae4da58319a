package app.svg

import Ta.i_2
import Ta.k_2
import Va.v_2
import bb.j_2
import java.io.IOException
import java.io.InputStream
import rb.g_2

class SvgDecoder : k_2<InputStream, g_2> {
    @Throws(IOException::class)
    override fun a(source: InputStream, width: Int, height: Int, options: i_2): v_2<g_2> {
        return try {
            val svg = g_2.l(source)
            svg.t(width)
            svg.s(height)
            j_2(svg)
        } catch (ex: rb.j_2) {
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    /**
     * Accepts every stream, so a non-SVG source fails later in a() as an IOException.
     */
    override fun b(source: InputStream, options: i_2): Boolean {
        return true
    }
}
