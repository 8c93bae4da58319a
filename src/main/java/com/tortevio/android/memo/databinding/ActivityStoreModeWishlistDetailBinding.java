/*
 * Declares the binding for the wishlist detail screen, exposing its app bar and toolbar and
 * holding the back and menu click listeners. The listeners are read through getters and written
 * only through the abstract setters. Both inflate methods load activity_store_mode_wishlist_detail
 * and return an ActivityStoreModeWishlistDetailBindingImpl on the default binding component.
 */
package com.tortevio.android.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.tortevio.android.memo.R;

public abstract class ActivityStoreModeWishlistDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @Nullable
  protected OnClickListener mOnBackClick;

  @Nullable
  protected OnClickListener mOnMenuClick;

  protected ActivityStoreModeWishlistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  public abstract void setOnBackClick(@Nullable OnClickListener onBackClick);

  public abstract void setOnMenuClick(@Nullable OnClickListener onMenuClick);

  @Nullable
  public OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  @Nullable
  public OnClickListener getOnMenuClick() {
    return mOnMenuClick;
  }

  @NonNull
  public static ActivityStoreModeWishlistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreModeWishlistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent still provides layout parameters; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_mode_wishlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityStoreModeWishlistDetailBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
