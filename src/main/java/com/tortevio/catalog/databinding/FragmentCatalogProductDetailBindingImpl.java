/*
 * Implements the product detail data binding. All three setters store their argument, OR bit 0x1
 * into mDirtyFlags under the object lock and call requestRebind, so they share one dirty bit.
 * executeBindings resets the flags to zero, and hasPendingBindings reports whether any bit is
 * still set.
 */
package com.tortevio.catalog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.catalog.R;
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding;

public class FragmentCatalogProductDetailBindingImpl extends FragmentCatalogProductDetailBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list view gets slot 1 in the array built by mapBindings over the root, and the private
    // constructor casts that slot to RecyclerView.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  /**
   * All bits set at first. invalidateAll in the constructor replaces this with 0x1, so a new
   * binding reports pending bindings until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentCatalogProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentCatalogProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variable id, so assignment by id is not handled and the typed
    // setters must be used.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setProduct(@Nullable CatalogProductBinding product) {
    this.mProduct = product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setBindingAction(@Nullable kotlin.jvm.functions.Function1<com.tortevio.catalog.detail.product.detail.CatalogProductBinding,kotlin.Unit> bindingAction) {
    this.mBindingAction = bindingAction;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
