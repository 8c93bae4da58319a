/*
 * Binds the wishlist detail fragment. Every setter stores its value, sets dirty bit 0x1 under the
 * instance lock and requests a rebind. executeBindings then clears the bit and attaches the add
 * listener to addButton and the scan listener to scanButton. The views come from a five-slot array
 * that mapBindings fills: slots 1 to 3 by the id table, slot 4 holding scanButton.
 */
package com.tortevio.android.memo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.android.memo.R;

public class FragmentStoreModeWishlistDetailBindingImpl extends FragmentStoreModeWishlistDetailBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each public view's id to its array slot for mapBindings; the constructor casts slots 1,
    // 2 and 3 in this order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inputField, 1);
    sViewsWithIds.put(R.id.addButton, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  private final View scanButton;
  /**
   * Starts fully set so the binding is pending before the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentStoreModeWishlistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentStoreModeWishlistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (MaterialButton) bindings[2], (RecyclerView) bindings[3]);
    // Kept private; it is reachable only through the scan listener set on it in executeBindings.
    scanButton = (View) bindings[4];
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setError(@Nullable Object error) {
    this.mError = error;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.mLoading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnAddClickListener(@Nullable OnClickListener onAddClickListener) {
    this.mOnAddClickListener = onAddClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnScanClickListener(@Nullable OnClickListener onScanClickListener) {
    this.mOnScanClickListener = onScanClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the listeners are read, so a setter called meanwhile flags the binding
      // again for the next pass.
      mDirtyFlags = 0;
    }
    addButton.setOnClickListener(mOnAddClickListener);
    // A null listener replaces the current one on either button.
    scanButton.setOnClickListener(mOnScanClickListener);
  }
}
