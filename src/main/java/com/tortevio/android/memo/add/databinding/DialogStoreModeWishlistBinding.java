/*
 * Declares the wishlist dialog's binding: three child views fixed at construction and nine
 * variables (adapter, enabled, error, loading and five click callbacks). Subclasses store the
 * variables through abstract setters, and plain getters expose them. inflate builds
 * dialog_store_mode_wishlist and returns DialogStoreModeWishlistBindingImpl with the default
 * binding component. Every variable field is null until its setter runs.
 */
package com.tortevio.android.memo.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public abstract class DialogStoreModeWishlistBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Adapter and error are plain Object, so any value is accepted without a type check.
   */
  @Nullable
  protected Object mAdapter;

  @Nullable
  protected Boolean mEnabled;

  @Nullable
  protected Object mError;

  @Nullable
  protected Boolean mIsLoading;

  /**
   * Click handlers are Kotlin () -> Unit values, so Kotlin callers can pass lambdas directly.
   */
  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnCloseClick;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnSaveClick;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnAddListClick;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnAddClick;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnCreateListClick;

  /**
   * The three views are set once here from the subclass's mapped bindings; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected DialogStoreModeWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, RecyclerView recyclerView, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Abstract so the subclass both stores the value and schedules a rebind.
   */
  public abstract void setAdapter(@Nullable Object adapter);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setError(@Nullable Object error);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setOnCloseClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClick);

  public abstract void setOnSaveClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onSaveClick);

  public abstract void setOnAddListClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onAddListClick);

  public abstract void setOnAddClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onAddClick);

  public abstract void setOnCreateListClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onCreateListClick);

  /**
   * Returns the stored field as is, which stays null until the matching setter runs.
   */
  @Nullable
  public Object getAdapter() {
    return mAdapter;
  }

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @Nullable
  public Object getError() {
    return mError;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnCloseClick() {
    return mOnCloseClick;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnSaveClick() {
    return mOnSaveClick;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnAddListClick() {
    return mOnAddListClick;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnAddClick() {
    return mOnAddClick;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnCreateListClick() {
    return mOnCreateListClick;
  }

  @NonNull
  public static DialogStoreModeWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreModeWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets inflate build layout params from it, while addView
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_store_mode_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses DataBindingUtil's default component, null unless one was set; the Impl constructor then
    // maps the views.
    return new DialogStoreModeWishlistBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
