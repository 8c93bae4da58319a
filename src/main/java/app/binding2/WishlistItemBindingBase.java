/*
 * Abstract data-binding base for the wishlist item layout. It exposes the two buttons and two text
 * views and holds the bindable item and three click callbacks. Subclasses implement the four
 * setters to store a value and schedule a rebind. The inflate methods create the layout through
 * inflateInternal; the three-argument one supplies the default DataBindingComponent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import com.tortevio.online.wishlist.list.adapter.WishlistUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class WishlistItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final AppCompatImageButton moveButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityText;

  @Bindable
  protected WishlistUi.Item item;

  /**
   * Each callback receives the item that is current at click time, which may be null.
   */
  @Bindable
  protected Function1<WishlistUi.Item, Unit> onAddClick;

  @Bindable
  protected Function1<WishlistUi.Item, Unit> onMoveClick;

  @Bindable
  protected Function1<WishlistUi.Item, Unit> onRemoveClick;

  /**
   * The views are supplied by the subclass from its mapBindings slots; _localFieldCount is passed
   * through to ViewDataBinding.
   */
  protected WishlistItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton addButton, AppCompatImageButton moveButton, TextView nameText,
      TextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.moveButton = moveButton;
    this.nameText = nameText;
    this.quantityText = quantityText;
  }

  public abstract void setOnAddClick(@Nullable Function1<WishlistUi.Item, Unit> onAddClick);

  public abstract void setOnMoveClick(@Nullable Function1<WishlistUi.Item, Unit> onMoveClick);

  public abstract void setOnRemoveClick(@Nullable Function1<WishlistUi.Item, Unit> onRemoveClick);

  @NonNull
  public static WishlistItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishlistItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attach flag go straight to the inflater, so attaching is not done by hand here.
    return inflateInternal(inflater, LayoutIds.wishlistItem, parent, attachToParent, component);
  }

  public abstract void setItem(@Nullable WishlistUi.Item item);
}
