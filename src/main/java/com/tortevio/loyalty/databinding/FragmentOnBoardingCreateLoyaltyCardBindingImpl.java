/*
 * Implements the onboarding binding by tracking pending work in one dirty bit and applying the
 * stored click listener to the root view when a rebind runs. The constructor marks everything
 * dirty and requests a rebind, and setCreateClickListener sets the same bit, so each change is
 * applied on the next executeBindings pass. Flag reads and writes are guarded by the instance
 * lock.
 */
package com.tortevio.loyalty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentOnBoardingCreateLoyaltyCardBindingImpl extends FragmentOnBoardingCreateLoyaltyCardBinding {

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to the single bit this
   * binding uses.
   */
  private long mDirtyFlags = -1L;

  public FragmentOnBoardingCreateLoyaltyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 of the bindings array is the root, and the null ID table means no child views are
    // collected for this layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private FragmentOnBoardingCreateLoyaltyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    // Returns false for every ID, so the listener can only be set through its typed setter.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setCreateClickListener(@Nullable OnClickListener createClickListener) {
    this.mCreateClickListener = createClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock so a change made during the pass sets a fresh
      // bit and is picked up on the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListener createClickListener = mCreateClickListener;
    if ((dirtyFlags & 0x1L) != 0) {
      // The listener is attached to the root view itself, not to a child, so the whole layout acts
      // as the click target.
      getRoot().setOnClickListener(createClickListener);
    }
  }
}
