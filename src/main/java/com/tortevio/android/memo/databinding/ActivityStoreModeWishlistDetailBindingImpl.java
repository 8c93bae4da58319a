/*
 * Binds the wishlist detail toolbar. The setters store their listener, set dirty bit 0x1 under the
 * instance lock and request a rebind. executeBindings clears the bit and hands the back listener
 * to the toolbar as its navigation click listener. The app bar and toolbar come from slots 1 and 2
 * of the view array filled by mapBindings.
 */
package com.tortevio.android.memo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import com.tortevio.android.memo.R;

public class ActivityStoreModeWishlistDetailBindingImpl extends ActivityStoreModeWishlistDetailBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives mapBindings the array slot for each id; the constructor casts slot 1 to AppBarLayout
    // and slot 2 to Toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  /**
   * Begins with every bit set; invalidateAll in the constructor leaves just 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityStoreModeWishlistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityStoreModeWishlistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Toolbar) bindings[2]);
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
  public void setOnMenuClick(@Nullable OnClickListener onMenuClick) {
    this.mOnMenuClick = onMenuClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Reset before reading the listener, so a setter racing this pass sets the bit again and
      // schedules a further pass.
      mDirtyFlags = 0;
    }
    // Clicking the toolbar's navigation icon runs mOnBackClick; a null value detaches the previous
    // listener.
    toolbar.setNavigationOnClickListener(mOnBackClick);
  }
}
