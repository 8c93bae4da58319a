/*
 * Data-binding base class for the activity_detail_loyalty_card layout. It holds cardContainer,
 * titleText and a back-click listener variable, and its inflate methods always build the concrete
 * ActivityDetailLoyaltyCardBindingImpl, which maps the views and tracks pending rebinds.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.loyalty.R;

public abstract class ActivityDetailLoyaltyCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Stored by the subclass setter and returned unchanged by getBackClickListener; null until set.
   */
  @Nullable
  protected OnClickListener mBackClickListener;

  protected ActivityDetailLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.titleText = titleText;
  }

  public abstract void setBackClickListener(@Nullable OnClickListener backClickListener);

  @Nullable
  public OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  @NonNull
  public static ActivityDetailLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; the root is added to parent below only when attachToParent is
    // true, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_detail_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityDetailLoyaltyCardBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
