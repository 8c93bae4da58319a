/*
 * Data-binding base for the create_or_save_loyalty_card layout with no view fields, only seven
 * variables: five untyped banner objects and two option click listeners. The abstract setters are
 * supplied by CreateOrSaveLoyaltyCardBindingImpl, which stores each value and requests a rebind;
 * the getters here return the stored fields unchanged.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.loyalty.R;

public abstract class CreateOrSaveLoyaltyCardBinding extends ViewDataBinding {

  /**
   * Banners are typed as Object, so any value can be set and callers must cast whatever the
   * getters return.
   */
  @Nullable
  protected Object mBannerOne;

  @Nullable
  protected Object mBannerTwo;

  @Nullable
  protected Object mBannerThree;

  @Nullable
  protected Object mBannerFour;

  @Nullable
  protected Object mBannerFive;

  /**
   * Null until the matching setter runs; the two listeners are independent, and either may be left
   * unset.
   */
  @Nullable
  protected OnClickListener mOnOptionOneClickListener;

  @Nullable
  protected OnClickListener mOnOptionTwoClickListener;

  protected CreateOrSaveLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBannerOne(@Nullable Object bannerOne);

  public abstract void setBannerTwo(@Nullable Object bannerTwo);

  public abstract void setBannerThree(@Nullable Object bannerThree);

  public abstract void setBannerFour(@Nullable Object bannerFour);

  public abstract void setBannerFive(@Nullable Object bannerFive);

  public abstract void setOnOptionOneClickListener(@Nullable OnClickListener onOptionOneClickListener);

  public abstract void setOnOptionTwoClickListener(@Nullable OnClickListener onOptionTwoClickListener);

  @Nullable
  public Object getBannerOne() {
    return mBannerOne;
  }

  @Nullable
  public Object getBannerTwo() {
    return mBannerTwo;
  }

  @Nullable
  public Object getBannerThree() {
    return mBannerThree;
  }

  @Nullable
  public Object getBannerFour() {
    return mBannerFour;
  }

  @Nullable
  public Object getBannerFive() {
    return mBannerFive;
  }

  @Nullable
  public OnClickListener getOnOptionOneClickListener() {
    return mOnOptionOneClickListener;
  }

  @Nullable
  public OnClickListener getOnOptionTwoClickListener() {
    return mOnOptionTwoClickListener;
  }

  @NonNull
  public static CreateOrSaveLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrSaveLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is added to parent here, so a null
    // parent then throws.
    View root = inflater.inflate(R.layout.create_or_save_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Always returns the Impl subclass, built with DataBindingUtil's default component.
    return new CreateOrSaveLoyaltyCardBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
