/*
 * Narrows Glide's RequestBuilder so each chained call returns GlideRequestBuilder instead of the
 * base type, so callers can keep one fluent chain without casts. Each override only delegates to
 * the superclass and casts the result, and the class adds no state of its own. Instances come from
 * GlideRequestManager.as, and the casts in that class's asBitmap, asDrawable and load rely on this
 * type.
 */
package app.image.glide;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.RequestListener;

/**
 * Each cast below holds only while the superclass returns this builder or a clone of it. A clone
 * keeps the runtime class, so it is still a GlideRequestBuilder.
 */
public class GlideRequestBuilder<TranscodeClass> extends RequestBuilder<TranscodeClass> implements
   Cloneable {
   /**
    * Package-private, so only code in this package, such as GlideRequestManager.as, creates
    * builders.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeClass> transcodeClass,
                       Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   /**
    * addListener adds to the listeners already set, while listener below replaces them with the
    * one given.
    */
   @Override
   public GlideRequestBuilder<TranscodeClass> addListener(RequestListener<TranscodeClass> requestListener) {
      return (GlideRequestBuilder) super.addListener(requestListener);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
      return (GlideRequestBuilder) super.apply(requestOptions);
   }

   /**
    * Object.clone keeps the runtime class, so the copy can be cast back to GlideRequestBuilder.
    */
   @Override
   public GlideRequestBuilder<TranscodeClass> clone() {
      return (GlideRequestBuilder) super.clone();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> decode(Class<?> resourceClass) {
      return (GlideRequestBuilder) super.decode(resourceClass);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
      return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> downsample(DownsampleStrategy downsampleStrategy) {
      return (GlideRequestBuilder) super.downsample(downsampleStrategy);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> error(int resourceId) {
      return (GlideRequestBuilder) super.error(resourceId);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> error(Drawable drawable) {
      return (GlideRequestBuilder) super.error(drawable);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> fitCenter() {
      return (GlideRequestBuilder) super.fitCenter();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> listener(RequestListener<TranscodeClass> requestListener) {
      return (GlideRequestBuilder) super.listener(requestListener);
   }

   /**
    * load(Object) takes any model Glide has a loader registered for. load(String) below is the
    * overload for string models such as URLs or file paths.
    */
   @Override
   public GlideRequestBuilder<TranscodeClass> load(Object model) {
      return (GlideRequestBuilder) super.load(model);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> load(String url) {
      return (GlideRequestBuilder) super.load(url);
   }

   /**
    * The optional transforms skip resource types that have no matching transformation instead of
    * failing on them.
    */
   @Override
   public GlideRequestBuilder<TranscodeClass> optionalCenterCrop() {
      return (GlideRequestBuilder) super.optionalCenterCrop();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> optionalCenterInside() {
      return (GlideRequestBuilder) super.optionalCenterInside();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> optionalCircleCrop() {
      return (GlideRequestBuilder) super.optionalCircleCrop();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> optionalFitCenter() {
      return (GlideRequestBuilder) super.optionalFitCenter();
   }

   /**
    * Fixes the target size in pixels instead of taking it from the size of the target view.
    */
   @Override
   public GlideRequestBuilder<TranscodeClass> override(int width, int height) {
      return (GlideRequestBuilder) super.override(width, height);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> placeholder(int resourceId) {
      return (GlideRequestBuilder) super.placeholder(resourceId);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> placeholder(Drawable drawable) {
      return (GlideRequestBuilder) super.placeholder(drawable);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> priority(Priority priority) {
      return (GlideRequestBuilder) super.priority(priority);
   }

   /**
    * The type parameter ties value to the Option's declared type, so a mismatched value fails at
    * compile time.
    */
   @Override
   public <T> GlideRequestBuilder<TranscodeClass> set(Option<T> option, T value) {
      return (GlideRequestBuilder) super.set(option, value);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> signature(com.bumptech.glide.load.Key signature) {
      return (GlideRequestBuilder) super.signature(signature);
   }

   /**
    * Scales the loaded size by the given factor, and Glide rejects values outside 0 to 1 with
    * IllegalArgumentException.
    */
   @Override
   public GlideRequestBuilder<TranscodeClass> sizeMultiplier(float sizeMultiplier) {
      return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> skipMemoryCache(boolean skipMemoryCache) {
      return (GlideRequestBuilder) super.skipMemoryCache(skipMemoryCache);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> transform(Transformation<Bitmap> transformation) {
      return (GlideRequestBuilder) super.transform(transformation);
   }

   /**
    * Not an override: a varargs entry point to transform that keeps the narrowed return type.
    */
   public GlideRequestBuilder<TranscodeClass> applyTransforms(
      Transformation<Bitmap>... transformations) {
      // When more than one transformation is passed, Glide combines them and applies them in the
      // order given.
      return (GlideRequestBuilder) super.transform(transformations);
   }

   /**
    * The wildcard lets transition options written for a supertype of TranscodeClass be reused
    * here.
    */
   @Override
   public GlideRequestBuilder<TranscodeClass> transition(
      TransitionOptions<?, ? super TranscodeClass> transitionOptions) {
      return (GlideRequestBuilder) super.transition(transitionOptions);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> useAnimationPool(boolean isActive) {
      return (GlideRequestBuilder) super.useAnimationPool(isActive);
   }
}
