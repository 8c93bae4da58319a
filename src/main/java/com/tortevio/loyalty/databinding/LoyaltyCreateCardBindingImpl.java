/*
 * Concrete holder for loyalty_create_card: it locates the three views that have IDs and tracks
 * pending work in a dirty-flag word guarded by the instance lock. Construction, invalidateAll and
 * the listener setter each set the flag and call requestRebind. executeBindings clears the flag,
 * so hasPendingBindings stays true from any of those calls until the next binding pass.
 */
package com.tortevio.loyalty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.loyalty.R;

public class LoyaltyCreateCardBindingImpl extends LoyaltyCreateCardBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view ID to its slot in the array that mapBindings fills; the constructor reads
    // slots 1 to 3 into the title, step view and container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.stepView, 2);
    sViewsWithIds.put(R.id.container, 3);
  }

  private long mDirtyFlags = -1L;

  public LoyaltyCreateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 4 slots, the three mapped views plus slot 0, which the constructor does not
    // read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LoyaltyCreateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (FrameLayout) bindings[3]);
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
  public void setOnCloseClickListener(@Nullable OnClickListener onCloseClickListener) {
    this.mOnCloseClickListener = onCloseClickListener;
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
