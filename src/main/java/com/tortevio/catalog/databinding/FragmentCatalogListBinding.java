/*
 * Declares the data-bound catalog list layout: its RecyclerView plus two bindable variables, a
 * Boolean loading flag and an untyped view model. The setters are abstract and implemented by
 * FragmentCatalogListBindingImpl, which inflate always instantiates with the default binding
 * component. The getters read whatever the last setter stored.
 */
package com.tortevio.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.catalog.R;

public abstract class FragmentCatalogListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Boxed, so it stays null until setLoading is called.
   */
  @Nullable
  protected Boolean mLoading;

  @Nullable
  protected Object mViewModel;

  protected FragmentCatalogListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are matched against the layout by the implementation's constructor rather than through
    // a bind method, and both variables start out null.
    return new FragmentCatalogListBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
