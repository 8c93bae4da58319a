/*
 * Three behaviors, and only ExpandedForce reports isCollapsing as false.
 */
package gardara

enum class GardaRaBehavior(private val collapsing: Boolean) {
    ExpandedForce(false),
    Expanded(true),
    Collapsed(true);

    val isCollapsing: Boolean get() = collapsing
}
