/*
 * Declares the binding contract for the onboarding create-card layout: a nullable click listener
 * that subclasses store in mCreateClickListener and a getter that reads it back. Both inflate
 * overloads inflate the layout and return the concrete
 * FragmentOnBoardingCreateLoyaltyCardBindingImpl built over the default binding component.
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

public abstract class FragmentOnBoardingCreateLoyaltyCardBinding extends ViewDataBinding {

  @Nullable
  protected OnClickListener mCreateClickListener;

  protected FragmentOnBoardingCreateLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the listener and schedule a rebind, which is what puts it on the view.
   */
  public abstract void setCreateClickListener(@Nullable OnClickListener createClickListener);

  @Nullable
  public OnClickListener getCreateClickListener() {
    return mCreateClickListener;
  }

  @NonNull
  public static FragmentOnBoardingCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding_create_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The default binding component comes from DataBindingUtil, so no custom component is ever
    // supplied through these factories.
    return new FragmentOnBoardingCreateLoyaltyCardBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
