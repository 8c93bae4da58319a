/*
 * Declares the data-bound product detail layout: a RecyclerView and three bindable variables.
 * These are the product being shown, a view click listener, and a callback that receives a
 * CatalogProductBinding. Each setter is abstract and implemented by
 * FragmentCatalogProductDetailBindingImpl, which stores into the protected fields the getters
 * return. inflate always creates that implementation with the default binding component.
 */
package com.tortevio.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.catalog.R;
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding;

public abstract class FragmentCatalogProductDetailBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setProduct runs.
   */
  @Nullable
  protected CatalogProductBinding mProduct;

  @Nullable
  protected OnClickListener mClickListener;

  /**
   * Holds a Kotlin one-argument function from CatalogProductBinding to Unit, so Kotlin callers can
   * pass a lambda.
   */
  @Nullable
  protected kotlin.jvm.functions.Function1<com.tortevio.catalog.detail.product.detail.CatalogProductBinding,kotlin.Unit> mBindingAction;

  protected FragmentCatalogProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setProduct(@Nullable CatalogProductBinding product);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  public abstract void setBindingAction(@Nullable kotlin.jvm.functions.Function1<com.tortevio.catalog.detail.product.detail.CatalogProductBinding,kotlin.Unit> bindingAction);

  @Nullable
  public CatalogProductBinding getProduct() {
    return mProduct;
  }

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public kotlin.jvm.functions.Function1<com.tortevio.catalog.detail.product.detail.CatalogProductBinding,kotlin.Unit> getBindingAction() {
    return mBindingAction;
  }

  @NonNull
  public static FragmentCatalogProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added manually when attachToParent is true; with a null
    // parent that path throws at addView.
    View root = inflater.inflate(R.layout.fragment_catalog_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentCatalogProductDetailBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
