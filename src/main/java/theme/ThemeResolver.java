package theme;

/**
 * Static-only holder; the style comes from a static field on CartLine.
 */
public final class ThemeResolver {
    // The style is shared by all instances; the argument is not consulted.
    public static fh.g_2.c_2 getOverlayStyle(CartLine line) {
        return CartLine.overlayStyle;
    }
}
