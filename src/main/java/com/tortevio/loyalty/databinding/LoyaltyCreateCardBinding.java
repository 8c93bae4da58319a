/*
 * Declares the data-binding holder for the loyalty_create_card layout: a title text, a step view
 * and a FrameLayout container, plus one close-click listener variable. The class is abstract, and
 * inflate always builds LoyaltyCreateCardBindingImpl, which implements the setter and the rebind
 * bookkeeping. The getter returns whatever the last setter call stored, or null before any call.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.loyalty.R;

public abstract class LoyaltyCreateCardBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View stepView;

  @NonNull
  public final FrameLayout container;

  /**
   * Written by the subclass's setOnCloseClickListener and read back by getOnCloseClickListener;
   * null until set.
   */
  @Nullable
  protected OnClickListener mOnCloseClickListener;

  protected LoyaltyCreateCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View stepView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.stepView = stepView;
    this.container = container;
  }

  public abstract void setOnCloseClickListener(@Nullable OnClickListener onCloseClickListener);

  @Nullable
  public OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  @NonNull
  public static LoyaltyCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCreateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // DataBindingUtil.getDefaultComponent supplies the app-wide binding component, which may be
    // null.
    return new LoyaltyCreateCardBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
