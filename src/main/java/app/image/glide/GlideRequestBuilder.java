package app.image.glide;

import Ta.h_2;
import Ta.m_2;

import Va.j_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cb.o_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.k_2;
import com.bumptech.glide.q_2;

import lb.f_2;

/**
 * As with GlideRequestOptions, each override only narrows the return type. The casts rely on the
 * superclass returning this builder or a clone of it.
 */
public class GlideRequestBuilder<TranscodeClass> extends RequestBuilder<TranscodeClass> implements
   Cloneable {
   /**
    * Package-private, so only code in this package, such as GlideRequestManager.a, creates
    * builders.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeClass> transcodeClass,
                       Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> q0(f_2<TranscodeClass> requestListener) {
      return (GlideRequestBuilder) super.q0(requestListener);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> a(lb.a_2<?> requestOptions) {
      return (GlideRequestBuilder) super.a(requestOptions);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> clone() {
      return (GlideRequestBuilder) super.clone();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> e(Class<?> resourceClass) {
      return (GlideRequestBuilder) super.e(resourceClass);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> f(j_2 diskCacheStrategy) {
      return (GlideRequestBuilder) super.f(diskCacheStrategy);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> g(o_2 downsampleStrategy) {
      return (GlideRequestBuilder) super.g(downsampleStrategy);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> h(int resourceId) {
      return (GlideRequestBuilder) super.h(resourceId);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> i(Drawable drawable) {
      return (GlideRequestBuilder) super.i(drawable);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> j() {
      return (GlideRequestBuilder) super.j();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> F0(f_2<TranscodeClass> requestListener) {
      return (GlideRequestBuilder) super.F0(requestListener);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> H0(Object model) {
      return (GlideRequestBuilder) super.H0(model);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> I0(String url) {
      return (GlideRequestBuilder) super.I0(url);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> R() {
      return (GlideRequestBuilder) super.R();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> S() {
      return (GlideRequestBuilder) super.S();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> T() {
      return (GlideRequestBuilder) super.T();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> U() {
      return (GlideRequestBuilder) super.U();
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> X(int width, int height) {
      return (GlideRequestBuilder) super.X(width, height);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> Y(int resourceId) {
      return (GlideRequestBuilder) super.Y(resourceId);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> Z(Drawable drawable) {
      return (GlideRequestBuilder) super.Z(drawable);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> a0(k_2 priority) {
      return (GlideRequestBuilder) super.a0(priority);
   }

   @Override
   public <T> GlideRequestBuilder<TranscodeClass> f0(h_2<T> option, T value) {
      return (GlideRequestBuilder) super.f0(option, value);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> g0(Ta.f_2 signature) {
      return (GlideRequestBuilder) super.g0(signature);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> h0(float sizeMultiplier) {
      return (GlideRequestBuilder) super.h0(sizeMultiplier);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> i0(boolean skipMemoryCache) {
      return (GlideRequestBuilder) super.i0(skipMemoryCache);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> k0(m_2<Bitmap> transformation) {
      return (GlideRequestBuilder) super.k0(transformation);
   }

   /**
    * Not an override: a varargs entry point to o0 that keeps the narrowed return type.
    */
   public GlideRequestBuilder<TranscodeClass> applyTransforms(
      m_2<Bitmap>... transformations) {
      return (GlideRequestBuilder) super.o0(transformations);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> M0(
      q_2<?, ? super TranscodeClass> transitionOptions) {
      return (GlideRequestBuilder) super.M0(transitionOptions);
   }

   @Override
   public GlideRequestBuilder<TranscodeClass> p0(boolean isActive) {
      return (GlideRequestBuilder) super.p0(isActive);
   }
}
