/*
 * Maps a font family name and a style string to an Android Typeface, loading the base face from
 * the "fonts/" asset folder and deriving bold or italic variants from it. getTypeface first checks
 * a cache keyed by the family/style pair. On a miss, loadTypeface fetches the unstyled face, which
 * is cached per family and shared by every style, and applyStyle derives the styled one. The
 * AssetManager comes from the View's context in the constructor and stays null when the callback
 * is not a View.
 */
package app.font;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.FontAssetDelegate;

public class FontAssetManager {
    // Reused key for family/style lookups
    private final MutablePair<String> lookupKey = new MutablePair<>();
    /**
     * Final styled typefaces, keyed by the family/style pair.
     */
    private final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
    /**
     * Unstyled faces per family name, so a family's asset is created once and then reused for all
     * its styles.
     */
    private final Map<String, Typeface> typefaceByName = new HashMap<>();
    private final AssetManager assets;
    /**
     * Appended to the family name, so family "Roboto" loads "fonts/Roboto.ttf".
     */
    private String fileExtension = ".ttf";

    public FontAssetManager(final Drawable.Callback callback, final FontAssetDelegate fontAssetDelegate) {
        AssetManager assetManager = null;
        // Only a View callback gives access to a Context and its assets.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
            return;
        }
        assetManager = ((View) callback).getContext().getAssets();
        this.assets = assetManager;
    }

    private Typeface loadTypeface(final String fontFamily) {
        final Typeface typeface = this.typefaceByName.get(fontFamily);
        if (typeface != null) {
            return typeface;
        }
        final Typeface fromAsset = Typeface.createFromAsset(this.assets, "fonts/" + fontFamily + this.fileExtension);
        this.typefaceByName.put(fontFamily, fromAsset);
        return fromAsset;
    }

    /**
     * Matching is by case-sensitive substring, so "Bold Italic" and "BoldItalic" both give 3,
     * while "bold" gives 0.
     */
    private Typeface applyStyle(final Typeface typeface, final String style) {
        final boolean isItalic = style.contains("Italic");
        final boolean isBold = style.contains("Bold");
        // Typeface styles: 3 bold italic, 2 italic, 1 bold, 0 normal
        int n = 0;
        if (isItalic && isBold) {
            n = 3;
        } else if (isItalic) {
            n = 2;
        } else if (isBold) {
            n = 1;
        }
        // Returns the base face unchanged when it already carries the requested style, so no new
        // derived Typeface is created.
        if (typeface.getStyle() == n) {
            return typeface;
        }
        return Typeface.create(typeface, n);
    }

    public Typeface getTypeface(final String fontFamily, final String style) {
        this.lookupKey.set(fontFamily, style);
        final Typeface typeface = this.typefaceCache.get(this.lookupKey);
        if (typeface != null) {
            return typeface;
        }
        // Works from the per-family base face, so a miss for a new style of a known family skips
        // the asset load.
        final Typeface styledTypeface = this.applyStyle(this.loadTypeface(fontFamily), style);
        this.typefaceCache.put(this.lookupKey, styledTypeface);
        return styledTypeface;
    }

    public void setDelegate(final FontAssetDelegate fontAssetDelegate) {
    }
}
