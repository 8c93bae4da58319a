/*
 * Groups the handlers invoked when a break zone is clicked or viewed.
 */
package app.plp.mapper

class BreakZoneCallbacks(
    val onBreakzoneClick: (BreakZoneState) -> Unit,
    val onBreakzoneViewed: (BreakZoneState) -> Unit

)
