/*
 * Abstract data-binding base for the wishlist header layout; subclasses implement setItem to store
 * the header and schedule a rebind. Both inflate methods go through inflateInternal with
 * LayoutIds.list_item_wishlist_header; the shorter one supplies the default DataBindingComponent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import app.wishlist.detail.WishlistUi;

/**
 * Base for the wishlist header binding. It holds no view fields and exposes only the header
 * item, which may be null.
 */
public abstract class WishlistHeaderBindingBase extends ViewDataBinding {
  protected WishlistHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected WishlistUi.Header item;

  public abstract void setItem(@Nullable WishlistUi.Header item);

  @Nullable
  public WishlistUi.Header getItem() {
    return item;
  }

  @NonNull
  public static WishlistHeaderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishlistHeaderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent and attachToParent straight to the inflater, unlike the view bindings that
    // attach by hand.
    return inflateInternal(inflater, LayoutIds.list_item_wishlist_header, parent, attachToParent, component);
  }
}
