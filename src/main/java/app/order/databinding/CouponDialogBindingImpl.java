/*
 * Concrete data binding for the coupon dialog. Setters record a listener or the enabled flag, set
 * a dirty bit and ask for a rebind; executeBindings later pushes only the dirty values onto the
 * views. Listeners are wrapped in three cached adapter objects that are reused across passes, so a
 * rebind swaps the inner listener instead of allocating a new adapter. The dirty bits are the
 * state shared by the setters, hasPendingBindings and executeBindings, all under the instance
 * lock, and the constructor calls invalidateAll so that the first pass binds everything.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.order.common.ActionIds;
import app.order.common.ViewIds;
import app.ui.extensions.ViewExtKt;

public class CouponDialogBindingImpl extends CouponDialogBinding {

  private static final ViewDataBinding.IncludedLayouts NO_BINDING_OVERRIDE = null;

  /**
   * Holds the seven views without bindings, in slots 5 to 11; slots 0 to 4 are the bound views
   * whose tags the constructor clears.
   */
  private static final SparseIntArray VIEW_IDS_MAP;

  /**
   * Wrapper caches: executeBindings creates each one on first use and keeps it for the life of the
   * binding.
   */
  private CancelClickListener cancelClickCache;

  private ApplyClickListener applyClickCache;

  private ConfirmClickListener confirmClickCache;

  /**
   * Bits: 0x1 confirmEnabled, 0x2 confirmListener, 0x4 cancelListener, 0x8 applyListener, 0x10
   * full rebind. Starting at -1 keeps every bit set until invalidateAll() runs in the constructor.
   */
  private long dirtyFlags = -1L;

  static {
    VIEW_IDS_MAP = new SparseIntArray();
    VIEW_IDS_MAP.put(ViewIds.layoutPrice, 5);
    VIEW_IDS_MAP.put(ViewIds.layoutFrame, 6);
    VIEW_IDS_MAP.put(ViewIds.textTitle, 7);
    VIEW_IDS_MAP.put(ViewIds.dividerView, 8);
    VIEW_IDS_MAP.put(ViewIds.frameExtra, 9);
    VIEW_IDS_MAP.put(ViewIds.scrollContent, 10);
    VIEW_IDS_MAP.put(ViewIds.layoutList, 11);
  }

  public CouponDialogBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
    // Twelve slots, matching the highest index, 11, used in the constructor below.
    this(component, view, ViewDataBinding.mapBindings(component, view, 12, NO_BINDING_OVERRIDE, VIEW_IDS_MAP));
  }

  private CouponDialogBindingImpl(final DataBindingComponent component, final View view,
      final Object[] bindings) {
    super(component, view, 0 // localFieldCount
        , (FrameLayout) bindings[6] // frameCoupon
        , (MaterialButton) bindings[3] // buttonApply
        , (MaterialButton) bindings[4] // buttonConfirm
        , (LinearLayout) bindings[5] // layoutInput
        , (ConstraintLayout) bindings[0] // layoutRoot
        , (FloatingActionButton) bindings[1] // fabOne
        , (FloatingActionButton) bindings[2] // fabTwo
        , (LinearLayout) bindings[11] // layoutList
        , (NestedScrollView) bindings[10] // scrollBody
        , (FrameLayout) bindings[9] // frameExtra
        , (TextView) bindings[7] // textMessage
        , (View) bindings[8] // dividerView
    );
    // Clears the tags on the five bound views in slots 0 to 4 after mapping.
    this.buttonApply.setTag(null);
    this.buttonConfirm.setTag(null);
    this.layoutRoot.setTag(null);
    this.fabOne.setTag(null);
    this.fabTwo.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  /**
   * True while any change is waiting for executeBindings().
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Requests a full rebind: only 0x10 is set, and every mask in executeBindings() includes 0x10.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * There are no observable local fields (the count is 0), so nothing here ever asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  /**
   * Each setter sets only its own bit, so the next executeBindings() touches just the views that depend on that
   * value.
   */
  @Override
  public void setConfirmEnabled(@Nullable final Boolean confirmEnabled) {
    this.confirmEnabled = confirmEnabled;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ActionIds.confirmEnabled);
    super.requestRebind();
  }

  @Override
  public void setApplyListener(@Nullable final View.OnClickListener applyListener) {
    this.applyListener = applyListener;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ActionIds.applyListener);
    super.requestRebind();
  }

  @Override
  public void setCancelListener(@Nullable final View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ActionIds.cancelListener);
    super.requestRebind();
  }

  @Override
  public void setConfirmListener(@Nullable final View.OnClickListener confirmListener) {
    this.confirmListener = confirmListener;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ActionIds.confirmListener);
    super.requestRebind();
  }

  /**
   * Routes a variable id to its setter and returns true; unknown ids return false and change
   * nothing. A value of the wrong type fails the cast before any state changes.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    if (ActionIds.confirmEnabled == variableId) {
      setConfirmEnabled((Boolean) variable);
    } else if (ActionIds.applyListener == variableId) {
      setApplyListener((View.OnClickListener) variable);
    } else if (ActionIds.cancelListener == variableId) {
      setCancelListener((View.OnClickListener) variable);
    } else if (ActionIds.confirmListener == variableId) {
      setConfirmListener((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are read into locals once; a setter that runs after the snapshot leaves its bit
    // set, so its value is applied on the next pass.
    final Boolean confirmEnabled = this.confirmEnabled;
    final View.OnClickListener confirmListener = this.confirmListener;
    final View.OnClickListener cancelListener = this.cancelListener;
    final View.OnClickListener applyListener = this.applyListener;
    // Each mask pairs one setter bit with 0x10, so a value is applied when it changed or on a full
    // rebind. For example, after setConfirmEnabled(null) alone, dirtyFlags is 0x1 and 0x1 & 0x11
    // is nonzero, so safeUnbox turns null into false and buttonConfirm is disabled; the 0x18, 0x12
    // and 0x14 checks all give 0, so no listener is touched.
    long flag = dirtyFlags & 0x11L;
    boolean buttonConfirmEnabled = false;
    if (flag != 0) {
      buttonConfirmEnabled = ViewDataBinding.safeUnbox(confirmEnabled);
    }
    boolean buttonApplyFabVisible = false;
    ConfirmClickListener buttonConfirmAndroidViewViewOnClickListener = null;
    CancelClickListener fabTwoAndroidViewViewOnClickListener = null;
    ApplyClickListener buttonApplyAndroidViewViewOnClickListener1 = null;
    flag = dirtyFlags & 0x18L;
    if (flag != 0) {
      // With a null applyListener the wrapper stays unset, so the views below get a null click
      // listener and lose any earlier one.
      if (applyListener != null) {
        ConfirmClickListener confirmClickListener = this.confirmClickCache;
        if (confirmClickListener == null) {
          confirmClickListener = new ConfirmClickListener();
          this.confirmClickCache = confirmClickListener;
        }
        buttonConfirmAndroidViewViewOnClickListener = confirmClickListener.wrap(applyListener);
      }

      // fabOne is visible only while an apply listener exists.
      buttonApplyFabVisible = applyListener != null;
    }
    flag = dirtyFlags & 0x12L;
    if (flag != 0) {
      if (confirmListener != null) {
        ApplyClickListener applyClickListener = this.applyClickCache;
        if (applyClickListener == null) {
          applyClickListener = new ApplyClickListener();
          this.applyClickCache = applyClickListener;
        }
        buttonApplyAndroidViewViewOnClickListener1 = applyClickListener.wrap(confirmListener);
      }
    }
    flag = dirtyFlags & 0x14L;
    if (flag != 0) {
      if (cancelListener != null) {
        CancelClickListener cancelClickListener = this.cancelClickCache;
        if (cancelClickListener == null) {
          cancelClickListener = new CancelClickListener();
          this.cancelClickCache = cancelClickListener;
        }
        fabTwoAndroidViewViewOnClickListener = cancelClickListener.wrap(cancelListener);
      }
    }
    // buttonApply and fabOne get the same wrapper instance, so one adapter serves clicks on both
    // views.
    flag = dirtyFlags & 0x18L;
    if (flag != 0) {
      this.buttonApply.setOnClickListener(buttonConfirmAndroidViewViewOnClickListener);
      ViewExtKt.setVisible(this.fabOne, buttonApplyFabVisible);
      this.fabOne.setOnClickListener(buttonConfirmAndroidViewViewOnClickListener);
    }
    flag = dirtyFlags & 0x11L;
    if (flag != 0) {
      this.buttonConfirm.setEnabled(buttonConfirmEnabled);
    }
    flag = dirtyFlags & 0x12L;
    if (flag != 0) {
      this.buttonConfirm.setOnClickListener(buttonApplyAndroidViewViewOnClickListener1);
    }
    flag = dirtyFlags & 0x14L;
    if (flag != 0) {
      this.fabTwo.setOnClickListener(fabTwoAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards clicks to the listener last passed to wrap. wrap(null) returns null, so its result
   * can go straight to setOnClickListener; executeBindings calls wrap only with a non-null
   * listener.
   */
  public static class ApplyClickListener implements View.OnClickListener {

    private View.OnClickListener listener;

    @Override
    public void onClick(View view) {
      listener.onClick(view);
    }

    public ApplyClickListener wrap(View.OnClickListener listener) {
      this.listener = listener;
      return (listener == null ? null : this);
    }
  }

  /**
   * Same forwarding pattern as ApplyClickListener; cached in cancelClickCache and attached to
   * fabTwo.
   */
  public static class CancelClickListener implements View.OnClickListener {

    private View.OnClickListener listener;

    @Override
    public void onClick(View view) {
      listener.onClick(view);
    }

    public CancelClickListener wrap(View.OnClickListener listener) {
      this.listener = listener;
      return (listener == null ? null : this);
    }
  }

  /**
   * Same forwarding pattern as ApplyClickListener; cached in confirmClickCache and attached to
   * buttonApply and fabOne.
   */
  public static class ConfirmClickListener implements View.OnClickListener {

    private View.OnClickListener listener;

    @Override
    public void onClick(View view) {
      listener.onClick(view);
    }

    public ConfirmClickListener wrap(View.OnClickListener listener) {
      this.listener = listener;
      return (listener == null ? null : this);
    }
  }
}
