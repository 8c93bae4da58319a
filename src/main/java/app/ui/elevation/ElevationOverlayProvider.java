/*
 * Tints a surface colour to show elevation. The overlay colour is blended in at a strength that
 * grows with the logarithm of elevation in dp, then a faint surface-colour layer is added, and the
 * original alpha is kept. Theme values are read once from a Context, or passed in directly, and
 * held in final fields. Blending is skipped unless the theme enables it and the colour matches the
 * theme background.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

/** Helper class for obtaining the elevation overlay color of surfaces. */
public class ElevationOverlayProvider {

  /**
   * round(255 * 0.02) = round(5.1) = 5, the alpha of the extra colorSurface layer.
   */
  private static final int ELEVATION_ALPHA_LIMIT = (int) Math.round(255 * 0.02D);

  private final float displayDensity;

  private final boolean elevationOverlayEnabled;
  private final int elevationOverlayColor;
  private final int colorSurface;
  private final int backgroundColor;

  public ElevationOverlayProvider(@NonNull Context context) {
    // The defaults are false and colour 0 when the theme does not define an attribute.
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        MaterialColors.getColor(context, android.R.attr.colorBackground, 0),
        context.getResources().getDisplayMetrics().density);
  }

  private boolean isBackgroundColor(@ColorInt int color) {
    // Drops the input's alpha before comparing, so a translucent copy of the background still
    // matches; the stored value is compared as it is.
    return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
  }


  public float calculateOverlayAlphaFraction(float elevation) {
    // A non-positive density or elevation gives no overlay, which also avoids dividing by zero.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }

    float dp = elevation / displayDensity;
    // Percent alpha: 8 px at density 2 is 4 dp, and 4.5 * ln(5) + 2 ≈ 9.24, returned as 0.0924.
    // Results are capped at 1.
    float alpha = 4.5f * (float) Math.log1p(dp) + 2.0f;

    return Math.min(alpha / 100f, 1.0f);
  }

  public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
    float alphaFraction = calculateOverlayAlphaFraction(elevation);

    int backgroundAlpha = Color.alpha(backgroundColor);
    // Blending works on the opaque colour; the alpha saved above is restored at the end.
    int backgroundOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int overlayOpaque =
        MaterialColors.layer(backgroundOpaque, elevationOverlayColor, alphaFraction);
    // The surface layer is added only when some overlay was applied and colorSurface is not fully
    // transparent (0).
    if (alphaFraction > 0
        && colorSurface != Color.TRANSPARENT) {
      overlayOpaque =
          MaterialColors.layer(overlayOpaque, ColorUtils.setAlphaComponent(colorSurface, ELEVATION_ALPHA_LIMIT));
    }
    return ColorUtils.setAlphaComponent(overlayOpaque, backgroundAlpha);
  }

  public int compositeOverlayIfNeeded(@ColorInt int backgroundColor, float elevation) {
    // Returns the colour unchanged when the theme disables overlays or the colour is not the theme
    // background.
    return elevationOverlayEnabled && isBackgroundColor(backgroundColor)
        ? compositeOverlay(backgroundColor, elevation)
        : backgroundColor;
  }

  public int compositeOverlayWithElevation(float elevation) {
    // Uses the theme background, which always passes the background check when it is opaque.
    return compositeOverlayIfNeeded(backgroundColor, elevation);
  }

  public boolean isThemeElevationOverlayEnabled() {
    return elevationOverlayEnabled;
  }

  public ElevationOverlayProvider(
      boolean elevationOverlayEnabled,
      int elevationOverlayColor,
      int colorSurface,
      int backgroundColor,
      float displayDensity) {
    this.elevationOverlayEnabled = elevationOverlayEnabled;
    this.elevationOverlayColor = elevationOverlayColor;
    this.colorSurface = colorSurface;
    this.backgroundColor = backgroundColor;
    this.displayDensity = displayDensity;
  }
}
