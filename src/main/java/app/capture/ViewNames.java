/*
 * Finds a view's resource entry name and returns the given fallback when the id is excluded or the
 * lookup fails.
 */
package app.capture;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Utilities for extracting names from views
 */
public final class ViewNames {
    public static String resolveViewName(View view, String fallback) {
        String viewName = fallback;
        Context context = view.getContext();
        int id = view.getId();
        long longId = (long) id;

        // Ids 0x00FFFFFF, 0 and -1 skip the lookup; a view with id -1 returns fallback unchanged.
        if (longId != 0x00FFFFFF && longId != 0x00L && id != -0x1) {
            try {
                // A NotFoundException or NullPointerException leaves viewName as fallback.
                viewName = context.getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException ignored) {
            } catch (NullPointerException ignored) {
            }
        }

        return viewName;
    }
}
