/*
 * Concrete data binding for the app bar layout, extending AppBarBinding with its single enabled
 * variable. The constructor maps the layout's views into a seven-slot array. It hands slots 4 to 6
 * to the parent as app bar, fab and toolbar, keeps slots 0 to 3 as private views, and schedules a
 * first full bind. A bit mask in mDirtyFlags, guarded by synchronizing on this binding, records
 * what changed: setEnabled sets bit 0 and invalidateAll sets bit 1. executeBindings clears the
 * mask and, when either bit was set, sets the visibility of the LinearLayout in slot 1 from
 * enabled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.BR;
import com.tortevio.core.NavDestinations;

import ui.binding.animation.LoadingAnimationBinding;
import app.ui.extensions.ViewExtKt;

public class ToolbarScreenBinding extends AppBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views known only by ID get fixed slots 4, 5 and 6 in the array mapBindings fills; slots 0 to
    // 3 hold the root, two containers and the loading view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(NavDestinations.appBar, 4);
    sViewsWithIds.put(NavDestinations.toolbar, 5);
    sViewsWithIds.put(NavDestinations.fab, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final FrameLayout mboundView2;

  @Nullable
  private final LoadingAnimationBinding mboundView3;

  // holder for activeDirty flags
  private long mDirtyFlags = -1L;

  public ToolbarScreenBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the view tree and returns an array of 7 entries, which is the highest
    // slot, 6, plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ToolbarScreenBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
            
            
            , (com.google.android.material.appbar.AppBarLayout) bindings[4], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6], (androidx.appcompat.widget.Toolbar) bindings[5]
            );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker left on the view for mapBindings, now that the view is
    // held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Slot 3 may be null, and then mboundView3 stays null; otherwise the view is wrapped by
    // LoadingAnimationBinding.bind.
    this.mboundView3 = bindings[3] != null ? LoadingAnimationBinding.bind((android.view.View) bindings[3]) : null;
    // setRootTag stores this binding on the root so it can be retrieved from the view later.
    setRootTag(root);
    // invalidateAll marks a full rebind, so the first executeBindings applies the initial enabled
    // value, null, which makes mboundView1 visible.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This returns true from construction, because the mask starts at -1 and the constructor
      // sets it to 0x2. It returns false once executeBindings clears the mask.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 replaces any pending bits rather than adding to them; executeBindings reacts to bit
      // 0 and bit 1 alike.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable,
      final int fieldId) {
    // No observable fields are tracked, since localFieldCount is 0, so a field change never
    // triggers a rebind here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setEnabled(@Nullable final Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells listeners of this binding that BR.enabled changed; requestRebind
    // then schedules executeBindings.
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock means a setEnabled call that arrives during
      // binding sets fresh bits and gets its own rebind instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.enabled;
    java.lang.Boolean enabledNot = null;

    // Masking with 0x3 keeps bit 0 (enabled changed) and bit 1 (invalidateAll), so either one
    // refreshes the visibility.
    long dirtyFlags_0 = dirtyFlags & 0x3L;
    if (dirtyFlags_0 != 0) {

      // safeUnbox turns null into false, so null and false both give enabledNot true, while true
      // gives false. For example, setEnabled(true) leads to setVisible(mboundView1, false).
      enabledNot = !ViewDataBinding.safeUnbox(enabled);
    }
    boolean enabled_androidDatabindingFrameworkViewViewGoneEnabledEnabledBoolean0 = false;
    if (dirtyFlags_0 != 0) {

      enabled_androidDatabindingFrameworkViewViewGoneEnabledEnabledBoolean0 = ViewDataBinding.safeUnbox(enabledNot);
    }
    if (dirtyFlags_0 != 0) {
      // mboundView1 is shown only while enabled is not true

      ViewExtKt.setVisible(this.mboundView1, enabled_androidDatabindingFrameworkViewViewGoneEnabledEnabledBoolean0);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.enabled is accepted; any other ID returns false and the value is ignored. A
    // non-Boolean value for enabled throws ClassCastException at the cast.
    if (BR.enabled == variableId) {
      setEnabled((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
