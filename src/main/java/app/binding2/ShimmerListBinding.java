/*
 * Data-binding implementation for the shimmer list layout, which declares no variables.
 * mapBindings fills a five-slot array: the IDs in VIEWS go to slots 2 to 4, and the constructor
 * passes the slots to the base fields and keeps the root. The dirty flag is set at construction,
 * so one rebind is requested; executeBindings binds nothing and only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public class ShimmerListBinding extends ShimmerListBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEWS = new SparseIntArray();
    // Slot numbers here must match the indices the constructor casts; slots 0 and 1 hold the root
    // and the shimmer layout.
    VIEWS.put(ViewResourceIds.shimmerListContentLayout, 2);
    VIEWS.put(ViewResourceIds.shimmerRecyclerView, 3);
    VIEWS.put(ViewResourceIds.shimmerListButton, 4);
  }

  public ShimmerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
  }

  private ShimmerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Argument order follows the base constructor: button from slot 4, content layout from 2,
    // shimmer layout from 1, recycler view from 3. The 0 means no observed local fields.
    super(bindingComponent, root, 0, (MaterialButton) bindings[4], (ConstraintLayout) bindings[2],
        (ShimmerFrameLayout) bindings[1], (RecyclerView) bindings[3]);
    // Clears the binding tags on the views that mapBindings located through them, once they have
    // been read.
    this.shimmerLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only marks the binding as clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
