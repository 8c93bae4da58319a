/*
 * Abstract data binding for the home layout that holds its RecyclerView and a view model slot.
 * HomeBindingImpl implements the setter and rebind work, and inflate builds the view tree and
 * hands it to that implementation.
 */
package com.tortevio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.home.R;

public abstract class HomeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  protected Object mViewModel;

  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new HomeBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
