package app.image.glide;

import Ta.f_2;
import Ta.h_2;
import Ta.m_2;

import Va.j_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cb.o_2;

import com.bumptech.glide.k_2;

import lb.g_2;

/**
 * Every override only narrows the return type, so calls chain without losing this class. Each cast
 * holds only while the superclass returns an instance of this class, which clone() and the copy
 * made in GlideRequestManager.w provide.
 */
public final class GlideRequestOptions extends g_2 implements Cloneable {
   @Override
   public GlideRequestOptions i(Drawable drawable) {
      return (GlideRequestOptions) super.i(drawable);
   }

   @Override
   public GlideRequestOptions R() {
      return (GlideRequestOptions) super.R();
   }

   @Override
   public GlideRequestOptions S() {
      return (GlideRequestOptions) super.S();
   }

   @Override
   public GlideRequestOptions T() {
      return (GlideRequestOptions) super.T();
   }

   @Override
   public GlideRequestOptions U() {
      return (GlideRequestOptions) super.U();
   }

   @Override
   public GlideRequestOptions X(int width, int height) {
      return (GlideRequestOptions) super.X(width, height);
   }

   @Override
   public GlideRequestOptions Y(int i) {
      return (GlideRequestOptions) super.Y(i);
   }

   @Override
   public GlideRequestOptions Z(Drawable drawable) {
      return (GlideRequestOptions) super.Z(drawable);
   }

   @Override
   public GlideRequestOptions a0(k_2 priority) {
      return (GlideRequestOptions) super.a0(priority);
   }

   @Override
   public <Y> GlideRequestOptions f0(h_2<Y> option, Y value) {
      return (GlideRequestOptions) super.f0(option, value);
   }

   @Override
   public GlideRequestOptions g0(f_2 signature) {
      return (GlideRequestOptions) super.g0(signature);
   }

   @Override
   public GlideRequestOptions h0(float f) {
      return (GlideRequestOptions) super.h0(f);
   }

   @Override
   public GlideRequestOptions i0(boolean skipMemoryCache) {
      return (GlideRequestOptions) super.i0(skipMemoryCache);
   }

   @Override
   public GlideRequestOptions j0(int i) {
      return (GlideRequestOptions) super.j0(i);
   }

   @Override
   public GlideRequestOptions k0(m_2<Bitmap> transformation) {
      return (GlideRequestOptions) super.k0(transformation);
   }

   @Override
   public GlideRequestOptions p0(boolean isActive) {
      return (GlideRequestOptions) super.p0(isActive);
   }

   /**
    * Copies the given options into this instance; GlideRequestManager.w uses this to turn plain
    * options into GlideRequestOptions.
    */
   @Override
   public GlideRequestOptions a(lb.a_2<?> requestOptions) {
      return (GlideRequestOptions) super.a(requestOptions);
   }

   @Override
   public GlideRequestOptions c() {
      return (GlideRequestOptions) super.c();
   }

   /**
    * Clone must keep the runtime class; the cast fails if the superclass copy returns a base
    * instance.
    */
   @Override
   public GlideRequestOptions clone() {
      return (GlideRequestOptions) super.clone();
   }

   @Override
   public GlideRequestOptions e(Class<?> resourceClass) {
      return (GlideRequestOptions) super.e(resourceClass);
   }

   @Override
   public GlideRequestOptions f(j_2 diskCacheStrategy) {
      return (GlideRequestOptions) super.f(diskCacheStrategy);
   }

   @Override
   public GlideRequestOptions g(o_2 downsampleStrategy) {
      return (GlideRequestOptions) super.g(downsampleStrategy);
   }

   @Override
   public GlideRequestOptions h(int i) {
      return (GlideRequestOptions) super.h(i);
   }
}
