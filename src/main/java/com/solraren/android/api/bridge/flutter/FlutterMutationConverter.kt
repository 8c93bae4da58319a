/*
 * Builds ReplayItem trees from Flutter mutation descriptions, multiplying logical sizes by a
 * pixelRatio that is fixed at construction and is the class's only state. createNode is the entry
 * point and recurses through appendChildren to build each nested mutation. A node gets either only
 * its inline style and id, or the full treatment in applyMutation: id, group flag, metadata, style
 * and children. Style is split into inset, background, frame, HTML, shadow and text helpers, each
 * writing its own fields onto the same node. A malformed base64 bitmap or rgb colour string raises
 * IllegalArgumentException.
 */
package com.solraren.android.api.bridge.flutter

import android.graphics.Color
import android.util.Base64
import replay.ReplayItem

@Suppress("UNUSED")
internal class FlutterMutationConverter(private val pixelRatio: Float) {

    /**
     * Returns a fresh node per call, so converting the same mutation twice yields two distinct
     * trees.
     */
    fun createNode(flutterMutation: FlutterMutation): ReplayItem {
        val node = ReplayItem.Companion.create()
        // With neither html nor style, only inlineStyle and id are applied. Otherwise inlineStyle
        // is ignored and applyMutation handles the node.
        if (flutterMutation.html == null && flutterMutation.style == null) {
            val inlineStyle = flutterMutation.inlineStyle
            if (inlineStyle != null) {
                applyStyle(node, inlineStyle)
            }
            flutterMutation.id?.let {
                node.nodeId = it.toInt()
            }
        } else {
            applyMutation(node, flutterMutation)
        }
        return node
    }

    private fun applyMutation(node: ReplayItem, mutation: FlutterMutation) {
        mutation.id?.let { node.nodeId = it }
        // Kind 2 marks a group node
        node.isGroupNode = mutation.kind == 2
        mutation.metadata?.let { applyMetadata(node, it) }
        mutation.style?.let { applyStyle(node, it) }
        mutation.children?.let { appendChildren(node, it) }
    }

    private fun applyMetadata(node: ReplayItem, metadata: MetadataObject) {
        node.metadataId = metadata.id
        node.metadataValue = metadata.value
    }

    private fun appendChildren(parent: ReplayItem, childrenObject: List<FlutterMutation>) {
        for (i in childrenObject.indices) {
            val child = createNode(childrenObject[i])
            // The child is fully built, including its own subtree, before it gets its parentId and
            // its position among its siblings.
            child.parentId = parent.id
            child.index = i
            parent.children.add(child)
        }
    }

    private fun applyStyle(node: ReplayItem, style: StyleObject) {
        applyInsetStyle(node, style)
        applyBackground(node, style)
        applyFrameStyle(node, style)
        style.html?.let { applyHtmlStyle(node, it) }
        style.shadow?.let { applyShadow(node, it) }
        style.textInfos?.let { applyTextInfo(node, it) }
    }

    private fun applyInsetStyle(node: ReplayItem, style: StyleObject) {
        // Scaled values are truncated, not rounded: a padding of 2.5 at pixelRatio 1.5 gives 3.75,
        // stored as 3. A null side stays null rather than becoming 0.
        node.paddingTop = style.paddingTop?.let { (it * pixelRatio).toInt() }
        node.paddingLeft = style.paddingLeft?.let { (it * pixelRatio).toInt() }
        node.paddingRight = style.paddingRight?.let { (it * pixelRatio).toInt() }
        node.paddingBottom = style.paddingBottom?.let { (it * pixelRatio).toInt() }
    }

    private fun applyFrameStyle(node: ReplayItem, style: StyleObject) {
        node.opacity = style.alpha?.toFloat()
        node.visible = style.visibility
        node.borderStyle = style.borderStyle
        node.borderWidth = style.borderWidth
        node.borderRadius = style.cornerRadius?.let { (it * pixelRatio).toFloat() }
    }

    fun applyBackground(node: ReplayItem, style: StyleObject) {
        val bmpString = style.bmp
        val backgroundColor = style.bg
        // Only one background source is used, in priority order: bitmap bytes, then bitmap
        // resource, then colour. An empty bmp string falls through to the next source.
        when {
            !bmpString.isNullOrEmpty() -> {
                try {
                    node.bitmapBytes = Base64.decode(bmpString, Base64.DEFAULT)
                    // The hash is taken over the decoded bytes, so two identical bitmaps get the
                    // same hash.
                    node.bitmapBytes?.let { node.bitmapHash = it.contentHashCode().toString() }
                } catch (error: IllegalArgumentException) {
                    throw IllegalArgumentException("The bmp string is not in the correct format", error)
                }
            }
            style.bitmapResource != null -> node.bitmapResource = style.bitmapResource
            // Color.parseColor throws IllegalArgumentException for a colour string it does not
            // recognise, and that exception is not caught here.
            backgroundColor != null -> node.backgroundColor = Color.parseColor(backgroundColor)
        }
    }

    private fun applyHtmlStyle(node: ReplayItem, html: HtmlObject) {
        node.html = html.content?.let { scalePxInHtml(it) }
        node.htmlStyle = html.mode
    }

    private fun applyShadow(node: ReplayItem, shadow: ShadowObject) {
        // A missing radius or offset becomes 0 rather than null, so any shadow object always sets
        // all four shadow fields.
        node.shadowRadius = ((shadow.radius ?: 0.0) * pixelRatio).toFloat()
        node.shadowOffsetX = ((shadow.offsetX ?: 0.0) * pixelRatio).toFloat()
        node.shadowOffsetY = ((shadow.offsetY ?: 0.0) * pixelRatio).toFloat()
        node.shadowOpacity = shadow.opacity?.toFloat() ?: 0f
    }

    private fun applyTextInfo(node: ReplayItem, textInfo: TextInfoObject) {
        node.fontSize = textInfo.size?.times(pixelRatio) ?: 0.0
        // The colour must be in rgb(r, g, b) form, or rgbToHex throws.
        node.color = textInfo.color?.let { rgbToHex(it) }
        node.alignment = textInfo.alignment
        node.font = textInfo.font
        node.lines = textInfo.lines
        node.text = textInfo.text
        node.familyName = textInfo.familyName
    }

    internal fun scalePxInHtml(htmlString: String): String {
        // Matches an integer or decimal number directly followed by px, such as 12px or 1.5px.
        val regex = Regex("""\d+\.?\d*px""")
        return htmlString.replace(regex) { matchResult ->
            val px = matchResult.value
            val number = px.removeSuffix("px").toFloat()
            val newNumber = number * this.pixelRatio
            "${newNumber}px"
        }
    }

    /**
     * Converts an RGB string to an hex one, for instance, from `rgb(56, 255, 29)` to `#FF38ff1d`.
     *
     * @param rgb the rgb color as a REGEX-compliant string.
     * @return the color in hex format.
     */
    internal fun rgbToHex(rgb: String): String {
        val regex = """rgb\((?:[01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\s*,\s*(?:[01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\s*,\s*(?:[01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\)""".toRegex()

        // Whitespace is allowed only around the commas, and each channel must be 0 to 255, so the
        // three-way destructuring below always gets exactly three integers.
        if (regex.matches(rgb)) {
            val (r, g, b) = rgb.removePrefix("rgb(").removeSuffix(")").split(",").map { it.trim().toInt() }
            val hexR = r.toString(16).padStart(2,'0')
            val hexG = g.toString(16).padStart(2,'0')
            val hexB = b.toString(16).padStart(2,'0')
            // Alpha is always FF, and toString(16) gives lowercase hex digits.
            return "#FF$hexR$hexG$hexB"
        } else {
            throw IllegalArgumentException("The rgb string is not in the correct format")
        }
    }

    companion object

}
