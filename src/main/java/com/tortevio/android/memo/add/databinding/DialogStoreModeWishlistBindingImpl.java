/*
 * Concrete wishlist dialog binding: it maps the three views with ids into the base fields, records
 * each variable in its field under a single dirty bit, and on executeBindings attaches the save
 * callback to the secondary button. Every setter shares bit 0x1, so any change triggers one full
 * rebind; requestRebind schedules executeBindings, which clears the flags before setting the
 * listener. setVariable accepts no ids, so the typed setters are the only way to pass variables.
 */
package com.tortevio.android.memo.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public class DialogStoreModeWishlistBindingImpl extends DialogStoreModeWishlistBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 3 of the bindings array receive these views, inside the 4 slots requested
    // below.
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.secondaryButton, 3);
  }

  /**
   * All bits are set at start, so a rebind counts as pending from construction.
   */
  private long mDirtyFlags = -1L;

  public DialogStoreModeWishlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogStoreModeWishlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the type the base constructor expects; there are 0 local fields because
    // nothing is observed.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2], (MaterialButton) bindings[3]);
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
    // Returns false for every id, so generic setVariable calls are not applied.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setAdapter(@Nullable Object adapter) {
    // Stores the value, ORs in the shared bit and requests a rebind; the other eight setters
    // repeat these steps, differing only in the field written.
    this.mAdapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.mEnabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
  public void setIsLoading(@Nullable Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnCloseClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClick) {
    this.mOnCloseClick = onCloseClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnSaveClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onSaveClick) {
    this.mOnSaveClick = onSaveClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnAddListClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onAddListClick) {
    this.mOnAddListClick = onAddListClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnAddClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onAddClick) {
    this.mOnAddClick = onAddClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnCreateListClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onCreateListClick) {
    this.mOnCreateListClick = onCreateListClick;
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
    // A new listener is set on each rebind. It reads mOnSaveClick at click time, so the latest
    // callback runs, and a null callback makes the click do nothing.
    secondaryButton.setOnClickListener(v -> { if (mOnSaveClick != null) mOnSaveClick.invoke(); });
  }
}
