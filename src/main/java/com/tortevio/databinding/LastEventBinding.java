/*
 * Declares the last_event binding with its RecyclerView and a back click listener variable.
 * inflate builds the detached tree, attaches it to parent when asked, and passes the root to
 * LastEventBindingImpl, which resolves the list and stores the listener.
 */
package com.tortevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.R;

public abstract class LastEventBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setOnBackClickListener is called on the subclass; getOnBackClickListener returns it
   * as stored.
   */
  @Nullable
  protected OnClickListener mOnBackClickListener;

  protected LastEventBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setOnBackClickListener(@Nullable OnClickListener onBackClickListener);

  @Nullable
  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  @NonNull
  public static LastEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LastEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LastEventBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
