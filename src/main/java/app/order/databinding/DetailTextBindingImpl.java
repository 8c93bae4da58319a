/*
 * Data binding for a layout whose root is a single TextView. setText records the value and marks a
 * dirty bit, and executeBindings later copies the value into the view. The dirty flags use bit 0x1
 * for a text change and bit 0x2 for invalidateAll.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.common.ActionIds;

public class DetailTextBindingImpl extends BindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final TextView textView;

  private long mDirtyFlags = -1L;
  public DetailTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private DetailTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No observable fields are registered (0), and onFieldChange reports no change for any
      // field.
      super(bindingComponent, root, 0
        );
      this.textView = (TextView) bindings[0];
      this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared together under the lock, so a setText made while binding runs
        // leaves a fresh bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String text = this.text;
    // Mask 0x3 covers both bits. After setText the flags are 0x1 and after invalidateAll they are
    // 0x2, and either one pushes the current text into the view.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  @Override
  public void setText(@Nullable java.lang.String text) {
    this.text = text;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ActionIds.text);
    super.requestRebind();
  }

}
