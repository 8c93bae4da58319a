/*
 * Binds one memo row to its check box. Each setter stores its value, sets dirty bit 0x1 under the
 * instance lock and requests a rebind. executeBindings clears the bit, then copies the memo's name
 * and selection onto the check box and attaches a click handler. hasPendingBindings reads the same
 * bit under the same lock.
 */
package com.tortevio.android.memo.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import memo.MemoBinding;

public class MemoItemBindingImpl extends MemoItemBinding {

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so the row counts as pending from the start; the constructor then
   * narrows it to 0x1, the only bit any method here sets.
   */
  private long mDirtyFlags = -1L;

  public MemoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private MemoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setMemo(@Nullable MemoBinding memo) {
    this.mMemo = memo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnItemClick(@Nullable kotlin.jvm.functions.Function1<memo.MemoBinding,kotlin.Unit> onItemClick) {
    this.mOnItemClick = onItemClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the fields are read, so a setter called during this pass flags the row
      // again and its change is applied on the next pass.
      mDirtyFlags = 0;
    }
    android.widget.CheckBox checkBox = getRoot().findViewById(com.tortevio.R.id.checkBox);
    checkBox.setText(mMemo != null ? mMemo.getName() : null);
    // With no memo, the box is unchecked and its text is null.
    checkBox.setChecked(mMemo != null && mMemo.isSelected());
    // The handler reads mMemo and mOnItemClick when clicked, not when bound, so it passes the
    // latest memo and does nothing while no callback is set.
    checkBox.setOnClickListener(v -> { if (mOnItemClick != null) mOnItemClick.invoke(mMemo); });
  }
}
