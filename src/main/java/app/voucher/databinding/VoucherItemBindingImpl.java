/*
 * Wires the voucher row's buttons: each setter stores its value, sets the one dirty bit and
 * requests a rebind, and executeBindings installs listeners on detailButton and copyButton that
 * pass the current item to their handlers.
 */
package app.voucher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;
import com.tortevio.voucher.model.data.VoucherUi.Data;

public class VoucherItemBindingImpl extends VoucherItemBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings places each view at the index given here, 1 to 3, in an array of 4, and the
    // private constructor casts those slots in that order to the image and the two buttons.
    sViewsWithIds.put(R.id.voucherImage, 1);
    sViewsWithIds.put(R.id.copyButton, 2);
    sViewsWithIds.put(R.id.detailButton, 3);
  }

  /**
   * -1 marks all bits dirty until the constructor's invalidateAll sets the single bit this class
   * uses.
   */
  private long mDirtyFlags = -1L;

  public VoucherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private VoucherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3]);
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
    // No variable id is handled; item and handlers are set only through their typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable Data item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnSeeDetailClick(@Nullable kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> onSeeDetailClick) {
    this.mOnSeeDetailClick = onSeeDetailClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setOnCopyClick(@Nullable kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> onCopyClick) {
    this.mOnCopyClick = onCopyClick;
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
    // The lambdas read mOnSeeDetailClick and mItem at click time, not at bind time, so a setter's
    // new value applies to the next click even before the rebind runs; a null item or handler
    // makes the click do nothing.
    detailButton.setOnClickListener(v -> { if (mOnSeeDetailClick != null && mItem != null) mOnSeeDetailClick.invoke(mItem); });
    copyButton.setOnClickListener(v -> { if (mOnCopyClick != null && mItem != null) mOnCopyClick.invoke(mItem); });
  }
}
