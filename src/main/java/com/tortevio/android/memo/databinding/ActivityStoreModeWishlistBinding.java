/*
 * Declares the binding for the store-mode wishlist screen. It exposes the card view and toolbar
 * title view and keeps the back and add-to-memo click listeners, readable through getters and
 * written only through the abstract setters. Both inflate methods load
 * activity_store_mode_wishlist and wrap it in ActivityStoreModeWishlistBindingImpl.
 */
package com.tortevio.android.memo.databinding;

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
import com.tortevio.android.memo.R;

public abstract class ActivityStoreModeWishlistBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleToolbar;

  @Nullable
  protected OnClickListener mOnBackClick;

  @Nullable
  protected OnClickListener mOnAddToMemoClick;

  /**
   * The two views come from the implementation's view lookup, not from the caller.
   */
  protected ActivityStoreModeWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleToolbar = titleToolbar;
  }

  public abstract void setOnBackClick(@Nullable OnClickListener onBackClick);

  public abstract void setOnAddToMemoClick(@Nullable OnClickListener onAddToMemoClick);

  @Nullable
  public OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  @Nullable
  public OnClickListener getOnAddToMemoClick() {
    return mOnAddToMemoClick;
  }

  @NonNull
  public static ActivityStoreModeWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreModeWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.activity_store_mode_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityStoreModeWishlistBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
