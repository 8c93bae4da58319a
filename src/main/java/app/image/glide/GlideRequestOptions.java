/*
 * Narrows Glide's RequestOptions so each chained option call returns GlideRequestOptions. Every
 * override delegates to the superclass and casts the result. The class is final and adds no
 * fields, so an instance holds exactly what the base options hold.
 */
package app.image.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.RequestOptions;

/**
 * Only the methods overridden here return the narrowed type. Base methods such as fitCenter,
 * centerInside and circleCrop still return RequestOptions, so a chain that continues after them
 * needs a cast.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
   @Override
   public GlideRequestOptions error(Drawable drawable) {
      // The cast holds while the base returns this object or a clone of it, since a clone keeps
      // its runtime class.
      return (GlideRequestOptions) super.error(drawable);
   }

   @Override
   public GlideRequestOptions optionalCenterCrop() {
      return (GlideRequestOptions) super.optionalCenterCrop();
   }

   @Override
   public GlideRequestOptions optionalCenterInside() {
      return (GlideRequestOptions) super.optionalCenterInside();
   }

   @Override
   public GlideRequestOptions optionalCircleCrop() {
      return (GlideRequestOptions) super.optionalCircleCrop();
   }

   @Override
   public GlideRequestOptions optionalFitCenter() {
      return (GlideRequestOptions) super.optionalFitCenter();
   }

   /**
    * Sets a fixed width and height in pixels for every request that uses these options.
    */
   @Override
   public GlideRequestOptions override(int width, int height) {
      return (GlideRequestOptions) super.override(width, height);
   }

   @Override
   public GlideRequestOptions placeholder(int resourceId) {
      return (GlideRequestOptions) super.placeholder(resourceId);
   }

   @Override
   public GlideRequestOptions placeholder(Drawable drawable) {
      return (GlideRequestOptions) super.placeholder(drawable);
   }

   @Override
   public GlideRequestOptions priority(Priority priority) {
      return (GlideRequestOptions) super.priority(priority);
   }

   /**
    * The type parameter Y binds value to the Option's type, so mismatches are caught at compile
    * time.
    */
   @Override
   public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
      return (GlideRequestOptions) super.set(option, value);
   }

   /**
    * The signature is mixed into cache keys, so a changed signature makes Glide treat the load as
    * a separate cache entry.
    */
   @Override
   public GlideRequestOptions signature(Key signature) {
      return (GlideRequestOptions) super.signature(signature);
   }

   @Override
   public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
      return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
      return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
   }

   /**
    * Sets the timeout, in milliseconds, that Glide's HTTP loader uses for network fetches.
    */
   @Override
   public GlideRequestOptions timeout(int timeoutMs) {
      return (GlideRequestOptions) super.timeout(timeoutMs);
   }

   @Override
   public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
      return (GlideRequestOptions) super.transform(transformation);
   }

   @Override
   public GlideRequestOptions useAnimationPool(boolean isActive) {
      return (GlideRequestOptions) super.useAnimationPool(isActive);
   }

   /**
    * Copies the given options into this instance; GlideRequestManager.setRequestOptions uses this to turn plain
    * options into GlideRequestOptions.
    */
   @Override
   public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
      return (GlideRequestOptions) super.apply(requestOptions);
   }

   /**
    * Unlike optionalCenterCrop above, this transform is not skipped for resource types that lack a
    * registered center-crop transformation.
    */
   @Override
   public GlideRequestOptions centerCrop() {
      return (GlideRequestOptions) super.centerCrop();
   }

   /**
    * Changes made to the copy leave the original unchanged, so one shared set of base options can
    * be branched.
    */
   @Override
   public GlideRequestOptions clone() {
      return (GlideRequestOptions) super.clone();
   }

   @Override
   public GlideRequestOptions decode(Class<?> resourceClass) {
      return (GlideRequestOptions) super.decode(resourceClass);
   }

   @Override
   public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
      return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
   }

   @Override
   public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
      return (GlideRequestOptions) super.downsample(downsampleStrategy);
   }

   @Override
   public GlideRequestOptions error(int resourceId) {
      return (GlideRequestOptions) super.error(resourceId);
   }
}
