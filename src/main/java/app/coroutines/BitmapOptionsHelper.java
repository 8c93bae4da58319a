package app.coroutines;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * The `BitmapOptionsHelper` class is a utility class that provides a method for setting the preferred color space for a `BitmapFactory.Options` object.
 */
public final class BitmapOptionsHelper {
    /**
     * Sets the {@code inPreferredColorSpace} field of the given options to the given color space.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options,
                                              ColorSpace inPreferredColorSpace){
        // Only decodes that use these options afterwards are affected; a null color space is
        // assigned as given, without any check.
        options.inPreferredColorSpace = inPreferredColorSpace;
    }

}
