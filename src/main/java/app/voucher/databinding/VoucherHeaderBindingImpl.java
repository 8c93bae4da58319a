/*
 * Fills the header's label view: setLabel stores the value, sets the single dirty bit and asks for
 * a rebind, and executeBindings clears the bits and copies the label into the text view.
 */
package app.voucher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.R;

public class VoucherHeaderBindingImpl extends VoucherHeaderBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings puts the view with this id at index 1 of its array of 2, which the private
    // constructor casts to the TextView.
    sViewsWithIds.put(R.id.labelText, 1);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to the
   * one bit used.
   */
  private long mDirtyFlags = -1L;

  public VoucherHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private VoucherHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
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
    // Handles no variable id, so the label can only be set through setLabel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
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
    labelText.setText(mLabel);
  }
}
