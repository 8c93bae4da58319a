package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ib.j_2;

import lb.g_2;

public class GlideRequestManager extends RequestManager {
   public GlideRequestManager(Glide glide, j_2 lifecycle, ib.p_2 requestTracker, Context context) {
      super(glide, lifecycle, requestTracker, context);
   }

   /**
    * Every builder starts here, which is why the casts in g, k, q and r hold. If the superclass
    * built builders some other way, those casts would throw.
    */
   @Override
   public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
      return new GlideRequestBuilder<>(a, this, resourceClass, b);
   }

   @Override
   public GlideRequestBuilder<Bitmap> g() {
      return (GlideRequestBuilder) super.g();
   }

   @Override
   public GlideRequestBuilder<Drawable> k() {
      return (GlideRequestBuilder) super.k();
   }

   @Override
   public GlideRequestBuilder<Drawable> q(Object model) {
      return (GlideRequestBuilder) super.q(model);
   }

   @Override
   public GlideRequestBuilder<Drawable> r(String model) {
      return (GlideRequestBuilder) super.r(model);
   }

   /**
    * Options that are not already GlideRequestOptions are copied into a new instance, so later
    * casts of the stored options succeed.
    */
   @Override
   protected void w(g_2 options) {
      super.w((options instanceof GlideRequestOptions) ? options : new GlideRequestOptions().a(options));
   }
}
