/*
 * Concrete binding for order_package: it maps the itemsList view out of the inflated tree and
 * keeps a single dirty bit that setSummary and invalidateAll raise and executeBindings clears.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.R;

public class OrderPackageBindingImpl extends OrderPackageBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // itemsList lands at index 1 of the two-slot array from mapBindings, and the private
    // constructor casts that slot to RecyclerView.
    sViewsWithIds.put(R.id.itemsList, 1);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0x1 before the
   * first rebind.
   */
  private long mDirtyFlags = -1L;

  public OrderPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private OrderPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

  /**
   * No variable id is accepted here, so setSummary is the only way to store a summary.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSummary(@Nullable Object summary) {
    this.mSummary = summary;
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
