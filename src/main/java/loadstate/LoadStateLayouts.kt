package loadstate

/**
 * Layout ids of the load-state views: the error template, filled from an ErrorMessage, is the
 * layout of ButtonsBindingBase.
 */
object LoadStateLayouts {
    @JvmField val layoutErrorTemplate = R.layout.layout_error_template
    @JvmField val layout = R.layout.layout_error_template
}
