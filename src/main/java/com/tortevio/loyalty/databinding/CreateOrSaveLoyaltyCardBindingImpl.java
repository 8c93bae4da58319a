/*
 * Concrete create_or_save binding. The layout has no ID-mapped views, so sViewsWithIds is null and
 * mapBindings is asked for one slot only. Each of the seven setters stores its value, sets the
 * single dirty bit and requests a rebind; executeBindings clears the bit without reading any
 * value.
 */
package com.tortevio.loyalty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CreateOrSaveLoyaltyCardBindingImpl extends CreateOrSaveLoyaltyCardBinding {

  /**
   * Null because no view in this layout needs an ID-to-slot entry; it is passed to mapBindings as
   * is.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public CreateOrSaveLoyaltyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private CreateOrSaveLoyaltyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The bindings array is not used here; only the root is tagged, and invalidateAll then marks
    // the binding as pending.
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * All seven setters share bit 0x1, so any change makes hasPendingBindings true until the next
   * executeBindings; for example, setting two banners in a row still leaves just one dirty bit.
   */
  @Override
  public void setBannerOne(@Nullable Object bannerOne) {
    this.mBannerOne = bannerOne;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setBannerTwo(@Nullable Object bannerTwo) {
    this.mBannerTwo = bannerTwo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setBannerThree(@Nullable Object bannerThree) {
    this.mBannerThree = bannerThree;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setBannerFour(@Nullable Object bannerFour) {
    this.mBannerFour = bannerFour;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setBannerFive(@Nullable Object bannerFive) {
    this.mBannerFive = bannerFive;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnOptionOneClickListener(@Nullable OnClickListener onOptionOneClickListener) {
    this.mOnOptionOneClickListener = onOptionOneClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnOptionTwoClickListener(@Nullable OnClickListener onOptionTwoClickListener) {
    this.mOnOptionTwoClickListener = onOptionTwoClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
