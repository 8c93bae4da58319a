/*
 * Wires the wishlist screen's click listeners. Each setter stores its listener, sets dirty bit 0x1
 * and requests a rebind. executeBindings then looks up the back and add-to-memo buttons by id and
 * hands each its stored listener. hasPendingBindings and the setters share the dirty flag under
 * the instance lock.
 */
package com.tortevio.android.memo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.tortevio.android.memo.R;

public class ActivityStoreModeWishlistBindingImpl extends ActivityStoreModeWishlistBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    // Tells mapBindings which slot of the three-slot array receives each view with these ids; the
    // constructor casts slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.titleToolbar, 2);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityStoreModeWishlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityStoreModeWishlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[2]);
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
  public void setOnBackClick(@Nullable OnClickListener onBackClick) {
    this.mOnBackClick = onBackClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnAddToMemoClick(@Nullable OnClickListener onAddToMemoClick) {
    this.mOnAddToMemoClick = onAddToMemoClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared first, so a listener set during this pass triggers another pass rather than being
      // lost.
      mDirtyFlags = 0;
    }
    // Both buttons are found on every pass; a null listener simply replaces the previous one.
    getRoot().findViewById(R.id.backButton).setOnClickListener(mOnBackClick);
    getRoot().findViewById(R.id.addToMemoButton).setOnClickListener(mOnAddToMemoClick);
  }
}
