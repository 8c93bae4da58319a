/*
 * Glide decoder that parses an input stream into an SVG document and, when Glide asks for a
 * concrete size, overrides the document's width and height with that size. A parse error is
 * rethrown as IOException so Glide handles it as a failed load.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import java.io.IOException
import java.io.InputStream
import com.caverock.androidsvg.SVG

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        return try {
            val svg = SVG.getFromInputStream(source)
            // Target.SIZE_ORIGINAL keeps the size the file declares. For example, a 200x100
            // request sets the document to 200 wide and 100 high.
            if (width != Target.SIZE_ORIGINAL) svg.setDocumentWidth(width.toFloat())
            if (height != Target.SIZE_ORIGINAL) svg.setDocumentHeight(height.toFloat())
            SimpleResource(svg)
        } catch (ex: com.caverock.androidsvg.SVGParseException) {
            // The original SVGParseException stays attached as the cause.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    /**
     * Accepts every stream, so a non-SVG source fails later in decode() as an IOException.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }
}
