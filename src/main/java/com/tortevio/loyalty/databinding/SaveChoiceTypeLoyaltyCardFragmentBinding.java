/*
 * Declares the data-binding holder for the save_choice_type_loyalty_card_fragment layout, which
 * binds no views by ID and carries three click-listener variables. Each listener has an abstract
 * setter, implemented in SaveChoiceTypeLoyaltyCardFragmentBindingImpl, and a getter that returns
 * the last value stored, or null before any. Both inflate overloads build that implementation, so
 * callers only ever receive it through this type.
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

public abstract class SaveChoiceTypeLoyaltyCardFragmentBinding extends ViewDataBinding {

  /**
   * The three listener fields are independent: setting one leaves the others unchanged, and each
   * may be null.
   */
  @Nullable
  protected OnClickListener mOnAuchanClick;

  @Nullable
  protected OnClickListener mOnBeltalixClick;

  @Nullable
  protected OnClickListener mOnFinanceClick;

  protected SaveChoiceTypeLoyaltyCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnAuchanClick(@Nullable OnClickListener onAuchanClick);

  public abstract void setOnBeltalixClick(@Nullable OnClickListener onBeltalixClick);

  public abstract void setOnFinanceClick(@Nullable OnClickListener onFinanceClick);

  @Nullable
  public OnClickListener getOnAuchanClick() {
    return mOnAuchanClick;
  }

  @Nullable
  public OnClickListener getOnBeltalixClick() {
    return mOnBeltalixClick;
  }

  @Nullable
  public OnClickListener getOnFinanceClick() {
    return mOnFinanceClick;
  }

  @NonNull
  public static SaveChoiceTypeLoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveChoiceTypeLoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is returned; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.save_choice_type_loyalty_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SaveChoiceTypeLoyaltyCardFragmentBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
