/*
 * Makes Glide hand out GlideRequestBuilder and GlideRequestOptions. as() builds every builder, the
 * as* and load overrides only narrow the return type, and setRequestOptions converts the options
 * it receives.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;

import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
   public GlideRequestManager(Glide glide, Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode requestTracker, Context context) {
      super(glide, lifecycle, requestTracker, context);
   }

   /**
    * Every builder starts here, which is why the casts in asBitmap, asDrawable and load hold. If the superclass
    * built builders some other way, those casts would throw.
    */
   @Override
   public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
      return new GlideRequestBuilder<>(glide, this, resourceClass, context);
   }

   @Override
   public GlideRequestBuilder<Bitmap> asBitmap() {
      return (GlideRequestBuilder) super.asBitmap();
   }

   @Override
   public GlideRequestBuilder<Drawable> asDrawable() {
      return (GlideRequestBuilder) super.asDrawable();
   }

   @Override
   public GlideRequestBuilder<Drawable> load(Object model) {
      return (GlideRequestBuilder) super.load(model);
   }

   @Override
   public GlideRequestBuilder<Drawable> load(String model) {
      return (GlideRequestBuilder) super.load(model);
   }

   @Override
   protected void setRequestOptions(RequestOptions options) {
      // Options that are already GlideRequestOptions are kept unchanged, and anything else is
      // copied into a new GlideRequestOptions through apply, so the stored options always have the
      // narrowed type. For example, new RequestOptions().centerCrop() is stored as a fresh
      // GlideRequestOptions that carries the centerCrop setting.
      super.setRequestOptions((options instanceof GlideRequestOptions) ? options : new GlideRequestOptions().apply(options));
   }
}
