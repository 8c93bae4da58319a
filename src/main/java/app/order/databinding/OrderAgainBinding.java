/*
 * Abstract data binding base for the order-again screen. It exposes the again button and the item
 * list as final fields, plus three layout variables that subclasses fill in through the abstract
 * setters. The inflate methods build the concrete binding through the data binding library, using
 * the default component when the caller gives none.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.order.online.again.OrderAgainViewModel;
import com.google.android.material.button.MaterialButton;

import app.error4.ErrorMessage;
import app.res.LayoutIds;

public abstract class OrderAgainBinding extends androidx.databinding.ViewDataBinding {

  protected OrderAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAgain, RecyclerView listItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgain = buttonAgain;
    this.listItems = listItems;
  }

  public final MaterialButton buttonAgain;

  public final RecyclerView listItems;

  /**
   * Layout variables; each stays null until its setter is called.
   */
  protected ErrorMessage selection;

  protected OrderAgainViewModel viewModel;

  protected Boolean enabledFlag;

  @NonNull
  public static OrderAgainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component. The single-argument form passes DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static OrderAgainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Created with no parent and not attached, so the caller places getRoot() in a container
    // itself.
    return (OrderAgainBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentOrderAgain, null, false, component);
  }

  /**
   * Each setter replaces the previous value of the matching protected field.
   */
  public abstract void setSelection(@Nullable final ErrorMessage selection);

  public abstract void setViewModel(@Nullable final OrderAgainViewModel viewModel);

  public abstract void setEnabledFlag(@Nullable final Boolean enabledFlag);
}
