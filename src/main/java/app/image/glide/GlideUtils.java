/*
 * Gets Glide request managers for a context or a view as GlideRequestManager. The cast throws
 * ClassCastException unless Glide creates that subclass.
 */
package app.image.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideUtils {
   public static GlideRequestManager getRequestManager(Context context) {
      return (GlideRequestManager) Glide.with(context);
   }

   public static GlideRequestManager getRequestManagerForView(View v) {
      return (GlideRequestManager) Glide.with(v);
   }
}
