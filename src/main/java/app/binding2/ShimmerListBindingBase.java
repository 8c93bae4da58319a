/*
 * Abstract data-binding base for the shimmer list layout. It exposes the button, content layout,
 * shimmer layout and recycler view as final fields. Its inflate methods create the layout without
 * a parent through the library's inflateInternal and return the result typed as this base class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ShimmerListBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The four views come from the subclass after mapBindings; _localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected ShimmerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout contentLayout, ShimmerFrameLayout shimmerLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ShimmerListBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShimmerListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is detached and has no layout params from a
    // parent.
    return inflateInternal(inflater, LayoutIds.shimmerList, null, false, component);
  }
}
