/*
 * Declares the binding for the wishlist detail fragment, exposing its input field, add button and
 * item list. It holds an error value, a loading flag and the add and scan click listeners, each
 * readable through a getter and written only through an abstract setter. Both inflate methods load
 * fragment_store_mode_wishlist_detail and return a FragmentStoreModeWishlistDetailBindingImpl.
 */
package com.tortevio.android.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.android.memo.R;

public abstract class FragmentStoreModeWishlistDetailBinding extends ViewDataBinding {

  @NonNull
  public final EditText inputField;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as Object, so any value can be stored as the error.
   */
  @Nullable
  protected Object mError;

  /**
   * A boxed Boolean, so it may also be null besides true or false.
   */
  @Nullable
  protected Boolean mLoading;

  @Nullable
  protected OnClickListener mOnAddClickListener;

  @Nullable
  protected OnClickListener mOnScanClickListener;

  protected FragmentStoreModeWishlistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputField, MaterialButton addButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setError(@Nullable Object error);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setOnAddClickListener(@Nullable OnClickListener onAddClickListener);

  public abstract void setOnScanClickListener(@Nullable OnClickListener onScanClickListener);

  @Nullable
  public Object getError() {
    return mError;
  }

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @Nullable
  public OnClickListener getOnAddClickListener() {
    return mOnAddClickListener;
  }

  @Nullable
  public OnClickListener getOnScanClickListener() {
    return mOnScanClickListener;
  }

  @NonNull
  public static FragmentStoreModeWishlistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreModeWishlistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_mode_wishlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentStoreModeWishlistDetailBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
